/*
 * Keeps cookies in memory per cookie domain for OkHttp, returning unexpired cookies that match a
 * request URL and replacing same-named cookies on save.
 */
package app.util4

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object CookieStore : CookieJar {
    /**
     * Each domain's list is read and changed only while synchronized on that list, while the
     * concurrent map handles inserting new domains.
     */
    private val cookieMap = ConcurrentHashMap<String, MutableList<Cookie>>()

    fun getCookies(url: String): List<Cookie> {
        // Returns an empty list when url.toHttpUrlOrNull() yields null.
        return loadForRequest(url.toHttpUrlOrNull() ?: return emptyList())
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookieList = mutableListOf<Cookie>()
        for (entry in cookieMap.entries) {
            val list = entry.value
            synchronized(list) {
                for (cookie in list) {
                    // This resolves to OkHttp's own Cookie.matches(HttpUrl), which checks domain,
                    // path and secure rules, not the name-only extension below; every domain list
                    // is scanned, not just the URL's host.
                    if (cookie.matches(url)) {
                        if (!isExpired(cookie)) {
                            cookieList.add(cookie)
                        }
                    }
                }
            }
        }
        return cookieList.toList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            val host = cookie.domain
            // Lists are keyed by cookie.domain.
            val list = this@CookieStore.cookieMap.getOrPut(host) { mutableListOf() }
            synchronized(list) {
                // Drops cookies with the same name as well as expired ones before storing the new cookie
                list.removeAll { cookie1 ->
                    cookie1.matches(cookie) || isExpired(cookie1)
                }
                // An incoming cookie that is already expired still removes its same-named
                // predecessor but is not stored itself.
                if (!isExpired(cookie)) {
                    list.add(cookie)
                }
            }
        }
    }

    private fun Cookie.matches(cookie: Cookie): Boolean {
        return this.name == cookie.name
    }

    private fun isExpired(cookie: Cookie): Boolean {
        return cookie.expiresAt < System.currentTimeMillis()
    }
}
