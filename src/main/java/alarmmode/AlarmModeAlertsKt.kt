/*
 * Builds two Compose inline alerts for alarm mode. One warns of a location geo-coding issue; the
 * other points the user to location services. Both hand their rendering to InlineAlert.Actionable.
 * They pass string resources and a click callback that the caller supplies.
 */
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
    // False picks the home wording and true picks the business wording; the title and button text
    // stay the same either way.
    val resId = if (!isBusinessSummary) {
        R.string.alarm_mode_geo_coding_issue_home_description
    } else {
        R.string.alarm_mode_geo_coding_issue_business_description
    }
    // The button carries the issue button label, and the title holds the issue title.
    InlineAlert.Actionable(
        buttonText = stringResource(id = R.string.location_geo_coding_issue_button),
        onButtonClick = onGeoLocationIssueClicked,
        title = stringResource(id = R.string.alarm_mode_geo_coding_issue_title),
        description = stringResource(id = resId),
        icon = IconIds.warningAlias,
        iconTint = colorResource(R.color.adc_accent_orange),
        modifier = modifier,
    )
}

@Composable
fun LocationServiceInlineAlert(isInEditMode: Boolean = true, buttonTapAction: () -> Unit) {
    // No title or tint is passed, so InlineAlert's defaults apply to them.
    InlineAlert.Actionable(
        buttonText = stringResource(id = R.string.location_services),
        onButtonClick = buttonTapAction,
        enabled = !isInEditMode,
        description = stringResource(id = R.string.alarm_mode_location_services_label),
        icon = IconIds.info
    )
}
