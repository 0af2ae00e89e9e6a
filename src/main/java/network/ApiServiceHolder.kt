package network

import app.net.ApiProvider

object ApiServiceHolder : ApiProvider<ApiService>() {
    /**
     * The provider itself, as the request helpers (runApi, CoroutineApi) take it.
     */
    val instance: ApiProvider<ApiService> get() = this
}
