package app.startup

import app.core.AppPrefs
import app.util2.CommonUtils
import app.view.ViewBindings
import network.ApiServiceHolder
import resource.ResourceHandler

public suspend fun autoAuth() {
    ViewBindings.request(ApiServiceHolder.instance) {
            api -> api.guestLogin()
    }.let { result ->
        if(result.error == null){
            result.value?.let {
                AppPrefs.loginResp  = it
                CommonUtils.helpers.saveAsJson(it, ResourceHandler(8))
                // Runs after loginResp is set, because syncUserId reads it.
                AnalyticsUserSync.syncUserId()
            }
        }
    }
}
