/*
 * Holds nullable organization identifiers and a name, serializable by kotlinx.serialization and
 * Java serialization.
 */
package com.dorbetec.ai.aigc.data

import kotlinx.serialization.Serializable

@Serializable
class Organization : java.io.Serializable {
    var projectId: String? = null
    var companyId: String? = null
    var departmentId: String? = null
        /**
         * Only code inside this class can reassign it.
         */
        private set
    var organizeName: String? = null
}
