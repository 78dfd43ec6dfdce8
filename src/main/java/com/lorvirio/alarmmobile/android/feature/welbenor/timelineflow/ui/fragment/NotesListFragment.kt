/*
 * Shows the notes timeline. User actions go to the presenter: back, add, tapping for more history,
 * and swipe-to-delete. The presenter replies through NotesListView calls that render notes,
 * example notes, an info banner or an empty state, or that navigate away or close. The single
 * noteAdapter is shared state: showNotes and showExampleNotes fill it, and onDeleteClicked reads
 * rows back from its currentList by position. onResume hands the presenter the "note_created"
 * argument each time the screen comes back to the foreground.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.backpress.BackPressHandler
import app.ui.binding2.TimelineBinding2
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.NotesListPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.NotesListPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.NotesListView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.mivetix.SpaceItemDecoration
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.timeline.model.ListItem
import app.welbenor.client.WelbenorClient
import pelrerel.R as PelreRelR
import app.pelrerel.timeline.SwipeToDeleteCallback
import app.timeline.ui.TimelineAdapter
import app.ui.binding4.bindNotesBackButton

class NotesListFragment : AlarmMvpFragment<WelbenorClient, NotesListView, NotesListPresenter>(R.layout.safety_button_timeline_list_fragment),
    NotesListView {

    private val timelineViewBinding by viewBinding(TimelineBinding2::bind)

    /**
     * Created once per fragment instance and assigned to the RecyclerView in onViewCreated, so
     * every list shown and every swiped row goes through this object.
     */
    private val noteAdapter: TimelineAdapter = TimelineAdapter()

    override fun createPresenter(): NotesListPresenter {
        return NotesListPresenterImpl(alarmApplication)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. A missing arguments bundle or a missing key
        // gives false; for example, arguments holding note_created=true call onNoteAdded(true).
        presenter.onNoteAdded(arguments?.getBoolean("note_created") ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timelineViewBinding.toolbar.apply {

            // The toolbar back button and the system back press both end in presenter.onDismiss,
            // so the screen exits the same way from either.
            bindNotesBackButton(::handleNoteBack)

            // Registering with viewLifecycleOwner removes the callback when the view is destroyed,
            // so recreating the view does not stack extra back handlers.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressHandler(::handleActivityBack))

            addButton.run {
                visibility = View.VISIBLE
                setOnClickListener(::onAddButtonClicked)
            }
        }

        timelineViewBinding.timelineList.apply {
            addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(PelreRelR.dimen.safety_button_padding_small)))
            adapter = noteAdapter
        }

        noteAdapter.apply {
            // A click from the adapter carries no item; it only asks the presenter for more
            // history.
            setClickListener(::onHistoryRequested)
        }
        // Called after the adapter is set, so swipes act on the rows of noteAdapter.
        setUpItemTouchHelper()
    }

    private fun onHistoryRequested() {
        presenter.onViewMore()
    }

    private fun onAddButtonClicked(view: View) {
        presenter.onAddNoteClicked()
    }

    private fun handleActivityBack() {
        presenter.onDismiss()
    }

    private fun handleNoteBack() {
        presenter.onDismiss()
    }

    private fun setUpItemTouchHelper() {
        // This fragment is the callback's SwipeActions, so it calls back into isSwipeable and
        // onDeleteClicked below.
        val itemTouchHelper = ItemTouchHelper(SwipeToDeleteCallback(this))
        itemTouchHelper.attachToRecyclerView(timelineViewBinding.timelineList)
    }

    override fun onDeleteClicked(position: Int) {
        // The position indexes the adapter's current list; a position outside it throws
        // IndexOutOfBoundsException. Nothing is removed here, and the presenter decides what to do
        // with the item.
        val listItem = noteAdapter.currentList[position]
        presenter.onItemSelected(listItem)
    }

    override fun navigateToAddNote(noNotesAdded: Boolean) {
        openFragment(AddNoteFragment.newInstance(noNotesAdded), true)
    }

    override fun setLoading(isLoading: Boolean) {
        // True dismisses open dialogs; false refreshes the drawer state instead.
        if (isLoading) {
            dismissDialogs()
        } else {
            updateDrawerState()
        }
    }

    override fun showNoteAddedInfo() {
        timelineViewBinding.apply {
            timelineInfoTitle.run {
                text = getString(R.string.safety_button_timeline_note_added_title)
                visibility = View.VISIBLE
            }
            timelineInfoDescription.run {
                text = getString(R.string.safety_button_timeline_note_added_description)
                visibility = View.VISIBLE
            }
        }
    }

    override fun showNotes(notes: List<ListItem>) {
        noteAdapter.submitList(notes)
        // Jumps back to the first row after each new list, so the newest entry at index 0 stays in
        // view.
        timelineViewBinding.timelineList.smoothScrollToPosition(0)
    }

    /**
     * Unlike showNotes, this also fills the info banner with how-to text and does not scroll.
     */
    override fun showExampleNotes(exampleNotes: List<ListItem>) {
        timelineViewBinding.apply {
            timelineInfoTitle.run {
                text = getString(R.string.safety_button_how_to_use_timeline_events_title)
                visibility = View.VISIBLE
            }
            timelineInfoDescription.run {
                text = getString(R.string.safety_button_how_to_use_timeline_events_description)
                visibility = View.VISIBLE
            }
        }
        noteAdapter.submitList(exampleNotes)
    }

    override fun showEmptyState() {
        timelineViewBinding.apply {
            timelineInfoTitle.visibility = View.GONE
            timelineInfoDescription.visibility = View.GONE
            // No method in this class sets timelineList back to VISIBLE once this has hidden it.
            timelineList.visibility = View.GONE
            noNotesMessage.root.visibility = View.VISIBLE
            noNotesMessage.date.visibility = View.GONE
            noNotesMessage.description.text = getString(R.string.safety_button_timeline_history_no_notes)
        }
    }

    override fun isSwipeable(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Only note rows can be swiped; any other holder type returns false.
        return viewHolder is TimelineAdapter.NoteViewHolder
    }

    override fun closeScreen() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }

    companion object
}
