/*
 * Loads a template as JSON by asking the Nami SDK for its string and parsing it.
 */
package template

import ai.nami.sdk.publicApis.NamiSdkApi
import org.json.JSONObject

internal class SdkTemplateSource(private val namiSdkApi: NamiSdkApi) : CachedLoader {
    override suspend fun loadTemplate(url: String): JSONObject {
        val templateJsonString = namiSdkApi.getTemplate(url)
        return JSONObject(templateJsonString)
    }
}
