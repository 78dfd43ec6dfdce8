/*
 * Extension helpers for views: background and padding handling, keyboard show and hide, IME
 * visibility, a scale-in animation, enabled-state alpha, and a touch listener that halves and
 * restores view alpha. Most are single framework calls. The touch fade keeps its own per-listener
 * flag so each fade is undone exactly once.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.res.AnimRes
import app.res.ColorRes
import app.res.DrawableRes
import app.sensor.SensorStateContract

fun View.applyBackgroundColor(colorResId: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorResId))
}

/**
 * The padding is captured before the background drawable is replaced and then reapplied in left,
 * top, right, bottom order.
 */
fun View.setBottomBorderBackground() {
    val paddingLeft = paddingLeft
    val paddingStart = paddingTop
    val paddingRight = paddingRight
    val paddingEnd = paddingBottom
    background = ContextCompat.getDrawable(context, DrawableRes.bottom_border_background)
    setPadding(paddingLeft, paddingStart, paddingRight, paddingEnd)
}

/**
 * Gives both visual and haptic feedback. The highlight color stays until something else resets the
 * background.
 */
fun View.applyTouchHighlight() {
    setBackgroundColor(ContextCompat.getColor(context, ColorRes.touch_highlight_color))
    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
}

fun View.setSelectableBackground() {
    val typedValue = TypedValue()
    // Passing true resolves references, so resourceId points at the themed drawable rather than at
    // an attribute.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    setBackgroundResource(typedValue.resourceId)
}

fun View.disableClick() {
    setOnClickListener(null)
    isClickable = false
}

/**
 * Without force, HIDE_IMPLICIT_ONLY hides the keyboard only if it was shown implicitly. With
 * force, HIDE_NOT_ALWAYS is used.
 */
fun View.hideKeyboard(force: Boolean = false) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(
        windowToken,
        if (force) InputMethodManager.HIDE_NOT_ALWAYS else InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

fun View.isImeVisible(): Boolean {
    // Returns false when the view has no root insets, for example before it is attached.
    return ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
}

fun View.scaleIn(delay: Long) {
    // An already visible view is left alone so the animation does not replay.
    if (visibility == View.VISIBLE) {
        return
    }

    AnimationUtils.loadAnimation(context, AnimRes.scale_in).apply {
        // delay is the start offset, in milliseconds, before the scale animation begins.
        startOffset = delay
        visibility = View.VISIBLE
        startAnimation(this)
    }
}

fun View.applyFadeOnTouch(pollingIdProvider: SensorStateContract?) {
    // Fades only this view, with the polling check turned off.
    setFadeOnTouch(arrayOf(this), false, pollingIdProvider)
}

/**
 * Fades the given views while this view is being touched.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setFadeOnTouch(
    viewsToFade: Array<View>,
    disableWhilePolling: Boolean = false,
    pollingIdProvider: SensorStateContract? = null
) {
    // The flag is captured per listener. It pairs each halving with one doubling, so alpha goes
    // 1.0 → 0.5 → 1.0 and does not drift across repeated presses.
    var faded = false
    setOnTouchListener { _, motionEvent ->
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A press is ignored if a fade is already active, the view is not clickable, or
                // polling IDs exist while disableWhilePolling is set.
                if (faded || !isClickable || (disableWhilePolling && pollingIdProvider?.hasPollingIds() == true)) return@setOnTouchListener false
                faded = true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // An up or cancel without a matching faded down leaves alpha untouched.
                if (!faded) return@setOnTouchListener false
                faded = false
            }
        }

        viewsToFade.forEach { view ->
            val alpha = view.alpha
            // Other actions, such as moves, reach this block but match no branch, so alpha is
            // unchanged.
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = alpha / 2
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = alpha * 2
                }
            }
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        false
    }
}

fun View.setEnabledAlpha(enabled: Boolean) {
    // Half alpha marks the disabled state. This does not change isEnabled.
    alpha = if (enabled) 1f else 0.5f
}

fun View.setEnabledAndAlpha(enabled: Boolean) {
    isEnabled = enabled
    setEnabledAlpha(enabled)
}

fun View.showKeyboard() {
    // Focus is requested first because the keyboard attaches to the focused view.
    requestFocus()
    val inputService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputService.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
