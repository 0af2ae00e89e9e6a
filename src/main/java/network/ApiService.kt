/*
 * Declares the Retrofit endpoints as suspend functions: guest login, push token upload, app
 * config, an incremental resource list and a raw file download. BaseResponse calls get their body
 * converted into that typed wrapper, while the ResponseBody calls hand back unparsed bytes for the
 * caller to read.
 */
package network

import okhttp3.ResponseBody

import com.dravelin.bibledailyverse.framework.network.AppConfigResp
import com.dravelin.bibledailyverse.framework.network.BaseResponse
import com.dravelin.bibledailyverse.framework.network.LoginResp
import com.dravelin.bibledailyverse.framework.network.PushTokenReq
import com.dravelin.bibledailyverse.framework.network.ResourceReq

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    @POST("/user/guest_login")
    suspend fun guestLogin(): BaseResponse<LoginResp>

    @POST("/user/push_token")
    suspend fun pushToken(@Body req: PushTokenReq): BaseResponse<String>

    /**
     * Unlike the calls wrapped in BaseResponse, this call and downloadResource return ResponseBody
     * directly, so no BaseResponse wrapper is involved.
     */
    @POST("/dynamicModule/incrementalAll")
    suspend fun fetchIncrementalResources(@Body req: ResourceReq): ResponseBody

    @POST("/system/app_config")
    suspend fun fetchAppConfig(): BaseResponse<AppConfigResp>

    @GET
    @Streaming
    suspend fun downloadResource(@Url url: String): Response<ResponseBody>
}
