package template

import org.json.JSONObject

/**
 * A source of div templates: loads the template JSON that a URL names (the repository caches
 * one load per URL).
 */
internal interface CachedLoader {
    suspend fun loadTemplate(url: String): JSONObject
}
