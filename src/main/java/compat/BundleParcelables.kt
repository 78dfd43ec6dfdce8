package compat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * The Parcelable stored under [key], or null when there is none; uses the typed lookup where the
 * platform has it (API 33 and later).
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }

/**
 * The typed Parcelable lookups that screens call with the bundle as first argument; each gives
 * null when the key holds nothing.
 */
object BundleParcelables {
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        bundle.getParcelableCompat(key, clazz)

    fun <T : Parcelable> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
        BundleCompat.getParcelableArrayList(bundle, key, clazz)

    fun <T : Parcelable> getParcelableList(bundle: Bundle, key: String, clazz: Class<T>): List<T>? =
        getParcelableArrayList(bundle, key, clazz)
}
