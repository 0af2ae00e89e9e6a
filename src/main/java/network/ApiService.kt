package network

import an.h0_2

import com.dravelin.bibledailyverse.framework.network.AppConfigResp
import com.dravelin.bibledailyverse.framework.network.BaseResponse
import com.dravelin.bibledailyverse.framework.network.LoginResp
import com.dravelin.bibledailyverse.framework.network.PushTokenReq
import com.dravelin.bibledailyverse.framework.network.ResourceReq

import rn.z_2

import un.a_2
import un.f_2
import un.o_2
import un.w_2
import un.y_2

interface ApiService {

    @o_2("/user/guest_login")
    suspend fun guestLogin(): BaseResponse<LoginResp>

    @o_2("/user/push_token")
    suspend fun pushToken(@a_2 req: PushTokenReq): BaseResponse<String>

    /**
     * Unlike the calls wrapped in BaseResponse, this call and downloadResource return h0_2
     * directly, so no BaseResponse wrapper is involved.
     */
    @o_2("/dynamicModule/incrementalAll")
    suspend fun fetchIncrementalResources(@a_2 req: ResourceReq): h0_2

    @o_2("/system/app_config")
    suspend fun fetchAppConfig(): BaseResponse<AppConfigResp>

    @f_2
    @w_2
    suspend fun downloadResource(@y_2 url: String): z_2<h0_2>
}
