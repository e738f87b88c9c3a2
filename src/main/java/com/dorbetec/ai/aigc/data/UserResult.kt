/*
 * Wrapper whose nullable info field stays null when the decoded input omits it.
 */
package com.dorbetec.ai.aigc.data

import kotlinx.serialization.Serializable

@Serializable
class UserResult {

    var info :UserData?= null
        private set

}
