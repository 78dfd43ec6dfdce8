/*
 * Shows the footer only when its bottom reaches the recycler view's bottom. While attached, a
 * layout-change listener posts a check. When the computed visibility differs from the current one,
 * the check applies it and notifies the bound model's listener. Detaching also notifies and
 * removes the listener, so the expected order is bind, attach, detach.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.poweredbyicon

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.poweredby.PoweredByIconListener

import com.lorvirio.alarmmobile.android.databinding.DashboardFooterBinding

class PoweredByIconViewHolder(private val viewBinding: DashboardFooterBinding, private val recyclerViewHeight: Int): RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * This stays null until bind, and any change before that is not reported.
     */
    private var poweredByIconListener: PoweredByIconListener? = null
    /**
     * One instance is kept so that detach removes the same object that attach added.
     */
    private val poweredByIconLayoutChangeListener: View.OnLayoutChangeListener = PoweredByIconLayoutChangeListener()

    fun bind(model: PoweredByIconModel) {
        this.poweredByIconListener = model.poweredByIconListener
    }

    fun onAttachedToWindow() {
        viewBinding.root.addOnLayoutChangeListener(poweredByIconLayoutChangeListener)
    }

    fun onDetachedFromWindow() {
        // This notifies on every detach, even when visibility did not change.
        poweredByIconListener?.onChanged()
        viewBinding.root.removeOnLayoutChangeListener(poweredByIconLayoutChangeListener)
    }

    inner class PoweredByIconLayoutChangeListener: View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int) {

            // Posting defers the check until the current layout pass ends, so root.bottom has its
            // final value.
            viewBinding.root.post {
                // Hide the footer while its bottom is above the bottom of the recycler view
                val visibility = if (recyclerViewHeight > viewBinding.root.bottom) View.INVISIBLE else View.VISIBLE

                // Notifying only on a real change avoids an onChanged call on every layout pass.
                // For example, with height 1200, a bottom of 900 gives INVISIBLE, while a bottom
                // of 1200 or 1300 gives VISIBLE.
                if (viewBinding.root.visibility != visibility) {
                    viewBinding.root.visibility = visibility
                    poweredByIconListener?.onChanged()
                }
            }
        }
    }
}
