package com.dorbetec.ai.aigc

import android.view.View
import com.blankj.utilcode.util.CacheDiskUtils
import com.dorbetec.ai.aigc.data.TokenData
import com.dorbetec.ai.aigc.data.UserData
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class LoginTest : AppTest() {
    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun accountLoginOpensMiniProgramWithToken() {
        consent()
        val activity = login()
        val b = activity.binding!!
        b.agree.isChecked = true
        b.account.setText("demo")
        b.password.setText("demo123")
        b.login.performClick()
        waitFor("mini program") { DCUniMPSDK.getInstance().runningUniMP != null }
        val cache = CacheDiskUtils.getInstance()
        assertTrue(cache.getString("AccessToken").startsWith("Bearer AT-"))
        assertEquals("m1001", (cache.getSerializable("USER") as UserData).mid)
        assertNotNull((cache.getSerializable("ToKEN_INFO") as TokenData.TokenInfo).loginTime)
        assertEquals(cache.getString("AccessToken").substringAfter(' '),
            DCUniMPSDK.getInstance().runningUniMP.extraData.getString("accessToken").substringAfter(' '))
        waitFor("push id report") { backend.terminals["m1001"]?.isNotEmpty() == true }
    }
}
