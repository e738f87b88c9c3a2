/*
 * Pairs a display name with a video url, both mutable and non-null.
 */
package com.dorbetec.ai.aigc.data

class SwitchVideoModel(var name: String, var url: String)
