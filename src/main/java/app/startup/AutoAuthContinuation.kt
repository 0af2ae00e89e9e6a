/*
 * Performs a guest login and, on success, keeps the response in memory and as JSON, then syncs the
 * analytics user id.
 */
package app.startup

import app.core.AppPrefs
import app.util2.CommonUtils
import app.api.runApi
import network.ApiServiceHolder

public suspend fun autoAuth() {
    runApi(ApiServiceHolder.instance) {
            api -> api.guestLogin()
    }.let { result ->
        if(result.error == null){
            result.value?.let {
                AppPrefs.loginResp  = it
                CommonUtils.helpers.saveAsJson(it) { json -> AppPrefs.loginRespJson = json }
                AnalyticsUserSync.syncUserId()
            }
        }
    }
}
