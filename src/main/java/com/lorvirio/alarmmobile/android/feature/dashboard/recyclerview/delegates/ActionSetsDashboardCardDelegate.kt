/*
 * Runs a scene chosen from a dashboard card's dialog. onDialogFinished ignores results for other
 * cards, results without extras and results that are not positive. For the rest it reads the scene
 * ID from the "extra_args" bundle, logs an analytics event and submits an ExecuteActionSetRequest
 * for the selected customer, with an ExecuteActionSetTask as its listener.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import com.lorvirio.alarmmobile.android.util.ActionsUtils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.irrigation.actions.ExecuteActionSetTask
import app.webservice.request.ExecuteActionSetRequest

class ActionSetsDashboardCardDelegate(
    private val alarmApplication: AlarmApplication,
    private val tag: String?
) : DashboardCardDelegate {
    override val relevantRequests: Set<String> = hashSetOf(
        ExecuteActionSetRequest::class.java.canonicalName
    )

    override fun onDialogFinished(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        targetCard: String
    ) {
        // A null tag never equals the non-null targetCard, so a delegate built without a tag drops
        // every result.
        if (targetCard != tag) {
            return
        }
        val extraArgs = data?.getBundleExtra("extra_args")
        if (data == null || extraArgs == null) {
            return
        }

        // Either a positive scenes dialog result or a positive action sheet result is enough to
        // continue.
        if (!ActionsUtils.isPositiveScenesDialogResult(requestCode, resultCode) &&
            !ActionsUtils.isPositiveScenesActionSheetResult(
                requestCode,
                resultCode,
                extraArgs
            )
        ) {
            return
        }

        val actionSetId = extraArgs.getLong("SCENE_ID")
        // A missing SCENE_ID reads as 0, so in that case nothing is logged or submitted.
        if (actionSetId != 0L) {
            ADCAnalyticsUtilsActions.logSceneAnalytics(
                extraArgs.getInt("ACTION_SET_TYPE"),
                "Dashboard",
                "Run Scene"
            )

            val requestProcessor = RequestProcessor()
            val request =
                ExecuteActionSetRequest(
                    alarmApplication.selectedCustomerId,
                    actionSetId
                )
            request.setListener(
                ExecuteActionSetTask(
                    request,
                    alarmApplication,
                    "Dashboard"
                )
            )
            requestProcessor.submitRequest(request)
        }
    }
}
