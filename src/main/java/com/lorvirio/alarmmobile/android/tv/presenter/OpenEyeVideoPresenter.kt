package com.lorvirio.alarmmobile.android.tv.presenter

import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.response.GetOpenEyeStreamPropertiesResponse

/**
 * Takes the reply to a camera's OpenEye stream properties request: the properties start its stream,
 * an error shows that the camera can't connect.
 */
interface OpenEyeVideoPresenter {
    fun startStreamFromOpenEyeStreamPropertiesResponse(response: GetOpenEyeStreamPropertiesResponse)

    fun onRequestError()
}
