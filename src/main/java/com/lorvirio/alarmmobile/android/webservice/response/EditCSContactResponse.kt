package com.lorvirio.alarmmobile.android.webservice.response

/** The reply to EditCSContact: the central-station outcome alone. */
open class EditCSContactResponse : BaseCentralStationResponse()
