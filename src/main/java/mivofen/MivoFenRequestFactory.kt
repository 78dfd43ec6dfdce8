package mivofen

/**
 * A factory for the silence panel API calls
 */
 interface MivoFenRequestFactory {

    /**
     * Has a default body, so an empty implementation already builds real requests.
     */
    fun createRequest(customerId: Int, command: SilenceCommand): MivoFenRequest {
        return MivoFenRequest(
            customerId,
            command
        )
    }
}
