package alarm.card

import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.util3.DataConsumer
import app.webservice.coroutine.ResponseBase
import androidx.annotation.Keep
import ui.sheet.MessageDisplay

/**
 * Container for dashboard cards.
 */
interface CardHost : app.dashboard.card.DashboardDialogListener,
    app.dialog.DialogListener,
    MessageDisplay {

    /**
     * The parameter is nullable, so null is accepted.
     */
    fun setCardBehavior(behavior: DataConsumer<BaseCard>?)

    fun openFragment(frag: AlarmFragment, addToBackStack: Boolean)

    /** Returns the [BaseAlarmFragmentActivity] that hosts the cards (a function, so that the host fragment's Java getter implements it). */
    fun getActivityHost(): BaseAlarmFragmentActivity?

    @Keep
    fun requestPermission(requestCode: Int, permission: String)

    /**
     * The parameter is nullable, yet the result is declared as non-null T.
     */
    fun <T : ResponseBase> getResponse(type: Class<T>?): T

    @Keep
    fun showResource(resourceId: Int)

    /**
     * Takes a resource id rather than text.
     */
    fun displayMessage(messageResourceId: Int)
}
