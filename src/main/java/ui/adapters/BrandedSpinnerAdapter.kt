/*
 * An ArrayAdapter for a Spinner whose dropdown rows highlight the currently selected position with
 * the accent color and bold text, while every other row uses the card text color. All settings
 * come from one configuration object, and both secondary constructors build it from a plain string
 * list with END ellipsizing and icons hidden. getDropDownView reuses or inflates a row that
 * carries a view holder in its tag, and that holder calls bindItem for the icon before it styles
 * the text. The highlight reads the spinner's selectedItemPosition at bind time, so a row shows a
 * new selection only after it is rebound.
 */
package ui.adapters

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.res.R
import app.ui.binding3.SpinnerItemBinding
import compat.ContextColors
import branding.Branding

open class BrandedSpinnerAdapter(
        private val configuration: BrandedSpinnerAdapterConfiguration
) : ArrayAdapter<BrandedSpinnerAdapter.SpinnerItem>(
        configuration.spinner.context,
        configuration.spinnerResourceId,
        configuration.itemList
) {

    /**
     * toString returns the text because ArrayAdapter's default closed-spinner view displays the
     * item's toString().
     */
    data class SpinnerItem(val text: String, val iconResource: Int?) {
        override fun toString() = text
    }

    /**
     * Takes the accent from the branding's toolbar color for the spinner's context and uses fixed
     * toolbar and dropdown layouts.
     */
    constructor(brandingManager: Branding, spinner: Spinner, itemList: List<String>) : this(
            configuration = BrandedSpinnerAdapterConfiguration(
                    accentColor = brandingManager.getToolbarColor(spinner.context),
                    spinner = spinner,
                    spinnerResourceId = R.layout.toolbar_spinner_item_horizontal,
                    dropdownResourceId = R.layout.spinner_item_with_drawable,
                    dropdownItemEllipsizeStrategy = TextUtils.TruncateAt.END,
                    shouldShowIcons = false,
                    itemList = itemList.map { SpinnerItem(it, null) }
            )
    )

    /**
     * Same as the branding constructor, but the caller supplies the accent color and both layout
     * resources.
     */
    constructor(
            accentColor: Int,
            spinner: Spinner,
            spinnerResourceId: Int,
            dropdownResourceId: Int,
            itemList: List<String>
    ) : this(
            configuration = BrandedSpinnerAdapterConfiguration(
                    accentColor = accentColor,
                    spinner = spinner,
                    spinnerResourceId = spinnerResourceId,
                    dropdownResourceId = dropdownResourceId,
                    dropdownItemEllipsizeStrategy = TextUtils.TruncateAt.END,
                    shouldShowIcons = false,
                    itemList = itemList.map { SpinnerItem(it, null) }
            )
    )

    /**
     * Inflates with the parent for layout params but does not attach, since the adapter returns
     * the view; the holder in the tag is what lets getDropDownView reuse it.
     */
    private fun createDropDownView(parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(configuration.dropdownResourceId, parent, false)
        return layout.apply { tag = SpinnerItemViewHolder(layout) }
    }

    /**
     * Only maps names to icon-less items; it does not change the adapter's own contents.
     */
    fun createItems(itemNames: List<String>): List<SpinnerItem> {
        return itemNames.map { SpinnerItem(it, null)}
    }

    /**
     * @param item - The spinner item.
     * @param position - The item's position, compared with the spinner's selected item position.
     */
    fun bindItem(binding: SpinnerItemBinding, item: SpinnerItem, position: Int) {
        // The drawable is resolved through the text view's context, and a null iconResource clears
        // the image. Visibility depends only on shouldShowIcons, so an icon can be set but stay
        // hidden.
        binding.icon.apply {
            val icon = item.iconResource?.let { ContextColors.getDrawable(binding.text.context, it) }
            setImageDrawable(icon)
            visibility = if (configuration.shouldShowIcons) View.VISIBLE else View.GONE
            // The icon tint follows the same selected-position rule as the text color in
            // SpinnerItemViewHolder.
            if (configuration.spinner.selectedItemPosition == position)
                setImageTintColor(configuration.accentColor)
            else
                setImageTintColor(ContextColors.getColor(context, R.color.card_text_color))
        }
    }

    /**
     * A non-null convertView is assumed to come from createDropDownView, because the cast of its
     * tag fails for any view without a SpinnerItemViewHolder.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val transformedConvertView =
                convertView ?: createDropDownView(parent)
        val viewHolder =
                transformedConvertView.tag as SpinnerItemViewHolder
        // If getItem returns null, the row is returned without rebinding and keeps its previous
        // content.
        getItem(position)?.let { viewHolder.bind(it, position) }
        return transformedConvertView
    }

    /**
     * Inner so it can read configuration and call the outer bindItem.
     */
    private inner class SpinnerItemViewHolder(parent: View) {
        private val binding = SpinnerItemBinding.bind(parent)
        fun bind(item: SpinnerItem, position: Int) {
            bindItem(binding, item, position)
            binding.text.apply {
                if (configuration.spinner.selectedItemPosition == position) {
                    // The item text is formatted into the bold_tag string resource and parsed as
                    // HTML, so the selected row renders bold.
                    val colorHtml = context.getString(R.string.bold_tag, item.text)
                    text = Html.fromHtml(colorHtml, Html.FROM_HTML_MODE_LEGACY)
                    setTextColor(configuration.accentColor)
                } else {
                    text = item.text
                    setTextColor(ContextColors.getColor(context, R.color.card_text_color))
                }
                // Single-line mode is needed for the configured ellipsize strategy to truncate
                // long names.
                isSingleLine = true
                ellipsize = configuration.dropdownItemEllipsizeStrategy
            }
        }
    }

    /**
     * Holds everything the adapter reads; itemList becomes the ArrayAdapter's initial data.
     */
    data class BrandedSpinnerAdapterConfiguration(
            val accentColor: Int,
            val spinner: Spinner,
            val spinnerResourceId: Int,
            val dropdownResourceId: Int,
            val dropdownItemEllipsizeStrategy: TextUtils.TruncateAt,
            val shouldShowIcons: Boolean,
            val itemList: List<SpinnerItem>
    )
}
