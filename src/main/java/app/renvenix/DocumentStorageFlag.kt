package app.renvenix

import app.flags.AbstractErrorResponse

object DocumentStorageFlag : AbstractErrorResponse() {

    private val defaultEnabled = false

    private val title = "Enable Document Storage"

    private val supportKey = "SUPPORT_DOCUMENT_STORAGE"

    /**
     * Document storage is reported as disabled by default.
     */
    override fun getDefaultValue(): Boolean? {
        return defaultEnabled
    }

    override fun value(): Any {
        throw AbstractMethodError()
    }
}
