/*
 * Holds one shared Moshi instance built with no custom adapters.
 */
package app.json

import com.squareup.moshi.Moshi

object MoshiHolder {

    val moshi = Moshi.Builder().build()
}
