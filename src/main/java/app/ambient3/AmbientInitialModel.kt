/*
 * Initial text for an ambient profile image, with its text-size dimension resource.
 */
package app.ambient3

import app.resources2.DimenRes

data class AmbientInitialModel(
    val initial: String = "",
    var initialSizeResId: Int = DimenRes.ambient_profile_image_initial_text_size
)
