/*
 * A base for car screens that each own a presenter. The screen's lifecycle starts the presenter
 * when the screen is created and stops it when the screen is destroyed. The presenter answers back
 * through ScreenView: the screen redraws itself, shows an error toast, or pops itself off the
 * screen manager's stack.
 */
package alarm.car.device

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.androidauto.AlarmScreenPresenter
import app.R

/**
 * A car screen with its presenter: the presenter listens for responses from the screen's creation
 * to its destruction.
 */
abstract class BaseScreen(carContext: CarContext) : Screen(carContext), ScreenView {

    /**
     * Read only inside the lifecycle callbacks, which run after construction, so a subclass may
     * build it lazily.
     */
    abstract val presenter: AlarmScreenPresenter<*, *>

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                presenter.startPresenter()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The observer unregisters itself before stopping the presenter, so nothing stays
                // registered on a destroyed screen's lifecycle.
                lifecycle.removeObserver(this)
                presenter.stopPresenter()
            }
        })
    }

    override val topScreen: Screen?
        get() = screenManager.top

    override fun refresh() {
        // invalidate asks the car host for a new template, so onGetTemplate runs again.
        invalidate()
    }

    override fun showError() {
        CarToast.makeText(carContext, carContext.resources.getString(R.string.generic_unexpected_error), CarToast.LENGTH_LONG).show()
    }

    override fun popScreen() {
        screenManager.pop()
    }
}
