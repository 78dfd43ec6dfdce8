package com.lorvirio.alarmmobile.android.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DisplayUnits

class NestedLinearLayoutManager(
    context: Context?,
    private val minRowHeight: Float = 60f,
) : LinearLayoutManager(context) {
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Multiplies the item count by minRowHeight, converted from dp to pixels.
        return state.itemCount * DisplayUnits.dpToPixelsInt(minRowHeight)
    }
}
