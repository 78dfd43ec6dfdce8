/*
 * Shows a car's alarm state as a centered column of an icon, a fixed status label and an uppercase
 * state word, or nothing when arming state isn't supported. One armed flag, true only for
 * AlarmState.ARMED, picks the drawable, the value color and both the visible and spoken strings,
 * so every other AlarmState value renders as disarmed. The column gives accessibility one
 * description in place of its children.
 */
package app.cars.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.car.AlarmState
import app.commonui.theme.AppTheme
import app.res.ColorRes
import app.res.DimenRes
import app.resources2.R2

@Composable
internal fun CarArmingStateIndicator(
    armingState: AlarmState,
    isArmingStateSupported: Boolean,
    modifier: Modifier = Modifier
) {
    // Returning before any layout emits nothing, so unsupported cars get no empty placeholder
    // space.
    if (isArmingStateSupported.not()) return
    val isArmed = armingState == AlarmState.ARMED
    val description = stringResource(
        if (isArmed) R2.StringResources.accessibility_car_status_armed
        else R2.StringResources.accessibility_car_status_disarmed
    )

    // clearAndSetSemantics drops the children's own semantics, so screen readers announce only the
    // armed or disarmed description instead of the label and value texts.
    Column(
        modifier = modifier.clearAndSetSemantics { contentDescription = description },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(
                if (isArmed) R2.DrawableResources.icn_car_armed
                else R2.DrawableResources.icn_car_disarmed
            ),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R2.DimenRes.car_icon_size))
        )

        Text(
            color = colorResource(id = ColorRes.text_primary),
            style = AppTheme.labelStyle,
            text = stringResource(id = R2.StringResources.car_status)
        )

        // String.uppercase() uses the invariant locale, so the state word is capitalised the same
        // way in every device language.
        Text(
            modifier = Modifier.padding(top = dimensionResource(id = DimenRes.simple_dimen_4)),
            color = colorResource(
                if (isArmed) R2.ColorResources.car_armed_state
                else R2.ColorResources.car_disarmed_state
            ),
            style = AppTheme.valueStyle,
            text = stringResource(
                id = if (isArmed) R2.StringResources.car_armed_state
                else R2.StringResources.car_disarmed_state
            ).uppercase()
        )
    }
}
