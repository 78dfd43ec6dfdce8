package com.lorvirio.alarmmobile.core.util

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

object CoreCookieJar : CookieJar {
    private val cookieMap: ConcurrentHashMap<HttpUrl, List<Cookie>> = ConcurrentHashMap()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Each response replaces the whole list stored for that host. Earlier cookies are not
        // merged in.
        cookieMap[key(url)] = cookies
    }

    override fun loadForRequest(url: HttpUrl) = cookieMap[key(url)]?.filter { it.matches(url) } ?: emptyList()

    private fun key(url: HttpUrl): HttpUrl = url.resolve("/") ?: url
}
