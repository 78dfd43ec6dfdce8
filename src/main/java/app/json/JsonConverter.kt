package app.json

import app.logging.Logger2

class JsonConverter {

    /**
     * Parses JSON to a java model object. Returns null on error or empty content.
     * @param jsonData Json string to parse
     * @param type Java model object type
     */
    fun <T> fromJson(jsonData: String, type: Class<T>): T? {
        return try {
            val jsonAdapter = MoshiHolder.moshi.adapter(type)
            jsonAdapter.fromJson(jsonData)
        } catch (e: Exception) {
            Logger2.warn(
                e,
                "An error has occurred while converting the JSON data to its respective Model class " +
                        "${type.canonicalName}.\nStackTrace: $e"
            )
            // Any failure, including Moshi's error on empty or malformed input, becomes null. A
            // JSON null literal also yields null, so callers can't tell the two apart.
            null
        }
    }

    /**
     * Parses a java model object (or any object really) to a Json string. Returns null on error.
     * @param model Java object to parse
     * @param type Java model object type
     */
    fun <T> toJson(model: T, type: Class<T>): String? {
        return try {
            val jsonAdapter = MoshiHolder.moshi.adapter(type)
            jsonAdapter.toJson(model)
        } catch (e: Exception) {
            Logger2.warn(e, "There was an error in parsing the json data $e")
            // Serialization failures are logged and returned as null rather than thrown.
            null
        }
    }
}
