/*
 * An ArrayAdapter for a Spinner whose dropdown rows show the spinner's currently selected item in
 * bold and the accent color, and every other row in the card text color. All settings come from
 * one BrandedSpinnerAdapterConfiguration; the secondary constructors build it from plain strings
 * with no icons, and one of them takes the accent color from the application's branding manager.
 * Each dropdown row is inflated once with a ViewHolder stored in its tag and is restyled on every
 * bind, so recycled views never keep stale styling.
 */
package com.lorvirio.alarmmobile.android.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CameraSpinnerItemBinding
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * The base ArrayAdapter uses spinnerResourceId for the closed spinner view; dropdown rows use
 * dropdownResourceId through getDropDownView.
 */
open class BrandedSpinnerAdapter(private val configuration: BrandedSpinnerAdapterConfiguration) : ArrayAdapter<BrandedSpinnerAdapter.SpinnerItem>(
    configuration.spinner.context,
    configuration.spinnerResourceId,
    configuration.itemList
) {

    /**
     * Uses the horizontal toolbar layout for the closed view and the camera spinner row for the
     * dropdown, leaving icons off and ellipsizing at the END.
     */
    constructor(appInstance: AlarmApplication, spinner: Spinner, itemList: List<String>) : this(
        BrandedSpinnerAdapterConfiguration(
            spinner = spinner,
            spinnerResourceId = R.layout.toolbar_spinner_item_horizontal,
            dropdownResourceId = R.layout.camera_spinner_item,
            itemList = itemList.map { SpinnerItem(it, null) },
            accentColor = appInstance.brandingManager.accentColor
        )
    )

    constructor(accentColor: Int, spinner: Spinner, spinnerResourceId: Int, dropdownResourceId: Int, itemList: List<String>) : this(
        BrandedSpinnerAdapterConfiguration(
            accentColor = accentColor,
            spinner = spinner,
            spinnerResourceId = spinnerResourceId,
            dropdownResourceId = dropdownResourceId,
            itemList = itemList.map { SpinnerItem(it, null) }
        )
    )

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView must carry the ViewHolder tag set in buildConvertView; if getItem
        // returns null, the view is returned without rebinding.
        return (convertView ?: buildConvertView(parent)).apply {
            (tag as BrandedSpinnerAdapter.ViewHolder).update(getItem(position) ?: return@apply, position)
        }
    }

    private fun buildConvertView(parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(configuration.dropdownResourceId, parent, false)
        // getDropDownView reads this tag back on reuse, so the dropdown layout must contain the
        // views that CameraSpinnerItemBinding binds.
        view.tag = ViewHolder(view)
        return view
    }

    private inner class ViewHolder(parent: View) {

        private val viewBinding = CameraSpinnerItemBinding.bind(parent)

        fun update(item: BrandedSpinnerAdapter.SpinnerItem, position: Int) {
            handleSpinnerItemIcon(viewBinding, item, position)

            viewBinding.apply {
                // The selection is read from the spinner on every bind, so the row at position 2
                // is bold and accent-colored only while the spinner's selected position is 2.
                if (configuration.spinner.selectedItemPosition == position) {
                    // The bold_tag string is formatted with the item text and then parsed as HTML
                    // to give styled text.
                    val formattingTag = cameraSpinnerItemText.context.getString(R.string.bold_tag, item.text)
                    cameraSpinnerItemText.text = Html.fromHtml(formattingTag, Html.FROM_HTML_MODE_LEGACY)
                    cameraSpinnerItemText.setTextColor(configuration.accentColor)
                } else {
                    cameraSpinnerItemText.text = item.text
                    cameraSpinnerItemText.setTextColor(ContextCompat.getColor(cameraSpinnerItemText.context, R.color.card_text_color))
                }

                // Each row is kept to one line and truncated with the configured strategy, which
                // is END unless set otherwise.
                cameraSpinnerItemText.setSingleLine(true)
                cameraSpinnerItemText.ellipsize = configuration.dropdownItemEllipsizeStrategy
            }
        }
    }

    fun handleSpinnerItemIcon(binding: CameraSpinnerItemBinding, item: BrandedSpinnerAdapter.SpinnerItem, position: Int) {
        binding.cameraSpinnerItemIcon.apply {
            // A null iconResource gives a null drawable, which clears any icon left on a recycled
            // row.
            val icon = item.iconResource?.let {
                ContextCompat.getDrawable(binding.cameraSpinnerItemText.context, it)
            }
            setImageDrawable(icon)

            // Icons stay hidden unless shouldShowIcons is set, and the secondary constructors
            // leave it false; the drawable and tint are applied either way.
            if (!configuration.shouldShowIcons) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }

            if (configuration.spinner.selectedItemPosition == position) {
                setImageTintColor(configuration.accentColor)
            } else {
                setImageTintColor(ContextCompat.getColor(binding.cameraSpinnerItemIcon.context, R.color.card_text_color))
            }
        }
    }

    /**
     * Equality and hash use both text and iconResource; toString returns the text, which is what
     * ArrayAdapter's default views display.
     */
    class SpinnerItem(val text: String, val iconResource: Int?) {

        override fun toString(): String {
            return text
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpinnerItem) return false

            if (text != other.text) return false
            if (iconResource != other.iconResource) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            // Combines the fields with the usual multiplier of 31; a null icon contributes 0.
            result = 31 * result + (iconResource?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Builds icon-less items the same way the secondary constructors do.
     */
    fun getSpinnerItemsWithoutIcons(itemNames: List<String>): List<SpinnerItem> = itemNames.map { SpinnerItem(it, null) }

    /**
     * dropdownItemEllipsizeStrategy defaults to END and shouldShowIcons to false, so only callers
     * of the primary constructor can change them.
     */
    data class BrandedSpinnerAdapterConfiguration(
        val accentColor: Int,
        val spinner: Spinner,
        @LayoutRes val spinnerResourceId: Int,
        @LayoutRes val dropdownResourceId: Int,
        val dropdownItemEllipsizeStrategy: TextUtils.TruncateAt = TextUtils.TruncateAt.END,
        val shouldShowIcons: Boolean = false,
        val itemList: List<SpinnerItem>
    )
}
