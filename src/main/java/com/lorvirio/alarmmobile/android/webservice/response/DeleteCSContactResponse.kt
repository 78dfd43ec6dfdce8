package com.lorvirio.alarmmobile.android.webservice.response

/** The reply to DeleteCSContact: the central-station outcome alone. */
open class DeleteCSContactResponse : BaseCentralStationResponse()
