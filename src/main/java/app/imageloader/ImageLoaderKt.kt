/*
 * Gives any Context a shortcut to the ImageLoader that ImageLoaderSingleton.createInstance
 * returns.
 */
package app.imageloader

import android.content.Context
import coil3.ImageLoader

fun Context.imageLoader(): ImageLoader = ImageLoaderSingleton.createInstance(this)
