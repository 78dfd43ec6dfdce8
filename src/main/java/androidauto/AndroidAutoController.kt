/*
 * Serves Android Auto requests by handing them to two presenters that are built on the inherited
 * router, executor and view, and both carry the label "Android Auto". Garage door commands go to
 * the DashboardPresenter, which is the only one given the ShadeRepository. Scene runs go to the
 * SceneRunnerPresenter. canHandle combines both presenters' claims with four extra request class
 * names.
 */
package androidauto

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.dashboard2.SceneRunnerPresenter
import app.dashboard5.DashboardPresenter
import app.torvavio.RequestClient
import app.shades.ShadeRepository
import app.webservice.request.DeleteActionSetRequest
import app.webservice.request.GetActionSetsRequest
import app.webservice.request.SaveActionSetRequest
import app.webservice.request.UberPollRequest
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class AndroidAutoController(
    alarmApplication: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    uberPollingManager: ShadeRepository
) : BaseController(alarmApplication, requestProcessor, listener),
    DoorAndSceneController {

    private val androidAutoHandler = SceneRunnerPresenter(router, executor, view, "Android Auto")
    private val uberPollingHandler = DashboardPresenter(router, executor, view, uberPollingManager, "Android Auto")

    override fun canHandle(requestClass: String): Boolean {
        // Matching is by canonical class name. The result is true if either presenter accepts the
        // name, and otherwise only for the four listed request types.
        return androidAutoHandler.canHandle(requestClass) || uberPollingHandler.canHandle(requestClass) || listOf(
            UberPollRequest::class.java.canonicalName,
            DeleteActionSetRequest::class.java.canonicalName,
            GetActionSetsRequest::class.java.canonicalName,
            SaveActionSetRequest::class.java.canonicalName
        ).contains(requestClass)
    }

    override fun setGarageDoorState(customerId: Int, garageDoorId: Int, desiredState: Int) {
        // The arguments are reordered for openDetails: the desired state comes first, then the
        // customer and door ids, then a fixed true.
        uberPollingHandler.openDetails(desiredState, customerId, garageDoorId, true)
    }

    override fun executeScene(customerId: Int, sceneId: Long, sceneType: Int) {
        androidAutoHandler.runScene(customerId, sceneId, sceneType)
    }
}
