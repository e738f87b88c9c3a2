package com.dorbetec.ai.aigc.data.oss

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken

/** Signs uploads with the temporary credentials of the upload policy. */
class OSSPmProvider(private val policy: OssSTSData.PolicyInf) : OSSFederationCredentialProvider() {
    override fun getFederationToken(): OSSFederationToken =
        OSSFederationToken(policy.accessKeyId, policy.accessKeySecret, policy.securityToken, policy.expiration)
}
