/*
 * Shows one care receiver's detail screen: a Compose location tile that follows the presenter's
 * `state` flow, plus a grid of tiles in a RecyclerView that the presenter fills through
 * `showNickNameAndTiles`. The receiver id goes from `newInstance` into the arguments bundle, and
 * `createPresenter` reads it back out. The presenter then calls the view methods here to set the
 * toolbar title, open history or settings screens, show a failure dialog or close the screen. When
 * location settings need a fix, the presenter passes a `ResolvableApiException`, which is launched
 * through an activity-result launcher. The result goes back to the presenter. The tile adapter and
 * the settings-checker listener live only as long as the view and are cleared in `onDestroyView`.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appresources.DimenResources
import app.resources2.IntegerResIds
import app.resources2.LayoutIds
import app.resources2.StringResources
import commonresources.CommonStrings
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.caregiver.FencesEventsContract
import app.ui.binding2.LocationTileBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.FamilyMemberDetailInfoPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.FamilyMemberDetailInfoPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberDetailInfoView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.gms.common.api.ResolvableApiException
import commonresources.CommonIdResources
import app.commonui.theme.setViewContentAndTheme
import app.events.model.IconIds
import app.location.settings.LocationSettingsChecker
import ambient.caregiver.recipients.FamilyMemberLocationTileView
import app.ambient.utils.PermissionHelper
import ambient.ui.TileAdapter
import garnenia.LocationTileDiffCallback
import app.ambient3.TileModel

class FamilyMemberDetailInfoFragment : AlarmMvpFragment<FencesEventsContract, FamilyMemberDetailInfoView, FamilyMemberDetailInfoPresenter>(LayoutIds.family_member_detail_info_fragment), FamilyMemberDetailInfoView, LocationSettingsChecker.LocationSettingsListener {

    /**
     * Bound from the fragment's view, so `getRefreshLayout`, `showNickNameAndTiles` and
     * `onViewCreated` all rely on a view being present when they run.
     */
    private val detailInfoViewBinding: LocationTileBinding by viewBinding(LocationTileBinding::bind)
    /**
     * Null until the first `showNickNameAndTiles` after a view is created. Once it is set, the
     * RecyclerView already holds this adapter and later tile lists are applied as a diff.
     */
    private var tilesAdapter: TileAdapter? = null
    private val ambientHelper: LocationSettingsChecker = LocationSettingsChecker()

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the
     * activity-result API requires. The result is never inspected, so an accepted or a cancelled
     * dialog both end up in `presenter.onSaveClicked`.
     */
    private val resolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ActivityResultCallback { result -> onResolutionResult(result) },
    )

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return detailInfoViewBinding.swipeRefreshLayout
    }

    override fun createPresenter(): FamilyMemberDetailInfoPresenter {
        // With no arguments bundle the id is -1. With a bundle that lacks the key, `Bundle.getInt`
        // returns 0.
        val ambientGartaNiaId = arguments?.getInt("care_receiver_id_key") ?: -1
        return FamilyMemberDetailInfoPresenterImpl(alarmApplication, gartaNiaId = ambientGartaNiaId)
    }

    /**
     * Starting a load dismisses any open dialogs, and finishing one refreshes the drawer.
     * `showLoadingDone` arrives here with false.
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            dismissDialogs()
        } else {
            updateDrawerState()
        }
    }

    /**
     * The title is left empty here because it is set at runtime through `activityHost.setTitle`.
     */
    override fun getTitleString(): String {
        return ""
    }

    override fun showNickNameAndTiles(nickName: String, tiles: List<TileModel>) {
        finishRefresh()

        // An empty nickname falls back to the "my profile" string. For example, "" shows
        // `family_circle_my_profile`, while "Ana" shows "Ana".
        activityHost.setTitle(
            when {
                nickName.isEmpty() -> getString(StringResources.family_circle_my_profile)
                else -> nickName
            }
        )

        // Copied to a local so the null check smart-casts the mutable property.
        val currentAdapter = tilesAdapter
        if (currentAdapter != null) {
            currentAdapter.restartMeasurement()
            val oldTiles = currentAdapter.tiles

            // The diff compares the adapter's current list with the incoming one, so it has to run
            // before `tiles` is replaced.
            val diffCallback = LocationTileDiffCallback(oldTiles, tiles)
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            // The new list is stored before the updates are dispatched, so any rows the diff
            // rebinds read the new items.
            currentAdapter.tiles = tiles
            diffResult.dispatchUpdatesTo(currentAdapter)
        } else {
            // The first delivery after a view is created builds the adapter and attaches it to the
            // RecyclerView.
            tilesAdapter = TileAdapter(tiles, presenter)
            detailInfoViewBinding.tilesRecyclerView.adapter = tilesAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = detailInfoViewBinding

        // The Compose tile collects `presenter.state` in a lifecycle-aware way and recomposes each
        // time a new state is emitted.
        binding.composeView.setViewContentAndTheme {
            val state by presenter.state.collectAsStateWithLifecycle()
            FamilyMemberLocationTileView(
                state = state,
                onTimelineClicked = presenter::onLocationTileHeaderClicked,
                onCheckPhoneSettingsClicked = presenter::onCheckPhoneSettingsClicked,
                onMapTouchChanged = { isActive ->
                    binding.swipeRefreshLayout.isEnabled = !isActive
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)
                },
            )
        }

        binding.tilesRecyclerView.apply {
            // The column count comes from an integer resource, so it can change with resource
            // qualifiers. The layout manager and the spacing use nested classes of
            // `AmbientCareGiverDetailInfoFragment`.
            layoutManager = AmbientCareGiverDetailInfoFragment.AmbientTileGridLayoutManager(
                context,
                resources.getInteger(IntegerResIds.ambient_tile_columns),
            )
            addItemDecoration(
                AmbientCareGiverDetailInfoFragment.SpacingDecoration(
                    resources.getDimension(DimenResources.ambient_tile_margin).toInt(),
                ),
            )
        }

        // Paired with `setListener(null)` in `onDestroyView`.
        ambientHelper.setListener(this)
    }

    /**
     * Called from the settings menu item added in `inflateMenu`, and it asks the presenter for a
     * refresh.
     */
    private fun onSettingsClicked(view: View) {
        presenter.onRefreshRequested()
    }

    private fun onResolutionResult(result: ActivityResult) {
        presenter.onSaveClicked()
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun openActivityHistory(
        gartaNiaId: Int,
        gartaNiaNickname: String,
    ) {
        openFragment(
            AmbientCareGiverActivityHistoryFragment.newInstance(
                gartaNiaId,
                gartaNiaNickname,
            ),
            true,
        )
    }

    override fun openCircleSettings(gartaNiaId: Int) {
        openFragment(
            TalsaRenSettingsFragment.newInstance(gartaNiaId),
            true,
        )
    }

    /**
     * Opens the system resolution dialog carried by the exception. Its outcome reaches
     * `onResolutionResult` through `resolutionLauncher`.
     */
    override fun onResolutionRequired(ex: ResolvableApiException) {
        val resolution = ex.resolution
        resolutionLauncher.launch(IntentSenderRequest.Builder(resolution).build())
    }

    /**
     * The id is unused here, and only the nickname becomes the title.
     */
    override fun showGartaNiaNickname(gartaNiaId: Int, gartaNiaNickname: String) {
        activityHost.setTitle(gartaNiaNickname)
    }

    /**
     * Both the detail request and the remove prompt open the same circle settings screen.
     */
    override fun showGartaNiaDetail(gartaNiaId: Int) = openCircleSettings(gartaNiaId)

    override fun showRemovePrompt(gartaNiaId: Int) = openCircleSettings(gartaNiaId)

    override fun showGartaNiaRemoved(gartaNiaId: Int) = closeScreen()

    override fun showDeleteError() {
        activityHost.showGenericFragmentDialog(getString(CommonStrings.alert_dialog_request_failed))
    }

    /**
     * A failed removal reuses the generic "request failed" dialog from `showDeleteError`.
     */
    override fun showRemoveFailure() = showDeleteError()

    override fun showRemoveSuccess() = closeScreen()

    override fun showLoadingDone() = showLoading(false)

    override fun openBatteryHistory() {
        openFragment(AmbientCareGiverBatteryHistoryFragment(), true)
    }

    /**
     * Same target as `openCircleSettings`, but the screen is asked to scroll to its settings
     * section.
     */
    override fun openMyCircleSettings(gartaNiaId: Int) {
        openFragment(
            TalsaRenSettingsFragment.newInstance(gartaNiaId, scrollToSettings = true),
            true,
        )
    }

    override fun openFeelingHistory(gartaNiaId: Int) {
        openFragment(
            AmbientCareGiverFeelingHistoryFragment.newInstance(gartaNiaId),
            true,
        )
    }

    override fun openLocationHistory() {
        openFragment(AmbientCareGiverLocationHistoryFragment(), true)
    }

    override fun openPhoneSettings() {
        // Builds an intent to this app's system settings page from the application context.
        val intent = PermissionHelper.createAppSettingsIntent(alarmApplication.context)
        startActivity(intent, null)
    }

    override fun onDestroyView() {
        // Dropped with the view so that the next showNickNameAndTiles builds a fresh adapter for the new
        // RecyclerView.
        tilesAdapter = null
        // Detaches the checker so its callbacks stop reaching this fragment once its view is gone.
        ambientHelper.setListener(null)
        super.onDestroyView()
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return true
    }

    override fun onLocationSettingsSatisfied() {
        // The qualified super picks the body that `LocationSettingsListener` provides.
        super<LocationSettingsChecker.LocationSettingsListener>.onLocationSettingsSatisfied()
    }

    override fun onLocationUnavailable() {
        super<LocationSettingsChecker.LocationSettingsListener>.onLocationUnavailable()
    }

    override fun detachHelper() {
        // Runs the location-settings check against the host activity. It does nothing while the
        // fragment has no activity.
        activity?.let { ambientHelper.checkLocationSettings2(it) }
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        // Adds the cog item, whose click goes to `onSettingsClicked` and triggers a refresh.
        addMenuItemWithIcon(
            menu,
            CommonIdResources.settings_menu_item,
            StringResources.ambient_profile_settings,
            StringResources.ambient_profile_settings,
            IconIds.cog,
            1,
            ::onSettingsClicked,
        )
    }

    companion object {
        fun newInstance(gartaNiaId: Int): FamilyMemberDetailInfoFragment {
            val fragment = FamilyMemberDetailInfoFragment()
            val args = Bundle()
            // Written under the same key that `createPresenter` reads.
            args.putInt("care_receiver_id_key", gartaNiaId)
            fragment.arguments = args
            return fragment
        }
    }
}
