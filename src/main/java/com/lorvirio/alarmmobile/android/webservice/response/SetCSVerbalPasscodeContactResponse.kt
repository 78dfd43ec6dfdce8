package com.lorvirio.alarmmobile.android.webservice.response

/** The reply to SetVerbalPasscodeForContact: the central-station outcome alone. */
open class SetCSVerbalPasscodeContactResponse : BaseCentralStationResponse()
