/*
 * Describes the tasks card to the dashboard through ReorderableCard overrides: the response class
 * whose data cardHasData checks, the layout shown on the dashboard, the fragment launched from it
 * and its recyclerview delegate. The card passes itself to GartaViaLayout as presenter factory and
 * to TasksDashboardCardDelegate as the card, so both reach the same createPresenter,
 * getPresenterKey and tag. Key and tag are not stored but derived from GartaViaLayout's class on
 * each call.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.TasksDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.tasks.presenter.GartaViaPresenter
import com.lorvirio.alarmmobile.android.feature.tasks.presenter.GartaViaPresenterImpl
import com.lorvirio.alarmmobile.android.feature.tasks.ui.fragment.GartaViaLayout
import com.lorvirio.alarmmobile.android.feature.tasks.ui.fragment.TasksFragment
import com.lorvirio.alarmmobile.android.feature.tasks.webservice.response.GetTasksResponse
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

/**
 * Dashboard card for tasks. It also acts as the factory for its own presenter, keyed by the simple
 * name of GartaViaLayout.
 */
class TasksDashboardCard : ReorderableCard(), MvpPresenterFactory<GartaViaPresenter> {
   override val cardTypeEnum: Int = 33

   /**
    * Declared as GetTasksResponse, the same type that cardHasData tests the response against.
    */
   override val cardDataClass: Class<out BaseMwsResponse> = GetTasksResponse::class.java

   override val cardTileIcon: Int = -1;

   override val cardTitleResource: Int = R.string.card_tasks_title
   /**
    * Any other response type, or null, fails the is-check and yields false. Example: two tasks,
    * both completed, pass any() but fail the second test, so false; an empty list already stops at
    * any().
    */
   override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
      // the card has data when there is at least one task that is not completed
      return response is GetTasksResponse && response.taskItemsList.any() && response.taskItemsList.any { !it.isCompleted }
   }

   override fun getPermissionsChecker(): PermissionsChecker {
      // Returns a new checker object on each call.
      return NoPermissionsChecker()
   }

   override fun provideFragment(mainActivity: MainActivity,
                                alarmApplication: AlarmApplication,
                                multiSystemAccessManager: IMultiSystemAccessManager,
                                fragmentManager: FragmentManager): GartaViaLayout {
      // this is passed as the presenter factory; fragmentManager and multiSystemAccessManager are
      // not used here.
      return GartaViaLayout(mainActivity, alarmApplication, this)

   }

   override fun getFragmentToLaunch(): AlarmFragment {
      // A new TasksFragment is built on each call.
      return TasksFragment()
   }

   override fun createDelegate(alarmApplication: AlarmApplication,
                               dashboardFragment: DashboardFragment,
                               cardDialogShower: CardDialogShower,
                               dialogListener: DialogListener): DashboardCardDelegate {
      // The delegate gets this card and its tag, the canonical name of GartaViaLayout;
      // cardDialogShower and dialogListener are not passed on.
      return TasksDashboardCardDelegate(alarmApplication, dashboardFragment, this, tag)
   }

   override val containerId: Int = R.id.tasks_dash_card_container
   override val containerParentId: Int = 2097152052

   override fun createPresenter(alarmApplication: AlarmApplication): GartaViaPresenter {
      // Returns a new presenter on every call.
      return GartaViaPresenterImpl(alarmApplication)
   }

   /**
    * The key comes from the layout class's simple name, so renaming GartaViaLayout changes the
    * key.
    */
   override fun getPresenterKey(): String {
      return GartaViaLayout::class.java.simpleName
   }

   /**
    * The tag comes from the layout's fully qualified name, so moving or renaming GartaViaLayout
    * changes the tag.
    */
   override val tag: String get() {
      return GartaViaLayout::class.java.canonicalName
   }

}
