/*
 * Holds what a photo setting row is drawn from: its images, title, flags and the id lists for
 * downloads.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting

import java.util.ArrayList

/**
 * toDelete is private, but as a constructor property it still counts in equals, hashCode and copy.
 */
data class PhotoSettingPresentableModel(
    val showStandaloneAsClickableRow: Boolean,
    val documentImages: ArrayList<DocumentPhotoUriFile>,
    val isEditable: Boolean,
    val shouldShowRequiredFieldWarning: Boolean,
    val toDownload: ArrayList<Long>,
    private val toDelete: ArrayList<Long>,
    val title: String
)
