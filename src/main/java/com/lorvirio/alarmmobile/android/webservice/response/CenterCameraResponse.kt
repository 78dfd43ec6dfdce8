package com.lorvirio.alarmmobile.android.webservice.response

/** The reply to CenterCamera: only the camera status that every camera reply carries. */
open class CenterCameraResponse : BaseCameraResponse()
