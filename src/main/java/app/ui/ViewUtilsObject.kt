package app.ui

import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import app.sensor.SensorStateContract

/**
 * The view helpers of ViewUtils.kt under the names that their Java and Kotlin callers call them
 * by, as static members. Each hands on to the extension function that does the work.
 */
object ViewUtils {

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.isVisible = visible
    }

    @JvmStatic
    fun setViewVisible(view: View?, visible: Boolean) = setVisible(view, visible)

    /** Enables or disables the view; a disabled view is drawn at half opacity. */
    @JvmStatic
    fun setEnabled(view: View?, enabled: Boolean) {
        view?.setEnabledAndAlpha(enabled)
    }

    @JvmStatic
    fun setViewEnabled(view: View?, enabled: Boolean) = setEnabled(view, enabled)

    @JvmStatic
    fun setEnabledState(view: View?, enabled: Boolean) = setEnabled(view, enabled)

    @JvmStatic
    fun applyEnabled(view: View?, enabled: Boolean) = setEnabled(view, enabled)

    @JvmStatic
    fun setState(view: View?, enabled: Boolean) = setEnabled(view, enabled)

    @JvmStatic
    fun setBackgroundColorRes(view: View, colorResId: Int) = view.applyBackgroundColor(colorResId)

    /** The view fades while touched, unless the provider is polling. */
    @JvmStatic
    fun applyPressState(view: View, pollingIdProvider: SensorStateContract?) = view.applyFadeOnTouch(pollingIdProvider)

    /** A touch on the view fades every view of the group. */
    @JvmStatic
    fun applyGroupPressState(
        view: View,
        viewsToFade: Array<View>,
        disableWhilePolling: Boolean,
        pollingIdProvider: SensorStateContract?
    ) = view.setFadeOnTouch(viewsToFade, disableWhilePolling, pollingIdProvider)

    @JvmStatic
    fun applyRipple(
        view: View,
        viewsToFade: Array<View>,
        disableWhilePolling: Boolean,
        pollingIdProvider: SensorStateContract?
    ) = applyGroupPressState(view, viewsToFade, disableWhilePolling, pollingIdProvider)

    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(view: View?, force: Boolean = false) {
        view?.hideKeyboard(force)
    }

    /** Whether hiding the keyboard from this view has to be forced: it is showing. */
    @JvmStatic
    fun getKeyboardTarget(view: View): Boolean = view.isImeVisible()

    @JvmStatic
    fun showKeyboard(view: View) = view.showKeyboard()

    @JvmStatic
    fun isKeyboardVisible(view: View): Boolean = view.isImeVisible()

    @JvmStatic
    fun isKeyboardOpen(view: View): Boolean = view.isImeVisible()

    @JvmStatic
    fun fadeIn(view: View, delay: Long) = view.scaleIn(delay)

    /** A dragged row is highlighted; when it is let go it gets its selectable background back. */
    @JvmStatic
    fun applyDraggingState(view: View) = view.applyTouchHighlight()

    @JvmStatic
    fun clearDraggingState(view: View) = view.setSelectableBackground()

    @JvmStatic
    fun startDragAnimation(view: View) = applyDraggingState(view)

    @JvmStatic
    fun endDragAnimation(view: View) = clearDraggingState(view)

    @JvmStatic
    fun onAttached(view: View) = applyDraggingState(view)

    @JvmStatic
    fun onDetached(view: View) = clearDraggingState(view)

    @JvmStatic
    fun clearText(editText: EditText) {
        editText.text?.clear()
    }

    /** Empties the field and takes the focus away from it. */
    @JvmStatic
    fun resetText(editText: EditText) {
        clearText(editText)
        editText.clearFocus()
    }
}
