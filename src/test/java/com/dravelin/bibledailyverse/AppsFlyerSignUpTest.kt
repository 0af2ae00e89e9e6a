package com.dravelin.bibledailyverse

import analytics2.AppsFlyerTracker
import analytics2.ContextHolder
import android.os.Looper
import app.account.AccountAuthActivity
import app.device.DeviceIdProvider
import app.device.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

/**
 * AppsFlyer's first conversion data (here given as its SDK would) marks it ready; the sign-up is
 * logged once, its day kept, so a later start logs none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["analyticssandbox.AppsFlyerSignUpTest"]) // a sandbox of its own: AppsFlyerTracker's flags are process-wide
class AppsFlyerSignUpTest {
    @Test
    fun signUpIsLoggedOnce() {
        val deadline = System.currentTimeMillis() + 20_000
        while (DeviceIdProvider.getAppDuid().isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val listener = AppsFlyerTracker.ConversionListener(ContextHolder(RuntimeEnvironment.getApplication()))
        listener.onConversionDataSuccess(mapOf("af_status" to "Organic"))

        assertTrue(AppsFlyerTracker.initialized)
        assertEquals(SimpleDateFormat("yyyyMMdd").format(Date()).toInt(), MmkvStore.getMmkv().decodeInt("AF_SIGN_UP", 0))
        val installDate = AccountAuthActivity.getLong("AF_install_date", 0L)
        assertTrue(installDate > 0)
        assertTrue(AppsFlyerTracker.attributionRequested.get())

        // A later start (the in-process flag cleared): the stored day keeps the sign-up from going out again.
        AppsFlyerTracker.signUpTracked.set(false)
        Thread.sleep(5)
        listener.onConversionDataSuccess(mapOf("af_status" to "Organic"))
        assertEquals(installDate, AccountAuthActivity.getLong("AF_install_date", 0L))
    }
}
