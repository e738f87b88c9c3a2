/*
 * Checks that MainActivity, in a fresh Robolectric app, starts LoginActivity and finishes, and
 * that a LoginActivity built from that same intent shows a MaterialDialog.
 */
package com.dorbetec.ai.aigc

import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunRoutesToLoginWithConsentDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(main.isFinishing)

        Robolectric.buildActivity(LoginActivity::class.java, next).setup()
        // The cast throws if the latest dialog is some other kind, so it also checks the dialog's
        // type.
        val consent = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(consent.isShowing)
    }
}
