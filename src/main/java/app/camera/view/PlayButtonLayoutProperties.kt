/*
 * Holds the layout settings for a play button: whether it shows, its glyph size, an optional
 * rounded background with normal and opaque drawables and a size, and an optional image view.
 */
package app.camera.view

import android.widget.ImageView
import app.res.DimenRes
import app.resources2.DrawableResources

/**
 * The defaults give a shown, extra-large glyph with no background. Only the image view is a var,
 * so it can be set after creation.
 */
data class PlayButtonLayoutProperties(val hasPlayButton: Boolean = true,
                                      val dimenRes: Int = DimenRes.glyph_size_button_extra_large,
                                      val hasRoundedBackground: Boolean = false,
                                      val roundedBackgroundRes: Int = DrawableResources.background_camera_button_mvtu,
                                      val roundedBackgroundOpaqueRes: Int = DrawableResources.background_camera_button_opaque_mvtu,
                                      val roundedBackgroundDimen: Int = DimenRes.glyph_size_button_medium,
                                      var cameraGridPlayIcon: ImageView? = null)
