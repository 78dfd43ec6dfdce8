/*
 * Pairs dimension resources for a profile initial, one for letters and one for emoji.
 */
package app.ambient3

import app.resources2.DimenRes

data class AmbientInitialSizeModel(
    val letterSizeResId: Int = DimenRes.ambient_profile_image_initial_text_size,

    val emojiSizeResId: Int = app.res.DimenRes.text_size_extra_large_medium
)
