package app.net

import android.app.Application
import androidx.datastore.preferences.protobuf.l1_2
import com.google.gson.Gson
import com.dravelin.bibledailyverse.base.Ktx
import app.flowadapter.FlowCallAdapterFactory
import app.util2.CommonUtils
import java.util.concurrent.TimeUnit
import network.ApiService
import network.ApiServiceHolder
import network.SignatureInterceptor
import app.ids.ConfigProvider
import app.core.BibleRepository
import app.core.RequestCancelController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every instance builds its own OkHttp client and Retrofit service, and replaces
 * ApiServiceHolder.instance.
 */
@Suppress("UNCHECKED_CAST")
abstract class ApiProvider<T>  {

    val api= CoroutineApi<T>()

    init {
        api.dispatcher = Dispatchers.IO

        val db = RequestCancelController.instance.database as BibleRepository



        val  app= Ktx.app
        val  application= Ktx.application()
        // Retrofit rejects a base URL whose path does not end in '/', so the stored value must end
        // in one.
        val baseUrl = db.getUrl(ConfigProvider.ConfigKey.ON_LINE_URL)
        val preferences = l1_2()
        val signatureInterceptor = SignatureInterceptor()
        val logger = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        // The logger stays in the chain but writes nothing at this level.
        logger.level = HttpLoggingInterceptor.Level.NONE
        // Application interceptors run in this order, so signing happens before logging.
        val interceptors =
            arrayOf<Interceptor>(signatureInterceptor, logger)
        val dispatcher = Dispatchers.IO
        init(application, preferences, baseUrl, dispatcher, *interceptors)
    }

    private fun init(
        application: Application,
        preferences: l1_2,
        baseUrl: String,
        dispatcher: CoroutineDispatcher,
        vararg interceptors: Interceptor
    ) {
        api.application = application
        api.preferences = preferences
        api.dispatcher = dispatcher

        // The 10 seconds apply separately to connect, read and write, not to the whole call.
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

        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okhttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(FlowCallAdapterFactory())
        // replace the default converter with one that uses the shared Gson instance
        builder.converterFactories().clear()
        builder.addConverterFactory(GsonConverterFactory.create(CommonUtils.gson))
        val retrofit = builder.build()
        // The cast to T is unchecked. If T is not ApiService or a supertype of it, the failure
        // shows up where apiService is used.
        api.apiService = retrofit.create(ApiService::class.java) as T
        ApiServiceHolder.instance = api.apiService!! as ApiService

    }



}
