/*
 * Shows a headed card with a centred description and a compact branded button, both using fixed
 * string resources. The caller supplies the header title and the click callback.
 * WaterMeterCalibrationCard passes the callback into a content lambda for CardWithHeader, and
 * CalibrationCardContent wires it straight to the button. The card keeps no state of its own.
 */
package app.water.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.commonui.theme.AppTheme
import app.resources2.R
import app.ui.component.Button2
import app.ui.component.CardWithHeader

/**
 * The caller's modifier styles the outer card only; the inner column always builds its own.
 */
@Composable
fun WaterMeterCalibrationCard(
    cardTitle: String,
    onCalibrateButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CardWithHeader(
        headerTitle = cardTitle,
        modifier = modifier,
        content = { CalibrationCardContent(onCalibrateButtonClick) },
    )
}

@Composable
private fun CalibrationCardContent(
    onCalibrateButtonClick: () -> Unit,
) {
    // Padding comes first, so fillMaxWidth fills the width left after the 16dp inset, and spacedBy
    // puts 16dp between the text and the button.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Column alignment only centres the text block, so textAlign is also set to centre each
        // wrapped line.
        Text(
            text = stringResource(id = R.string.water_calibration_setup_description),
            style = AppTheme.largeText,
            textAlign = TextAlign.Center,
        )

        Button2.Branded(
            text = stringResource(id = R.string.water_calibration_setup_button_text),
            onClick = onCalibrateButtonClick,
            size = Button2.ButtonSize.Compact,
        )
    }
}
