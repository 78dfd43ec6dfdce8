package mapper

import android.content.Context
import app.carstate.CarTroubleConditionsState
import app.carstate.IssueDestination
import app.resources2.StringResources
import app.summary.buildIssueText
import app.summary.hasAnyIssues
import app.summary.resolvePrimaryIssue
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarTroubleDetailsFragment
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cartroubleconditions.ui.fragment.CarTroubleConditionsFragment
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * The trouble summary of every car together (their issues pooled into one list), or null when no
 * car has an issue.
 */
fun List<CarItem>.asConditionsState(): CarTroubleConditionsState? {
    val issues = flatMap { it.issuesList }
    val documentIssues = flatMap { it.documentIssueItems }
    val maintenanceIssues = flatMap { it.maintenanceDueItems }
    if (!hasAnyIssues(issues, documentIssues, maintenanceIssues)) return null
    return CarTroubleConditionsState(
        buildIssueText(issues, documentIssues, maintenanceIssues),
        resolvePrimaryIssue(issues, documentIssues, maintenanceIssues),
    )
}

/**
 * The screen a tap on an issue leads to: a car issue's error codes, the car settings that hold a
 * document, or the list of every issue.
 */
fun IssueDestination.toFragment(context: Context): AlarmFragment = when (this) {
    is IssueDestination.ElraTroWithErrorCodes -> CarTroubleDetailsFragment.newInstance(elraTroItem)
    is IssueDestination.SingleDocumentIssue -> SettingsFrameworkFragment.newInstance(
        groupId = "1:0",
        settingRequestType = DeviceSettingType.GET_CAR_SETTINGS_V2,
        shouldRequestDataFromBackend = true,
        saveSuccessMessage = context.getString(StringResources.car_settings_save_success),
        saveFailureMessage = context.getString(StringResources.car_settings_save_fail),
        selectedDocumentId = documentIssueItem.documentId,
    )
    IssueDestination.IssuesList -> CarTroubleConditionsFragment.newInstance()
}
