/*
 * Resolves a template URL to cached content. It strips the query, picks a template source by host,
 * and asks the repository's loadCached for the cleaned URL.
 */
package app.jobs

import android.net.Uri
import ai.nami.sdk.common.NamiLog
import template.AssetTemplateSource
import template.SdkTemplateSource

class ResolveTemplateUrlRequest(
    private val repository: NamiRepository,
    private val url: String,
) {

    suspend operator fun invoke(): Any? {
        // Clearing the query makes URLs that differ only in their parameters fetch the same
        // cleaned URL, so one ending t.html?v=2 becomes one ending t.html.
        val cleanedUrl = Uri.parse(url)
            .buildUpon()
            .clearQuery()
            .build()

        // Templates served from localhost come from local assets, others from the SDK
        val templateSource = if (cleanedUrl.host == "localhost") {
            AssetTemplateSource(repository.context)
        } else {
            SdkTemplateSource(repository.api)
        }

        val templateUrlToFetch = cleanedUrl.toString()
        NamiLog.e("TemplateResourceRepository cleanedUrl $templateUrlToFetch")
        return repository.loadCached(templateSource, templateUrlToFetch)
    }
}
