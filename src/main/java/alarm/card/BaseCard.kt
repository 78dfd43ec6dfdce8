package alarm.card

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.model3.WebViewAction
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout

/**
 * Per-card state + behavior of a dashboard card, shown through an attached
 * [AlarmCardLayout].
 *
 *   - [getHandledRequests] returns the set of request-class names this card
 *     should receive.
 *   - [attachLayout] / [detachLayout] manage the layout reference.
 *   - [onRequestResult], [onPermissionsResult], [onAppMessage] forward runtime events.
 */
abstract class BaseCard {

    private var cardLayout: AlarmCardLayout<*>? = null

    /**
     * Cleared by flushPending once a refresh reaches a loaded layout.
     */
    private var pending: Boolean = false

    open fun onExtraData(extraData: Bundle) {}

    open fun <T : ResponseBase> onResponse(response: T?, extraData: Bundle) {}

    open fun <T : ResponseBase> onResult(response: T?, extraData: Bundle) {}

    fun isPending(): Boolean = pending

    fun setPending(pending: Boolean) {
        this.pending = pending
    }

    /**
     * False when no layout is attached, its dashboardCard is null, or that card is not loaded.
     */
    protected fun isCardReady(): Boolean =
        cardLayout?.dashboardCard?.isLoaded() == true

    /**
     * A null class name never matches, since the set holds only non-null names.
     */
    open fun handlesRequest(requestClass: String?): Boolean =
        getHandledRequests().contains(requestClass)

    /**
     * Return the set of request class names this card handles.
     */
    abstract fun getHandledRequests(): Set<String>

    open fun onActivityResult(activityResult: ActivityResult) {}

    open fun attachLayout(cardLayout: AlarmCardLayout<*>) {
        this.cardLayout = cardLayout
    }

    /**
     * After detaching, isCardReady is false, so flushPending leaves the flag unchanged.
     */
    open fun detachLayout() {
        cardLayout = null
    }

    fun getCardLayout(): AlarmCardLayout<*>? = cardLayout

    /**
     * Refreshes the attached layout when the card is ready and clears the
     * pending flag; the flag is set if the layout is gone by then.
     */
    open fun flushPending() {
        // When the card is not ready, pending keeps its current value.
        if (isCardReady()) {
            // The field is read again here because it may have been detached since the readiness
            // check.
            val layout = cardLayout
            if (layout != null) {
                layout.refreshCard()
                pending = false
                return
            }
            // The refresh is kept pending so a later flushPending can retry.
            pending = true
        }
    }

    open fun onCardResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        targetCard: String,
    ) {}

    open fun onRequestResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {}

    open fun onAppMessage(
        appCode: WebViewAction,
        appMessage: String,
        cardType: String,
        results: Bundle?,
    ) {}
}
