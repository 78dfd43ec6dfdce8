package com.lorvirio.alarmmobile.android.webservice.response

/** The reply to SetVerbalPasscode: the central-station outcome alone. */
open class SetCSVerbalPasscodeCustomerResponse : BaseCentralStationResponse()
