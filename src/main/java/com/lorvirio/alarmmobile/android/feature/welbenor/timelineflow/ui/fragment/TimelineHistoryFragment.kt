/*
 * Shows the history of timeline notes with paging and swipe-to-delete, and forwards user actions
 * to TimelineHistoryPresenter. Results come back through the TimelineHistoryView methods.
 * showNotes fills the adapter, showEmptyState swaps the list for an empty-notes layout, and
 * setLoading toggles the progress indicator. Swipes go through a TimelineSwipeCallback built with
 * this fragment. onNoteSwiped turns a swiped position into its TimelineItem and hands it to the
 * presenter.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.timeline.ui.TimelineAdapter

import client.TimelineClient

import app.ui.binding2.TimelineBinding2
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.TimelineHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.TimelineHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.TimelineHistoryView
import com.lorvirio.alarmmobile.android.view.SpacingItemDecoration
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import model.TimelineItem

import navigation.setOnNavigationClick

import resources.DimenResources
import resources.LayoutResources
import resources.StringResources

import swipe.TimelineSwipeCallback

import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Component which provides a history of their safety event.
 */
class TimelineHistoryFragment :
    AlarmMvpFragment<TimelineClient, TimelineHistoryView, TimelineHistoryPresenter>(
        LayoutResources.safety_button_timeline_list_fragment
    ),
    TimelineHistoryView {

    private val timelineViewBinding by viewBinding(TimelineBinding2::bind)

    /**
     * The adapter belongs to the fragment rather than the view, so the same adapter and its items
     * are reattached if the view is recreated.
     */
    private val adapter = TimelineAdapter()

    override fun isSwipeEnabled(): Boolean = true

    override fun createPresenter(): TimelineHistoryPresenter {
        return TimelineHistoryPresenterImpl(application = alarmApplication)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(timelineViewBinding) {
            with(timelineToolbar) {
                setOnNavigationClick {
                    presenter.onBackClicked()
                }
                toolbarTitleTextView.text =
                    getString(StringResources.safety_button_timeline_history_title)
            }

            // Only the description is made visible, and its text is not set here, so it shows
            // whatever the layout holds.
            timelineInfoDescription.visibility = View.VISIBLE

            with(timelineList) {
                // Uniform spacing between rows, taken from a dimension resource in pixels.
                addItemDecoration(SpacingItemDecoration(this.resources.getDimensionPixelSize(DimenResources.welbenor_padding_small)))
                adapter = this@TimelineHistoryFragment.adapter
            }

            // The adapter signals when more items are wanted; fetching the next page is left to
            // the presenter.
            adapter.setOnLoadMoreListener {
                presenter.loadMore()
            }

        }

        attachSwipeToDelete()
    }

    override fun showEmptyState() {
        timelineViewBinding.apply {
            // Hides the list and reuses the empty-notes layout, hiding its date row and setting
            // its title to the no-notes text.
            timelineList.visibility = View.GONE
            timelineEmptyNotesLayout.root.visibility = View.VISIBLE
            timelineEmptyNotesLayout.noteItemDate.visibility = View.GONE
            timelineEmptyNotesLayout.contentFeedbackTitleTextView.text =
                getString(StringResources.safety_button_timeline_history_no_notes)
        }
    }

    override fun isNoteViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Only the adapter's note rows qualify; any other view holder type returns false.
        return viewHolder is TimelineAdapter.NoteViewHolder
    }

    override fun onNoteSwiped(position: Int) {
        // The position is looked up in the adapter's current items, so it must refer to the list
        // as currently shown.
        presenter.onNoteSwiped(adapter.getItems()[position] as TimelineItem)
    }

    override fun showNotes(notes: List<TimelineItem>) {
        adapter.setItems(notes)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            showProgressIndicator()
        } else {
            hideProgressIndicator()
        }
    }

    override fun navigateBack() {
        goBack()
    }

    // private

    private fun attachSwipeToDelete() {
        // The callback is given this fragment, whose isNoteViewHolder and onNoteSwiped are the
        // view's swipe hooks.
        val callback = TimelineSwipeCallback(this)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(timelineViewBinding.timelineList)
    }

}
