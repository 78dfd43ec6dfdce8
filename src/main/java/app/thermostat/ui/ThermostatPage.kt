/*
 * Renders a thermostat page in Compose as a column holding a thermostat card, a humidity card or
 * an empty-state message, chosen from nullable models on the page model. The thermostat card hosts
 * an Android device view through AndroidView. Its factory builds that view once, wires a
 * ThermostatDeviceAdapter to it and keeps the adapter in the view's tag. Later recompositions run
 * the update block, which reads the adapter back from the tag and passes it the card's current
 * presentable item.
 */
package app.thermostat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.resources2.StringResources
import app.res.ColorRes
import app.thermostat.ThermostatPageModel
import app.thermostat.ThermostatCardModel
import app.thermostat2.ThermostatEventTransparencyListener
import app.thermostat2.ThermostatSettingsView
import app.thermostat4.ThermostatDeviceAdapter
import app.listener.Updater2
import app.device2.ThermostatState
import app.ui.component.ComponentSection
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatDeviceViewV2Impl

/**
 * Empty-state message, vertically centered and start-aligned; the caller's modifier is applied
 * before this function's own fill and 16 dp padding, so ThermostatPage's extra horizontal 16 dp
 * gives a 32 dp side inset and 16 dp top and bottom.
 */
@Composable
fun CardThermostatsContentPageNoThermostat(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        val text = stringResource(StringResources.no_thermostats_found_message)
        Text(text = text)
    }
}

/**
 * Hosts the thermostat device view for the given card model.
 */
@Composable
fun CardThermostatsContentPageV2(cardModel: ThermostatCardModel, modifier: Modifier = Modifier) {
    // Background comes before padding in the chain, so the card color also fills the 16 dp padded
    // border.
    Column(
        modifier = modifier.background(colorResource(ColorRes.standard_card_background_color)).padding(16.dp).fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The factory runs once per hosted view and calls the launcher provider once for each
        // cast, so the provider's result must implement ThermostatEventTransparencyListener and
        // ThermostatSettingsView, or a ClassCastException is thrown here.
        AndroidView(factory = { context ->
            val thermostatDeviceView = ThermostatDeviceViewV2Impl(context, cardModel.actionSheetLauncherViewProvider.invoke() as ThermostatEventTransparencyListener)

            val updater = ThermostatDeviceAdapter(
                thermostatDeviceView,
                cardModel.presentable,
                cardModel.alarmApplication,
                cardModel.uberPollingManger,
                cardModel.msaManager,
                cardModel.thermostatRequestBuilder
            )
            if (updater.getPollingStatus().isEnabled) {
                // Only when the adapter reports polling enabled must the provider's result also be
                // an Updater2; the ThermostatState type argument is erased at runtime, so the cast
                // checks only the raw interface.
                updater.setUpdater(cardModel.actionSheetLauncherViewProvider.invoke() as Updater2<ThermostatState>)
            }
            thermostatDeviceView.setAdapter(updater)
            thermostatDeviceView.tag = updater
            thermostatDeviceView.setControlBarClickListeners(cardModel.actionSheetLauncherViewProvider.invoke() as ThermostatSettingsView)
            thermostatDeviceView.setEventStatusClickListener(cardModel.actionSheetLauncherViewProvider.invoke() as ThermostatSettingsView)

            thermostatDeviceView
        }, update = { thermostatDeviceView ->

            val updater = thermostatDeviceView.tag as? ThermostatDeviceAdapter ?:
                ThermostatDeviceAdapter(
                    thermostatDeviceView,
                    cardModel.presentable,
                    cardModel.alarmApplication,
                    cardModel.uberPollingManger,
                    cardModel.msaManager,
                    cardModel.thermostatRequestBuilder
                ).also { thermostatDeviceView.setAdapter(it) }
            // The factory's adapter is kept and takes the card's current item, then refreshes.
            updater.setThermostatItem(cardModel.presentable)
        })
    }
}

/**
 * The Thermostat component
 */
@Composable
fun ThermostatPage(pageModel: ThermostatPageModel, modifier: Modifier = Modifier) {
    // Sections are stacked with 8 dp between them on the base background color.
    Column(modifier = modifier.background(colorResource(ColorRes.background_base)), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {

        // Each section is added only when its model is non-null; both can appear, thermostat card
        // first.
        pageModel.cardModel?.let { cardModel ->
            ComponentSection(null, listOf<@Composable () -> Unit>({ CardThermostatsContentPageV2(cardModel) }))
        }

        pageModel.humidityCardModel?.let { humidityCardModel ->
            ComponentSection(null, listOf<@Composable () -> Unit>({ HumidityCardContent(humidityCardModel) }))
        }


        // When no elements in component we show empty component card
        if (pageModel.cardModel == null && pageModel.humidityCardModel == null && pageModel.proHvacMonitoringModel == null) {
            // The message shows only when all three models are null, so a page whose only model is
            // proHvacMonitoringModel renders neither cards nor this message.
            CardThermostatsContentPageNoThermostat(modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize())
        }
    }
}
