/*
 * Builds the DraleRoInfoClientImpl that InstallationInfoPresenterImpl delegates to, using the
 * application, a service from the inherited createService and the given view dispatcher.
 */
package dralero.presenter

import app.camera.actions.DraleRoInfoClientImpl
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.modules.factories.ServiceFactory

class InstallationInfoPresenterFactory : ServiceFactory() {

    fun createPresenter(alarmApplication: AlarmAppContract, clientListener: ViewCallbacks.ViewDispatcher): DraleRoInfoClientImpl {
        return DraleRoInfoClientImpl(alarmApplication, createService(), clientListener)
    }
}
