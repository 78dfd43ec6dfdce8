/*
 * Declares a feature flag for document storage whose default value is false, with a display title
 * and a support key.
 */
package app.renvenix

import featureflag.FeatureFlag

object DocumentStorageFlag : FeatureFlag() {

    private val defaultEnabled = false

    private val title = "Enable Document Storage"

    private val supportKey = "SUPPORT_DOCUMENT_STORAGE"

    override fun defaultValue(): Boolean {
        return defaultEnabled
    }

    override val fallbackValue: Any? get() {
        throw AbstractMethodError()
    }
}
