/*
 * Shows a list of time zones the user can pick from, with apply and cancel buttons, as the view
 * half of a presenter pair. onViewCreated builds a TimezoneAdapter that sends row presses to
 * onItemPressed, wraps it in a composite adapter with a title row, and attaches that to the
 * recycler view. A press hands the item to the presenter's setSelectedTimezone and then rebinds
 * every row. The presenter pushes lists back through submitTimezones and can toggle the spinner or
 * scroll. Apply calls applySelection on the presenter, and cancel goes through clearFilters.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.delegate.MixedItemListManager as AddRemoveDelegate
import app.ui.listmodel.ListItem
import app.history.timezone.TimezoneAdapter
import app.history.timezone.TimezoneItem
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.binding2.TimezonesBinding
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.util3.StringResources as ResourceProvider
import activityhistory3.ActivityHistoryApi
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter.ActivityTimezonesPresenter
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter.ActivityTimezonesPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import ui.adapters.CompositeListAdapter

class ActivityTimezonesFragment : AlarmMvpFragment<ActivityHistoryApi, ActivityTimezonesView, ActivityTimezonesPresenter<ActivityTimezonesView>>(LayoutIds.activity_history_timezone_fragment), ActivityTimezonesView {

    companion object

    private val binding by viewBinding(TimezonesBinding::bind)

    /**
     * Both adapters are lateinit and first set in onViewCreated, so calling submitTimezones or
     * refreshTimezones before then throws UninitializedPropertyAccessException.
     */
    private lateinit var timezonesAdapter: CompositeListAdapter
    private lateinit var addRemoveDelegate: AddRemoveDelegate

    override fun createPresenter(): ActivityTimezonesPresenter<ActivityTimezonesView> {
        return ActivityTimezonesPresenterImpl(alarmApplication)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The context may be null here, in which case the adapter gets a null resource provider
        // instead of a StringResources wrapper.
        val listAdapter = TimezoneAdapter(context?.let { ResourceProvider(it) }) { onItemPressed(it) }

        // Its title item model is a ListItem built from the alarm string.
        addRemoveDelegate = AddRemoveDelegate.Builder()
            .setTitleItemModel(ListItem(StringResources.alarm))
            .build()

        timezonesAdapter = CompositeListAdapter.Builder()
            .addDelegate(listAdapter)
            .setAddRemoveDelegate(addRemoveDelegate)
            .build()

        with(binding) {
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = timezonesAdapter
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
            applyButton.setOnClickListener(::onPrimaryClick)
            cancelButton.setOnClickListener(::onSecondaryClick)
        }
    }

    override fun getTitleId(): Int {
        return StringResources.activity_history_timezone
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun submitTimezones(list: List<Any>) {
        // Copies the incoming list into a new mutable list before handing it to the adapter.
        timezonesAdapter.submitList(list.toMutableList())
    }

    override fun clearFilters() {
        super.clearFilters()
    }

    fun refreshTimezones() {
        // Marks rows 0 through itemCount as changed, so every row is rebound after a selection
        // change rather than only the pressed one.
        timezonesAdapter.notifyItemRangeChanged(0, timezonesAdapter.itemCount)
    }

    override fun setSpinnerVisible(visible: Boolean) {
        with(binding) {
            timezonesSpinner.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }
    }

    override fun scrollToPosition(position: Int) {
        binding.recyclerView.scrollToPosition(position)
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    private fun onItemPressed(item: TimezoneItem) {
        presenter.setSelectedTimezone(item)
        refreshTimezones()
    }

    private fun onPrimaryClick(view: View?) {
        presenter.applySelection()
    }

    private fun onSecondaryClick(view: View?) {
        clearFilters()
    }
}
