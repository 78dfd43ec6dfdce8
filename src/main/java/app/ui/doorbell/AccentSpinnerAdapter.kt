/*
 * Supplies dropdown rows for a spinner, reusing each recycled row view and rebinding it with the
 * item's text, icon, position, the spinner and the accent color. The row's binder is kept in the
 * view tag, so it is created once per inflated view and recovered on reuse.
 */
package app.ui.doorbell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import app.ui.binding3.VideoSpinnerDropdownBinding
import ui.adapters.BrandedSpinnerAdapter.SpinnerItem

class AccentSpinnerAdapter(private val accentColor: Int, spinnerColor: Int, private val spinner: Spinner)
    : VideoSpinnerAdapter(accentColor, spinnerColor, spinner, true) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: VideoSpinnerDropdownBinding
        val view: View
        if (convertView == null) {
            binding = VideoSpinnerDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            view = binding.root
            view.tag = VideoSpinnerDropdownBinder(binding)
        } else {
            view = convertView
        }

        // The cast expects convertView to be a view inflated by this method, since only those
        // carry the binder as their tag.
        val holder = view.tag as VideoSpinnerDropdownBinder
        // A null item yields null text and a null icon in the config rather than failing.
        val item = getItem(position) as SpinnerItem?
        holder.bind(
                VideoSpinnerDropdownBinder.VideoSpinnerDropdownViewHolderConfig(
                        item?.text,
                        position,
                        spinner,
                        accentColor,
                        item?.iconResource
                )
        )
        return view
    }
}
