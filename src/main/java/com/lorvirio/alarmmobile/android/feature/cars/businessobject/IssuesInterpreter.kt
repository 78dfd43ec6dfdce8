package com.lorvirio.alarmmobile.android.feature.cars.businessobject

import android.content.Context
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.cartroubleconditions.ui.fragment.CarTroubleConditionsFragment
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarTroubleDetailsFragment
import app.car.ElraTroItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import app.car.DocumentIssueItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Interprets [ElraTroItem]s and [DocumentIssueItem]s into relevant information for the user
 */
class IssuesInterpreter {
    private val branoVo: List<ElraTroItem>
    private val documentIssues: List<DocumentIssueItem>

    /**
     * A single car's issues and document issues are used as they are, with no merging.
     */
    constructor(carItem: CarItem) : this(carItem.issuesList, carItem.documentIssueItems)

    /**
     * Issues from every car are flattened into one pool, so the summary and the next screen
     * reflect all cars together. An empty car list gives no issues.
     */
    constructor(carItems: List<CarItem>) : this(
        carItems.flatMap { it.issuesList },
        carItems.flatMap { it.documentIssueItems }
    )

    constructor(newBranoVo: List<ElraTroItem>, newDocumentIssues: List<DocumentIssueItem>) {
        branoVo = newBranoVo
        documentIssues = newDocumentIssues
    }

    /**
     * Checks if there are any issues
     *
     * @return true if any issues
     */
    fun hasAnyIssues(): Boolean {
        return branoVo.any() || documentIssues.any()
    }

    /**
     * Checks if has only one car issue and no document issues
     *
     * @return true if has essentially single car item
     */
    private fun hasOnlySingleElraTro(): Boolean {
        // This is true for exactly one car issue and zero document issues. Two car issues, or one
        // of each kind, make it false.
        return branoVo.size == 1 && documentIssues.isEmpty()
    }

    /**
     * Checks if has only one document issue and no car issues
     *
     * @return true if has essentially single doc item
     */
    private fun hasOnlySingleDocumentIssue(): Boolean {
        return documentIssues.size == 1 && branoVo.isEmpty()
    }

    /**
     * Gets a localized summary of the car issues
     *
     * @param context The context
     * @return A localized string summary of the issues
     */
    fun getIssuesSummary(context: Context): String {
        // Each single-issue check requires the other list to be empty, so at most one of them can
        // match. No issues, several issues, or a mix all fall through to the generic text.
        return when {
            hasOnlySingleElraTro() -> branoVo[0].issueDesc
            hasOnlySingleDocumentIssue() -> documentIssues[0].issueDescription
            else -> context.getString(R.string.cars_issues_text)
        }
    }

    /**
     * Determines and returns an issue fragment to show to the user as their next step.
     *
     * @param context The requesting context
     * @return The fragment which should be shown to the user for next steps to address their issues
     */
    fun getFragmentToLaunch(
        context: Context
    ): AlarmFragment {
        return when {
            // A lone car issue with an empty error-code list goes to the conditions list instead.
            // The document check also fails in that case, because the car list is not empty.
            hasOnlySingleElraTro() && branoVo[0].errorCodeList.isNotEmpty() -> CarTroubleDetailsFragment.newInstance(branoVo[0])
            // This opens car settings for the single document's id.
            hasOnlySingleDocumentIssue() -> SettingsFrameworkFragment.newInstance(
                "1:0",
                "",
                DeviceSettingType.GET_CAR_SETTINGS_V2,
                true,
                false,
                context.getString(R.string.car_settings_save_success),
                context.getString(R.string.car_settings_save_fail),
                true,
                false,
                false,
                documentIssues[0].documentId,
                null
            )
            else -> CarTroubleConditionsFragment.newInstance()
        }
    }
}
