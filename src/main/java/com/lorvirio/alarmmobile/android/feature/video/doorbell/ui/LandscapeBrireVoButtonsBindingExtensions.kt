/*
 * Prepares and hides the landscape doorbell call buttons. initButtons tints the end call button
 * red and the system button white, and starts the mic image gone with a white tint. hideButtons
 * removes the talk, end call and system buttons, their labels and the system status view with
 * gone, so none of them takes space.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.ui

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat
import androidx.core.view.isGone

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.LandscapeBrireVoButtonsLayoutBinding
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

fun LandscapeBrireVoButtonsLayoutBinding.initButtons() {
    endCallButton.backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(
            root.context,
            R.color.button_red
        )
    )
    systemButton.backgroundTintList =
        ColorStateList.valueOf(
            ContextCompat.getColor(
                root.context, R.color.white
            )
        )
    micImage.isGone = true
    BaseBrandingUtils.setImageViewTint(micImage, ContextCompat.getColor(root.context, R.color.white))
}

fun LandscapeBrireVoButtonsLayoutBinding.hideButtons() {
    talkButton.isGone = true
    talkText.isGone = true
    endCallButton.isGone = true
    endCallText.isGone = true
    systemButton.isGone = true
    systemText.isGone = true
    doorbellSystemStatusView.root.isGone = true
}
