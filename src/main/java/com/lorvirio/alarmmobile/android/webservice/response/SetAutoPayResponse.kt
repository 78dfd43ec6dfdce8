package com.lorvirio.alarmmobile.android.webservice.response

/** The reply to SetAutoPay: the billing outcome alone. */
open class SetAutoPayResponse : BaseBillingResponse()
