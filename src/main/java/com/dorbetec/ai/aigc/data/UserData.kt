/*
 * Two nullable values that stay null until the kotlinx serializer fills them; also
 * Java-serializable.
 */
package com.dorbetec.ai.aigc.data

import kotlinx.serialization.Serializable

@Serializable
class UserData : java.io.Serializable {
    var mid :String ?= null
        private set
    var mobileStatus :Int ?= null
        private set
}
