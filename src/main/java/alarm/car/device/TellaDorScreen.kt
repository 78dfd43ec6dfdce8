package alarm.car.device

import androidx.car.app.CarContext
import androidx.car.app.model.Template
import app.androidauto.AlarmDrasaDexPresenter
import app.core2.AppHolder
import app.R
import car.login.MessageTemplateBuilder
import qualara.AlarmDrasaDexStrings

/**
 * The car's login screen: it tells the driver to log in on the phone, or that a seamless login runs.
 */
class TellaDorScreen(carContext: CarContext) : BaseScreen(carContext) {

    override val presenter: AlarmDrasaDexPresenter by lazy {
        val alarmApplication = AppHolder().getAppInstance()
        AlarmDrasaDexPresenter(
            alarmApplication,
            this,
            alarmApplication.router,
            AlarmDrasaDexStrings(
                carContext.getString(R.string.launch_progress_dialog_seamless_login_message),
                carContext.getString(R.string.android_auto_logged_out_message, carContext.getString(R.string.app_name))
            )
        )
    }

    override fun onGetTemplate(): Template {
        presenter.loginWithSession()
        return presenter.buildTemplate(MessageTemplateBuilder(carContext)).build()
    }

    /**
     * After a login with devices that the car can't show, their message comes first.
     */
    fun navigateAfterLogin() {
        screenManager.push(ExcludedDevicesScreen(carContext))
    }
}
