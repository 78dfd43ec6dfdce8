package com.lorvirio.alarmmobile.android.view

import android.view.View

/**
 * A view that takes its content from an adapter handed to it by setAdapter.
 */
interface AdapterView<A> {
    fun getView(): View

    fun setAdapter(adapter: A?)

    fun bindAdapter() {}
}
