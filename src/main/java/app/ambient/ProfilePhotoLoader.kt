package app.ambient

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

/**
 * Loads a profile photo from a URL into an [ImageView] using Glide, with a placeholder drawable.
 * When no URL is provided, the placeholder is displayed directly.
 */
class ProfilePhotoLoader(

) {

    /**
     * Loads and renders [profilePhotoUrl] into [profilePhotoView]. If [profilePhotoUrl] is empty,
     * [placeholderDrawable] is set instead.
     *
     * @param headers request headers sent with the photo download
     * @param onDrawableReady invoked once the photo resource is ready, with the decoded drawable
     */
    fun loadProfilePhoto(
        profilePhotoUrl: String,
        placeholderDrawable: Drawable?,
        profilePhotoView: ImageView,
        headers: Map<String, String> = emptyMap(),
        onDrawableReady: (Drawable) -> Unit = {}
    ) {
        // An empty URL never starts a download; only the placeholder is shown.
        if (profilePhotoUrl.isEmpty()){
            profilePhotoView.setImageDrawable(placeholderDrawable)
        }else {
            // The request is sized to the view's current width and height, and the headers map is
            // supplied with the URL.
            Glide.with(profilePhotoView.context)
                .load(com.bumptech.glide.load.model.GlideUrl(profilePhotoUrl) { headers })
                .override(profilePhotoView.width, profilePhotoView.height)
                .placeholder(placeholderDrawable)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .listener(DrawableReadyListener(onDrawableReady))
                .into(profilePhotoView)
        }
    }

    /**
     * Passes the decoded drawable to onDrawableReady and nothing else.
     */
    private class DrawableReadyListener(
        private val onDrawableReady: (Drawable) -> Unit
    ) : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // A null resource is dropped, so onDrawableReady only ever gets a non-null drawable.
            resource.let(onDrawableReady)
            return false
        }

        /**
         * The failure path never calls onDrawableReady.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false
    }
}
