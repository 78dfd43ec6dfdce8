/*
 * Walks parsed org.json trees and pulls out URLs, sorting them into image URLs and Lottie URLs.
 * collectUrls recurses through every object and array. Under image_url and lottie_url keys it
 * regex-extracts URLs from the value's text, and under variables it uses collectUrlStrings, which
 * gathers whole string values containing a URL and files each by whether it contains ".json".
 * Results are appended in traversal order with no deduplication.
 */
@file:JvmName("JsonUrlExtractor")

package unnamed

import org.json.JSONArray
import org.json.JSONObject

fun extractUrls(value: String): List<String> {

    return Regex("https?://[\\S]+")
        .findAll(value)
        .map { it.value }
        .toList()
}

fun collectUrls(obj: Any?): Pair<List<String>, List<String>> {

    val images = mutableListOf<String>()
    val lottieUrls = mutableListOf<String>()

    when (obj) {

        is JSONObject -> {

            // The key checks do not exclude each other: after the key-specific handling, any
            // object or array value is also recursed into, so an image_url nested under variables
            // is collected both ways.
            obj.keys().forEach { key ->

                val value = obj.opt(key)

                // image_url
                if (key == "image_url") {
                    // A missing or blank value adds nothing; JSONObject.NULL turns into the text
                    // "null", which holds no URL.
                    value?.toString()
                        ?.takeIf { it.isNotBlank() }
                        ?.let { images.addAll(extractUrls(it)) }
                }

                // lottie_url
                if (key == "lottie_url") {
                    value?.toString()
                        ?.takeIf { it.isNotBlank() }
                        ?.let { lottieUrls.addAll(extractUrls(it)) }
                }

                // variables
                if (key == "variables") {
                    value?.toString()
                        ?.takeIf { it.isNotBlank() }
                        ?.let {

                            // The text check only screens out blank values; collectUrlStrings then
                            // walks the original value, which yields nothing unless that value is
                            // an object or array.
                            val extractedUrls = collectUrlStrings(value)

                            for (url in extractedUrls) {

                                // json files -> lotties
                                if (url.contains(".json")) {

                                    lottieUrls.add(url)

                                } else {

                                    images.add(url)
                                }
                            }
                        }
                }

                when (value) {

                    is JSONObject,
                    is JSONArray -> {

                        val nested = collectUrls(value)

                        images.addAll(nested.first)
                        lottieUrls.addAll(nested.second)
                    }
                }
            }
        }

        is JSONArray -> {

            // Each array element adds its results in index order, and primitive elements add
            // nothing.
            for (i in 0 until obj.length()) {

                val item = collectUrls(obj.opt(i))

                images.addAll(item.first)
                lottieUrls.addAll(item.second)
            }
        }
    }

    return Pair(
        images,
        lottieUrls
    )
}

fun collectUrlStrings(obj: Any?): ArrayList<String> {

    val urls = arrayListOf<String>()

    val regex = Regex("https?://[\\S]+")

    when (obj) {

        is JSONObject -> {

            val keys = obj.keys()

            while (keys.hasNext()) {

                val value = obj.opt(keys.next())

                when {

                    value is String && regex.containsMatchIn(value) -> {

                        urls.add(value)
                    }

                    value is JSONObject || value is JSONArray -> {

                        urls.addAll(collectUrlStrings(value))
                    }
                }
            }
        }

        is JSONArray -> {

            for (i in 0 until obj.length()) {

                urls.addAll(collectUrlStrings(obj.opt(i)))
            }
        }
    }

    return urls
}
