package network

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi as t

/**
 * Shared JSON, preference and context dependencies for the network layer.
 */
interface CoreDependencies {
    val moshi: t
    val preferences: SharedPreferences
    val context: Context
}
