/*
 * Hands out two Retrofit instances through separate methods, one for auth and one for API.
 */
package network

import retrofit2.Retrofit

interface RetrofitProvider {
    fun getAuthRetrofit(): Retrofit
    fun getApiRetrofit(): Retrofit
}
