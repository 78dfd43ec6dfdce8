/*
 * Dashboard card that shows the presenter's short task list and a header text giving shown versus
 * incomplete counts. A refresh is needed when the presenter sees a new cached response or when
 * MainActivity.fragmentResults holds a task-in-progress delegate. doRefreshCard takes that
 * delegate, clears the results and passes the delegate to the presenter. A header click goes the
 * other way and stores the presenter's delegate into fragmentResults. Task clicks are forwarded to
 * the presenter, which may call back to show a dialog. init must run before any list update,
 * because the adapter and binding are lateinit.
 */
package com.lorvirio.alarmmobile.android.feature.tasks.ui.fragment

import android.view.View

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.databinding.CardHeaderInnerExtraTextBinding
import com.lorvirio.alarmmobile.android.databinding.GartaViaFragmentBinding
import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.FeatureEnum
import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.TaskAdapterItem
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import com.lorvirio.alarmmobile.android.feature.tasks.client.TasksClient
import com.lorvirio.alarmmobile.android.feature.tasks.presenter.GartaViaPresenter
import com.lorvirio.alarmmobile.android.feature.tasks.ui.util.TasksUtils
import com.lorvirio.alarmmobile.android.feature.tasks.ui.view.GartaViaView
import com.lorvirio.alarmmobile.android.feature.tasks.ui.view.TasksRecyclerViewAdapter
import com.lorvirio.alarmmobile.android.fragment.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.fragment.TasksDashboardCard
import com.lorvirio.alarmmobile.android.util.PresenterMailboxDelegate
import com.lorvirio.alarmmobile.android.view.ListDividerDecorator
import com.lorvirio.alarmmobile.android.view.NestedLinearLayoutManager
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class GartaViaLayout(
    mainActivity: MainActivity,
    alarmApplication: AlarmApplication,
    dashboardCard: TasksDashboardCard
) : AlarmMvpCardLayout<TasksClient, GartaViaView, GartaViaPresenter, TasksDashboardCard>(
    mainActivity,
    alarmApplication,
    dashboardCard
),
    GartaViaView, TasksRecyclerViewAdapter.TaskItemClickListener {
    /**
     * Set in init; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tasksRecyclerViewAdapter: TasksRecyclerViewAdapter
    private lateinit var gartaViaFragmentBinding: GartaViaFragmentBinding
    /**
     * Stays null until the header stub inflates, and until then setNumberOfIncompleteTasksText
     * does nothing.
     */
    private var textStubBinding: CardHeaderInnerExtraTextBinding? = null

    override fun init(content: View) {
        gartaViaFragmentBinding = GartaViaFragmentBinding.bind(content)

        tasksRecyclerViewAdapter = TasksRecyclerViewAdapter(this)
        gartaViaFragmentBinding.tasksRecyclerView.apply {
            layoutManager = NestedLinearLayoutManager(context)
            adapter = tasksRecyclerViewAdapter
            addItemDecoration(ListDividerDecorator(context))
            isNestedScrollingEnabled = false
        }

        baseCardHeaderBinding?.stubImportHeaderText?.apply {
            // The listener is attached before visibility is set, because making a ViewStub visible
            // inflates it and fires this listener.
            setOnInflateListener { _, inflated ->
                textStubBinding = CardHeaderInnerExtraTextBinding.bind(inflated)
            }
            visibility = View.VISIBLE
        }
    }

    override fun getContentLayoutResource(): Int {
        return R.layout.card_tasks_fragment
    }

    override fun usesCardOverlay(): Boolean {
        return false
    }

    override fun doRefreshCard() {
        super.doRefreshCard()

        // Take a task-in-progress delegate from the fragment results, clearing the results once found
        val delegate: PresenterMailboxDelegate<FeatureEnum>? = mMainActivity.fragmentResults?.let {
            // fragmentResults is cleared only when a delegate is found, so other results are left
            // in place.
            getMailboxDelegate(it, "TASK_FEATURE_IN_PROGRESS")?.also {
                mMainActivity.fragmentResults = null
            }
        }

        // Null is passed when there are no results or no delegate.
        presenter.doRefreshCalled(delegate)
    }

    override fun removeCard() {
        notifyCardRemoved()
    }

    override fun setNumberOfIncompleteTasksText(shownLimit: Int, incompleteTasks: Int) {
        textStubBinding?.cardHeaderInnerExtraText?.apply {
            visibility = View.VISIBLE
            // The shown count fills the first format argument and the incomplete count the second.
            text = resources.getString(R.string.card_tasks_header_text, shownLimit, incompleteTasks)
        }
    }

    override fun updateTaskItemsList(updatedList: ArrayList<TaskAdapterItem>) {
        tasksRecyclerViewAdapter.setTaskAdapterItems(updatedList)
    }

    override fun updateTaskItem(taskAdapterItem: TaskAdapterItem, position: Int?) {
        tasksRecyclerViewAdapter.updateTask(taskAdapterItem)
    }

    override fun onTaskItemClicked(taskItem: TaskItem) {
        presenter.onTaskItemSelected(taskItem)
    }

    override fun showTaskItemDialog(taskItem: TaskItem) {
        val taskItemDialog = TasksUtils.buildTaskItemDialog(this, taskItem)
        showFragmentDialog(taskItemDialog)
    }

    override fun onCardHeaderOuterButtonClicked() {
        presenter.onHeaderClicked()
    }

    override fun setTaskInProgressMailboxDelegate(delegate: PresenterMailboxDelegate<FeatureEnum>) {
        // The stored bundle is what hasMailboxDelegate and doRefreshCard look for under the
        // task-in-progress key.
        mMainActivity.fragmentResults = AlarmMvpFragment.initMailboxDelegateBundle(delegate)
    }

    override fun createPresenter(): GartaViaPresenter? {
        return mDashboardCard.createPresenter(mAlarmApplication)
    }

    override fun shouldRefreshCard(): Boolean {
        // The presenter check runs first on every call and updates its stored response. A pending
        // delegate forces a refresh even when the cache is unchanged.
        return presenter.shouldRefreshCard() || hasMailboxDelegate()
    }

    private fun hasMailboxDelegate(): Boolean {
        // Uses the same key as doRefreshCard, but only reads the results without clearing them.
        return mMainActivity.fragmentResults?.let { getMailboxDelegate(it, "TASK_FEATURE_IN_PROGRESS") } != null
    }
}
