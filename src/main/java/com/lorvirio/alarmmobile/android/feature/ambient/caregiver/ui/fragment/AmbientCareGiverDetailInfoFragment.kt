/*
 * Shows one care receiver's detail screen: a profile card, a grid of tiles that does not scroll,
 * and a call button whose state the presenter sets. The presenter is built from the id in the
 * fragment arguments. It pushes tiles, fences, card data and navigation requests through the view
 * interface, and the fragment turns them into adapter updates, title changes and opened fragments.
 * The adapter is created on the first tile list and diffed on later ones. The location tile's map
 * view is found through the adapter so the map follows the start, resume, pause, stop and destroy
 * callbacks. Binding and adapter exist only between onCreateView and onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ambient.charts.AmbientCardBinder
import app.ambient3.AmbientInitialSizeModel
import app.ambient3.AmbientLocationTileModel
import app.ambient3.TileModel
import app.ambient6.AmbientCardItem
import app.callbacks6.ActionCallbacks
import app.caregiver.FencesEventsContract
import app.events.model.IconIds
import app.geofence.GeoFenceItem
import commonres.CommonDimenRes
import app.res.IdRes
import ambientres.DimenRes
import app.resources2.IntegerResIds
import app.resources2.StringResources
import commonresources.CommonStrings
import app.ui.binding2.AmbientCaregiverDetailInfoBinding
import app.ui.permission2.VoicePresenter
import ambient.ui.TileAdapter
import garnenia.LocationTileDiffCallback
import voicecall.VoiceCallIntents
import call.ui.ActivityHost
import viewholders.LocationTileViewHolder
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverDetailInfoPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverDetailInfoPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientGartaNiaDetailInfoView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverLocationTileView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

@StabilityInferred(parameters = 0)
class AmbientCareGiverDetailInfoFragment
    : AlarmMvpFragment<FencesEventsContract, AmbientGartaNiaDetailInfoView, AmbientCareGiverDetailInfoPresenter>(),
    AmbientGartaNiaDetailInfoView, ActivityHost {

    private var binding: AmbientCaregiverDetailInfoBinding? = null
    private var adapter: TileAdapter? = null
    private val actionHelper = VoicePresenter(this)
    // Handed to AmbientCardBinder on every card bind, so whatever it stores here persists across
    // binds for as long as the fragment instance lives.
    private var drawables: MutableMap<Int, Drawable?> = LinkedHashMap()

    override fun createPresenter(): AmbientCareGiverDetailInfoPresenter {
        // Falls back to -1 only when the fragment has no arguments at all; a Bundle that lacks the
        // key yields getInt's default of 0 instead. newInstance below writes this key.
        val gartaNiaId = getArguments()?.getInt("care_receiver_id_key") ?: -1
        return AmbientCareGiverDetailInfoPresenterImpl(
            application = alarmApplication,
            nickNameInitialSizeModel = AmbientInitialSizeModel(CommonDimenRes.text_size_extra_large),
            gartaNiaId = gartaNiaId
        )
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun getTitleResId(): Int {
        return StringResources.ambient_my_circle
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return true
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Does nothing before the first showTiles, because there is no adapter yet, or while the
        // location tile's view holder is not bound.
        findLocationTileView()?.resumeMap()
        presenter.retryIfConnected()
    }

    override fun onPause() {
        super.onPause()
        findLocationTileView()?.pauseMap()
    }

    override fun onStop() {
        super.onStop()
        findLocationTileView()?.stopMap()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AmbientCaregiverDetailInfoBinding.inflate(inflater, container, false).apply {
            tilesRecyclerView.layoutManager =
                AmbientTileGridLayoutManager(context, resources.getInteger(IntegerResIds.ambient_tile_columns))
            // Each tile gets the same margin on all four sides, so two neighbouring tiles end up
            // separated by twice the margin.
            tilesRecyclerView.addItemDecoration(SpacingDecoration(resources.getDimension(DimenRes.ambient_tile_margin).toInt()))
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Must run before adapter and binding are cleared, because findLocationTileView reaches
        // the tile through both and returns null once either is gone.
        findLocationTileView()?.apply {
            releaseMap()
            unbindTileCallback()
        }
        adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun setControlsState(isVisible: Boolean, isEnabled: Boolean) {
        binding?.startCallButton?.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
            setEnabled(isEnabled)
            // The listener is removed while disabled, so presenter.checkConnectivity is reached
            // only through an enabled button.
            setOnClickListener(if (isEnabled) View.OnClickListener { onPrimaryActionClick() } else null)
        }
    }

    override fun showTiles(tiles: List<TileModel>) {
        adapter?.let {
            it.restartMeasurement()
            // The diff compares the adapter's current list with the new one, so it has to be
            // computed before it.tiles is replaced. Dispatching afterwards updates only the tiles
            // that changed.
            val diffResult = DiffUtil.calculateDiff(LocationTileDiffCallback(it.tiles, tiles))
            it.tiles = tiles
            diffResult.dispatchUpdatesTo(it)
        } ?: run {
            // First call only: the presenter must implement ActionCallbacks, or this cast throws
            // ClassCastException.
            adapter = TileAdapter(tiles, presenter as ActionCallbacks)
            binding?.tilesRecyclerView?.adapter = adapter
        }

        // Runs after either branch, so the swipe-refresh indicator is finished whether the adapter
        // was created or updated.
        updateDrawerState()
        finishRefresh()
    }

    override fun showFences(fences: List<GeoFenceItem>) {
        // Fences that arrive before the first showTiles are dropped, because there is no adapter
        // to hold the location tile yet.
        adapter?.updateLocationTile { it.applyFences(fences) }
    }

    override fun showGartaNiaCard(ambientCardItem: AmbientCardItem) {
        // The client's own card gets the fixed "my profile" title; anyone else's card is titled
        // with their nickname.
        activityHost.updateTitle(
            if (ambientCardItem.isClient) getString(StringResources.family_circle_my_profile)
            else ambientCardItem.nickName
        )

        binding?.let { AmbientCardBinder.bindAmbientCard(it.userInfoContainer, ambientCardItem, drawables) }
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun getTitleId(): Int {
        return StringResources.ambient_my_circle
    }

    override fun navigateBack() {
        super.dismissDialogs()
    }

    override fun closeScreen() {
        clearFilters()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only the request and result codes are passed on, together with the presenter; the
        // returned intent is not used.
        actionHelper.handleActivityResult(requestCode, resultCode, presenter)
    }

    override fun onPrimaryAction() {
        actionHelper.onPrimaryAction()
    }

    override fun onSecondaryAction() {
        actionHelper.onSecondaryAction()
    }

    override fun onCalleeChosen(calleeId: String) {
        // The call service starts only while the fragment is attached to an activity; otherwise
        // the callee choice is ignored.
        activity?.let { it.startService(VoiceCallIntents().createStartCallServiceIntent(it, calleeId)) }
    }

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        // Null unless the fragment's root view is itself a SwipeRefreshLayout.
        return view as? SwipeRefreshLayout
    }

    override fun showLocationHistory() {
        openFragment(AmbientCareGiverLocationHistoryFragment(), true)
    }

    override fun showActivityHistory(gartaNiaId: Int, gartaNiaNickname: String) {
        openFragment(
            AmbientCareGiverActivityHistoryFragment.newInstance(gartaNiaId, gartaNiaNickname),
            true
        )
    }

    override fun showFeelingHistory(gartaNiaId: Int) {
        openFragment(AmbientCareGiverFeelingHistoryFragment.newInstance(gartaNiaId), true)
    }

    override fun showPrimaryLocation(gartaNiaId: Int) {
        openFragment(AmbientPrimaryLocationFragment.newInstance(gartaNiaId), true)
    }

    override fun showCircleSettings(gartaNiaId: Int) {
        openFragment(TalsaRenSettingsFragment.newInstance(gartaNiaId), true)
    }

    // The detail and remove-prompt requests both open the circle settings screen, and the info
    // request opens the primary location screen.
    override fun showGartaNiaDetail(gartaNiaId: Int) = showCircleSettings(gartaNiaId)

    override fun showGartaNiaInfo(gartaNiaId: Int) = showPrimaryLocation(gartaNiaId)

    override fun showRemovePrompt(gartaNiaId: Int) = showCircleSettings(gartaNiaId)

    override fun showLoadingIndicator() = showProgressIndicator()

    override fun hideLoadingIndicator() = hideProgressIndicator()

    // A deleted care receiver leads to closeScreen, which clears filters instead of navigating
    // away.
    override fun showGartaNiaDeleted() = closeScreen()

    override fun showGartaNiaNickname(gartaNiaId: Int, gartaNiaNickname: String) {
        activityHost.updateTitle(gartaNiaNickname)
    }

    override fun showRemoveFailure() {
        activityHost.showGenericFragmentDialog(getString(CommonStrings.alert_dialog_request_failed))
    }

    override fun showBatteryHistory() {
        openFragment(AmbientCareGiverBatteryHistoryFragment(), true)
    }

    override fun onStart() {
        super.onStart()
        findLocationTileView()?.startMap()
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        // The one settings item uses the cog icon; tapping it ends in
        // presenter.openDeviceSettings.
        addMenuItemWithIcon(
            menu,
            IdRes.settings_menu_item,
            StringResources.ambient_profile_settings,
            StringResources.ambient_profile_settings,
            IconIds.cog,
            1
        ) { onSettingsClick() }
    }

    // Finds the first tile of type 1 in the adapter's list, for example position 1 in [type 0,
    // type 1]. It returns that tile's view only while the RecyclerView has a holder bound at that
    // position, and the cast assumes a type 1 tile is always bound with a LocationTileViewHolder.
    private fun findLocationTileView(): AmbientCareGiverLocationTileView? {
        return adapter?.let { currentAdapter ->
            val tilePosition = currentAdapter.tiles?.indexOfFirst { it.type == 1 } ?: -1

            if (tilePosition != -1) {
                binding?.tilesRecyclerView?.findViewHolderForAdapterPosition(tilePosition)?.let {
                    (it as LocationTileViewHolder).locationTile
                }
            } else {
                null
            }
        }
    }

    private fun onSettingsClick() {
        presenter.openDeviceSettings()
    }

    private fun onPrimaryActionClick() {
        presenter.checkConnectivity()
    }

    // Setting dynamicMapReady together with the fences lets the location tile draw the fences on
    // its map.
    private fun AmbientLocationTileModel.applyFences(fences: List<GeoFenceItem>) {
        geoFences = fences
        dynamicMapReady = true
    }

    // Applied to every item, including items on the grid's outer edges.
    class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

    // Vertical scrolling is turned off, so all tiles are laid out in the column count taken from
    // resources.
    class AmbientTileGridLayoutManager(
        context: Context?, spanCount: Int
    ) : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    companion object Factory {
        /**
         * Stores the id under the key that createPresenter reads back.
         */
        fun newInstance(gartaNiaId: Int): AmbientCareGiverDetailInfoFragment {
            return AmbientCareGiverDetailInfoFragment().apply {
                setArguments(Bundle().apply {
                    putInt("care_receiver_id_key", gartaNiaId)
                })
            }
        }
    }
}
