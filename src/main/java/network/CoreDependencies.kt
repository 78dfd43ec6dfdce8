/*
 * Groups the Moshi instance, shared preferences and Android context that core components depend
 * on.
 */
package network

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi

interface CoreDependencies {
    val moshi: Moshi
    val preferences: SharedPreferences
    val context: Context
}
