/*
 * Binds a settings header card: a title plus an optional action, shown as a label and an icon,
 * either of which collapses when its resource is missing. The container's listener is set once at
 * construction and calls whatever callback the latest bind stored, so a recycled holder runs the
 * current item's action.
 */
package app.obvilia

import android.view.View
import android.widget.ImageView
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import app.recycler2.SettingsItem
import app.ui.binding2.ActionCardBinding
import app.ui.tintDrawableFromResource
import androidx.core.content.ContextCompat

class ActionCardHolder(private val binding: ActionCardBinding) :
    BaseCardHolder<SettingsItem.Header>(binding.root, binding.root) {

    /**
     * Replaced on every bind, and null when the header has no action, so taps on the container
     * then do nothing.
     */
    private var clickAction: (() -> Unit)? = null

    init {
        binding.container.setOnClickListener { clickAction?.invoke() }
    }

    fun bind(item: SettingsItem.Header) {
        val action = item.action
        clickAction = action?.onClicked
        binding.title.setText(item.titleResId)
        bindActionLabel(binding.label, item.action)
        bindActionIcon(binding.icon, item.action)
    }

    private fun bindActionIcon(icon: ImageView, action: SettingsItem.Header.Action?) {
        // Hidden when the action or its icon resource is absent; VISIBLE is set again below
        // because a recycled view may still be GONE.
        if (action == null || action.actionIconResId == null) {
            icon.visibility = View.GONE
            return
        }

        icon.visibility = View.VISIBLE
        icon.setImageResource(action.actionIconResId)
        icon.tintDrawableFromResource(action.actionIconColor)
    }

    private fun bindActionLabel(label: AlarmTextView, action: SettingsItem.Header.Action?) {
        // Same rule as the icon: no action or no title resource means GONE, and the label colour
        // is a resource id resolved per bind.
        if (action == null || action.actionTitleResId == null) {
            label.visibility = View.GONE
            return
        }

        label.visibility = View.VISIBLE
        label.setText(action.actionTitleResId)
        label.setTextColor(ContextCompat.getColor(label.context, action.actionTitleColor))
    }
}
