package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import com.lorvirio.alarmmobile.android.AlarmMobile
import com.lorvirio.alarmmobile.android.R

/**
 * The phone number screen's default country, looked up by name among the supported countries
 * before the saved preference and the locale's country: the string resource under its name.
 */
internal object IconRegistry {
    fun defaultCountryName(): String =
        AlarmMobile.getApplicationInstance().getString(R.string.default_country_name)
}
