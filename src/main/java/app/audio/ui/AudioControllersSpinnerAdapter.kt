/*
 * Renders the collapsed spinner view for a list of audio controller names, using a
 * BrandedSpinnerAdapter tinted with the toolbar colour. getView reuses convertView when one is
 * given and caches a ViewHolder in the view's tag.
 */
package app.audio.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import app.audio.R
import app.audio.databinding.AudioSelectorBinding
import branding.BrandingDelegate
import ui.adapters.BrandedSpinnerAdapter

internal class AudioControllersSpinnerAdapter(spinner: Spinner, itemList: MutableList<String>) :
    BrandedSpinnerAdapter(
        BrandingDelegate().getToolbarColor(spinner.context),
        spinner,
        R.layout.audio_selector,
        app.res.R.layout.spinner_item_with_drawable,
        itemList
    ) {
    private inner class ViewHolder(private val binding: AudioSelectorBinding) {
        init {
            // Sets the dropdown arrow once, when the holder is created, rather than on every
            // rebind.
            binding.arrow.setImageResource(app.res.R.drawable.icn_dropdown_arrow)
        }

        fun bindTitle(item: String?) {
            binding.text.text = item
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        if (view == null) {
            val audioSelectorBinding = AudioSelectorBinding.inflate(LayoutInflater.from(context))
            view = audioSelectorBinding.root
            // Keeping the holder in the tag lets recycled views skip inflation; the cast below
            // relies on every reused view carrying this tag.
            view.tag = ViewHolder(audioSelectorBinding)
        }

        val holder = view.tag as ViewHolder
        val item = getItem(position)
        // If getItem returns null, the title text is set to null.
        holder.bindTitle(item?.text)
        return view
    }
}
