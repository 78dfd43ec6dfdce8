/*
 * Hosts the water screen as a Compose view inside an MVP fragment. onCreateView builds a themed
 * ComposeView whose WaterContent asks the presenter to load the water list, collects the
 * presenter's state and hands it, with callbacks, to WaterV2Screen. The fragment implements
 * WaterV2View, so the presenter and screen call back into it to open a meter's action sheet, the
 * help dialog for the empty state, or the add-device web flow. showWaterMeterDetails looks up
 * meters in the application's cached GetWaterListResponse, not in the presenter's state.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.VisitorIdProvider
import app.actionsheet.ActionSheetLauncher
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import branding2.BrandedPermissionsChecker
import app.commonui.theme.alarmThemedComposeView
import app.fragment.TargetFragmentArgs
import app.model.GenericItem
import app.res.StringRes
import app.resources2.StringResources
import app.screen2.ScreenId
import zalnero.ZalneRoActions
import app.water.compose.WaterV2Screen
import calvania.WaterV2State
import com.lorvirio.alarmmobile.android.feature.water.actionsheet.WaterActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.water.presenter.WaterV2Presenter
import com.lorvirio.alarmmobile.android.feature.water.presenter.WaterV2PresenterImpl
import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterV2View
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.dialog.ObtaViaHelpDialogFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import device.kind.DeviceModel2
import device.kind.DeviceType

/**
 * Water V2 Fragment - Compose-based entry point
 */
class WaterV2Fragment : AlarmMvpFragment<ZalneRoActions, WaterV2View, WaterV2Presenter>(),
    WaterV2View, VisitorIdProvider {

    /**
     * Returned by getVisitorId as this screen's visitor id.
     */
    private val screenTag = "water"

    @Composable
    private fun WaterContent(
        fragment: WaterV2Fragment
    ) {
        val presenter = fragment.presenter

        // Reload the water list whenever the composition's context changes
        LaunchedEffect(LocalContext.current) {
            fragment.presenter.loadWaterList()
        }

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // each new state recomposes WaterV2Screen.
        val state: WaterV2State by presenter.state.collectAsStateWithLifecycle()

        // The arguments are positional, so reordering them changes which callback the screen wires
        // to each action. The fragment and the presenter are each passed both as method references
        // and as whole objects.
        WaterV2Screen(
            state,
            presenter::showEmptyState,
            fragment::onValveToggled,
            presenter::openWaterMeter,
            fragment,
            presenter,
            presenter::doRefreshCalled
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's view is discarded and the Compose view is returned in its place.
        super.onCreateView(inflater, container, savedInstanceState)
        return alarmThemedComposeView(requireContext()) {
            WaterContent(this@WaterV2Fragment)
        }
    }

    /**
     * Builds a new presenter from alarmApplication each time it is called.
     */
    public override fun createPresenter(): WaterV2PresenterImpl {
        return WaterV2PresenterImpl(alarmApplication)
    }

    override fun getVisitorId(): String = screenTag
    override fun getTitleId(): Int = StringResources.menu_water
    /**
     * This is re-evaluated on every read, with a new BrandedPermissionsChecker each time.
     */
    override val isValveActionEnabled: Boolean get() = checkPermission(BrandedPermissionsChecker())
    override fun isTransitionEnabled(): Boolean = true

    override fun setValveState(desiredState: Int, waterMeterValveName: String?) {
        // When isTouchExploreEnabled is false this method does nothing. Otherwise both the
        // open and close messages are formatted with the valve name and passed along with
        // desiredState.
        if (isTouchExploreEnabled) {
            onDialogResult(
                desiredState,
                getFormattedString(StringResources.water_valve_open_command_sent_for, waterMeterValveName),
                getFormattedString(StringResources.water_valve_close_command_sent_for, waterMeterValveName)
            )
        }
    }

    /**
     * The meter's details: the water devices' sheet (as a valve's tap shows it) opened at this
     * meter, from the cached water list. A meter that the list no longer holds opens nothing.
     */
    override fun showWaterMeterDetails(waterMeterDeviceId: Int) {
        // Returns quietly when there is no cached response or its sources are null.
        val meters = alarmApplication.getResponse(GetWaterListResponse::class.java)?.sources ?: return
        // For example, with sources holding ids [5, 9], id 9 gives position 1 and opens the sheet
        // at that meter, while id 7 gives -1 and nothing opens.
        val position = meters.indexOfFirst { it.id == waterMeterDeviceId }
        if (position >= 0) {
            showItemAt(meters, position)
        }
    }

    override fun showItemAt(items: List<GenericItem>, position: Int) {
        // The launcher is built from listenerTag and the fixed code 10006.
        val actionSheetLauncher: ActionSheetLauncher<ZalneRoActions> =
            TargetFragmentArgs(alarmApplication, listenerTag, 10006)
        // Each call creates a new SystemGroupStoreDelegate and SessionManager2 and hands the list
        // and position to the sheet's presenter unchanged.
        showDialogFragment(
            actionSheetLauncher.createDialog(
                WaterActionSheetPresenter(
                    alarmApplication, SystemGroupStoreDelegate(), SessionManager2(), items, position
                )
            )
        )
    }

    override fun showEmptyState() {
        // Passes this fragment and the value 1 to the help dialog.
        showDialogFragment(ObtaViaHelpDialogFragment.newInstance(this, 1))
    }

    /**
     * waterMeterValveId is not used. Every toggle opens the same add-device web flow.
     */
    override fun onValveToggled(waterMeterValveId: Int) {
        val featureIds = listOf(DeviceType.WATER_VALVE_METER.value, DeviceModel2.WATER_DRAGON.value)
        // The two ids are joined with commas, so values 3 and 7 would give "3,7".
        val featureIdsString = featureIds.joinToString(",")
        openFragment(
            EmberWebViewFragment.newInstance(
                ScreenId.ADD_DEVICE_START,
                featureIdsString,
                StringRes.empty_string,
                "",
                StringRes.empty_string,
                false,
                false,
                true
            ),
            true
        )
    }

    companion object
}
