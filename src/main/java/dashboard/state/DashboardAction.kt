/*
 * Sealed set of three field-less dashboard actions, so a when over them can be exhaustive.
 */
package dashboard.state

sealed class DashboardAction {
    data object ShowMore : DashboardAction()

    data object ShowLess : DashboardAction()

    data object LaunchActionSheet : DashboardAction()
}
