/*
 * Builds, when constructed, an OkHttp client and a Retrofit service and installs them in a
 * CoroutineApi that callers use through api. The init block reads the base URL from
 * RequestCancelController.moduleBinder, assembles the interceptors and passes everything to the
 * private init, which fills api's fields, stores the client and creates the service.
 * ServerHostInterceptor reads the same URL again on every request, so later changes to ON_LINE_URL
 * redirect traffic without rebuilding the client.
 */
package app.net

import android.app.Application
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.dravelin.bibledailyverse.base.Ktx
import app.flowadapter.FlowCallAdapterFactory
import java.util.concurrent.TimeUnit
import network.ApiService
import network.SignatureInterceptor
import app.ids.ConfigProvider
import app.core.RequestCancelController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every instance builds its own OkHttp client and Retrofit service.
 */
@Suppress("UNCHECKED_CAST")
abstract class ApiProvider<T>  {

    /**
     * Initialized before the init block runs, since Kotlin runs property initializers and init
     * blocks in declaration order; moving it below init would leave api unset there.
     */
    val api= CoroutineApi<T>()

    /** The client of the service, the one Glide fetches images through too (App). */
    lateinit var client: OkHttpClient

    init {
        api.dispatcher = Dispatchers.IO

        val db = RequestCancelController.moduleBinder



        val  app= Ktx.app
        val  application= Ktx.application()
        // Read once here for Retrofit, whose baseUrl throws on a malformed URL or on one whose
        // path lacks a trailing slash.
        val baseUrl = db.getUrl(ConfigProvider.ConfigKey.ON_LINE_URL)
        val preferences = Any()
        val signatureInterceptor = SignatureInterceptor()
        val logger = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        logger.level = HttpLoggingInterceptor.Level.NONE
        // OkHttp runs application interceptors in the order they are added, so the host rewrite
        // happens before SignatureInterceptor and the logger see the request.
        val interceptors =
            arrayOf<Interceptor>(ServerHostInterceptor(), signatureInterceptor, logger)
        val dispatcher = Dispatchers.IO
        init(application, preferences, baseUrl, dispatcher, *interceptors)
    }

    private fun init(
        application: Application,
        preferences: Any,
        baseUrl: String,
        dispatcher: CoroutineDispatcher,
        vararg interceptors: Interceptor
    ) {
        api.application = application
        api.preferences = preferences
        api.dispatcher = dispatcher

        val okhttpClient = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .apply {
                interceptors.forEach { interceptor ->
                    addInterceptor(interceptor)
                }
            }
            .build()
        client = okhttpClient

        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okhttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(FlowCallAdapterFactory())
        // replace the default converter with one that uses the shared Gson instance
        builder.converterFactories().clear()
        builder.addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
        val retrofit = builder.build()
        // The cast is unchecked because T is erased, so a T that does not match ApiService fails
        // only later, where the service is used.
        api.apiService = retrofit.create(ApiService::class.java) as T
    }



}

/**
 * Sends each request, those for the content hosts (cdn.example, statics.example) too, to the server
 * that ON_LINE_URL names when it is made.
 */
class ServerHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val base = RequestCancelController.moduleBinder.getUrl(ConfigProvider.ConfigKey.ON_LINE_URL).toHttpUrl()
        val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
