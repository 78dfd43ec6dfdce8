package app.features2

import app.featureflag.AbstractErrorResponse

object TellaLixFeature : AbstractErrorResponse() {
    private const val KEY = "FOG_SHIELD_FEATURE"
    private const val DISPLAY_NAME = "Enable Fog Shield Feature"

    override fun createValue(): Any {
        throw AbstractMethodError()
    }
}
