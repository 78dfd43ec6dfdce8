package com.lorvirio.alarmmobile.android.webservice.response

/** The reply to a pan/tilt preset command: only the camera status that every camera reply carries. */
open class PanTiltPresetResponse : BaseCameraResponse()
