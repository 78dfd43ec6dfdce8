/*
 * Smooth-scrolls a chat list so the target row lands at the top of the view, or at the bottom when
 * the position is at or past the adapter's item count. Each call builds a new SnapScroller that
 * carries this choice.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ChatbotLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int,
    ) {
        // Example: with 10 items, position 3 snaps to start and position 10 snaps to end. With no
        // adapter the count is 0, so every non-negative position snaps to end.
        val adapterItemCount = recyclerView.adapter?.itemCount ?: 0
        val snapPreference =
            if (position >= adapterItemCount) LinearSmoothScroller.SNAP_TO_END else LinearSmoothScroller.SNAP_TO_START
        val snapScroller =
            SnapScroller(
                context = recyclerView.context,
                snapPreference = snapPreference
            )

        snapScroller.targetPosition = position
        startSmoothScroll(snapScroller)
    }

    private class SnapScroller(
        context: Context,
        private val snapPreference: Int
    ) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = snapPreference
    }
}
