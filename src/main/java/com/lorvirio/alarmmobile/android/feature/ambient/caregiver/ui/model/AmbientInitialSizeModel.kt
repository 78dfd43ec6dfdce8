/*
 * Holds the dimension resources used to size a profile initial, one for letters and one for emoji.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

import com.lorvirio.alarmmobile.android.R

data class AmbientInitialSizeModel(
    val letterSizeResId: Int = R.dimen.ambient_profile_image_initial_text_size,
    val emojiSizeResId: Int = R.dimen.text_size_extra_large_medium
)
