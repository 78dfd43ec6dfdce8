/*
 * Fetches content from caller-supplied URLs, either raw or converted to SdkConfigRemote; @Url
 * overrides the base URL.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.SdkConfigRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import okhttp3.ResponseBody

internal interface TemplateApi {

    @GET
    suspend fun getTemplate(@Url url: String): Response<ResponseBody?>

    @GET
    suspend fun loadConfig(@Url url: String): Response<SdkConfigRemote?>
}
