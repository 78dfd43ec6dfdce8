/*
 * View holder for the dashboard footer. It shows or hides the footer depending on whether the
 * footer's bottom reaches the list's height, and notifies the bound listener when visibility
 * changes. bind sets the listener, attach starts watching layout changes and detach stops it. Each
 * layout change posts a visibility check, so the check reads the footer's finished bounds.
 */
package app.poweredby

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DashboardFooterBinding

internal class PoweredByIconViewHolder(
    private val viewBinding: DashboardFooterBinding,
    private val recyclerViewHeight: Int
) : RecyclerView.ViewHolder(viewBinding.root) {
    private var listener: PoweredByIconListener? = null
    /**
     * A single instance is kept so that detach removes the same listener that attach added.
     */
    private val layoutChangeListener: PoweredByIconViewHolder.LayoutChangeListener = LayoutChangeListener()

    inner class LayoutChangeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Posting defers the check until after the current layout pass, so the footer's bottom
            // holds its new value.
            viewBinding.root.post {
                updateVisibility(viewBinding.root)
            }
        }

        // Hides the footer while it ends above the bottom of the list
        private fun updateVisibility(dashboardFooterLayout: LinearLayout) {
            // For example, a list height of 1000 with a footer bottom of 800 gives INVISIBLE,
            // while a bottom of 1200 gives VISIBLE.
            val newVisibility = if (recyclerViewHeight > dashboardFooterLayout.bottom) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            // The listener is told only when visibility really changes, so repeated layouts with
            // the same result stay silent.
            if (dashboardFooterLayout.visibility != newVisibility) {
                dashboardFooterLayout.visibility = newVisibility
                listener?.onChanged()
            }
        }
    }

    fun bind(model: PoweredByIconModel) {
        // Replaces any earlier listener; a null listener means no callbacks.
        listener = model.poweredByIconListener
    }

    fun attach() {
        viewBinding.root.addOnLayoutChangeListener(layoutChangeListener)
    }

    fun detach() {
        // Detach always notifies the listener, whether or not visibility changed.
        listener?.onChanged()
        viewBinding.root.removeOnLayoutChangeListener(layoutChangeListener)
    }
}
