/*
 * Shows a searchable list of systems inside a container found in onCreateView. createMenuView
 * inflates a search bar and a RecyclerView into that container. initSystemMenuItemsAdapter then
 * attaches a SystemMenuItemAdapter whose filter follows the search text. The notify, update and
 * typing paths rely on the adapter, so the order is onCreateView, createMenuView, then
 * initSystemMenuItemsAdapter. onDestroyView drops the view references, and several SystemMenuView
 * calls only log.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.MsaSearchBarBinding
import com.lorvirio.alarmmobile.android.databinding.SingleSystemMenuRecyclerBinding
import ui.systemselection.SystemSelectionMenuViewModel
import com.lorvirio.alarmmobile.android.util.AlarmLogger

import java.util.Locale

class SystemMenuDelegate : SystemMenuView
{
    private var searchView: SearchView? = null
    private var customerRecyclerContainer: LinearLayout? = null
    private var systemMenuItemsRecyclerView: RecyclerView? = null
    // Because this is lateinit, any notify or update call, or any typing in the search bar, before
    // initSystemMenuItemsAdapter throws UninitializedPropertyAccessException.
    private lateinit var systemMenuItemsAdapter: SystemMenuItemAdapter

    override fun onCreateView(view: View)
    {
        customerRecyclerContainer = view.findViewById(R.id.customer_menu_recycler_container)
    }

    @Suppress("NullableProblemReferencedInFunction")
    override fun onDestroyView() {
        // Views are removed and references nulled so no views are held after destruction. The
        // adapter is detached from the list but the field keeps it.
        customerRecyclerContainer?.removeAllViews()
        customerRecyclerContainer = null
        searchView = null

        systemMenuItemsRecyclerView?.adapter = null
        systemMenuItemsRecyclerView = null
    }

    override fun createMenuView()
    {
        val inflater = LayoutInflater.from(customerRecyclerContainer?.context)
        val binding = MsaSearchBarBinding.inflate(inflater, customerRecyclerContainer, false)
        // Each text change reruns the adapter filter with the new text. Returning false leaves
        // SearchView's default handling in place, and submit adds nothing.
        binding.root.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                systemMenuItemsAdapter.filter.filter(newText)
                return false
            }
        })

        // A tap anywhere on the search bar, not just on its icon, expands it.
        binding.root.apply { setOnClickListener { isIconified = false } }
        searchView = binding.root

        val recyclerViewBinding = SingleSystemMenuRecyclerBinding.inflate(inflater, customerRecyclerContainer, false)

        recyclerViewBinding.root.layoutManager = LinearLayoutManager(customerRecyclerContainer?.context)
        systemMenuItemsRecyclerView = recyclerViewBinding.root

        customerRecyclerContainer?.apply {
            // The container is emptied first so that repeated calls do not stack duplicate search
            // bars and lists.
            removeAllViews()
            addView(searchView)
            addView(systemMenuItemsRecyclerView)
        }
    }

    override fun initSystemMenuItemsAdapter(systemMenuAdapterDelegate: SystemMenuAdapterDelegate, locale: Locale)
    {
        systemMenuItemsAdapter = SystemMenuItemAdapter(systemMenuAdapterDelegate, locale)
        // If createMenuView has not run yet, the list is null, so the adapter is created but not
        // attached.
        systemMenuItemsRecyclerView?.adapter = systemMenuItemsAdapter
    }

    override fun notifyDataSetChangedSystemMenu()
    {
        systemMenuItemsAdapter.notifyDataSetChanged()
    }

    override fun updateSystemMenuItem(position: Int)
    {
        systemMenuItemsAdapter.notifyItemChanged(position)
    }

    /*
    * Unsupported functions:
    */

    override fun updateViewModel(viewModel: SystemSelectionMenuViewModel)
    {
        AlarmLogger.r("updateViewModel is not supported")
    }

    override fun scrollToFirstHighlighted()
    {
        AlarmLogger.r("scrollToFirstHighlighted is not supported")
    }

    override fun filteredViewModel(viewModel: SystemSelectionMenuViewModel)
    {
        AlarmLogger.r("filteredViewModel is not supported")
    }

    override fun switchSystem(systemId: Int, extraData: Bundle)
    {
        AlarmLogger.r("switchSystem is not supported")
    }

    override fun showSystemMenuSearchBar()
    {
       searchView?.visibility = View.VISIBLE
    }

    override fun clearSearchText()
    {
        // Empties the query without submitting it, drops focus, and collapses the search bar back
        // to its icon.
        searchView?.apply {
            setQuery("", false)
            clearFocus()
            isIconified = true
        }
    }

    override fun launchManageLinkedSystemsWebView()
    {
        AlarmLogger.r("launchManageLinkedSystemsWebView is not supported")
    }
}
