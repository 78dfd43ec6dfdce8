package app.water.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.commonui.theme.AppTheme
import app.resources2.R
import app.ui.component.Button2
import app.ui.component.CardWithHeader
import app.water.list.WaterDevice
import kotlinx.collections.immutable.ImmutableList as DayList

/**
 * The water screen's leak sensors and sump pumps: one row per device, as the card's device list
 * draws them (its icon in its status colour, its name and its status text), and the sump pump help
 * button when a sump pump is among them.
 */
@Composable
internal fun WaterSensorsCard(
    waterDeviceItems: DayList<WaterDevice>,
    hasObtaVia: Boolean,
    onObtaViaHelpButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CardWithHeader(headerTitle = "", modifier = modifier, hasHeader = false) {
        Column(modifier = Modifier.padding(8.dp)) {
            waterDeviceItems.forEach { device ->
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Icon(painter = painterResource(id = device.icon), contentDescription = null, tint = Color(device.count))
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        Text(text = device.title, style = AppTheme.contentTextStyle())
                        Text(text = device.description, style = AppTheme.contentTextStyle())
                    }
                }
            }
            if (hasObtaVia) {
                Button2.Branded(
                    text = stringResource(id = R.string.water_sump_pump_help),
                    onClick = onObtaViaHelpButtonClick,
                    size = Button2.ButtonSize.Compact,
                )
            }
        }
    }
}
