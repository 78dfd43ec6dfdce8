/*
 * Shows camera arming rules as keyed sections of one recycler list, driven by the presenter built
 * in createPresenter. The presenter calls the view methods to switch between loading and content,
 * and to set or remove sections named by constants or by ArmingState.toString(). Taps in those
 * items call back into the presenter. Results from the action sheet come back through
 * onActivityResult and become pause or resume calls. The same disposables store and uiScheduler go
 * to both the screen presenter and every action sheet presenter.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.animation.resize.ViewFader
import app.baa.decor.RecyclerScrollStateHolder
import rules.ZalneRoAdapter
import model.CyvoLinModel
import app.camera.arming2.buildDismissItems
import app.camera.arming2.buildItems
import app.camera.arming2.buildSelectableItems
import app.torvavio.RequestClient
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding
import arming.ui.ArmingMode
import arming.ui.ResultScreen
import arming2.ArmingNotice
import arming2.ArmingRulesState
import arming2.ArmingState
import com.lorvirio.alarmmobile.android.databinding.FragmentCyvoLinBinding
import com.lorvirio.alarmmobile.android.feature.cyvolin.actionsheet.CyvoLinActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.cyvolin.presenter.CyvoLinPresenter
import com.lorvirio.alarmmobile.android.feature.cyvolin.presenter.CyvoLinPresenterImpl
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class CyvoLinFragment :
    AlarmMvpFragment<CyvoLinModel, CyvoLinView, CyvoLinPresenter>(
        LayoutIds.fragment_camera_arming
    ),
    CyvoLinView {
    private val binding: FragmentCyvoLinBinding by viewBinding(FragmentCyvoLinBinding::bind)

    /**
     * Owned by the fragment instance and passed into each presenter it builds, so the screen
     * presenter and the action sheet presenters share one store.
     */
    private val disposables: SystemGroupStore = SystemGroupStoreDelegate()
    private val uiScheduler: RequestClient = SessionManager2()

    private val armingAdapter: ZalneRoAdapter by lazy { ZalneRoAdapter() }
    /**
     * Lazy and held on the fragment, not the view, so the scroll state saved in onDestroyView is
     * still there for restoreScrollState when the view is recreated.
     */
    private val recyclerHelper: RecyclerScrollStateHolder by lazy { RecyclerScrollStateHolder() }
    /**
     * Set only in onViewCreated; calling stopPulseAnimation or hidePulseAnimation before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pulseAnimation: ViewFader

    override fun createPresenter(): CyvoLinPresenter =
        CyvoLinPresenterImpl(alarmApplication, disposables, uiScheduler)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        pulseAnimation = ViewFader(binding.recyclerView)
    }

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    fun onRetryClicked() {
        presenter.onReady()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result codes from 19200 on carry the pause duration as an offset
        if (requestCode == TIMED_DISARM_REQUEST_CODE && resultCode in 19200 until 20641) {
            presenter.pauseArming(ArmingState.ARMED, resultCode - 19200)
        }

        // For the arm request, exactly 19100 resumes schedules and the offset range pauses, both
        // with DISARMED; any other result code does nothing.
        if (requestCode == TIMED_ARM_REQUEST_CODE) {
            if (resultCode == 19100) {
                presenter.resumeSchedules(ArmingState.DISARMED)
            } else if (resultCode in 19200 until 20641) {
                presenter.pauseArming(ArmingState.DISARMED, resultCode - 19200)
            }
        }
    }

    // ------- View methods -------

    override fun showLoading() {
        binding.loadingIcon.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun showError() {
        Toast.makeText(
            requireActivity(),
            StringResources.camera_arming_error,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showContent() {
        binding.loadingIcon.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // Clears the swipe spinner here, so a pull-to-refresh ends only once the presenter reports
        // content.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showFeatureInfo() {
        // Dismissing this notice triggers presenter.refresh() rather than only removing the
        // section.
        val items = ArmingNotice.FeatureInfo.buildDismissItems {
            presenter.refresh()
        }

        armingAdapter.setSection(FEATURE_INFO_SECTION, items)
    }

    override fun removeFeatureInfo() {
        armingAdapter.removeSection(FEATURE_INFO_SECTION)
    }

    override fun showClipLimitInfo() {
        val items = ArmingNotice.ClipLimitReached.buildDismissItems()
        armingAdapter.setSection(CLIP_LIMIT_INFO_SECTION, items)
    }

    override fun showNoRulesInfo() {
        val items = ArmingNotice.NoRulesFound.buildDismissItems()
        // These keys must equal the ArmingState.toString() values that submitRuleItems uses as
        // section keys, or the rule sections stay visible next to the notice.
        armingAdapter.removeSection(ARMED_ITEMS_SECTION)
        armingAdapter.removeSection(DISARMED_ITEMS_SECTION)
        armingAdapter.removeSection(IGNORED_ITEMS_SECTION)
        armingAdapter.setSection(NO_RULES_INFO_SECTION, items)
    }

    override fun showActionSheet(actionSheetState: ArmingMode, requestCode: Int) {
        // The request code and listenerTag go into ResultScreen; onActivityResult only acts on
        // TIMED_DISARM_REQUEST_CODE and TIMED_ARM_REQUEST_CODE.
        showDialog(
            ResultScreen(alarmApplication, listenerTag, requestCode)
                .createDialog(CyvoLinActionSheetPresenter(alarmApplication, disposables, uiScheduler, actionSheetState))
        )
    }

    override fun updateRule(ruleUiModel: ArmingRulesState, ruleState: ArmingState, isClipLimitReached: Boolean) {
        // In the clip-limit case the rows are built without listeners, so that section offers no
        // select-all, checkbox or button actions.
        if (isClipLimitReached) {
            submitClipLimitItems(ruleUiModel, ruleState)
        } else {
            submitRuleItems(ruleUiModel, ruleState)
        }
    }

    override fun removeRuleItem(ruleState: ArmingState) {
        // Uses the same toString() key as submitRuleItems, so it removes exactly the section that
        // updateRule last set for that state.
        armingAdapter.removeSection(ruleState.toString())
    }

    override fun stopPulseAnimation() {
        // Stops and then restarts the fade, which restarts the pulse; hidePulseAnimation only
        // stops it.
        pulseAnimation.stopAnimations(false)
        pulseAnimation.startAnimations()
    }

    override fun hidePulseAnimation() {
        pulseAnimation.stopAnimations(false)
    }

    override fun isSwipeRefreshEnabled(): Boolean = true

    // ------- Helpers -------

    private fun submitRuleItems(uiModel: ArmingRulesState, ruleState: ArmingState) {
        // Each callback captures ruleState, so a tap reports which state's section it came from.
        val items = uiModel.buildSelectableItems(
            selectAllListener = { presenter.armCameras(ruleState) },
            onCheckBoxClicked = { rule, newState -> presenter.toggleRule(ruleState, rule, newState) },
            onButtonClicked = { presenter.onRuleButtonClicked(ruleState) }
        )

        // setSection under the state key replaces that state's previous rows instead of appending
        // to them.
        armingAdapter.setSection(ruleState.toString(), items)
    }

    private fun submitClipLimitItems(uiModel: ArmingRulesState, ruleState: ArmingState) {
        val items = uiModel.buildItems()
        armingAdapter.setSection(ruleState.toString(), items)
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        // Item animations are turned off, so replaced sections redraw at once without change
        // animations.
        itemAnimator = null
        adapter = armingAdapter
        layoutManager = LinearLayoutManager(requireContext())
        recyclerHelper.addPaddingDecoration(this)
        // Restores only after the adapter and layout manager are attached, so the saved position
        // can be applied.
        recyclerHelper.restoreScrollState(this)
    }

    override fun onDestroyView() {
        val recyclerView = binding.recyclerView
        // Saves the scroll position before super.onDestroyView(), while the binding still reaches
        // the recycler view.
        recyclerHelper.saveScrollState(recyclerView)

        super.onDestroyView()
    }

    companion object {
        private const val TIMED_DISARM_REQUEST_CODE = 19242
        private const val TIMED_ARM_REQUEST_CODE = 19243

        private const val FEATURE_INFO_SECTION: String = "FEATURE_INFO"
        private const val CLIP_LIMIT_INFO_SECTION: String = "CLIP_LIMIT_INFO"
        private const val NO_RULES_INFO_SECTION: String = "NO_RULES_INFO"

        private const val ARMED_ITEMS_SECTION: String = "ARMED"
        private const val DISARMED_ITEMS_SECTION: String = "DISARMED"
        private const val IGNORED_ITEMS_SECTION: String = "DISABLED"

        fun newInstance(): CyvoLinFragment {
            return CyvoLinFragment().apply {
                removePresenter()
            }
        }
    }
}
