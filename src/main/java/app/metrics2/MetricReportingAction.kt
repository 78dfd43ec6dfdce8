/*
 * Two object actions that start or stop metric reporting.
 */
package app.metrics2

sealed class MetricReportingAction {
    data object StartMetricReporting : MetricReportingAction()
    data object StopMetricReporting : MetricReportingAction()
}
