/*
 * Renders water devices as a pull-to-refresh scrolling list built from a WaterV2State.
 * WaterV2Screen connects the refresh gesture and its indicator to state.isRefreshing and
 * onRefresh. It then passes the LazyColumn scope to buildLazyContent, which adds the sections in a
 * fixed order: usage cards, valve cards, one sensors card and calibration cards. Each click
 * callback passed in is wrapped per card so that it reports that card's model id. The state is
 * only read here and is never changed.
 */
package app.water.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.commonui.theme.AlarmBrandingColors
import app.dialog.DialogDismissListener
import app.res.ColorRes
import kotlinx.collections.immutable.ImmutableList as DayList
import com.lorvirio.alarmmobile.android.feature.water.presenter.WaterUsageCardModel
import app.water.device.OverlayClickDelegate
import app.water.list.WaterDevice
import calvania.WaterMeterValveCardModel
import calvania.WaterV2State

/**
 * Content view for water device management with a fixed display order
 * */
@Composable
@OptIn(ExperimentalMaterialApi::class)
internal fun WaterV2Screen(
    state: WaterV2State,
    onObtaViaHelpButtonClick: () -> Unit,
    onWaterMeterCalibrationSetupButtonClick: (Int) -> Unit,
    onZalneRoClick: (Int) -> Unit,
    dialogDisplayer: DialogDismissListener,
    overlayClickDelegate: OverlayClickDelegate,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The spinner follows the isRefreshing value from the caller. Nothing here sets it back to
    // false, so the indicator keeps spinning until a new state arrives with isRefreshing false.
    val pullRefreshState = rememberPullRefreshState(refreshing = state.isRefreshing, onRefresh = onRefresh)

    // pullRefresh sits on the Box, which holds both the list and the indicator. Drags over the
    // list therefore drive the gesture, and the indicator can be placed on top with align from the
    // BoxScope.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .background(colorResource(id = ColorRes.background_base)),
            verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
            contentPadding = PaddingValues(all = 8.dp),
            content = {
                buildLazyContent(
                    state = state,
                    dialogDisplayer = dialogDisplayer,
                    overlayClickDelegate = overlayClickDelegate,
                    onZalneRoClick = onZalneRoClick,
                    onObtaViaHelpButtonClick = onObtaViaHelpButtonClick,
                    onWaterMeterCalibrationSetupButtonClick = onWaterMeterCalibrationSetupButtonClick,
                    lazyColumnScope = this
                )
            }
        )

        // The indicator is declared after the LazyColumn, so it draws above the list. It shares
        // pullRefreshState with the gesture, so its offset follows the drag distance.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AlarmBrandingColors.brandingColor.primary
        )
    }
}

/**
 * Assembles the UI from the [WaterV2State] in a UI order
 * */
private fun buildLazyContent(
    state: WaterV2State,
    dialogDisplayer: DialogDismissListener,
    overlayClickDelegate: OverlayClickDelegate,
    onZalneRoClick: (Int) -> Unit,
    onObtaViaHelpButtonClick: () -> Unit,
    onWaterMeterCalibrationSetupButtonClick: (Int) -> Unit,
    lazyColumnScope: LazyListScope
) {
    // apply runs the helper extensions on the given scope. The order of these calls is the order
    // of the sections on screen, so moving a call moves its section.
    lazyColumnScope.apply {
        addDialogItems(
            waterUsageCardModels = state.waterUsageModels,
            dialogDisplayer = dialogDisplayer
        )

        addValveItems(
            zalneRoItems = state.zalneRoItems,
            overlayClickDelegate = overlayClickDelegate,
            onZalneRoClick = onZalneRoClick
        )

        // This section adds at most one item, which holds all the devices together. Each of the
        // other sections adds one item per model.
        waterSensorsCard(
            waterDeviceItems = state.waterDeviceItems,
            hasObtaVia = state.hasObtaVia,
            onObtaViaHelpButtonClick = onObtaViaHelpButtonClick
        )

        addMeterItems(
            waterCalibrationSetupItems = state.waterCalibrationSetupItems,
            onWaterMeterCalibrationSetupButtonClick = onWaterMeterCalibrationSetupButtonClick
        )
    }
}

/**
 * Adds water calibration setup cards to a LazyListScope
 */
private fun LazyListScope.addMeterItems(
    waterCalibrationSetupItems: List<WaterMeterValveCardModel>,
    onWaterMeterCalibrationSetupButtonClick: (Int) -> Unit
) {
    // Each item is addressed by its index and has no key. The click lambda captures its model's
    // id, so a card whose model has id 7 calls the callback with 7.
    items(
        count = waterCalibrationSetupItems.size,
        itemContent = { index ->
            val calibrationCard = waterCalibrationSetupItems[index]

            WaterMeterCalibrationCard(
                cardTitle = calibrationCard.deviceDescription,
                onCalibrateButtonClick = { onWaterMeterCalibrationSetupButtonClick(calibrationCard.id) }
            )
        }
    )
}

/**
 * Adds the water sensors card to a LazyListScope when there are water devices
 */
private fun LazyListScope.waterSensorsCard(
    waterDeviceItems: DayList<WaterDevice>,
    hasObtaVia: Boolean,
    onObtaViaHelpButtonClick: () -> Unit
) {
    // With no devices, no item is added, so no sensors card or sump pump help appears, even if
    // hasObtaVia is true.
    if (waterDeviceItems.isNotEmpty()) {
        // All devices and the hasObtaVia flag are passed to a single card. That card therefore
        // decides how the devices and the help button are shown.
        item {
            WaterSensorsCard(waterDeviceItems, hasObtaVia, onObtaViaHelpButtonClick)
        }
    }
}

/**
 * Adds water usage cards to a LazyListScope
 */
private fun LazyListScope.addDialogItems(
    waterUsageCardModels: List<WaterUsageCardModel>,
    dialogDisplayer: DialogDismissListener
) {
    // The usage text is resolved with the current Context. fromHtml then parses it, so HTML markup
    // in the text becomes styling. LocalContext can only be read inside composable content, which
    // is why it is read within itemContent. defaultChartIndex sets the page that the chart pager
    // opens on.
    items(
        count = waterUsageCardModels.size,
        itemContent = { index ->
            val usageCard = waterUsageCardModels[index]

            WaterUsageFeatureCard(
                cardTitle = usageCard.deviceDescription,
                showWarning = usageCard.isIssue,
                waterUsageStatusDescription = AnnotatedString.fromHtml(usageCard.waterUsageText.toText(LocalContext.current)),
                models = usageCard.waterUsageDataPresentables,
                initialPage = usageCard.defaultChartIndex,
                dialogDisplayer = dialogDisplayer
            )
        }
    )
}

/**
 * Adds water valve cards to a LazyListScope
 */
private fun LazyListScope.addValveItems(
    zalneRoItems: List<WaterMeterValveCardModel>,
    onZalneRoClick: (Int) -> Unit,
    overlayClickDelegate: OverlayClickDelegate
) {
    // The parameter order here differs from the call in buildLazyContent. The call uses named
    // arguments, so the difference is harmless. Each valve card receives its whole model and the
    // shared overlay delegate, and a tap on the card reports only the model's id.
    items(
        count = zalneRoItems.size,
        itemContent = { index ->
            val valveCard = zalneRoItems[index]
            ZalneRoFeatureCard(
                zalneRoModel = valveCard,
                delegate = overlayClickDelegate,
                onCardClick = { onZalneRoClick(valveCard.id) }
            )
        }
    )
}
