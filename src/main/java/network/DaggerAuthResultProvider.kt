package network

import app.network.TokenParser
import com.elnorel.sdk.core.rest.OAuthResult

/**
 * The SDK's token component, wired by hand from its modules: the stored OAuth result, read through
 * [TokenParser] from the core component's settings each time it is asked for (null while none is
 * stored).
 */
class DaggerAuthResultProvider private constructor(
    private val coreDependencies: CoreDependencies,
    private val tokenParser: TokenParser,
) : AuthResultProvider {

    override fun getAuthResult(): OAuthResult? =
        tokenParser.loadOAuthResult(coreDependencies.preferences, coreDependencies.moshi)

    class Builder {
        private var coreDependencies: CoreDependencies? = null
        private var tokenParser: TokenParser? = null

        fun coreDependencies(coreDependencies: CoreDependencies) = apply { this.coreDependencies = coreDependencies }

        fun tokenParser(tokenParser: TokenParser) = apply { this.tokenParser = tokenParser }

        fun build(): AuthResultProvider = DaggerAuthResultProvider(
            checkNotNull(coreDependencies) { "CoreDependencies must be set" },
            tokenParser ?: TokenParser(),
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
