/*
 * Launches the main activity with the addAccount extra through AppHost. It then checks through
 * AccountManager and ContentResolver that exactly one account of the app's type exists, syncs
 * automatically with the app's authority, and has one periodic sync.
 */
package com.dravelin.bibledailyverse

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account sign-up intent (addAccount=true) adds the app's account with a 15-minute periodic sync. */
@RunWith(RobolectricTestRunner::class)
class AddAccountTest {
    @Test
    fun addsAccountWithPeriodicSync() {
        val app = AppHost.app
        val intent = Intent().setClassName(app, AppHost.MAIN).putExtra("addAccount", true)
        AppHost.launch(intent)
        val accounts = AccountManager.get(app).getAccountsByType(app.getString(R.string.ark_account_type))
        assertEquals(1, accounts.size)
        val authority = app.getString(R.string.ark_account_provider)
        assertTrue(ContentResolver.getSyncAutomatically(accounts[0], authority))
        // The period is in seconds, so 900 is 15 minutes; single() also fails if more than one
        // periodic sync was added.
        assertEquals(900L, ContentResolver.getPeriodicSyncs(accounts[0], authority).single().period)
    }
}
