/*
 * Pairs a fixed event key with an untyped, mutable payload that receivers must cast.
 */
package com.dorbetec.ai.aigc.data

class EventData(val key: String) {
    var data: Any? = null
}
