package app.capability

import android.content.Context
import app.security.WebRequest
import java.util.Locale

/**
 * The view side of a presenter: what the presenter reads from its screen, and where it sends the
 * requests the screen raises.
 */
interface MvpView<P> {
    fun getPresenter(): P

    fun getViewContext(): Context?

    fun getViewLocale(): Locale

    fun getViewMetricLocation(): String?

    fun <T : WebRequest<*>> onEvent(request: T)
}
