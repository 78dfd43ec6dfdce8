package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

/**
 * The phone number screen's default country, looked up by name among the supported countries
 * before the saved preference and the locale's country. No file gives that name.
 */
internal object IconRegistry {
    fun defaultCountryName(): String =
        throw UnsupportedOperationException("the phone number screen's default country name is not given by any file")
}
