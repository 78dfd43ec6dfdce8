/*
 * Forms the base for a dashboard card view: a FrameLayout that inflates a shared card shell
 * (header, progress bar, content container) while it is being constructed, and lets subclasses
 * supply, bind and refresh the content layout. Setup runs in stages: construction inflates the
 * shell and assigns its ids, observeLifecycle builds the header and content through initCardViews,
 * and attaching to or detaching from a window registers the card with the application for
 * web-request callbacks and attaches or detaches the card delegate. Responses, dialogs, snackbars,
 * permissions and navigation are forwarded to the hosting activity or dashboard, with open hooks
 * for subclasses. Incremental cards can collapse, pin a cached height and refresh when no cached
 * response exists, and paged cards get a ViewPager2 whose height follows the visible page.
 * onDestroy undoes the pager callback and the lifecycle registration.
 */
package com.lorvirio.alarmmobile.common.dashboardcard.ui.layout

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvirio.alarmmobile.commonui.view.AlarmSnackbar
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.google.android.material.card.MaterialCardView
import app.analytics2.FeatureName
import app.animation.resize.FaderRegistry
import app.animation.resize.ViewFader
import app.core2.AlarmAppContract
import app.presentation.callbacks.FragmentMenuCallbacks
import app.presentation.callbacks.TypeIndexProvider
import app.dashboard.card.DashboardCard
import app.dashboard.card.DashboardCardListener
import cardres.R as CardR
import alarm.card.BaseCard
import dashboard5.CardBindingListener
import dashboard5.ColumnProvider
import dashboard5.DashboardCard as DashboardHost
import dashboard5.DialogTagSetter
import dashboard5.IntentSenderLauncher
import dashboard5.RefreshListener
import dashboard5.SizeListener
import com.lorvirio.alarmmobile.android.databinding.DashboardCardHeaderBinding
import com.lorvirio.alarmmobile.android.databinding.CardHeaderIconBinding
import com.lorvirio.alarmmobile.android.databinding.DashboardCardStubBinding
import app.dialog.DialogDismissListener
import app.dialog.DialogListener
import features.VideoHeaderFeature
import app.util3.FragmentFactory
import noise.view.TalsaRoItem
import ui.sheet.DrawerHost
import ui.sheet.MessageDisplay
import ui.sheet.TabHost
import app.http.HttpException2
import dashboard3.DashboardTab
import metrics.MetricIdProvider
import metrics.MetricIdProvider.Companion.buildMetricName
import metrics.Metrics
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import teldezo.request.BaseSessionRequest
import ui.cardoverlay.CardOverlayHandle
import ui.cardoverlay.CardOverlayHolder
import permissions6.PermissionCheck
import com.lorvirio.alarmmobile.android.manager.UberPollingManager
import app.torvavio.RequestClient
import app.ui2.MwsResponseResolver
import app.webservice.coroutine.ResponseBase
import app.sensor.SensorStateContract
import app.ambient.data2.SessionManager2
import sharedres.R as SharedR
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarQueue
import app.snackbar.showSnackbarRes
import app.snackbar.showSnackbarText
import app.snackbar.showActionSnackbar
import app.analytics5.FirebaseAnalyticsTracker
import app.analytics5.getFeatureName
import app.analytics5.PendoAnalytics
import app.util4.ColorUtils
import app.util4.Logger2
import app.util4.StringUtils
import app.ui.addAccessibilityAction
import app.ui.setFadeOnTouch
import app.ui.findViewByPagerPosition
import app.ui.adjustHeightForOffset
import app.ui.updateHeightWhenLaidOut
import app.ui.suppressInteraction
import app.security.WebRequest
import webservice.WebRequestListener
import java.util.Locale

/**
 * Subclasses provide the content layout, bind it and refresh it; D is the card model whose ids,
 * title, cached height, fragment and delegate this layout reads. The host is passed once and
 * exposed below under several interface types.
 */
abstract class AlarmCardLayout<D : DashboardCard>(
    protected val activity: BaseAlarmFragmentActivity,
    val dashboardHost: DashboardHost,
    @JvmField protected val alarmApplication: AlarmAppContract,
    @JvmField val dashboardCard: D,
    @JvmField protected val multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate()
) : FrameLayout(activity),
    WebRequestListener,
    DialogDismissListener,
    DialogListener,
    SensorStateContract,
    MessageDisplay,
    DefaultLifecycleObserver,
    MetricIdProvider,
    SnackbarHost {

    /**
     * Root of the card shell, set by inflateCard; most setup steps below do nothing while it is
     * null.
     */
    protected var container: ViewGroup? = null
        private set
    protected var progressBarView: IndeterminateProgressBarView? = null
    protected var mainHeaderLayer: LinearLayout? = null
    @JvmField
    protected var headerBinding: DashboardCardHeaderBinding? = null
    protected var cardHeaderIconBinding: CardHeaderIconBinding? = null

    protected var headerAndContentLayout: FrameLayout? = null
    protected var cardContainer: LinearLayout? = null
    @JvmField
    protected var tabMediatorLayout: TabMediatorLayout? = null
    @JvmField
    protected var viewPager: ViewPager2? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var accessibilityManager: AccessibilityManager? = null
    protected var dashboardCardStubBinding: DashboardCardStubBinding? = null

    private var mainHeaderClickListener: View.OnClickListener? = null

    private var cardIconValue: Int = 0
    private var contentReady = false
    @JvmField
    protected var cardOverlay: CardOverlayHandle? = null

    private val dialogHelper: DialogTagSetter = DialogTagSetter()
    @JvmField
    protected val requestManager: RequestClient = SessionManager2()
    /**
     * Lazy so only one instance exists; it routes a measured size to the open
     * onContainerSizeChanged hook.
     */
    private val containerListener: SizeListener by lazy {
        object : SizeListener {
            override fun onSizeChanged(width: Int, height: Int) {
                onContainerSizeChanged(width, height)
            }
        }
    }
    /**
     * Lazy so that refreshGlobalLayoutListener and removeGlobalLayoutListener pass the same
     * instance, which ViewTreeObserver needs in order to remove it. Layout passes where the
     * container is still 0 high are ignored; the first nonzero size is reported once and the
     * listener then unregisters itself. For example, a pass at height 0 followed by one at 240
     * reports only (width, 240).
     */
    private val containerOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            val container = container
            if (container != null && container.height > 0) {
                containerListener.onSizeChanged(container.width, container.height)
                removeGlobalLayoutListener()
            }
        }
    }
    /**
     * Resolved on first use from the card title, so the title resource is read after construction,
     * when the model is available.
     */
    protected open val featureForAnalytics: FeatureName by lazy {
        FeatureName(getStringRes(cardTitleResource))
    }

    init {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the card spans its parent's width and
        // grows with its content.
        setLayoutParams(FrameLayout.LayoutParams(-1, -2))
    }

    /**
     * The activity, seen only as a dialog-dismiss listener; showDialog and onDialogDismissed route
     * through it.
     */
    val hostActivity: DialogDismissListener = activity
    /**
     * These fields all hold the same dashboardHost object, typed by the role each card uses.
     */
    private val dashboardHostCallback: CardBindingListener = dashboardHost
    @JvmField
    protected val drawerHost: DrawerHost = dashboardHost
    @JvmField
    protected val tabFooterHelper: TabHost = dashboardHost
    @JvmField
    protected val typeIndexProvider: TypeIndexProvider = dashboardHost
    protected val backStackController: FragmentMenuCallbacks = dashboardHost
    protected val dashboardRequestExecutor: RefreshListener = dashboardHost
    protected val spanCountProvider: ColumnProvider = dashboardHost
    protected val historyFragmentHost: TalsaRoItem = dashboardHost
    /**
     * Built during construction, so supportsPolling is called before a subclass's own properties
     * are initialised, and an override cannot rely on them. Cards that don't poll get no registry,
     * and the animation calls below then do nothing.
     */
    private val animationController: FaderRegistry? =
        if (supportsPolling()) FaderRegistry(this) else null

    init {
        val inflater = LayoutInflater.from(context)
        // Runs after the fields above, so the shell is inflated with the host fields already set;
        // inflateCard also assigns container.
        inflateCard(inflater, this)
    }

    /**
     * Attaching to a window calls stopAll(true) and detaching calls stopAll(false).
     */
    private fun clearAnimationQueue() {
        animationController?.stopAll(true)
    }

    private fun cancelAnimations() {
        animationController?.stopAll(false)
    }

    private fun setPagerInputEnabled(shouldDisable: Boolean) {
        // A true argument turns user swiping off, and false turns it back on.
        viewPager?.isUserInputEnabled = !shouldDisable
    }

    /**
     * Hides the indicator for zero or one page; with two or more pages it leaves the current
     * visibility unchanged.
     */
    private fun updatePageIndicatorVisibility(numberOfPages: Int) {
        if (numberOfPages < 2) {
            tabMediatorLayout?.visibility = View.GONE
        }
    }

    /**
     * The content view is attached on every call, but bindContent runs only when shouldInitContent
     * is true and a view came back.
     */
    private fun initContent(shouldInitContent: Boolean) {
        onBeforeContentInit()
        val contentView = attachContentView()
        if (shouldInitContent && contentView != null) {
            bindContent(contentView)
        }
    }

    /**
     * Only incremental cards switch views: show=true hides the collapse view and shows the
     * content, while show=false does the reverse and makes the expand button refresh the card. The
     * result tells callers whether anything changed; non-incremental cards get false and keep
     * their views.
     */
    private fun setCardVisible(show: Boolean): Boolean {
        if (dashboardCard.isIncremental()) {
            dashboardCardStubBinding?.cardFragmentParentContainer?.collapseView?.visibility = if (show) View.GONE else View.VISIBLE
            dashboardCardStubBinding?.cardFragmentParentContainer?.cardFragmentContainer?.visibility = if (show) View.VISIBLE else View.GONE
            if (!show) {
                dashboardCardStubBinding?.cardFragmentParentContainer?.expandButton?.setOnClickListener { refreshCard() }
            }
            return true
        }
        return false
    }

    private val containerId: Int
        get() = dashboardCard.getContainerId()

    private val containerParentId: Int
        get() = dashboardCard.getContainerParentId()

    /**
     * Recomputed on every read by asking the card model for a delegate for the host's card, so
     * each read calls createDelegate again.
     */
    private val dashboardCardDelegate: BaseCard?
        get() = dashboardHost.getCard().let {
            dashboardCard.createDelegate(alarmApplication, it)
        }

    /**
     * Names for the timing metrics used below, built with buildMetricName on each read.
     */
    private val doRefreshMetricId: String
        get() = buildMetricName("Card", "DoRefresh")

    private val incrementalMetricId: String
        get() = buildMetricName("Card", "Incremental")

    private val onCreateViewMetricId: String
        get() = buildMetricName("Card", "OnCreateView")

    open fun onExtraDataReceived(extraData: Bundle?) {
    }

    open fun onCardPaused() {
    }

    override fun isRequestHandled(requestClass: String): Boolean = false

    override fun onRequestCancelled(requestClass: String) {
    }

    /**
     * Hides the header and content from accessibility services while an overlay shows (false) and
     * restores them when it goes (true). 1 and 4 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and
     * IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so false also hides every child view.
     * Nothing happens while container or mainHeaderLayer is null.
     */
    private fun setAccessibilityImportant(enable: Boolean) {
        val container2 = this.container
        val it = mainHeaderLayer
        if (container2 == null || it == null) {
            return
        }
        val i = if (enable) 1 else 4
        it.importantForAccessibility = i
        dashboardCardStubBinding?.cardFragmentParentContainer?.root?.importantForAccessibility = i
    }

    /**
     * Paired with registerDelegate through onDetachedFromWindow and onAttachedToWindow, so the
     * card receives application callbacks while it is attached to a window.
     */
    private fun unregisterDelegate(delegate: WebRequestListener) {
        alarmApplication.removeListener(delegate)
    }

    private fun registerDelegate(delegate: WebRequestListener) {
        alarmApplication.addListener(delegate)
    }

    fun setGlyphTintColor(icon: ImageView?, color: Int) {
        ColorUtils.setDrawableTint(icon, color)
    }

    protected fun setButtonFade(button: View?) {
        if (button != null) {
            button.setFadeOnTouch(arrayOf(button), false, this)
        }
    }

    /**
     * Adds a TalkBack action that describes the header as opening the full list of options and
     * actions, naming the card by its title.
     */
    protected open fun setHeaderTalkBackActionDescription(cardHeader: View?) {
        if (cardHeader != null) {
            val actionDescription = resources.getString(
                SharedR.string.open_full_list_of_options_and_actions,
                resources.getString(cardTitleResource)
            )
            cardHeader.addAccessibilityAction(actionDescription)
        }
    }

    /**
     * Used instead of the title action when the card shows no title and the video header feature
     * is on: the header is described as video, and the action phrase uses that word in place of a
     * title.
     */
    private fun setADTVideoHeaderTalkBackActionDescription(cardHeader: View?) {
        val description = resources.getString(CardR.string.accessibility_video)
        cardHeader?.contentDescription = description
        cardHeader?.let {
            it.addAccessibilityAction(
                resources.getString(SharedR.string.open_full_list_of_options_and_actions, description)
            )
        }
    }

    /**
     * Only an incremental update of an incremental card re-measures. The global layout listener is
     * re-armed so that the next laid-out size reaches onContainerSizeChanged, and the height goes
     * back to wrap content so the new content can size the card.
     */
    protected open fun onCardUpdated(incrementalUpdate: Boolean) {
        if (incrementalUpdate && dashboardCard.isIncremental()) {
            refreshGlobalLayoutListener()
            resetCardHeight()
        }
    }

    /**
     * Goes through the card's own RequestClient, whereas executeRequest below dispatches through
     * the activity.
     */
    protected fun sendRequest(request: BaseSessionRequest<*>) {
        requestManager.submitRequest(request)
    }

    override fun <T : WebRequest<*>> executeRequest(request: T) {
        activity.dispatchEvent(request)
    }

    override fun onCardActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        // Moves accessibility focus back to the pager when a result arrives; the request and
        // result codes are not read here.
        viewPager?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    protected open fun onContainerSizeChanged(width: Int, height: Int) {
        // Reached from the global layout listener once the container has been laid out with a
        // nonzero height.
        dashboardCard.onMeasured(width, height)
    }

    /**
     * When a request starts, its extra data goes to onExtraDataReceived.
     */
    override fun onRequestStarted(extraData: Bundle) = onExtraDataReceived(extraData)

    override fun isPollingActive(): Boolean {
        // A non-polling card returns false whatever ids it has; a polling card with an empty id
        // set also returns false. Because the default getPollingIds is empty, a polling card has
        // to override it to count as active.
        return supportsPolling() && getPollingIds().isNotEmpty()
    }

    override fun enqueueAction(action: () -> Unit) {
        activity.enqueueAction(action)
    }

    protected fun announceForAccessibility2(accessibilityTextResource: Int) {
        container?.announceForAccessibility(getStringRes(accessibilityTextResource))
    }

    fun stopAnimation(id: Int, allowFinish: Boolean = true) {
        // allowFinish is passed inverted, so the default true passes false to stopFader.
        animationController?.stopFader(id, !allowFinish)
    }

    protected fun startAnimation(key: Int, anim: ViewFader?) {
        animationController?.register(key, anim, true)
    }

    override fun <T : ResponseBase> onResponse(response: T?, extraData: Bundle) = onResponseReceived(response, extraData)

    protected open fun onPageViewSelected(viewPagerPage: View) {
    }

    open fun openFragmentFromCard(fragment: AlarmFragment, addToBackStack: Boolean) {
        openFragment(fragment, addToBackStack, true)
    }

    protected fun recordIncrementalMetric() {
        // Starts the incremental timing; restoreIncrementalMetric ends it under the name that
        // createIncrementalMetricBundle stores.
        Metrics.recordStartAt(incrementalMetricId)
    }

    protected open fun shouldShowHeaderTitle(): Boolean {
        // A card without a title (the add-cards and no-cards cards) shows none.
        return cardTitleResource != 0
    }

    /**
     * Runs only when the host enables overlays and usesLayoutHost created one. It binds this card
     * to the host, shows the overlay, hides the card content from accessibility and passes true to
     * setPagerInputEnabled, which turns swiping off. showError reverses each of these steps.
     */
    fun showCardOverlay() {
        if (isDashboardReady()) {
            cardOverlay?.let { cardOverlay ->
                dashboardHostCallback.bindCard(this)
                cardOverlay.show()
                setAccessibilityImportant(false)
                setPagerInputEnabled(true)
            }
        }
    }

    /**
     * Builds the card views first, then observes the owner so that onDestroy can release the pager
     * callback; a null owner still gets the views built but is never observed.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner?) {
        initCardViews()
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    protected fun applyCardElevation() {
        // Only a MaterialCardView shell loses its elevation; other containers are left as they
        // are. initCardViews calls this when the header is hidden.
        val container2 = this.container
        (container2 as? MaterialCardView)?.setCardElevation(0.0f)
    }

    override fun isPollingFor(id: Int): Boolean = supportsPolling() && getPollingIds().contains(id)

    fun <T : BaseMwsResponse, U : BaseMwsResponse, V : BaseSessionRequest<U>> sendRequestForResponse(
        type: Class<T>,
        request: V
    ): T? {
        return MwsResponseResolver.resolveResponse(type, request)
    }

    protected open fun supportsPolling(): Boolean {
        return false
    }

    protected fun setFragmentTracked(keepOn: Boolean) {
        // Keeps the screen on under this class's canonical name, so each card class holds its own
        // entry; a class with no canonical name, such as an anonymous or local class, returns
        // without changing anything.
        val canonicalName = javaClass.canonicalName ?: return
        if (keepOn) {
            activity.setKeepScreenOn(canonicalName)
        } else {
            activity.clearKeepScreenOn(canonicalName)
        }
    }

    open fun <T : ResponseBase> onMwsResponseReceived(response: T?, extraData: Bundle?) {
    }

    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
    }

    protected open fun shouldUseStub(): Boolean {
        return false
    }

    protected open fun onBeforeContentInit() {
    }

    open fun onCardResumed() {
    }

    protected open fun inflateContentView(): View {
        // Inflated against this view for layout params but not attached; attachContentView adds it
        // to the stub's content container.
        return LayoutInflater.from(this.context)
            .inflate(getContentLayoutResource(), this, false)
    }

    protected fun requestPermissions(requestCode: Int, permission: Array<String>) {
        activity.requestPermissions(requestCode, permission)
    }

    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        return resources.getString(resId, *formatArgs)
    }

    protected fun getColorCompat(resId: Int): Int {
        return context.getColor(resId)
    }

    protected open fun onHeaderAction() {
    }

    protected fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onAttachedToWindow() {
        // Order: register for web-request callbacks, attach the delegate, reset animations, then
        // check whether an incremental card needs a refresh now that it is on screen.
        super.onAttachedToWindow()
        registerDelegate(this)
        dashboardCardDelegate?.attachLayout(this)
        clearAnimationQueue()
        makeIncrementalCardRequestIfNeeded(dashboardCard.isIncremental(), dashboardCard.getResponseType())
    }

    open fun onNestedActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger2.logVerbose("onNestedActivityResult")
    }

    /**
     * A result of a screen or dialog this card opened, which the dashboard hands to the card's view
     * holder; cards that open one read its result here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        onNestedActivityResult(requestCode, resultCode, intent)
    }

    open fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        // Routes through onActivityResult to onNestedActivityResult.
        onActivityResult(requestCode, resultCode, intent)
    }

    // The dashboard's list attaches this card's view holder, and detaches it after a refresh.
    open fun onCardAttached() {
    }

    open fun onAfterRefresh() {
    }

    protected open fun attachContentView(): View? {
        // Without the stub binding the view is still inflated and returned, but it is not placed
        // in the card.
        val contentView = inflateContentView()
        dashboardCardStubBinding?.cardFragmentParentContainer?.cardFragmentContainer?.addView(contentView)
        return contentView
    }

    protected fun isDashboardReady(): Boolean {
        // Any exception from the host counts as not ready, so showing and hiding the overlay then
        // do nothing.
        return try {
            dashboardHost.isCardOverlayEnabled()
        } catch (e: Exception) {
            false
        }
    }

    open fun refreshCard() {
        // The base version only starts the incremental timing metric; the expand button and
        // makeIncrementalCardRequestIfNeeded both call it.
        recordIncrementalMetric()
    }

    open fun doRefresh() {
        // Skipped when the card has no data and is not polling; otherwise refreshContent is
        // bracketed by start and end marks of the DoRefresh metric. A card that keeps the default
        // hasData always refreshes.
        if (!hasData() && !isPollingActive()) {
            return
        }
        Metrics.recordStartAt(doRefreshMetricId)
        refreshContent()
        Metrics.recordEndAt(doRefreshMetricId)
    }

    protected open fun isContentReady(): Boolean {
        return contentReady
    }

    override fun <T : BaseMwsResponse> onCachedMwsResponse(response: T?, extraData: Bundle) {
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    }

    /**
     * Does nothing unless cardToggle is true. With no cached response of the given type, the card
     * refreshes and the delegate's pending flag is cleared. With a cached response, the card
     * refreshes only if the delegate was pending, and the flag is cleared first. For example,
     * cached data with pending false means no refresh, and the card keeps what it shows.
     */
    fun <T : ResponseBase> makeIncrementalCardRequestIfNeeded(cardToggle: Boolean, type: Class<T>) {
        Logger2.logVerbose("IDL makeIncrementalCardRequestIfNeeded $cardToggle")
        if (cardToggle) {
            if (alarmApplication.getCachedResponse(type) == null) {
                refreshCard()
                val cachedDelegate = dashboardCardDelegate
                if (cachedDelegate != null) {
                    cachedDelegate.setPending(false)
                }
            } else {
                val cachedDelegate2 = dashboardCardDelegate
                if (cachedDelegate2 != null && cachedDelegate2.isPending()) {
                    cachedDelegate2.setPending(false)
                    refreshCard()
                }
            }
        }
    }

    protected fun restoreIncrementalMetric(tag: Bundle?) {
        // Ends the metric whose name the bundle carries under the Incremental key; a null bundle
        // or a missing key does nothing.
        if (tag != null) {
            tag.getString("Incremental")?.let {
                Metrics.recordEndAt(it)
            }
        }
    }

    protected fun createIncrementalMetricBundle(): Bundle {
        // Stores the incremental metric name so that restoreIncrementalMetric can later end the
        // timing under the same name.
        val bundle = Bundle()
        bundle.putString("Incremental", incrementalMetricId)
        return bundle
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Undoes what initViewPager2 and observeLifecycle set up; the pageChangeCallback field
        // keeps its value after it is unregistered.
        viewPager?.let { viewPager2 ->
            pageChangeCallback?.let { pageChangeCallback2 ->
                viewPager2.unregisterOnPageChangeCallback(pageChangeCallback2)
            }
        }
        tabMediatorLayout?.release()
        accessibilityManager = null
        owner.lifecycle.removeObserver(this)
    }

    protected open fun onPageChanged(position: Int) {
    }

    override fun showDialog(dialog: DialogFragment) {
        // Shown through the activity under the card model's dialog tag.
        dialogHelper.showDialogWithTag(hostActivity, dialog, dashboardCard.getDialogTag())
    }

    // A card's action sheet is shown as its other dialogs are, under the card's dialog tag.
    protected fun showActionSheet(actionSheet: DialogFragment) = showDialog(actionSheet)

    /**
     * Stored on the activity, so cards built on this class share one actionable snackbar slot with
     * the activity.
     */
    override var currentActionableSnackbar: AlarmSnackbar?
        get() = activity.currentActionableSnackbar
        set(actionableSnackbar) {
            activity.currentActionableSnackbar = actionableSnackbar
        }

    protected fun resetCardHeight() {
        // Undoes applyCachedCardHeight; nothing happens without the stub's card container.
        val layoutParams: ViewGroup.LayoutParams? = dashboardCardStubBinding?.cardContainer?.layoutParams
        if (layoutParams != null) {
            Logger2.logVerbose(dashboardCard.getResponseType().simpleName + " restoring card height to WRAP_CONTENT")
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dashboardCardStubBinding?.cardContainer?.layoutParams = layoutParams
        }
    }

    protected fun applyCachedCardHeight() {
        // Pins the card container to the model's cached height in pixels. A value of 0 or less
        // leaves the params unchanged, and resetCardHeight later returns the container to wrap
        // content.
        val cachedHeight = dashboardCard.getCachedHeight()
        if (cachedHeight > 0) {
            val layoutParams: ViewGroup.LayoutParams? = dashboardCardStubBinding?.cardContainer?.layoutParams
            if (layoutParams != null) {
                Logger2.logVerbose(dashboardCard.getResponseType().simpleName + " using cached card height: " + cachedHeight)
                layoutParams.height = cachedHeight
                dashboardCardStubBinding?.cardContainer?.layoutParams = layoutParams
            }
        }
    }

    protected fun hideCard(): Boolean {
        return setCardVisible(false)
    }

    fun getDrawableCompat(id: Int): Drawable? {
        return ResourcesCompat.getDrawable(resources, id, context.theme)
    }

    val cardTitleResource: Int
        get() = dashboardCard.getTitleResource()

    protected open val cardIcon: Int
        get() = cardIconValue

    protected fun initViewPager2(adapter: RecyclerView.Adapter<*>, animate: Boolean = true) {
        // Needs viewPager to be set already; without it the method returns at once. With one page
        // or none, interaction is suppressed and the indicator hidden. Any earlier callback is
        // unregistered before the new one is made, so calling this again with a new adapter leaves
        // only one callback registered.
        val viewPager = viewPager ?: return
        viewPager.adapter = adapter
        tabMediatorLayout?.attachViewPager(viewPager)
        updatePageIndicatorVisibility(adapter.itemCount)
        if (adapter.itemCount <= 1) {
            viewPager.suppressInteraction()
        }
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // The page lookup is deferred with post, so it runs after this callback, once the
            // selected page can be found. With animate on, the pager's height then follows that
            // page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageChanged(position)
                viewPager.post {
                    this@AlarmCardLayout.findViewByPagerPosition(position)?.also {
                        onPageViewSelected(it)
                        if (animate) {
                            viewPager.updateHeightWhenLaidOut(it)
                        }
                    }
                }
            }

            // While the pager is dragged between pages, its height is blended between the current
            // page and the next by the offset; at position 1 with offset 0.25, pages 1 and 2 are
            // passed along with 0.25. An offset of 0 means the pager rests on a page and nothing
            // changes; a missing page view also skips the update.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (!animate || positionOffset <= 0f) return

                val currentView = this@AlarmCardLayout.findViewByPagerPosition(position)
                currentView?.let {
                    val nextView = this@AlarmCardLayout.findViewByPagerPosition(position + 1)
                    nextView?.let {
                        viewPager.adjustHeightForOffset(currentView, nextView, positionOffset)
                    }
                }
            }
        }
        // Non-null here because it was assigned just above.
        viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    protected fun removeGlobalLayoutListener() {
        container
            ?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(containerOnGlobalLayoutListener)
    }

    protected fun refreshGlobalLayoutListener() {
        // Removing first keeps the listener from being registered twice.
        removeGlobalLayoutListener()
        container
            ?.viewTreeObserver
            ?.addOnGlobalLayoutListener(containerOnGlobalLayoutListener)
    }

    fun inflateCard(inflater: LayoutInflater, parentLayout: ViewGroup): View {
        // Inflated and attached to parentLayout; the root gets the model's container-parent id and
        // the content container gets its container id. This also sets container, which most later
        // setup checks.
        val binding = DashboardCardStubBinding.inflate(inflater, parentLayout, true).apply {
            root.id = containerParentId
            cardFragmentParentContainer.cardFragmentContainer.id = containerId
            root.visibility = View.VISIBLE
            container = root
        }
        dashboardCardStubBinding = binding
        val root: MaterialCardView = binding.root
        return root
    }

    val selectedCustomerId: Int
        get() = alarmApplication.customerId

    protected val fontScale: Float
        get() = context.resources.configuration.fontScale

    protected val locale: Locale
        get() = StringUtils.currentLocale(context)

    protected open val onMainHeaderClicked: View.OnClickListener?
        get() = mainHeaderClickListener

    /**
     * Empty by default, and a new set is returned on each call.
     */
    override fun getPollingIds(): Set<Int> = HashSet()

    override val queueManager: SnackbarQueue get() = activity.queueManager

    override fun getListenerTag(): String = dashboardHost.listenerTag

    /**
     * Index of this card's class in the host's tab footer.
     */
    protected val selectedTabFooterHelper: Int
        get() = tabFooterHelper.getTabIndex(javaClass)

    override val snackbarContainer: CoordinatorLayout? get() = activity.snackbarContainer

    override val snackbarContext: Context get() = activity.snackbarContext

    protected fun getStringRes(resId: Int): String {
        return resources.getString(resId)
    }

    /** The older card layouts' name for [getStringRes]. */
    protected fun getString(resId: Int): String = getStringRes(resId)

    protected val startIntentSenderResultLauncher: IntentSenderLauncher?
        get() = activity.activeContentFragment as? IntentSenderLauncher

    val uberPollingManager: UberPollingManager
        get() = alarmApplication.repository

    fun <T : ResponseBase> getCachedResponse(type: Class<T>): T? {
        return alarmApplication.getCachedResponse(type)
    }

    protected abstract fun bindContent(content: View)

    protected abstract fun refreshContent()

    protected abstract fun getContentLayoutResource(): Int

    abstract override val metricId: String

    /** Whether the card shows overlays (see showCardOverlay); cards that show none leave it false. */
    protected open fun usesLayoutHost(): Boolean = false

    /** Whether the card pages its content in its view pager; the paged cards answer true. */
    protected open fun supportsPaging(): Boolean = false

    /** Whether the card has data to refresh its content from; a card that keeps none always does. */
    protected open fun hasData(): Boolean = true

    fun getCardOverlayView(): View? = cardOverlay?.view

    /**
     * Returns the container's bounds in screen pixels; for example, a container at (10, 200) sized
     * 300 by 150 gives Rect(10, 200, 310, 350). Null while there is no container.
     */
    fun getContainerRectOnScreen(): Rect? {
        val container = container ?: return null
        val location = IntArray(2)
        container.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + container.width, location[1] + container.height)
    }

    fun announcePhrase(phrase: String?) {
        // Announces only while touch exploration is on; otherwise the phrase is dropped.
        if (isTouchExplorationEnabled3()) {
            activity.announce(phrase)
        }
    }

    protected fun hasPermission(permissionsChecker: PermissionCheck): Boolean {
        return multiSystemAccessManager.checkPermission(permissionsChecker)
    }

    // Names that some cards call for hasPermission, initViewPager2 and alarmApplication.
    protected fun isAllowed(permissionsChecker: PermissionCheck): Boolean = hasPermission(permissionsChecker)

    protected fun setPagerAdapter(adapter: RecyclerView.Adapter<*>) = initViewPager2(adapter)

    protected val application: AlarmAppContract
        get() = alarmApplication

    fun showGateState(
        desiredState: Int,
        openPhrase: String,
        closedPhrase: String
    ) {
        // desiredState 2 announces the closed phrase and 3 the open phrase, and any other value
        // announces nothing. Both go through announcePhrase, so nothing is spoken unless touch
        // exploration is on.
        when (desiredState) {
            2 -> announcePhrase(closedPhrase)
            3 -> announcePhrase(openPhrase)
        }
    }

    open fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
    }

    protected open fun onHeaderClick(frag: AlarmFragment?) {
        // Analytics are logged for every header tap that has a fragment, even when navigation is
        // blocked. Navigation is switched off before the screen opens, so a quick second tap opens
        // nothing, and the model's own fragment is used over the one passed in.
        if (frag != null) {
            FirebaseAnalyticsTracker.logEvent("open_feature_screen_from_card", getFeatureName(frag))
            PendoAnalytics.trackFeatureLocationEvent(featureForAnalytics, DashboardTab, "Header Click")
            if (activity.isNavigationAllowed()) {
                activity.setNavigationAllowed(false)
                onHeaderAction()
                openFragmentFromCard(dashboardCard.getFragment() ?: frag, true)
            }
        }
    }

    fun loadLazyFragment(lazyFragmentInitializer: FragmentFactory) {
        // A null factory result, or one that is not an AlarmFragment, is ignored; otherwise it
        // opens with addToBackStack and replace both true.
        val fragment: Fragment? = lazyFragmentInitializer.createFragment(null)
        val nextFragment = if (fragment is AlarmFragment) fragment else null
        if (nextFragment != null) {
            openFragment(nextFragment, true, true)
        }
    }

    // A card opens a screen as openFragmentFromCard does unless it says otherwise.
    protected fun openFragment(fragment: AlarmFragment, addToBackStack: Boolean, replace: Boolean = true) {
        activity.showFragment(fragment, addToBackStack, replace)
    }

    override fun <T : BaseMwsResponse> onMwsResponse(response: T?, extraData: Bundle) = onMwsResponseReceived(response, extraData)

    override fun onSessionClosed(extraData: Bundle) {
        // A closed session finishes the whole activity, not just the card.
        closeActivity()
    }

    /**
     * Reverse of showCardOverlay: unbinds the card from the host, hides the overlay, returns the
     * content to accessibility and turns swiping back on. It runs only when the host enables
     * overlays and this card has an overlay.
     */
    open fun showError() {
        if (isDashboardReady() && cardOverlay != null) {
            dashboardHostCallback.bindCard(null)
            cardOverlay?.hide()
            setAccessibilityImportant(true)
            setPagerInputEnabled(false)
        }
    }

    protected fun requestPermission(requestCode: Int, permission: String) {
        requestPermissions(requestCode, arrayOf(permission))
    }

    protected fun isTouchExplorationEnabled3(): Boolean {
        // Queries the system accessibility service on each call rather than the
        // accessibilityManager field.
        val accessibilityManager = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return accessibilityManager.isTouchExplorationEnabled
    }

    protected open fun hasMainHeader(): Boolean {
        return true
    }

    /** Whether the card shows its footer below the content. */
    protected open fun isFooterEnabled(): Boolean = false

    protected open fun isHeaderEnabled(): Boolean {
        return true
    }

    protected open fun isHeaderClickable(frag: AlarmFragment?): Boolean {
        // By default the header is clickable exactly when the card has a fragment to open.
        return frag != null
    }

    fun setRepeating(repeat: Boolean) {
        progressBarView?.setRepeating(repeat)
    }

    protected open fun shouldHideHeader(): Boolean {
        return false
    }

    protected fun showCard(): Boolean {
        // Returns true only for incremental cards, which switch from the collapse view to the
        // content.
        return setCardVisible(true)
    }

    open fun onCardStopped() {
    }

    protected open fun shouldShowProgressBar(): Boolean {
        return true
    }

    override fun onDetachedFromWindow() {
        // Mirrors onAttachedToWindow: stops web-request callbacks, detaches the delegate and
        // cancels animations.
        super.onDetachedFromWindow()
        unregisterDelegate(this)
        dashboardCardDelegate?.detachLayout()
        cancelAnimations()
    }

    protected fun setFragmentResults(results: Bundle) {
        activity.fragmentResults = results
    }

    protected fun notifyFragmentHost() {
        // Only a current content fragment that listens for card changes is notified, and the
        // model's delegate is cleared before that notification.
        val fragment = activity.activeContentFragment
        if (fragment is DashboardCardListener) {
            dashboardCard.clearDelegate()
            fragment.onCardChanged(dashboardCard)
        }
    }

    override fun showMessageResource(messageResId: Int) {
        activity.showSnackbarRes(messageResId)
    }

    override fun showMessage(message: String) {
        // The dispatcher cancels a request that this card follows under the same name (showMessage(requestClass)).
        if (isRequestHandled(message)) onRequestCancelled(message) else activity.showSnackbarText(message)
    }

    override fun showSnackbar(messageResId: Int, actionResId: Int, listener: View.OnClickListener) {
        activity.showActionSnackbar(messageResId, actionResId, listener)
    }

    override fun onDialogDismissed(dialog: DialogFragment) {
        hostActivity.onDialogDismissed(dialog)
    }

    // Cards that open dialogs with themselves as listener read the results by overriding this.
    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    // A card polls while it supports polling and has ids to poll.
    override fun hasPollingIds(): Boolean = isPollingActive()

    override fun isPolling(id: Int): Boolean = isPollingFor(id)

    protected fun closeActivity() {
        activity.finish()
    }

    protected open fun initCardViews() {
        // Two paths. When the shell exists, the progress bar, header, overlay and content are
        // built and bound. Without it, content is only attached, and only if isContentReady. Both
        // paths are timed under the OnCreateView metric.
        Metrics.recordStartAt(onCreateViewMetricId)
        if (container != null) {
            progressBarView = dashboardCardStubBinding?.cardFragmentParentContainer?.cardProgressBar
            if (!shouldShowProgressBar()) {
                progressBarView?.visibility = View.GONE
            }
            cardContainer = dashboardCardStubBinding?.cardContainer
            mainHeaderLayer = dashboardCardStubBinding?.cardMainLayer?.root
            mainHeaderLayer?.let {
                headerBinding = DashboardCardHeaderBinding.bind(it)
            }
            if (shouldHideHeader()) {
                // A hidden header also removes the card's elevation.
                applyCardElevation()
            }
            if (hasMainHeader()) {
                val headerView = headerBinding?.cardText
                if (headerView != null) {
                    if (shouldShowHeaderTitle()) {
                        headerView.setText(cardTitleResource)
                        headerView.visibility = View.VISIBLE
                        setHeaderTalkBackActionDescription(mainHeaderLayer)
                    } else if (VideoHeaderFeature.isEnabled()) {
                        setADTVideoHeaderTalkBackActionDescription(mainHeaderLayer)
                    } else {
                        headerView.visibility = View.GONE
                    }
                }
                // Click priority: open the model's fragment if isHeaderClickable allows it,
                // otherwise use the custom listener from onMainHeaderClicked, otherwise stop the
                // header from taking clicks.
                val frag: AlarmFragment? = dashboardCard.getFragment()
                if (isHeaderClickable(frag)) {
                    mainHeaderLayer?.setOnClickListener { onHeaderClick(frag) }
                } else if (onMainHeaderClicked != null) {
                    mainHeaderLayer?.setOnClickListener { view -> onMainHeaderClicked?.onClick(view) }
                } else {
                    mainHeaderLayer?.isClickable = false
                }
                // The inflate listener is set before the stub is made visible, because showing the
                // stub inflates it and fires the listener right away; that makes the icon binding
                // available for the icon and tint lines that follow.
                if (shouldUseStub()) {
                    // The icon binding only exists once the stub has been inflated.
                    headerBinding?.stubImportHeaderIcon?.setOnInflateListener { _, inflated ->
                        cardHeaderIconBinding = CardHeaderIconBinding.bind(inflated)
                    }
                    headerBinding?.stubImportHeaderIcon?.visibility = View.VISIBLE
                    cardHeaderIconBinding?.cardHeaderIcon?.setImageDrawable(
                        ContextCompat.getDrawable(context, cardIcon)
                    )
                    cardHeaderIconBinding?.cardHeaderIcon?.let {
                        setGlyphTintColor(it, alarmApplication.accountInfo.getAccentColor(context))
                    }
                }
            } else {
                mainHeaderLayer?.visibility = View.GONE
            }
            // Applied after the main header setup, so it hides the header layer even when
            // hasMainHeader is true.
            if (!isHeaderEnabled()) {
                headerBinding?.cardMainLayer?.visibility = View.GONE
            }
            headerAndContentLayout = dashboardCardStubBinding?.cardFrameLayout
            // The overlay covers the header-and-content frame; without it showCardOverlay and
            // showError do nothing.
            if (usesLayoutHost()) {
                cardOverlay = headerAndContentLayout?.let { CardOverlayHolder(context, it) }
            }
            // Content is built last, once the header and overlay are in place.
            initContent(true)
        } else if (isContentReady()) {
            initContent(false)
        }
        Metrics.recordEndAt(onCreateViewMetricId)
    }
}
