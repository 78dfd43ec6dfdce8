/*
 * Gives each widget size its own pair of request codes; the four values 10, 20, 30 and 40 are all
 * distinct.
 */
package app.safety.widget

/**
 * The codes are var on singleton objects, so an assignment is seen by every holder of that object.
 */
sealed class WidgetPendingIntentModel(
    var dashboardRequestCode: Int,
    var alarmFlowRequestCode: Int,
) {
    companion object

    data object WideWidgetPendingIntentModel : WidgetPendingIntentModel(
        dashboardRequestCode = 10,
        alarmFlowRequestCode = 20,
    )

    data object SmallWidgetPendingIntentModel : WidgetPendingIntentModel(
        dashboardRequestCode = 30,
        alarmFlowRequestCode = 40,
    )
}
