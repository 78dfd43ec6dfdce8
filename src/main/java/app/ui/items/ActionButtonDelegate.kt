/*
 * Renders LoadingButtonModel items as a button with a loading spinner, and rebinds text, colours,
 * tint and click handling from the model each time. Both diff checks use whole-model equality, so
 * a model with any changed field counts as a different item.
 */
package app.ui.items

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.VideoLoadingButtonBinding
import palette.AssociateDeviceActionSheetLoadingButtonModel as LoadingButtonModel
import com.lorvirio.alarmmobile.commonui.view.AlarmButton

class ActionButtonDelegate : AdapterDelegate<LoadingButtonModel, ActionButtonDelegate.ActionButtonViewHolder>(
    LoadingButtonModel::class.java
) {

    override fun areContentsTheSame(oldItem: LoadingButtonModel, newItem: LoadingButtonModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: LoadingButtonModel, newItem: LoadingButtonModel): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(model: LoadingButtonModel, viewHolder: ActionButtonViewHolder) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = VideoLoadingButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionButtonViewHolder(binding)
    }

    inner class ActionButtonViewHolder(private val binding: VideoLoadingButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The haptic pulse runs first, and then the model's listener gets the view that was
         * clicked.
         */
        private fun onButtonClicked(button: AlarmButton, item: LoadingButtonModel, view: View) {
            button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            item.listener.invoke(view)
        }

        fun bind(item: LoadingButtonModel) {
            with(binding.videoLoadingButton.button) {
                // The label is blanked while isSpinnerVisible is true. It comes back on the next
                // bind once the flag is false.
                text = if (item.isSpinnerVisible) "" else item.text
                setTextColor(item.textColor)
                setBackgroundTintList(item.backgroundTint)
                // The listener is replaced on each bind so that a recycled holder calls the
                // current model's listener and not a previous one.
                setOnClickListener { view -> onButtonClicked(this, item, view) }
            }
            // INVISIBLE rather than GONE keeps the spinner's space in the layout, so switching the
            // loading state does not move the button.
            binding.videoButtonLoadingView.visibility = if (item.isSpinnerVisible) View.VISIBLE else View.INVISIBLE
        }
    }
}
