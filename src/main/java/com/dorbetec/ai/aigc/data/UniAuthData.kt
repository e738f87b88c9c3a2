/*
 * Mutable holder for tokens, base and page URLs, environment, theme and origin values.
 */
package com.dorbetec.ai.aigc.data

class UniAuthData {
    var refreshToken: String? = null
    var baseUrl: String? = null
    var accessToken: String? = null
    var env: String? = null
    var theme: String? = null
    var pageUrl: String? = null
    /**
     * Defaults to true, while all other fields start null.
     */
    var offLine: Boolean = true
    var pmsUrl: String? = null
    var from: String? = null
}
