/*
 * Boolean debug flag, with a private key and label, whose default value is true, so NFC is
 * preferred unless it is changed.
 */
package app.galmenia.settings

import featureflag.FeatureFlag as BooleanDebugFlag

object NfcPreferenceSetting : BooleanDebugFlag() {
    private val key: String = "MOBILE_CREDENTIAL_USE_NFC"
    private val label: String = "Mobile Credentials - prefer NFC"
    override fun defaultValue(): Boolean = true
}
