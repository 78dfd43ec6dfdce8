/*
 * Plays a GIF resource once in an ImageView: Glide decodes the resource id as a GifDrawable
 * without disk caching, and a custom target sets it on the view, limits it to one loop and starts
 * it.
 */
package app.imageloader3

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition

object ActivityIconLoader {
    fun loadActivityIcon(activityDrawable : Int, activityLevelImageView: ImageView?) {
        // A null view skips the request entirely; otherwise Glide.with(this) ties the load to the
        // view.
        activityLevelImageView?.run {
            Glide.with(this).asGif()
                    .load(activityDrawable)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(DrawableTarget(this));
        }
    }

    private class DrawableTarget(private val view: ImageView) : com.bumptech.glide.request.target.CustomTarget<com.bumptech.glide.load.resource.gif.GifDrawable>() {

        /**
         * The drawable is set on the view before setLoopCount(1) and start() run on it.
         */
        override fun onResourceReady(resource: com.bumptech.glide.load.resource.gif.GifDrawable, transition: Transition<in com.bumptech.glide.load.resource.gif.GifDrawable>?) {
            view.setImageDrawable(resource)
            resource.setLoopCount(1)
            resource.start()
        }

        /**
         * The view keeps whatever drawable it last received when Glide clears this target.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
