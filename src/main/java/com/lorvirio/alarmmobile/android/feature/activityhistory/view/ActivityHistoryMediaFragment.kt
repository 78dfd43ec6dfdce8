/*
 * Shows the activity history media tab as an MVP fragment whose presenter is built from the
 * application alone. The view binding exists only between onCreateView and onDestroyView, and
 * refresh requests are ignored.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.databinding.ActivityHistoryMediaFragmentBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryMediaPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryMediaPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler

/**
 * Fragment for showing the activity history media tab
 */
class ActivityHistoryMediaFragment :
    AlarmMvpFragment<LoginCommandHandler, ActivityHistoryMediaView, ActivityHistoryMediaPresenter>(),
    ActivityHistoryMediaView,
    ActivityHistoryTab {
    private var viewBinding: ActivityHistoryMediaFragmentBinding? = null

    override fun hasTitle(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        viewBinding = ActivityHistoryMediaFragmentBinding.inflate(inflater, container, false)
        return viewBinding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy go, because the fragment instance outlives
        // its view.
        viewBinding = null
    }

    /**
     * Relies on the presenter's default store and request client arguments.
     */
    override fun createPresenter(): ActivityHistoryMediaPresenter {
        return ActivityHistoryMediaPresenterImpl(alarmApplication)
    }

    override fun doRefresh(refresh: Boolean, clearUpdateServerCache: Boolean) {
        // no-op
    }

}
