package app.imageloader3

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide as b_2
import com.bumptech.glide.request.RequestOptions as i
import app.image.transition.f

object ActivityIconLoader {
    fun loadActivityIcon(activityDrawable : Int, activityLevelImageView: ImageView?) {
        // A null view skips the load entirely, with no error.
        activityLevelImageView?.run {
            b_2.v(this).h()
                    .I0(activityDrawable)
                    .a(i.s0(vy0.a_2.b))
                    .z0(DrawableTarget(this));
        }
    }

    private class DrawableTarget(private val view: ImageView) : com.bumptech.glide.request.target.CustomTarget<com.bumptech.glide.load.resource.gif.GifDrawable>() {

        /**
         * The drawable is set on the view before m(1) and start() run on it.
         */
        override fun c(resource: com.bumptech.glide.load.resource.gif.GifDrawable, transition: f<in com.bumptech.glide.load.resource.gif.GifDrawable>?) {
            view.setImageDrawable(resource)
            resource.m(1)
            resource.start()
        }

        /**
         * Nothing is undone on clear, so the view keeps its last drawable.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
