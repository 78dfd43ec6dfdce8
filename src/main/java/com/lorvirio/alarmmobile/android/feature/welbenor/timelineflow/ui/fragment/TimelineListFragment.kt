/*
 * Shows the main timeline screen with a list of real or example notes, an info header and a button
 * to add a note. Every user action goes to TimelineListPresenter. Presenter calls come back
 * through TimelineListView methods, which fill the adapter, switch the header text, toggle loading
 * and open AddTimelineNoteFragment. When that screen exits, it posts a "create_note" result. The
 * listener registered here reads "note_created" and, if it is true, calls the presenter's
 * onNoteCreated.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResultListener

import app.timeline.ui.TimelineAdapter

import ambient.voice.flow.BackPressedCallback

import client.TimelineClient

import app.ui.binding2.TimelineBinding2
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.TimelineListPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.TimelineListPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.TimelineListView
import com.lorvirio.alarmmobile.android.view.SpacingItemDecoration
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import model.TimelineItem

import navigation.setOnNavigationClick

import resources.DimenResources
import resources.LayoutResources
import resources.StringResources

import com.lorvirio.alarmmobile.android.util.viewBinding

class TimelineListFragment :
    AlarmMvpFragment<TimelineClient, TimelineListView, TimelineListPresenter>(
        LayoutResources.safety_button_timeline_list_fragment
    ),
    TimelineListView {

    private val timelineViewBinding by viewBinding(TimelineBinding2::bind)

    /**
     * Kept by the fragment, so real notes and example notes share this one adapter, and it is
     * reattached if the view is recreated.
     */
    private val adapter = TimelineAdapter()

    override fun createPresenter(): TimelineListPresenter {
        return TimelineListPresenterImpl(application = alarmApplication)
    }

    /**
     * Setup UI view components.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(timelineViewBinding.timelineToolbar) {
            // Toolbar navigation and system back both lead to onBackClicked.
            setOnNavigationClick {
                presenter.onBackClicked()
            }

            // viewLifecycleOwner is qualified because the block's receiver is the toolbar binding.
            // Tying the callback to the view lifecycle keeps a recreated view from adding a second
            // one.
            activity?.onBackPressedDispatcher?.addCallback(this@TimelineListFragment.viewLifecycleOwner, BackPressedCallback {
                presenter.onBackClicked()
            })

            with(timelineAddButton) {
                // The same layout is used by TimelineHistoryFragment, which does not touch this
                // button; only this screen makes it visible.
                visibility = View.VISIBLE

                setOnClickListener {
                    presenter.onAddNoteClicked()
                }
            }
        }
        with(timelineViewBinding.timelineList) {
            // Uniform spacing between rows, taken from a dimension resource in pixels.
            addItemDecoration(SpacingItemDecoration(this.resources.getDimensionPixelSize(DimenResources.welbenor_padding_small)))
            adapter = this@TimelineListFragment.adapter
        }

        // Set by AddTimelineNoteFragment once a note has been saved
        setFragmentResultListener("create_note") { _, result ->
            if (result.getBoolean("note_created")) {
                // When the flag is false or missing, getBoolean gives false and nothing happens.
                presenter.onNoteCreated()
            }
        }
    }

    override fun showNotes(notes: List<TimelineItem>) {
        adapter.setItems(notes)
        // Scrolls back to the first row after each update, so a refreshed list is seen from its
        // top.
        timelineViewBinding.timelineList.scrollToPosition(0)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            showProgressIndicator()
        } else {
            hideProgressIndicator()
        }
    }

    override fun showNoteAddedInfo() {
        with(timelineViewBinding) {
            // The added-note and example states share these title and description views and only
            // change their text; neither method hides them again.
            timelineInfoTitle.text =
                getString(StringResources.safety_button_timeline_note_added_title)
            timelineInfoTitle.visibility = View.VISIBLE
            timelineInfoDescription.text =
                getString(StringResources.safety_button_timeline_note_added_description)
            timelineInfoDescription.visibility = View.VISIBLE
        }
    }

    override fun showExampleNotes(exampleNotes: List<TimelineItem>) {
        with(timelineViewBinding) {
            timelineInfoTitle.text =
                getString(StringResources.safety_button_how_to_use_timeline_events_title)
            timelineInfoTitle.visibility = View.VISIBLE
            timelineInfoDescription.text =
                getString(StringResources.safety_button_how_to_use_timeline_events_description)
            timelineInfoDescription.visibility = View.VISIBLE
        }
        // Example notes go into the same adapter as real notes and replace whatever it held.
        adapter.setItems(exampleNotes)
    }

    override fun openAddNote(noNotesAdded: Boolean) {
        // noNotesAdded is stored in the new fragment's arguments, where its createPresenter reads
        // it.
        showFragment(
            AddTimelineNoteFragment.newInstance(noNotesAdded),
            true
        )
    }

    override fun finishActivity() {
        // Finishes the host activity; when the fragment is detached, activity is null and nothing
        // happens.
        activity?.finish()
    }

}
