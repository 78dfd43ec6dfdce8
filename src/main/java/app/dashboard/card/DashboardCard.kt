package app.dashboard.card

import android.content.Context
import android.view.View
import alarm.card.BaseCard
import alarm.card.CardHost
import app.alarm.priority.CardPriority
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.prefs3.PreferenceStore
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.DashboardCard as DashboardCardHost
import permissions6.PermissionCheck

/**
 * Defines a dashboard card
 */
abstract class DashboardCard : Comparable<DashboardCard> {
    /**
     * The default card priority that is used for comparison to other cards.
     */
    protected open val priority = CardPriority.ALARM_DEFAULT_CARD_PRIORITY

    /**
     * Tracks whether this card is suppressed.  Suppressed cards should not be displayed.
     */
    private var isSuppressed: Boolean = false

    /**
     * Cached instance of the delegate built with data from [createDelegate]
     */
    private var cachedDelegate: BaseCard? = null

    /**
     * Tracks whether this card is considered loaded.
     */
    private var isLoaded: Boolean = false

    /** A generated View id for this card. */
    val primaryViewId: Int = View.generateViewId()

    /** A second generated View id for this card. */
    val secondaryViewId: Int = View.generateViewId()

    /**
     * Builds a delegate card class corresponding to this [DashboardCard].  The built card will be
     * cached so that it is not constructed on every call.
     *
     * @param alarmApplication the application
     * @param dashboardCardDelegateHelper an instance of [CardHost] for the delegate
     * @return a [BaseCard] or null if not applicable
     */
    fun getOrCreateDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard? {
        // A cached delegate is returned as is, even if a different host is passed; call
        // clearDelegate to rebuild.
        cachedDelegate?.run {
            return this
        }

        // A null result is not cached, so createDelegate runs again on every call until it returns
        // a card.
        return createDelegate(alarmApplication, dashboardCardDelegateHelper)?.run {
            cachedDelegate = this
            return@run this
        }
    }

    /**
     * Factory method to build a delegate card class to represent this Card in the dashboard.
     *
     * @param alarmApplication the application
     * @param dashboardCardDelegateHelper an instance of [CardHost] for the delegate
     * @return a [BaseCard] or null if not applicable
     */
    open fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard? = null

    /**
     * Creates the layout that shows this card on the dashboard.
     */
    abstract fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): AlarmCardLayout<*>

    /**
     * Gets the fragment associated with this dashboard card, if any.
     */
    open fun getFragment(): AlarmFragment? = null

    /**
     * Get this card name
     */
    abstract fun getCardName(): String?

    /**
     * Gets the description of the card, if any.
     */
    open fun getDescription(): String? = null

    /**
     * Gets the [PermissionCheck] for this card's data.
     */
    abstract fun getDataSource(): PermissionCheck?

    /**
     * Gets the card type.
     */
    abstract fun getCardType(): Int

    /**
     * Gets the [ResponseBase] subclass
     */
    abstract fun getResponseType(): Class<out ResponseBase>

    /**
     * Indicates whether this card is considered loaded
     */
    open fun isLoaded(): Boolean = isLoaded

    /**
     * Marks this card loaded: the dashboard does so for each of its cards once the dashboard has
     * loaded.
     */
    fun load() {
        isLoaded = true
    }

    /**
     * Stores whether this card has data, keyed by the name of its response type.
     */
    open fun saveVisibility(
        db: PreferenceStore,
        cardHasData: Boolean
    ) {
        // The key is the response type's full class name, so cards sharing a response type share
        // one stored flag.
        db.putBoolean(getResponseType().name, cardHasData)
    }

    /**
     * Loads whether this card has data, keyed by the name of its response type.
     */
    open fun loadVisibility(db: PreferenceStore): Boolean {
        // Reads false when nothing has been saved for this response type yet.
        return db.getBoolean(getResponseType().name, false)
    }

    /**
     * Sets the suppressed status to true.
     */
    fun suppress() {
        isSuppressed = true
    }

    /**
     * Sets the suppressed status to false.
     */
    fun unsuppress() {
        isSuppressed = false
    }

    /**
     * Checks if this card's priority is higher than the default card priority.
     *
     * @return True, if the card's priority is higher than the default, otherwise false.
     */
    fun isPrioritized(): Boolean = priority < CardPriority.ALARM_DEFAULT_CARD_PRIORITY

    /**
     * Visibility is updateVisibility's answer unless the card is suppressed.
     */
    fun shouldShow(alarmApplication: AlarmAppContract): Boolean {
        // If the card is suppressed!
        if (isSuppressed) {
            // Suppression wins over any data, and updateVisibility is not called, so its side
            // effects are skipped too.
            return false
        }

        // May be null when the application holds no response of this type; updateVisibility must
        // accept null.
        val response = alarmApplication.getResponse(getResponseType())

        return updateVisibility(alarmApplication, response)
    }

    /**
     * Updates that card's visibility.  This contributes to whether [shouldShow] will return true
     * or false because [shouldShow] simply alters this core visibility with suppression state.
     */
    abstract fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ): Boolean

    /**
     * Called when this card is attached to a [Context].
     *
     * @param context The [Context] to attach to.
     */
    open fun onAttachContext(context: Context) = Unit

    /**
     * Called when this card's layout leaves the window.
     */
    open fun onCardDetached() = Unit

    /**
     * Clears the cached [BaseCard] delegate
     */
    fun clearDelegate() {
        // The next getOrCreateDelegate call builds a fresh delegate through createDelegate.
        cachedDelegate = null
    }

    /**
     * Called when the layout has been measured.
     */
    open fun onMeasured(
        width: Int,
        height: Int
    ) {
        // no-op.
    }

    /**
     * Whether the card's layout asks for incremental updates; such a card can be collapsed and
     * expanded again.
     */
    open fun isIncremental(): Boolean = false

    /**
     * The ids that the card's layout gives its content container and that container's parent.
     */
    open fun getContainerId(): Int = primaryViewId

    open fun getContainerParentId(): Int = secondaryViewId

    /**
     * The string resource of the card's title, 0 when the card has none.
     */
    open fun getTitleResource(): Int = 0

    /**
     * The height last measured for this card, kept between runs, or -1 when none is known.
     */
    open fun getCachedHeight(): Int = -1

    /**
     * The key under which the card's presenter is kept, or null to key it by the layout's class.
     */
    open fun getPresenterKey(): String? = null

    /**
     * The tag under which the card's layout shows its dialogs.
     */
    open fun getDialogTag(): String? = getCardName()

    /**
     * Gets a sort order for displaying this card in the Dashboard, or -1 by default.
     */
    open fun getSortOrder(): Int = -1

    /**
     * A lower priority value sorts first, e.g. 10 against 20 gives -10. This needs values whose
     * difference fits in an Int.
     */
    override fun compareTo(other: DashboardCard): Int = priority.value - other.priority.value
}
