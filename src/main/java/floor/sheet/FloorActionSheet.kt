/*
 * Shows one floor item as a centered, full-width column with no state of its own. Everything comes
 * from the FloorItemPresentable. From top to bottom it draws a 112dp status icon, the device name,
 * and the status text in capitals. The icon and the status text use the same statusColor resource,
 * so they always match each other.
 */
package floor.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.ui.asComposableString
import app.elevators.presentable.FloorItemPresentable
import app.icons.CommonIcon

@Composable
fun FloorActionSheet(
    floorItem: FloorItemPresentable,
    modifier: Modifier = Modifier
) {
    // Padding is added after fillMaxWidth, so the 32dp bottom space sits inside the full width and
    // below the last text.
    Column(
        modifier = modifier.fillMaxWidth().padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CommonIcon(
            iconRes = floorItem.statusIcon,
            modifier = Modifier
                .padding(top = 32.dp, bottom = 16.dp)
                .size(112.dp),
            color = colorResource(floorItem.statusColor)
        )

        // From titleTextStyle, only the font size is applied, so the title's other style settings
        // do not reach this name.
        Text(
            text = floorItem.deviceName,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            fontSize = AppTheme.titleTextStyle.fontSize,
            textAlign = TextAlign.Center
        )

        // The string is resolved first and then uppercased with the device's current locale, so
        // letters are capitalized by that language's rules.
        val statusText = floorItem.statusText
            .asComposableString()
            .toUpperCase(Locale.current)
        // Uses labelTextStyle as its base. The explicit color and semiBold weight override that
        // style's values.
        Text(
            text = statusText,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            color = colorResource(floorItem.statusColor),
            fontWeight = AlarmFontWeights.semiBold,
            textAlign = TextAlign.Center,
            style = AppTheme.labelTextStyle
        )
    }
}
