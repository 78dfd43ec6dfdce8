/*
 * Fills the camera name card for the connection page. It shows the given name in an edit text made
 * non-editable by clearing its key listener, loads the model image URL into the card image with
 * Glide, and shows the model description as the image label.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.util

import android.view.View

import com.lorvirio.alarmmobile.android.databinding.CameraNameCardBinding
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.bumptech.glide.Glide

fun CameraNameCardBinding.updateConnectionPage(installableModel: InstallableModel, givenName: String) {
    cameraNameCardEditText.setText(givenName)
    cameraNameCardEditText.keyListener = null
    cameraNameCardEditText.visibility = View.VISIBLE // 0
    Glide.with(root.context)
        .load(installableModel.imageUrl)
        .into(cameraNameCardImage)
    cameraNameCardImageLabel.text = installableModel.description
    cameraNameCardImageLabel.visibility = View.VISIBLE // 0
}
