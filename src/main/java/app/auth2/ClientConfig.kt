package app.auth2

import sdk.Logger2

class ClientConfig private constructor(
    val isEnableDefaultLogger: Boolean,
    val additionalLogger: Logger2?,
    val endpointType: Environment2,
    val clientId: String?,
    val secretId: String?) {

    /**
     * Builder for [ClientConfig]
     */
    class Builder {

        /**
         * No builder method changes the logger settings, so build() always passes true and null
         * for them.
         */
        private var enableDefaultLogger: Boolean = true
        private var endpointType: Environment2 = Environment2.PROD
        /**
         * The credentials stay null unless setCredentials is called. Only emptiness is checked
         * there, not the 64-character secret rule used by AuthManager.
         */
        private var clientId: String? = null
        private var secretId: String? = null
        private var additionalLogger: Logger2? = null

        /**
         * If your client ID and secret ID is present, then you should use this method to
         * override your credentials.
         */
        fun setCredentials(clientID: String, secretID: String): Builder {
            require(clientID.isNotEmpty()) { "clientID must be populated." }
            require(secretID.isNotEmpty()) { "secretID must be populated." }

            this.clientId = clientID
            this.secretId = secretID

            return this
        }

        /**
         * Set the SDK endpoint type. Default is production.
         */
        fun setEndpointType(endpointType: Environment2): Builder {
            // Each setter returns the same Builder, so later calls overwrite earlier ones.
            this.endpointType = endpointType

            return this
        }

        fun build(): ClientConfig {
            return ClientConfig(
                enableDefaultLogger,
                additionalLogger,
                endpointType,
                clientId,
                secretId
            )
        }
    }
}
