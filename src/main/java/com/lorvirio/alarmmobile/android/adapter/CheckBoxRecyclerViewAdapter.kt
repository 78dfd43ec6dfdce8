/*
 * Binds a list of text-and-checkbox rows on top of BaseRecyclableItemsAdapter, which supplies the
 * items and the listener to each holder. Binding copies the item's text and checked flag into the
 * checkbox, and a click passes the item to the listener. The adapter never writes the toggled
 * state back to the item, so the next bind resets the checkbox from item.checked.
 */
package com.lorvirio.alarmmobile.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorvirio.alarmmobile.android.databinding.CheckboxListItemBinding
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.BaseRecyclableItemViewHolder
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.BaseRecyclableItemsAdapter
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.OnRecyclerViewClickListener
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.RecyclableListItemPresentable

class CheckBoxRecyclerViewAdapter<T: CheckBoxRecyclerViewAdapter.CheckBoxItem>(
    listener: OnRecyclerViewClickListener<T>?
) : BaseRecyclableItemsAdapter<T, CheckBoxRecyclerViewAdapter.CheckboxViewHolder<T>, OnRecyclerViewClickListener<T>>(listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxViewHolder<T> {
        val viewBinding = CheckboxListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckboxViewHolder(viewBinding)
    }

    class CheckboxViewHolder<T: CheckBoxItem>(
        private var viewBinding: CheckboxListItemBinding
    ) : BaseRecyclableItemViewHolder<T, OnRecyclerViewClickListener<T>>(viewBinding.root) {
        /**
         * The click listener is set again on every bind so that it always captures the item now
         * shown.
         */
        override fun onBind(item: T, listener: OnRecyclerViewClickListener<T>?) {
            viewBinding.checkbox.text = item.primaryText
            viewBinding.checkbox.isChecked = item.checked

            viewBinding.checkbox.setOnClickListener {
                listener?.onItemClicked(item)
            }
        }
    }

    interface CheckBoxItem: RecyclableListItemPresentable {
        /**
         * The flag is read-only here, so any change to it has to come from a new or updated item.
         */
        val checked: Boolean
    }
}
