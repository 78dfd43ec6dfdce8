/*
 * Extension that loads an image URL into the receiving ImageView with Glide and returns Glide's
 * view target.
 */
package app.image2

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget

fun ImageView.loadImageInto(imageUrl: String): ViewTarget<ImageView, Drawable> =
    Glide.with(this)
        .load(imageUrl)
        .into(this)
