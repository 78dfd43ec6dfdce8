package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import android.Manifest
import android.os.Build
import ambient.caregiver.loginbutton.AmbientAccessHelper
import app.core2.AlarmAppContract

/**
 * The profile photo helpers of the caregiver screens: the permissions a photo pick needs and the
 * photo as the Base64 text the profile requests send (empty when it can't be read).
 */
class AmbientCareGiverUtils(private val accessHelper: AmbientAccessHelper = AmbientAccessHelper()) {
    val cameraPermission: String = Manifest.permission.CAMERA

    val externalStoragePermission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    fun getEncodedImage(alarmApplication: AlarmAppContract, profilePhotoPath: String): String =
        accessHelper.loadProfilePhoto(alarmApplication, profilePhotoPath) ?: ""
}
