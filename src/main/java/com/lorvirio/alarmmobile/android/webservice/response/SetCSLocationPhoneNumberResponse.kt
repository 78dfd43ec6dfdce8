package com.lorvirio.alarmmobile.android.webservice.response

/** The reply to UpdateCSLocationPhoneNumber: the central-station outcome alone. */
open class SetCSLocationPhoneNumberResponse : BaseCentralStationResponse()
