package network

import app.net.ApiProvider

object ApiServiceHolder : ApiProvider<ApiService>() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: ApiService
}
