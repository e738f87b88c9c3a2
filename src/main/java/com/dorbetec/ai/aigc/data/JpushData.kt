/*
 * Read-only holder for a member id and an item carrying a refresh token id and a send time.
 */
package com.dorbetec.ai.aigc.data

/**
 * 重复登陆消息接收
 */
class JpushData {

    /**
     * These are vals with null defaults, so Kotlin code cannot assign them after construction.
     */
    val currentMemberId: String? = null
    val data: JpushItem? = null

    class JpushItem {
        /**
         * 如果是重复登录的token id
         */
        val validRefreshTokenId: String? = null

        /**
         * 消息发送的时间
         */
        val time: Long? = null
    }
}
