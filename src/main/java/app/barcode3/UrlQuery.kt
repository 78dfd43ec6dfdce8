/*
 * Reads the value of a named parameter from a semicolon-separated string whose segments have the
 * form name=value. A null or empty input returns null, as does an input with no matching segment.
 */
package app.barcode3

object UrlQuery {
    fun queryValue(url: String?, queryName: String): String? {
        url ?: return null
        if (url.isEmpty()) return null

        val split = Regex(";").split(url, 0)
        // Drop trailing empty segments
        val dropWhile = run {
            if (!split.isEmpty()) {
                val iterator = split.listIterator(split.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous().isNotEmpty()) {
                        // After previous(), nextIndex() is the index of the last non-empty
                        // segment, so take keeps everything up to it; for "a=1;b=2;;" two segments
                        // remain.
                        return@run split.take(iterator.nextIndex() + 1)
                    }
                }
            }
            emptyList()
        }

        for (item in dropWhile) {
            val param = queryName + "="
            if (item.startsWith(param)) {
                // Only the first matching segment counts; a bare "name=" yields an empty string.
                return item.substring(queryName.length + 1)
            }
        }
        return null
    }

    fun isAction(url: String, action: String) =
        action == queryValue(url, "action")
}
