package com.lorvirio.alarmmobile.android.webservice.response

/** The reply to RecordNow: only the camera status that every camera reply carries. */
open class RecordNowResponse : BaseCameraResponse()
