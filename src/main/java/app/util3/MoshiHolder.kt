package app.util3

import com.squareup.moshi.Moshi

/**
 * Holds one Moshi instance with default settings, shared process-wide.
 */
object MoshiHolder {
    val moshi = Moshi.Builder().build()
}
