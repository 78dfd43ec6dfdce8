package network

import retrofit2.Retrofit as x

/**
 * Two separate instances: one for authentication calls and one for API calls.
 */
interface RetrofitProvider {
    fun getAuthRetrofit(): x
    fun getApiRetrofit(): x
}
