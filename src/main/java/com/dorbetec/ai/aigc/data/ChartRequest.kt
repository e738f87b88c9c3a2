/*
 * Mutable request body for chart recognition; every field defaults to null.
 */
package com.dorbetec.ai.aigc.data

class ChartRequest {

    var content: String? = null

    /**
     * 指定图表识别区域
     */
    var region: String? = null

    var tags: TagParams? = null

    var history_question: String? = null

    var imageReduce: Int? = null

    /**
     * 是否开始深度思考
     */
    var deepThink: Int? = null

    var dialogType: String? = null
    /**
     * Nested bizType, bizId and fileId, grouped in one object.
     */
    var params: ChatRequestParams? = null
    var subItems: List<String>? = null
}
