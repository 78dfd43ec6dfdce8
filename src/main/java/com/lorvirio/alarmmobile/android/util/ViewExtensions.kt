/*
 * Extension helpers that toggle a view's visibility and enabled state, tint images, swap
 * backgrounds, inflate child layouts, fit a ViewPager2 to one page's height and play a delayed
 * reveal animation. None of them keeps state between calls. The ViewPager2 path posts work to the
 * page, measures it at its laid-out width with unbounded height, and then writes that height into
 * the pager's layout params.
 */
package com.lorvirio.alarmmobile.android.util

import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager2.widget.ViewPager2

import com.lorvirio.alarmmobile.android.R

fun View.setVisibilityVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Both this function and the extension compile to a static method taking a View and a Boolean in
 * the same file class, so the separate JVM name avoids a signature clash for Java callers.
 */
@JvmName("setVisibilityVisibleOrGoneOf")
fun setVisibilityVisibleOrGone(view: View, visible: Boolean) = view.setVisibilityVisibleOrGone(visible)

fun View.setVisibilityVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * A null receiver counts as not visible, and both INVISIBLE and GONE return false.
 */
fun View?.isVisible(): Boolean {
    if (this == null) {
        return false
    }

    return visibility == View.VISIBLE
}

fun View.setEnabledAndAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else .5f
}

fun ImageView.setTint(colorResId: Int) {
    // mutate() gives this drawable its own state, so the tint does not spread to other views that
    // share the same drawable resource.
    DrawableCompat.setTint(this.drawable.mutate(), ContextCompat.getColor(this.context, colorResId))
}

fun View.applyMovingState() {
    setBackgroundColor(ContextCompat.getColor(context, R.color.touch_highlight_color))
    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
}

fun View.applySelectableBackground() {
    // Create a TypedValue to hold the resolved attribute
    val typedValue = TypedValue()

    // Resolve the selectableItemBackground attribute
    val theme = context.theme
    // Passing true resolves attribute references, so resourceId holds the final drawable resource
    // for the current theme.
    theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

    // Set the background of the view using the resolved attribute
    setBackgroundResource(typedValue.resourceId)
}

fun View.applyBackgroundWithBottomBorder() {
    // Store the existing padding
    val left = this.paddingLeft
    val top = this.paddingTop
    val right = this.paddingRight
    val bottom = this.paddingBottom

    // Get the Drawable and apply it to the view
    val drawable = ContextCompat.getDrawable(this.context, R.drawable.bottom_border_background)
    // Setting a background drawable can replace the view's padding with the drawable's own
    // padding, which is why the four values are read before and written back after.
    this.background = drawable

    // Restore the padding
    this.setPadding(left, top, right, bottom)
}

fun ViewGroup.inflateLayout(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}

// Extension function
fun ViewPager2.wrapViewPagerPage(page: View) {
    // Posting delays the measurement until the page has been laid out, so page.width is its real
    // width rather than zero.
    page.post {
        val pageHeight = getPageHeight(page)
        wrapViewPagerHeight(this, pageHeight)
    }
}

// Helper function to wrap the ViewPager2 height to the specific page height
private fun wrapViewPagerHeight(viewPager: ViewPager2, pageHeight: Int) {
    val layoutParams = viewPager.layoutParams
    // Reassigning layoutParams requests a new layout, so the assignment is skipped when the height
    // already matches.
    if (layoutParams.height != pageHeight) {
        layoutParams.height = pageHeight
        viewPager.layoutParams = layoutParams
    }
}

// Helper function to measure the height of the page view
private fun getPageHeight(view: View): Int {
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
    val heightMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(widthMeasureSpec, heightMeasureSpec)
    return view.measuredHeight
}

fun View.applyBackgroundColor(@ColorRes color: Int) {
    setBackgroundColor(ContextCompat.getColor(context, color))
}

fun View.revealWithAnimation(animationDelay: Long) {
    var isVisible = this.visibility == View.VISIBLE

    // Only a view that is not VISIBLE is animated. Visibility changes at once, while the scale-in
    // starts after animationDelay milliseconds.
    if (!isVisible) {
        val animation =
            AnimationUtils.loadAnimation(this.context, R.anim.scale_in)
        animation.startOffset = animationDelay
        this.visibility = View.VISIBLE
        this.startAnimation(animation)
    }
}
