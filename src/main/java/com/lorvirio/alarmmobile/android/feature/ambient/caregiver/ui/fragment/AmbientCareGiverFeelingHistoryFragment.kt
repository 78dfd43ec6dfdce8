/*
 * Lists a care receiver's feelings history grouped by day. The presenter is built from the id in
 * the arguments plus new SystemGroupStoreDelegate and SessionManager2 instances. It calls
 * showFeelingEvents and showNickname. The events are grouped by DayGroupBuilder against the
 * current time and the last invite update, and the adapter's whole list is replaced. The adapter
 * is assigned in onCreateView, so showFeelingEvents must not run before it.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.caregiver.FencesEventsContract
import app.models.FeelingEvent
import app.resources2.StringResources
import app.ui.DisplayUnits
import app.ui.binding2.FeelingHistoryBinding
import app.util4.DateUtils2
import ambient.caregiver.loginbutton.DayGroupBuilder
import ambient.ui.MixedViewTypeAdapter
import ambient.ui.SpaceItemDecoration
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverFeelingHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverFeelingHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverFeelingHistoryView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

@StabilityInferred(parameters = 0)
class AmbientCareGiverFeelingHistoryFragment
    : AlarmMvpFragment<FencesEventsContract, AmbientCareGiverFeelingHistoryView, AmbientCareGiverFeelingHistoryPresenter>(),
    AmbientCareGiverFeelingHistoryView {

    private var binding: FeelingHistoryBinding? = null
    // The same builder instance is reused for every refresh.
    private var feelingItemMapper = DayGroupBuilder()
    // Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
    private lateinit var ambientFeelingHistoryRecyclerAdapter: MixedViewTypeAdapter

    override fun createPresenter(): AmbientCareGiverFeelingHistoryPresenter {
        // -1 only when arguments are missing; a Bundle without the key gives getInt's default of
        // 0.
        val gartaNiaId = getArguments()?.getInt("care_receiver_id_key") ?: -1
        return AmbientCareGiverFeelingHistoryPresenterImpl(
            application = alarmApplication,
            msaManager = SystemGroupStoreDelegate(),
            requestProcessor = SessionManager2(),
            gartaNiaId = gartaNiaId
        )
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun getTitleId(): Int {
        return StringResources.family_circle_my_feelings
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FeelingHistoryBinding.inflate(inflater, container, false).apply {
            feelingHistoryRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // 8dp is converted to pixels for the current screen density.
                addItemDecoration(SpaceItemDecoration(DisplayUnits.dpToPixelsInt(8f)))
                adapter = MixedViewTypeAdapter().also { ambientFeelingHistoryRecyclerAdapter = it }
            }
        }

        return binding?.root
    }

    override fun showFeelingEvents(feelingEvents: List<FeelingEvent>, lastInviteUpdate: Long) {
        updateDrawerState()
        // The current time is read on each call, so day grouping reflects the moment the events
        // arrive and not the moment they were loaded.
        ambientFeelingHistoryRecyclerAdapter.items = (
            feelingItemMapper.buildDayGroups(feelingEvents, DateUtils2.now().time, lastInviteUpdate)
        )
        // Every row is rebound; no diff is computed between the old and new lists.
        ambientFeelingHistoryRecyclerAdapter.notifyDataSetChanged()
    }

    override fun showNickname(gartaNiaNickname: String) {
        // The nickname is inserted as the format argument of the title string.
        activityHost.updateTitle(getString(StringResources.family_circle_user_feelings, gartaNiaNickname))
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is cleared; the adapter field still refers to the last adapter until
        // the view is created again.
        binding = null
    }

    override fun navigateBack() {
        dismissDialogs()
    }

    companion object Factory {
        /**
         * Stores the id under the key that createPresenter reads back.
         */
        fun newInstance(gartaNiaId: Int): AmbientCareGiverFeelingHistoryFragment {
            return AmbientCareGiverFeelingHistoryFragment().apply {
                setArguments(Bundle().apply {
                    putInt("care_receiver_id_key", gartaNiaId)
                })
            }
        }
    }
}
