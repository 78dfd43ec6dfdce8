/*
 * Shows a care receiver's fences as a list and passes row events and the confirm link to the
 * presenter, which answers through the view methods here. The receiver id travels in the arguments
 * bundle built by newInstance and is read by both createPresenter and onViewCreated. showFences
 * installs a fresh adapter and updateFences diffs into that same adapter. showLoading disables the
 * list and shows the progress bar, and either show or update method undoes both.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.FencesBinding
import app.caregiver.FenceContract as FenceApi
import app.callbacks6.RecyclerTouchListener
import app.ui.DarkThemeState
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import ambient.ui.FenceListAdapter
import garnenia.AmbientFenceDiffCallback
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientPrimaryLocationPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientPrimaryLocationPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientPrimaryLocationView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientFenceInfo
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.places.ui.PlacesFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AmbientPrimaryLocationFragment :
    AlarmMvpFragment<FenceApi, AmbientPrimaryLocationView, AmbientPrimaryLocationPresenter>(LayoutIds.ambient_primary_location_layout),
    AmbientPrimaryLocationView {

    private val viewBinding by viewBinding(FencesBinding::bind)
    /**
     * Set only by showFences, so updateFences throws on this lateinit if the presenter calls it
     * before any showFences.
     */
    private lateinit var locationAdapter: FenceListAdapter

    override fun showFences(fences: List<AmbientFenceInfo>, isEditable: Boolean) {
        updateDrawerState()
        with (viewBinding.fencesRecyclerView) {
            adapter = FenceListAdapter(fences, presenter, isEditable).also {
                locationAdapter = it
            }
            // A non-editable list stays disabled; hiding the progress bar below also clears the
            // state that showLoading set.
            isEnabled = isEditable
        }
        viewBinding.selectionChangeProgressBar.visibility = View.GONE
    }

    override fun showNoFences() {
        showFences(emptyList(), false)
    }

    override fun updateFences(fences: List<AmbientFenceInfo>) {
        // The adapter's current fences are diffed against the new list, which is assigned before
        // dispatching so that rebound rows read the new data.
        DiffUtil.calculateDiff(AmbientFenceDiffCallback(locationAdapter.fences, fences)).let {
            locationAdapter.fences = fences
            it.dispatchUpdatesTo(locationAdapter)
        }
        // Unlike showFences, this re-enables the list whatever the editability was.
        viewBinding.fencesRecyclerView.isEnabled = true
        viewBinding.selectionChangeProgressBar.visibility = View.GONE
    }

    override fun navigateToPlaces() {
        PlacesFragment().let {
            // In dark theme the places screen goes through routeCallback under the nav_more entry,
            // and nothing opens if routeCallback is null.
            if (DarkThemeState.isDarkThemeActive()) {
                routeCallback?.showMenu(it, ViewIds.nav_more)
            } else {
                openFragment(it, true)
            }
        }
    }

    override fun createPresenter() = AmbientPrimaryLocationPresenterImpl(
        appComponent,
        gartaNiaId = arguments?.getInt(CARE_RECEIVER_ID_KEY) ?: -1
    )

    override fun getTitleId(): Int = StringResources.ambient_primary_location

    override fun isTransitionEnabled(): Boolean = true

    override fun consumesBackPress(): Boolean {
        dismissDialogs()
        // Dialogs are closed, but false reports the press as not consumed.
        return false
    }

    override fun isBackArrowShown(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gartaNiaName = arguments?.let {
            val gartaNiaId = it.getInt(CARE_RECEIVER_ID_KEY)
            alarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)?.findAmbientGartaNia(gartaNiaId)
        }
        // The client's own profile gets its own wording; any other or unknown receiver gets the
        // nickname text, with an empty name when none is found.
        if (gartaNiaName?.isClient == true) {
            viewBinding.selectInstructionText.text = getString(StringResources.ambient_select_primary_location_instruction_for_my_profile)
        } else {
            viewBinding.selectInstructionText.text = getString(StringResources.ambient_select_primary_location_instruction, gartaNiaName?.nickName ?: "")
        }

        with(viewBinding.fencesRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            addOnItemTouchListener(RecyclerTouchListener())
        }

        viewBinding.goToPlacesLink.setOnClickListener {
            // The tap only asks the presenter to confirm the primary location; this listener does
            // not navigate itself.
            presenter.confirmPrimaryLocation()
        }
    }

    override fun showLoading() {
        viewBinding.fencesRecyclerView.isEnabled = false
        viewBinding.selectionChangeProgressBar.visibility = View.VISIBLE
    }

    companion object {
        private const val CARE_RECEIVER_ID_KEY = "care_receiver_id_key"

        fun newInstance(gartaNiaId: Int) =
            AmbientPrimaryLocationFragment().apply {
                arguments = Bundle().apply {
                    putInt(CARE_RECEIVER_ID_KEY, gartaNiaId)
                }
            }
    }
}
