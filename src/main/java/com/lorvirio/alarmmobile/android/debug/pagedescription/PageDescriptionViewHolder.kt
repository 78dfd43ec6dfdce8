/*
 * Holds the inflated row binding and fills its title and description text views from the model's
 * string resource ids each time bind is called.
 */
package com.lorvirio.alarmmobile.android.debug.pagedescription

import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.PageDescriptionLayoutBinding

class PageDescriptionViewHolder(private val viewBinding: PageDescriptionLayoutBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(model: PageDescriptionModel) {
        with(viewBinding) {
            title.setText(model.titleResId)
            description.setText(model.descriptionResId)
        }
    }
}
