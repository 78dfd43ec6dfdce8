/*
 * Finds how long an animation resource runs, using the longest child of a set, checked
 * recursively.
 */
package app.ui2

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils

object AnimationDurations {

    private fun getDurationOf(anim: Animation): Long {
        return if (anim is AnimationSet) {
            anim.animations.maxOf { getDurationOf(it) }
        } else {
            anim.duration
        }
    }

    fun loadDuration(context: Context?, animResId: Int): Long {
        if (context == null) {
            // Without a context the resource cannot be loaded, so a fixed 300 ms is returned.
            return 300L
        }
        return getDurationOf(AnimationUtils.loadAnimation(context, animResId))
    }
}
