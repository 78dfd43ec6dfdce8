package app.alarm.factory

import app.ambient.data2.SessionManager2
import app.britevio.CameraGroupFilterPresenter
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract

/**
 * The AlarmPresenterFactory provides a convenient place for initializing new instances of the
 * CameraGroupFilterPresenter.
 */
class AlarmPresenterFactory {
    fun createPresenter(alarmApplication: AlarmAppContract,
                        listener: ViewCallbacks.ViewDispatcher): CameraGroupFilterPresenter {
        // A new SessionManager2 is built on every call, so each presenter gets its own instance.
        return CameraGroupFilterPresenter(alarmApplication, SessionManager2(), listener)
    }

}
