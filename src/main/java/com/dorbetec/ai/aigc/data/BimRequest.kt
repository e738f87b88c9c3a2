/*
 * Mutable parameters for a BIM model request, nested inside an otherwise empty outer class; every
 * field starts null, so callers set only what a request needs.
 */
package com.dorbetec.ai.aigc.data

class BimRequest {

    /**
     * bim传参
     */
    class BimModelRequest {
        /**
         * Integer type codes for the request, left null unless a caller assigns them.
         */
        var busType: Int? = null
        var bmType: Int? = null

        var pjId: Long? = null
        var coId: Long? = null
        var mid: String? = null
        var nodeId: String? = null
        var appId: Int? = null

        var fileId: String? = null
        var cacheBatchId: String? = null  //缓存的batchId
        var bizId: String? = null    //业务id

        var professionTagId: Long? = null
        var unitProjectTagId: Long? = null
    }
}
