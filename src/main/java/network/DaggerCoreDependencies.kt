package network

import android.content.Context
import android.content.SharedPreferences
import app.network.AppContextHolder
import app.network.JsonModule
import com.squareup.moshi.Moshi

/**
 * The SDK's core component, wired by hand from its modules (the build runs no annotation
 * processor): the application context and its settings from [AppContextHolder], and the JSON:API
 * Moshi that [JsonModule] builds.
 */
class DaggerCoreDependencies private constructor(
    appContext: AppContextHolder,
    jsonModule: JsonModule,
) : CoreDependencies {

    override val context: Context = appContext.getApplicationContext()

    override val preferences: SharedPreferences = appContext.getPreferences()

    override val moshi: Moshi = jsonModule.buildMoshi(jsonModule.buildAdapterFactory())

    class Builder {
        private var appContext: AppContextHolder? = null
        private var jsonModule: JsonModule? = null

        fun appContext(appContext: AppContextHolder) = apply { this.appContext = appContext }

        fun jsonModule(jsonModule: JsonModule) = apply { this.jsonModule = jsonModule }

        fun build(): CoreDependencies = DaggerCoreDependencies(
            checkNotNull(appContext) { "AppContextHolder must be set" },
            jsonModule ?: JsonModule(),
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
