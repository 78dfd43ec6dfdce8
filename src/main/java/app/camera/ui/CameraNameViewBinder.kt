/*
 * Fills the camera-name card. It shows the given name in a text field that cannot be typed into,
 * loads the model image from its URL into the image view, and shows the model description as the
 * label.
 */
@file:JvmName("CameraNameViewBinder")

package app.camera.ui

import android.view.View
import app.ui.binding2.CameraNameCardBinding
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.bumptech.glide.Glide

fun CameraNameCardBinding.bindCameraName(installableModel: InstallableModel, givenName: String) {
    nameEditText.setText(givenName)
    // With no key listener the field accepts no keyboard input, so the name is shown but cannot be
    // edited.
    nameEditText.keyListener = null
    nameEditText.visibility = View.VISIBLE

    Glide.with(root.context)
        .load(installableModel.imageUrl)
        .into(nameImage)

    nameImageLabel.text = installableModel.description
    nameImageLabel.visibility = View.VISIBLE
}
