// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the core client's
// shared entry points, the log level of each SDK part and the device's push token.
package com.salesforce.android.smi.core.internal

import android.content.Context
import app.smi.LogCategory
import com.salesforce.android.smi.common.api.Result
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InternalCoreClient private constructor() {
    companion object {
        private const val PREFERENCES = "smi_core_client"
        private const val DEVICE_TOKEN = "device_token"

        /** Sets the level of the SDK part's loggers (the whole SDK for [LogCategory.SMI]). */
        fun setLogLevel(level: Level, logCategory: LogCategory) {
            val name = if (logCategory == LogCategory.SMI) "com.salesforce.android.smi" else "com.salesforce.android.smi.${logCategory.packageName}"
            Logger.getLogger(name).level = level
        }

        /** Keeps [token] as the device's push token for the conversations; the result holds the token kept. */
        suspend fun fetchToken(context: Context, token: String): Result<String> = withContext(Dispatchers.IO) {
            val saved = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(DEVICE_TOKEN, token).commit()
            if (saved) Result.Success(token) else Result.Error(IllegalStateException("The push token could not be stored"))
        }
    }
}
