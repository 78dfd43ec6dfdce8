/*
 * Builds a custom bottom bar with a message and an optional action button on top of the Material
 * BaseTransientBottomBar. Callers go through make, which inflates the layout, wires a
 * SnackbarAnimator that fades the text and the button, sets the message and duration, and returns
 * a bar that still has to be shown. The setters return the same instance so calls can be chained
 * before showing. Construction paints the background, gives the action the branded toolbar color
 * and, on Android 15 and later, lifts the bar above the system bars.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import branding.BrandingDelegate
import compat.ContextColors
import com.lorvirio.alarmmobile.commonui.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import databinding.AlarmSnackbarBinding
import app.util4.DeviceInfo

class AlarmSnackbar private constructor(
    parent: ViewGroup,
    private val binding: AlarmSnackbarBinding,
    contentViewCallback: SnackbarAnimator
) : BaseTransientBottomBar<AlarmSnackbar>(
    parent,
    binding.root,
    contentViewCallback
) {
    /**
     * Fades the content while the base bar slides in or out; the base class calls the two
     * overrides with its own delay and duration.
     */
    private class SnackbarAnimator(private val messageView: TextView, actionView: Button) :
        ContentViewCallback {
        private val actionView: Button
        private fun animateViews(delay: Int, duration: Int, from: Float, to: Float) {
            messageView.setAlpha(from)
            val animator = ViewCompat.animate(messageView).alpha(to).setDuration(duration.toLong())
            animator.setStartDelay(delay.toLong()).start()
            // A hidden action button is left alone, so a bar without setAction fades only its
            // message.
            if (actionView.visibility == View.VISIBLE) {
                actionView.setAlpha(from)
                ViewCompat.animate(actionView).alpha(to).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
            }
        }

        override fun animateContentIn(delay: Int, duration: Int) {
            animateViews(delay, duration, 0.0f, 1.0f)
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            animateViews(delay, duration, 1.0f, 0.0f)
        }

        init {
            this.actionView = actionView
        }
    }

    val message: CharSequence
        get() {
            return binding.snackbarText.getText()
        }

    fun setAction(resId: Int, listener: View.OnClickListener?): AlarmSnackbar {
        val context = getContext()
        var text = context.getText(resId)
        return setAction(text, listener)
    }

    /**
     * Setting any action, even with a null listener, shows the button. A click first runs the
     * listener and then dismisses the bar, so callers need not dismiss it themselves.
     */
    fun setAction(text: CharSequence, listener: View.OnClickListener?): AlarmSnackbar {
        val actionView = binding.snackbarAction
        actionView.setText(text)
        actionView.setVisibility(View.VISIBLE)
        actionView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener?.onClick(v)
                dismiss()
            }
        })
        return this
    }

    /**
     * Replaces the branded toolbar color that init gave the action.
     */
    fun setActionTextColor(color: Int): AlarmSnackbar {
        val actionView = binding.snackbarAction
        actionView.setTextColor(color)
        return this
    }

    fun setMessage(message: CharSequence): AlarmSnackbar {
        binding.snackbarText.setText(message)
        return this
    }

    companion object {
        fun make(parent: CoordinatorLayout, resId: Int, duration: Int): AlarmSnackbar {
            var text = parent.getResources().getText(resId)
            return make(parent, text, duration)
        }

        fun make(parent: CoordinatorLayout, text: CharSequence, duration: Int): AlarmSnackbar {
            // Inflated without attaching, since the base bar places this root inside its own
            // layout.
            val binding = AlarmSnackbarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            val messageView = binding.snackbarText
            val actionView = binding.snackbarAction
            val contentViewCallback = SnackbarAnimator(messageView, actionView)
            val snackbar = AlarmSnackbar(parent, binding, contentViewCallback)
            snackbar.setMessage(text)
            snackbar.setDuration(duration)
            return snackbar
        }
    }

    init {
        // view is the base bar's outer layout around binding.root, so the background covers the
        // whole bar.
        view.setBackgroundColor(
            ContextColors.getColor(parent.getContext(), R.color.alarm_snackbar_color)
        )
        val brandingDelegate = BrandingDelegate()
        val brandedColor = brandingDelegate.getToolbarColor(context)
        val actionView = binding.snackbarAction
        actionView.setTextColor(brandedColor)
        if (DeviceInfo.isAtLeastAndroid15()) {
            // Lift the snackbar by the bottom inset
            ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
                val params = view.getLayoutParams() as ViewGroup.MarginLayoutParams
                // Each inset pass overwrites the margin rather than adding to it, so repeated
                // dispatches do not stack, and the insets are passed on unconsumed. For example, a
                // 48 px navigation bar gives a 48 px bottom margin.
                params.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                view.setLayoutParams(params)
                insets
            }
        }
    }
}
