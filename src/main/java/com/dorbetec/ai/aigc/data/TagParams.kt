/*
 * Plain mutable holder for two optional string lists, both null until assigned.
 */
package com.dorbetec.ai.aigc.data

class TagParams {
    var region: List<String>? = null
    var prof_label: List<String>? = null
}
