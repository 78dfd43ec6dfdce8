package compat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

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
