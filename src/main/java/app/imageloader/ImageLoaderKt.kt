package app.imageloader

import android.content.Context
import coil3.ImageLoader as s

/**
 * Uses the loader configured in ImageLoaderSingleton, including the PDF mapper and fetcher.
 */
fun Context.imageLoader(): s = ImageLoaderSingleton.createInstance(this)
