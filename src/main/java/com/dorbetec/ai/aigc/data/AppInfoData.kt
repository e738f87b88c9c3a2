/*
 * Holds one nullable version name, unset until assigned.
 */
package com.dorbetec.ai.aigc.data

class AppInfoData {
    var versionName: String? = null
}
