/*
 * Decides, once the view starts, whether the signed-in user's active system passes the
 * SystemMatcher check, and otherwise either ends with a no-permission toast or offers the list of
 * systems. A choice from that list comes back through onSystemSelected, which finishes, shows a
 * no-permission dialog or may show a switch prompt. Both paths find the active system by comparing
 * each SystemInfo's customerId with the application's current customerId.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.widget.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.widget3.SystemMatcher
import com.lorvirio.alarmmobile.android.feature.welbenor.widget.ui.PelreRelCustomersView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import systems.SystemInfo

/**
 * The store, request client and matcher have defaults, so callers normally pass only the
 * application.
 */
class PelreRelCustomersPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val customerWelbenorPermissionsChecker: SystemMatcher = SystemMatcher()
) : AlarmPresenterImpl<PelreRelCustomersView, LoginCommandHandler>(application, msaManager, requestProcessor), PelreRelCustomersPresenter {

    override fun onStart() {
        val view = getView() ?: return
        when {
            mAlarmApplication.isLoggedIn() -> {
                val customers = validator.getSystemInfos().orEmpty()
                val currentCustomer = customers.findActiveCustomer()
                // When the list has no entry for the current customerId, onStart shows nothing and
                // leaves the screen as it is.
                if (currentCustomer != null) {
                    when {
                        customerWelbenorPermissionsChecker.matches(currentCustomer) -> view.finishWithSuccess()
                        // Reaching here means the only system lacks the permission, so there is
                        // nothing to pick and the view reports it.
                        customers.size == 1 -> view.showNoPermissionsToast(currentCustomer.unitDescription)
                        customers.size > 1 -> {
                            view.showSystems(customers)
                        }
                    }
                }
            }
            else -> view.showLoginRequired()
        }
    }

    override fun onSystemSelected(selectedSystem: SystemInfo) {
        val view = getView() ?: return
        when {
            customerWelbenorPermissionsChecker.matches(selectedSystem) ->
                when (selectedSystem.customerId) {
                    mAlarmApplication.customerId -> view.finishWithSuccess()
                    else -> view.showSwitchDialog(selectedSystem)
                }
            else -> view.showNoPermissions(selectedSystem.unitDescription)
        }
    }

    // Prompts to switch only when the currently active system lacks the permission.
    private fun PelreRelCustomersView.showSwitchDialog(selectedSystem: SystemInfo) {
        validator.getSystemInfos().orEmpty()
            .findActiveCustomer()
            ?.takeUnless { customerWelbenorPermissionsChecker.matches(it) }
            ?.also {
                showSwitchSystemsDialog(
                    currentCustomerName = it.unitDescription,
                    selectedCustomerName = selectedSystem.unitDescription
                )
            }
    }

    private fun List<SystemInfo>.findActiveCustomer(): SystemInfo? = find { it.customerId == mAlarmApplication.customerId }
    /**
     * The screen needs no command handling, so a no-op handler is supplied.
     */
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()
}
