/*
 * Loads the remote DivKit screen for one route path and emits it as a LoadedTemplate. The JSON is
 * fetched on the repository's dispatcher, templates are parsed before the cards that use them, and
 * optional preload lists start a SyncTask. load is an extension on FlowCollector, so it can only
 * be called from within a flow collector scope.
 */
package app.lifecycle2

import ai.nami.sdk_ui_extensions.entry_point.NamiSdkUiExtensionsEntryPoint
import app.registry.PreloadData
import app.registry.RemoteTemplateData
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.TemplateParsingEnvironment
import com.yandex.div2.DivData
import com.yandex.div2.DivTemplate
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

class RemoteTemplateLoader(
    private val routePath: String,
    private val viewModel: RemoteTemplateViewModel,
) {

    /**
     * Downloads the template for [routePath], parses its cards and preload data,
     * starts preloading and emits the loaded template.
     */
    suspend fun FlowCollector<Any>.load() {
        // A. Fetch from Server
        val fullUrl = NamiSdkUiExtensionsEntryPoint.buildUri(routePath).toString()
        val repository = viewModel.repository
        // Only the fetch runs on the repository's dispatcher; parsing resumes on the caller's
        // context.
        val serverData: JSONObject = withContext(repository.dispatcher) {
            app.jobs.ResolveTemplateUrlRequest(fullUrl)
        }

        // B. Parse: templates first, then the cards that use them
        val templates = serverData.getJSONObject("templates")
        val environment: TemplateParsingEnvironment<DivTemplate> = DivParsingEnvironment(ParsingErrorLogger.LOG)
        environment.parseTemplates(templates)
        val card = DivData(environment, serverData.getJSONObject("card"))
        val constrainedJson = serverData.optJSONObject("card_height_constrained")
        // A missing object, or one without log_id, gives null instead of a parse failure.
        val heightConstrainedCard = if (constrainedJson != null && constrainedJson.has("log_id")) {
            DivData(environment, constrainedJson)
        } else {
            null
        }
        // Each list is null when its array is absent, and PreloadData as a whole is null without
        // preload_data.
        val preloadData = serverData.optJSONObject("preload_data")?.let { preloadJson ->
            PreloadData(
                preloadJson.optJSONArray("screen_urls")?.toStringList(),
                preloadJson.optJSONArray("images")?.toStringList(),
                preloadJson.optJSONArray("lotties")?.toStringList()
            )
        }
        val remoteData = RemoteTemplateData(card, heightConstrainedCard, preloadData)

        // C. Route name from the first non-blank path segment, e.g. "my-screen" -> "my_screen_route"
        val firstSegment = routePath.split("/").firstOrNull { !it.isBlank() }
        // For example "/promo-offer/details" gives "promo_offer_route"; a path made only of
        // slashes gives an empty route.
        val route = firstSegment?.replace("-", "_")?.let { it + "_route" } ?: ""

        // Start preloading the referenced resources
        remoteData.preloadData?.let {
            app.devices.SyncTask(it)
        }

        emit(LoadedTemplate(card, heightConstrainedCard, route))
    }

    private fun JSONArray.toStringList(): List<String> {
        val list = ArrayList<String>(length())
        for (i in 0 until length()) {
            // A JSON null element becomes the string "null", and numbers become their text form.
            list.add(get(i).toString())
        }
        return list
    }
}
