/*
 * Maps file categories to the MIME type strings that identify them. fromMimeType does an exact,
 * case-sensitive lookup and returns the first category whose list holds the string, or null.
 * getAllMimeTypes gives every listed type in declaration order, for example CSV's five entries
 * first.
 */
package app.attachment

enum class FileType(val value: List<String>) {
    CSV(
        listOf(
            "text/csv",
            "application/csv",
            "application/x-csv",
            "text/comma-separated-values",
            "text/x-comma-separated-values"
        )
    ),
    TEXT(listOf("text/plain")),
    EXCEL(
        listOf(
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
    ),
    WORD(
        listOf(
            "application/msword",
            "application/doc",
            "application/ms-doc",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
    ),
    XML(listOf("application/xml", "text/xml")),
    PDF(listOf("application/pdf", "application/x-pdf"));

    companion object {
        /**
         * Built once when the companion initializes. getAllMimeTypes returns this same array
         * instance on each call, so changes made to it by one caller are seen by all later
         * callers.
         */
        private val flatMapValues = entries.flatMap { it.value }.toTypedArray()

        fun fromMimeType(value: String): FileType? {
            return entries.firstOrNull { value in it.value }
        }

        fun getAllMimeTypes(): Array<String> {
            return flatMapValues
        }
    }
}
