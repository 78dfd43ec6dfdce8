package app.imageloader

import android.content.Context
import z5.s

/**
 * Uses the loader configured in ImageLoaderSingleton, including the PDF mapper and fetcher.
 */
fun Context.imageLoader(): s = ImageLoaderSingleton.createInstance(this)
