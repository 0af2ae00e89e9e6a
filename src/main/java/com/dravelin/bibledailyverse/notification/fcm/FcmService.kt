/*
 * Keeps the server copy of the FCM token current. `onNewToken` saves the token as `newFcmToken`
 * and calls `uploadTokenIfNeed`, which sends it and records it as `curFcmToken` once accepted. The
 * companion's `started` flag is read and set by `NotificationInitializer`, and `uploadJob` lets
 * only one upload run at a time.
 */
package com.dravelin.bibledailyverse.notification.fcm

import app.net.RetryPolicy
import app.notify.ResidentPrefs
import app.scope.AppScope
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dravelin.bibledailyverse.framework.network.PushTokenReq
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.ApiServiceHolder

class FcmService : FirebaseMessagingService() {
    companion object {
        var started = false
        var uploadJob: Job? = null

        /**
         * Returns early while an upload is running, when no new token exists, or when the new
         * token equals the last uploaded one.
         */
        fun uploadTokenIfNeed() {
            if (uploadJob?.isActive == true)
                return
            if (ResidentPrefs.newFcmToken.isNullOrBlank())
                return
            if (ResidentPrefs.newFcmToken == ResidentPrefs.curFcmToken)
                return
            uploadJob = AppScope.launch {
                // Holds the token read in the latest attempt, because `newFcmToken` may change
                // between retries and only the token actually sent may be saved.
                var sentToken: String? = null
                val resp = ApiServiceHolder.instance.api.requestData(
                    RetryPolicy(3, {
                        delay(10_000L)
                    }),
                    {
                        val token = ResidentPrefs.newFcmToken
                        sentToken = token
                        pushToken(PushTokenReq(token ?: ""))
                    }
                )
                if (resp.error == null) {
                    resp.value?.run {
                        ResidentPrefs.curFcmToken = sentToken
                    }
                }

                resp.error?.run {
                    // A response error whose message mentions "null response data" is still
                    // treated as accepted.
                    if (message?.contains("null response data") == true) {
                        ResidentPrefs.curFcmToken = sentToken
                    }
                }
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // 新的 FCM Token
        ResidentPrefs.newFcmToken = token
        uploadTokenIfNeed()
    }
}
