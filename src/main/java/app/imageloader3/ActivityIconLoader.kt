package app.imageloader3

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.b_2
import kz0.i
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

    private class DrawableTarget(private val view: ImageView) : lz0.c_2<fz0.c_2>() {

        /**
         * The drawable is set on the view before m(1) and start() run on it.
         */
        override fun c(resource: fz0.c_2, transition: f<in fz0.c_2>?) {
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
