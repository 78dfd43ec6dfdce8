package alarmmode

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.events.model.IconIds
import app.resources2.R
import app.ui.component.InlineAlert

@Composable
fun LocationGeoFencingIssueAlert(
    isBusinessSummary: Boolean,
    onGeoLocationIssueClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Accounts shown as a business summary get the business wording, and all others get the home
    // wording.
    val resId = if (!isBusinessSummary) {
        R.string.alarm_mode_geo_coding_issue_home_description
    } else {
        R.string.alarm_mode_geo_coding_issue_business_description
    }
    // The button text is the title, and the header holds the issue title.
    InlineAlert.actionableWithButton(
        title = stringResource(id = R.string.location_geo_coding_issue_button),
        buttonTapAction = onGeoLocationIssueClicked,
        header = stringResource(id = R.string.alarm_mode_geo_coding_issue_title),
        description = stringResource(id = resId),
        iconId = IconIds.warningAlias,
        color = colorResource(R.color.adc_accent_orange),
        modifier = modifier,
    )
}

@Composable
private fun LocationServiceInlineAlert(isInEditMode: Boolean = true, buttonTapAction: () -> Unit) {
    // No header or color is passed, so InlineAlert's defaults apply to them.
    InlineAlert.actionableWithButton(
        title = stringResource(id = R.string.location_services),
        buttonTapAction = buttonTapAction,
        isInEditMode = isInEditMode,
        description = stringResource(id = R.string.alarm_mode_location_services_label),
        iconId = IconIds.info
    )
}
