/*
 * A Tag holding a URL string, compared by url equality.
 */
package app.registry

data class OpenBrowser(val url: String) : Tag
