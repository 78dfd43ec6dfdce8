package listutils

/** The list's items one after another, for logs: "[a, b, c]", or "null" for no list. */
fun <T> List<T>?.toDebugString(): String = this?.joinToString(prefix = "[", postfix = "]") ?: "null"

/** Makes this list hold exactly the given items. */
fun <T> MutableList<T>.replaceAll(items: Collection<T>) {
    clear()
    addAll(items)
}
