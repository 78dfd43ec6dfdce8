/*
 * A spinner adapter for the video camera selector that draws its closed view with
 * VideoSpinnerLayoutBinding and a VideoSpinnerViewHolder. The setters only store display options
 * and refresh no views, so a change shows up the next time getView runs. getView inflates or
 * reuses a view, keeps its holder in the view's tag, and binds the current item with the stored
 * options.
 */
package app.ui.doorbell

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.compose.runtime.internal.StabilityInferred
import app.res.LayoutRes
import app.resources2.LayoutIds
import app.ui.binding2.VideoSpinnerLayoutBinding
import ui.adapters.BrandedSpinnerAdapter

@StabilityInferred(parameters = 0)
open class VideoSpinnerAdapter(
    private val accentColor: Int,
    private val spinnerColor: Int,
    spinner: Spinner,
    shouldShowIcons: Boolean
) : BrandedSpinnerAdapter(
    BrandedSpinnerAdapter.BrandedSpinnerAdapterConfiguration(
        accentColor,
        spinner,
        LayoutIds.video_spinner_layout,
        LayoutRes.spinner_item_with_drawable,
        TextUtils.TruncateAt.MIDDLE,
        shouldShowIcons,
        ArrayList()
    )
) {
    /**
     * Starts false, so the chevron stays hidden until setSelectionEnabled(true) is called.
     */
    private var enabled: Boolean = false
    /**
     * Only the multi-line header shows this name.
     */
    private var groupName: String = ""
    private var multiLine: Boolean = false
    /**
     * Applied only when showDropdownIcon is true. A null drawable leaves the background as it was.
     */
    private var dropdownIcon: Drawable? = null
    private var showDropdownIcon: Boolean = false

    fun setSelectionEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    fun setGroupName(name: String) {
        groupName = name
    }

    fun setMultiLine(isMultiLine: Boolean) {
        multiLine = isMultiLine
    }

    fun setDropdownIcon(drawable: Drawable?) {
        dropdownIcon = drawable
    }

    fun setShowDropdownIcon(show: Boolean) {
        showDropdownIcon = show
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val convertView2: View
        val viewHolder: VideoSpinnerViewHolder
        // A new view stores its holder in the tag. A recycled view must come from this adapter,
        // because its tag is cast back to VideoSpinnerViewHolder.
        if (convertView == null) {
            val inflate = VideoSpinnerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = VideoSpinnerViewHolder(inflate)
            inflate.root.tag = viewHolder
            convertView2 = inflate.root
        } else {
            viewHolder = convertView.tag as VideoSpinnerViewHolder
            convertView2 = convertView
        }

        // Every field is bound again on each call, so a recycled view shows the current item. bind
        // accepts a null item, and the text is then empty.
        viewHolder.bind(super.getItem(position), groupName, multiLine, enabled, spinnerColor)
        // With the flag off, the background is left alone, including any background a recycled
        // view already had.
        if (showDropdownIcon) {
            viewHolder.applyBackground(dropdownIcon)
        }

        return convertView2
    }
}
