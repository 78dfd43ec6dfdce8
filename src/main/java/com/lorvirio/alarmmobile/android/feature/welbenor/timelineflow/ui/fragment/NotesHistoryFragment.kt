/*
 * Shows the note history as a timeline list and passes user actions to NotesHistoryPresenter,
 * which answers through the NotesHistoryView methods below. Back in the toolbar dismisses the
 * screen, a click reported by the adapter asks for more notes, and swiping a note row deletes it.
 * SwipeToDeleteCallback is given this fragment, which supplies isSwipeable and onDeleteClicked.
 * Results come back as showNotes, showEmptyState or showHistoryError.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.welbenor.client.WelbenorClient
import app.resources2.R2
import app.pelrerel.res.DimenResources
import app.pelrerel.timeline.SwipeToDeleteCallback
import app.mivetix.SpaceItemDecoration
import app.timeline.model.ListItem
import app.timeline.ui.TimelineAdapter
import app.ui.binding4.bindNotesBackButton
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.binding2.TimelineBinding2
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.NotesHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.NotesHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.NotesHistoryView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class NotesHistoryFragment :
    AlarmMvpFragment<WelbenorClient, NotesHistoryView, NotesHistoryPresenter>(R2.LayoutIds.safety_button_timeline_list_fragment),
    NotesHistoryView {

    private val timelineViewBinding by viewBinding(TimelineBinding2::bind)
    /**
     * One adapter per fragment instance, attached to the list again on each onViewCreated.
     */
    private val adapter = TimelineAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timelineViewBinding.toolbar.bindNotesBackButton {
            presenter.onDismiss()
        }
        timelineViewBinding.toolbar.titleText.text = getString(R2.StringResources.safety_button_timeline_history_title)
        timelineViewBinding.timelineInfoDescription.isVisible = true
        timelineViewBinding.timelineList.also {
            it.addItemDecoration(
                SpaceItemDecoration(
                    it.resources.getDimensionPixelSize(
                        DimenResources.safety_button_padding_small
                    )
                )
            )
            it.adapter = adapter
        }
        // Any click the adapter reports triggers onViewMore; the clicked item itself is not passed
        // on.
        adapter.setClickListener {
            presenter.onViewMore()
        }
        setupSwipeToDelete()
    }

    private fun setupSwipeToDelete() {
        val callback = SwipeToDeleteCallback(this)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(timelineViewBinding.timelineList)
    }

    /**
     * Starting a load dismisses any open dialogs, and finishing a load calls updateDrawerState.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            dismissDialogs()
        } else {
            updateDrawerState()
        }
    }

    override fun isSwipeable(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Only note rows can be swiped; every other row type in the list stays in place.
        return viewHolder is TimelineAdapter.NoteViewHolder
    }

    override fun onDeleteClicked(position: Int) {
        // The item is read from the adapter's current list at the swiped position, so that
        // position must match the list that was last submitted.
        val data = adapter.currentList[position]
        presenter.onItemSelected(data)
    }

    override fun showNotes(notes: List<ListItem>) {
        adapter.submitList(notes)
    }

    override fun showHistoryError() {
        closeScreen()
    }

    /**
     * Replaces the list with the no-notes message and hides that message's date line.
     */
    override fun showEmptyState() {
        timelineViewBinding.timelineList.isVisible = false
        timelineViewBinding.noNotesMessage.root.isVisible = true
        timelineViewBinding.noNotesMessage.date.isVisible = false
        timelineViewBinding.noNotesMessage.description.text = getString(R2.StringResources.safety_button_timeline_history_no_notes)
    }

    override fun isRecording(): Boolean {
        // Always true for this screen.
        return true
    }

    override fun createPresenter(): NotesHistoryPresenter {
        return NotesHistoryPresenterImpl(alarmApplication)
    }
}
