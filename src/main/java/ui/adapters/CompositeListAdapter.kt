/*
 * A RecyclerView ListAdapter that hands each item to an AdapterDelegate chosen by the item's
 * runtime class. The Builder stores delegates in a SparseArray keyed by insertion index, and that
 * index doubles as the view type; viewTypes maps each class to it. Diffing runs through
 * DelegateDiffCallback with a class-to-delegate map. When a MixedItemListManager is set, init
 * wires its delegate lookups and routes its list changes into submitList. onCurrentListChanged
 * then pushes each committed list back to the manager and to itemsChangedCallback.
 */
package ui.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.adapter.delegate.MixedItemListManager
import app.adapter.delegate.toClassToDelegateMap
import app.adapter.delegate.toClassToPositionMap

class CompositeListAdapter(
        private val adapterDelegates: SparseArray<AdapterDelegate<Any, RecyclerView.ViewHolder>>,
        private val addRemoveDelegate: MixedItemListManager?,
        private val itemsChangedCallback: (List<Any>) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(DelegateDiffCallback(adapterDelegates.toClassToDelegateMap())) {

    /**
     * Lookup uses the item's exact javaClass as the key, so an item whose class is not a
     * registered key has no view type.
     */
    private val viewTypes = adapterDelegates.toClassToPositionMap()

    init {
        addRemoveDelegate?.also {
            // The inner it is a position here, which is turned into a view type and then into a
            // delegate.
            it.getAdapterDelegateFromPosition = { adapterDelegates[getItemViewType(it)] }
            it.getAdapterDelegateFromViewType = { adapterDelegates[it] }
            // Changes from the manager go through the normal diff, so they reach it again only
            // through onCurrentListChanged.
            it.itemsChangedCallback = this::submitList
        }
    }

    /**
     * Throws for an item whose class has no registered delegate.
     */
    override fun getItemViewType(position: Int): Int =
            viewTypes[getItem(position).javaClass]
                    ?: throw NoSuchElementException("Could not get viewType for position: $position")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        adapterDelegates[getItemViewType(position)].bind(getItem(position), holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return adapterDelegates[viewType].createViewHolder(parent)
    }

    /**
     * Runs after a submitted list is committed; the manager's copy and the callback always see the
     * list now displayed.
     */
    override fun onCurrentListChanged(previousList: MutableList<Any>, currentList: MutableList<Any>) {
        super.onCurrentListChanged(previousList, currentList)
        addRemoveDelegate?.currentList = currentList
        itemsChangedCallback(currentList)
    }

    /**
     * The delegate hook runs before the base implementation; the same order applies to detach and
     * recycle.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        adapterDelegates[holder.itemViewType].apply {
            onViewAttached(holder)
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        adapterDelegates[holder.itemViewType].apply {
            onViewDetached(holder)
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        adapterDelegates[holder.itemViewType].apply {
            onViewRecycled(holder)
        }
        super.onViewRecycled(holder)
    }

    /**
     * The base implementation forwards to the two-argument onBindViewHolder, so a full bind always
     * runs first and bindWithPayloads then applies the payloads on top.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        adapterDelegates[getItemViewType(position)].bindWithPayloads(getItem(position), holder, payloads)
    }

    class Builder {
        private var addRemoveDelegate: MixedItemListManager? = null
        private val adapterDelegates = SparseArray<AdapterDelegate<Any, RecyclerView.ViewHolder>>()

        /**
         * Defaults to a no-op, so build works without setting a callback.
         */
        private var itemsChangedCallback: (List<Any>) -> Unit = {}

        /**
         * The key is the current size, so the first delegate gets view type 0 and the second gets
         * 1; the cast is unchecked.
         */
        fun addDelegate(adapterDelegate: AdapterDelegate<out Any, *>) =
                apply { adapterDelegates.put(adapterDelegates.size(), adapterDelegate as AdapterDelegate<Any, RecyclerView.ViewHolder>) }

        fun build() = CompositeListAdapter(
                adapterDelegates,
                addRemoveDelegate,
                itemsChangedCallback
        )

        fun setItemsChangedCallback(itemsChangedCallback: (List<Any>) -> Unit) =
                apply { this.itemsChangedCallback = itemsChangedCallback }

        fun setAddRemoveDelegate(addRemoveDelegate: MixedItemListManager): Builder = apply {
            this.addRemoveDelegate = addRemoveDelegate
        }
    }
}
