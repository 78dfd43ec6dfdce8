package template

import android.content.Context
import android.net.Uri
import org.json.JSONObject

/**
 * Serves templates from bundled assets instead of the network.
 */
internal class AssetTemplateSource(private val context: Context) : CachedLoader {
    override suspend fun loadTemplate(url: String): JSONObject {
        // Only the last path segment of the URL names the bundled template file
        val assetPath = Uri.parse(url).path?.let { "templates/" + it.split("/").last() } ?: ""
        // Throws if no bundled file has that name.
        val inputStream = context.assets.open(assetPath)
        // use closes the reader even when reading fails.
        val templateJsonString = inputStream.bufferedReader().use { it.readText() }
        return JSONObject(templateJsonString)
    }
}
