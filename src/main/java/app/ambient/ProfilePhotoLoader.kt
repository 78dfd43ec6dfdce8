package app.ambient

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide as b_2
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener as h
import com.bumptech.glide.request.target.Target as j_2
import com.bumptech.glide.load.DataSource as a_2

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
            b_2.with(profilePhotoView.context)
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
    ) : h<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: j_2<Drawable>?,
            dataSource: a_2,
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
            target: j_2<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false
    }
}
