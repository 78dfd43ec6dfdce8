/*
 * Restores the stored OAuth token by parsing the JSON kept under access_token with Moshi. A
 * missing or empty value, or JSON that fails to parse, yields null, and a parse failure is logged.
 */
package app.network

import android.content.SharedPreferences
import android.text.TextUtils
import app.auth2.Logger2
import com.elnorel.sdk.core.rest.OAuthResult
import com.squareup.moshi.Moshi
import java.io.IOException

class TokenParser {
    fun loadOAuthResult(defaultSharedPreferences: SharedPreferences, moshi: Moshi): OAuthResult? {
        val token = defaultSharedPreferences.getString("access_token", "");
        if (!TextUtils.isEmpty(token)) {
            return try {
                moshi.adapter(OAuthResult::class.java).fromJson(token)
            } catch (e: IOException) {
                Logger2.logError(
                    "AuthModule",
                    "Cannot parse token, ",
                    e
                )
                null
            }
        }
        return null
    }
}
