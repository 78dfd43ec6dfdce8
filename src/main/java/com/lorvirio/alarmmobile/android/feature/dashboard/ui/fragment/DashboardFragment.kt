/*
 * Builds the home dashboard. loadCards collects the permitted cards into cardsById,
 * updateCardsIfChanged and reorderCards filter and order them against the cached card settings
 * response, and renderCards shows them through a CompositeListAdapter. Two more layouts, the
 * pending alarm card and the CynoRel card, go straight into mainCard instead of the list.
 * doRefresh is the central step: onResume calls it, onDashboardLoaded calls it after dashboard
 * responses arrive, and card changes post it; it also sends the settings and dashboard requests
 * once per requestMade cycle. Responses, permission outcomes and activity results are passed to
 * the card behaviors taken from visibleCards. Dialog results for cards that are not bound yet wait
 * in delegatedResults until a scroll shows them.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment

import permissions6.PermissionsManager as Permission
import ui.adapters.CompositeListAdapter
import gallarix.GallaRixDialogHelper
import alarmmodesettings.AlarmModeSettings
import lorvirel.ui.LorviRelController
import raldaRa.GetAlarmAssessmentInfoRequest
import raldaRa.GetLorviRelInfoRequest
import raldaRa.GetLorviRelTriggerDataRequest
import app.util2.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.googlesignin.LocalCameraSettingsObserver
import app.ui.binding2.DashboardBinding
import app.branding.isVisible
import branding.BrandingDelegate
import feature.cynorel.request.CynoRelFeatureStatusRequest
import feature.cynorel.request.GetEscalatedEventsRequest
import app.cynorel.CynoRelVideoCard
import app.cynorel.CynoRelVideoController
import app.dashboard.ui.DashboardCardAdapter
import alarm.card.BaseCard
import alarm.card.CardHost
import cardbehavior.CardHostCallbacks
import app.dashboard.toggles.DebugToggles
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.RefreshResult
import app.util2.DashboardCardRegistry
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.alarmmode.ui.fragment.AlarmAssessmentCard
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetAlarmAssessmentInfoResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetLorviRelInfoResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetLorviRelTriggerDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment.AmbientFeelingCardDescriptor
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarmCardFactory
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarmPrefs
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.CynoRelEscalatedEventsResponse
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.GetCynoRelFeatureStatusResponse
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.GetEscalatedEventsResponse
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.DialogResult
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse
import com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view.NewEditDashboardFragment
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response.GallaRixDialogResponse
import com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.fragment.StandalonePanicCardProvider
import com.lorvirio.alarmmobile.android.fragment.VideoFragmentMvp
import com.lorvirio.alarmmobile.android.menu.view.DynamicSystemMenuBottomSheet
import com.lorvirio.alarmmobile.android.view.ScrollStateListener
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.model.devicestatus.webservice.response.GetLatestDeviceStatusResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelAccessResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.ui2.launchInViewLifecycle
import systems.SystemInfo
import app.dashboard.card.DashboardCardListener
import app.dashboard.card.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import dashboard5.DialogTagSetter
import dashboard5.IntentSenderLauncher
import dashboard5.RefreshListener
import app.dashboard4.IntentReceiver
import app.webservice.request.GetDashboardCardSettingsRequest
import app.webservice.request.GetDashboardRequest
import app.model4.DashboardCardSettings
import app.util4.Logger2
import devicestatus.request.GetLatestDeviceStatusRequest
import dashboard.editbutton.EditDashboardButtonAdapter
import dashboard.editbutton.EditDashboardButtonModel
import firstframe.FirstFrameMetric
import firstframe.FirstFrameTracker
import app.util3.DataConsumer
import app.camera.settings.CameraSettingsManagerHolder
import app.intercom.GetContactListRequest as GetIntercomContactListRequest
import logging2.AppLogger
import app.dashboard.DashboardDestination
import metrics.MetricIdProvider
import metrics.MetricIdProvider.Companion.buildMetricName
import metrics.Metrics
import app.alarm.AlarmModePermission
import app.alarm.LorviRelPermission
import app.dalreno.GallaRixDialogRequest
import app.poweredby.PoweredByIconAdapter
import app.poweredby.PoweredByIconModel
import app.providers.PreferencesModule
import res.R
import app.permission6.MobileWebServicesRevokeCheck
import app.callbacks.Flushable
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SwitchingSystemFrom
import app.solrodor.PelreRelAccessChecker
import app.welbenor.locations.GetPelreRelAccessRequest
import app.threading.MainThreadHandler2
import app.intercom5.IntercomPreferences
import systems.SystemGroupCallback
import app.ambient.data.SystemGroupStoreDelegate
import app.systemswitch.SystemSwitchResultHandler
import app.ambient.data.SystemGroupStore
import intercom4.CommunityTooltipPresenter
import app.ui.fragmentViewBinding
import app.ui.DarkThemeState.isDarkThemeActive
import app.util2.BundleUtils
import dialogs.DialogFactory
import app.util2.FeatureFlags
import app.webservice.coroutine.ResponseBase
import app.model3.WebViewAction

/**
 * Acts as the card host for every card behavior, the receiver of nested activity results and
 * intent-sender launches, and a metric ID source. Most interface methods either forward to a
 * launcher or the dialog helper, or loop over the behaviors of visibleCards.
 */
public class DashboardFragment : AlarmFragment(R.layout.dashboard_fragment),
    ScrollStateListener,
    DashboardCardListener,
    IntentReceiver,
    IntentSenderLauncher,
    CardHost,
    MetricIdProvider {

    // region Core State

    private var hasAlarmCard: Boolean = false

    /**
     * Both callbacks are set in onAttach only when the host is a MainActivity and are cleared in
     * onDetach. While they are null, refresh requests and the dashboard request send in doRefresh
     * are skipped.
     */
    private var activityCallbacks: RefreshListener? = null
    private var contentCallbacks: CardHostCallbacks? = null

    /**
     * The footer model is kept between renders so addStickyFooter adds the same item each time and
     * only swaps its listener. onDestroyView drops it together with the view.
     */
    private var footerCard: PoweredByIconModel? = null

    /**
     * Set by loadCards only when StandalonePanicCardProvider passes its permission check. Its
     * layout lives in mainCard, outside the adapter, and addAlarmCardLayout builds it.
     */
    private var pendingCard: DashboardCard? = null
    /**
     * Created by addAlarmCardLayout from pendingCard, removed by removeAlarmCardLayout, and set to
     * null in onDestroyView so the next view builds a new one.
     */
    private var alarmCardLayout: AlarmCardLayout<*>? = null
    /**
     * Set by loadCards only when the CynoRel factory passes its permission check. addCynoRelLayout
     * turns it into cynoRelLayout once per view.
     */
    private var cynoRelCard: CynoRelAlarmCardFactory? = null
    private var cynoRelLayout: AlarmCardLayout<*>? = null

    /**
     * Built by setupCardAdapter in onViewCreated and rebuilt by applyCards on a first load.
     * renderCards, refreshCardViews and the result delivery code all read it, so it must exist
     * before any of them run.
     */
    private lateinit var cardAdapter: CompositeListAdapter

    /**
     * Keeps doRefresh from sending the settings and dashboard requests more than once. It is set
     * after sending and in onDashboardLoaded. It is reset in onCreate (unless the arguments flag
     * and a cached dashboard response both allow it) and in onPause. It also gates
     * handleRecapTrigger.
     */
    private var requestMade: Boolean = false
    /**
     * False means the next settings pass must run reorderCards, and that pass sets it back to
     * true. applyCards, the edit button click and onDashboardLoaded (when the settings response
     * changed) clear it.
     */
    private var needsCardSync: Boolean = false
    /**
     * Number of leading entries in currentCards that reorderCards keeps in place. applyCards sets
     * it from the shown-card count in updateCardsIfChanged.
     */
    private var reorderableStartIndex: Int = 0

    /**
     * The settings response used in the last card sync. onDashboardLoaded compares it by equality
     * with the cached one to decide whether to reorder again.
     */
    private var lastCardSettings: GetDashboardCardSettingsResponse? = null

    /**
     * Keyed by card name. Being a LinkedHashMap, it iterates in the order buildCards returned the
     * cards, and that order drives updateCardsIfChanged and the delegate order in
     * setupCardAdapter.
     */
    private val cardsById: HashMap<String, DashboardCard> = LinkedHashMap()
    /**
     * The applicable cards from the last change, replaced as a whole by applyCards. They are
     * sorted only in CynoRel video or alarm mode; otherwise they follow cardsById order.
     */
    private var currentCards: ArrayList<DashboardCard> = ArrayList()
    /**
     * The final display order built by reorderCards. renderCards shows this list, and every card
     * behavior is taken from it.
     */
    private val visibleCards: ArrayList<DashboardCard> = ArrayList()

    private val binding: DashboardBinding by fragmentViewBinding(DashboardBindingFunction)

    // endregion

    // region Helper Instances

    private val permissionChecker: SystemGroupStoreDelegate = SystemGroupStoreDelegate()
    /**
     * The same object as permissionChecker, used through its SystemGroupStore type for system
     * lists and multi-customer checks.
     */
    private val systemSwitcher: SystemGroupStore = permissionChecker

    /**
     * Created on first use. onViewCreated adds it as an observer of the activity lifecycle, and
     * onDestroyView removes it.
     */
    private val statusHelper: LocalCameraSettingsObserver by lazy {
        LocalCameraSettingsObserver(CameraSettingsManagerHolder.settingsManager)
    }
    private val dialogHelper: DialogTagSetter by lazy { DialogTagSetter() }

    // Results for cards that are not laid out yet, delivered once the card scrolls into view.
    private val delegatedResults: HashMap<String, ArrayList<Any>> = HashMap()
    /**
     * One shared instance, so the add and remove calls in deliverOrDelegateResult, the listener
     * itself, onViewCreated and onDestroyView all pair up. It is registered only while
     * delegatedResults has entries.
     */
    private val scrollResultListener: DelegatedResultScrollListener =
        DelegatedResultScrollListener()

    /**
     * Handles results for request code 4 and GallaRix survey responses, and builds the survey
     * request used by handleRecapTrigger.
     */
    private val analyticsHelper: GallaRixDialogHelper by lazy {
        GallaRixDialogHelper(alarmApplication)
    }
    /**
     * Holds the delayed recap request Runnable and the isRecapPending flag. onPause clears both,
     * which cancels a delayed request that is still queued.
     */
    private val recapHelper: LorviRelController by lazy {
        LorviRelController(alarmApplication)
    }
    /**
     * Used for the MSA eligibility check and the incremental request in maybeStartIncremental, and
     * for the feature version in handleCynoRelStatus.
     */
    private val alarmModeController: CynoRelVideoController by lazy {
        CynoRelVideoController(alarmApplication)
    }

    /**
     * Allows one incremental request per pull-to-refresh or per event type 591.
     * maybeStartIncremental clears it once it sends.
     */
    private var shouldRefresh: Boolean = true

    private val intercomHelper: CommunityTooltipPresenter by lazy {
        CommunityTooltipPresenter(
            PreferencesModule(IntercomPreferences(alarmApplication.context))
        )
    }
    /**
     * Created once, so the permission check passed to the model is evaluated only at first use. A
     * click clears needsCardSync so that returning to the dashboard reorders the cards, then opens
     * the edit screen.
     */
    private val addDashboardButton: EditDashboardButtonModel by lazy {
        EditDashboardButtonModel(checkPermission(MobileWebServicesRevokeCheck())) { _ ->
            needsCardSync = false
            showFragment(NewEditDashboardFragment(), true)
        }
    }

    // endregion

    // region Activity Result Launchers

    private val intentSenderLauncher = registerForActivityResult(StartIntentSenderForResult()) { result ->
        forEachCardBehavior { behavior ->
            behavior.onActivityResult(result)
        }
    }

    /**
     * Used by onNewIntent. Only result code 2 does anything: it opens the video screen in
     * play-selection mode. Every other result is ignored.
     */
    private val intentLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == 2) {
            showFragment(
                VideoFragmentMvp.newInstanceWithPlaySelection(isDarkThemeActive(), true),
                true
            )
        }
    }

    /**
     * Used by onIntentUpdated. Results reach the visible card behaviors the same way as
     * intent-sender results.
     */
    private val settingsLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        forEachCardBehavior { behavior ->
            behavior.onActivityResult(result)
        }
    }

    // endregion

    private val dashboardMetricId: String = DashboardDestination.metricId()

    // region IntentReceiver Implementation

    override fun onNestedActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent
    ) {
        super.onNestedActivityResult(requestCode, resultCode, intent)
        // Hides the overlay that showDialogs shows before opening the system menu sheet. It is
        // hidden for every request code.
        binding.screenOverlay.visibility = View.GONE

        // Code 17 is the one showDialogs gives the system menu bottom sheet. Results with codes
        // other than 4 and 17 are routed by the card name the intent carries.
        when (requestCode) {
            4 -> {
                analyticsHelper.handleDialogResult(intent, resultCode, this)
            }

            17 -> {
                // The fragment is passed both as the result's host and as its callback, and the
                // switch result is then handed the fragment's UI, result, host and custom
                // callbacks.
                val handler = SystemSwitchResultHandler(
                    resultCode,
                    intent,
                    this,
                    this,
                    resources
                )
                // The host context must implement Flushable, or this cast
                // throws.
                handler.handleResult(
                    uiCallback,
                    resultCallback,
                    hostCallback,
                    customCallback,
                    context as Flushable
                )
            }

            else -> {
                // Cards put their own name under TARGET_DASHBOARD_CARD inside the extra_args
                // bundle. If the bundle or the name is missing or empty, the result is dropped.
                val targetCard = intent.getBundleExtra("extra_args")
                    ?.getString("TARGET_DASHBOARD_CARD")

                if (!targetCard.isNullOrEmpty()) {
                    dispatchDialogResult(targetCard, requestCode, resultCode, intent)
                }
            }
        }
    }

    // endregion

    // region CardHost Implementation

    override fun onCardChanged(dashboardCard: DashboardCard) {
        // A change to the standalone panic card only removes its layout. The next doRefresh calls
        // addAlarmCardLayout, which adds it back if the card is still applicable.
        if (dashboardCard is StandalonePanicCardProvider) {
            removeAlarmCardLayout()
            return
        }

        // Changes from cards that are not on screen are ignored. The refresh is posted so it runs
        // after the card's callback returns, instead of running doRefresh inside it.
        if (visibleCards.indexOf(dashboardCard) >= 0) {
            binding.recyclerView.post {
                doRefresh()
            }
        }
    }

    /**
     * Visits visibleCards in display order. getOrCreateDelegate is called even when the consumer
     * is null, so every visit may create behaviors. Cards without a behavior are skipped.
     */
    override fun setCardBehavior(behavior: DataConsumer<BaseCard>?) {
        for (card in visibleCards) {
            val cardBehavior = card.getOrCreateDelegate(alarmApplication, this)
            if (cardBehavior != null) {
                behavior?.accept(cardBehavior)
            }
        }
    }

    /**
     * Wraps a Kotlin lambda in a DataConsumer so callers can pass plain lambdas to
     * setCardBehavior.
     */
    private fun forEachCardBehavior(action: (BaseCard) -> Unit) = setCardBehavior(object : DataConsumer<BaseCard> {
        override fun accept(data: BaseCard) = action(data)
    })

    // endregion

    // region Fragment Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestMade starts true only if the arguments say a request was made and a
        // GetDashboardResponse is cached. Otherwise the first doRefresh sends the requests again.
        requestMade = false

        val args = arguments
        if (args != null) {
            requestMade =
                args.getBoolean("EXTRA_REQUEST_MADE", false) &&
                    alarmApplication.getResponse(GetDashboardResponse::class.java) != null
        }

        // Runs before the view exists, so setupCardAdapter in onViewCreated already finds a
        // delegate source for every permitted card.
        loadCards()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The trace covers the layout inflation in super and the activity's showMainViews call.
        Metrics.recordStartAt(createViewTraceName)

        val view = super.onCreateView(inflater, container, savedInstanceState)
        alarmActivity.showMainViews()

        Metrics.recordEndAt(createViewTraceName)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Metrics.recordStartAt(viewCreatedTraceName)

        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        // The swipe layout is told which list it wraps, so its pull gesture can take the list's
        // scroll position into account.
        binding.swipeRefreshLayout.setDashboardRecyclerView(binding.recyclerView)
        binding.recyclerView.onScrollViewListener = this
        // Stays hidden until doRefresh renders with a cached dashboard response.
        binding.recyclerView.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setHasFixedSize(true)

        setupCardAdapter()

        // A new one-shot listener is added for each view. It removes itself on the first drag.
        binding.recyclerView.addOnScrollListener(
            DashboardScrollStateListener(binding)
        )

        // The key is written only when results are pending. Results restored here, or kept
        // across a view rebuild, need the scroll listener again.
        if (savedInstanceState != null &&
            savedInstanceState.containsKey("delegated_results")
        ) {
            // The map is read back with a raw HashMap type, so its element types are taken on
            // trust by the unchecked cast that follows.
            val restored = BundleCompat.getSerializable(
                savedInstanceState,
                "delegated_results",
                HashMap::class.java
            )
            if (restored != null) {
                @Suppress("UNCHECKED_CAST")
                delegatedResults.putAll(restored as HashMap<String, ArrayList<Any>>)
            }
        }
        if (delegatedResults.isNotEmpty()) {
            binding.recyclerView.addOnScrollListener(scrollResultListener)
        }

        // Registers the host's global layout listener only when the fragment is ready and the
        // dashboard is shown.
        syncMenuState()

        // Reports the first drawn frame of this view under the FirstFrame metric name.
        FirstFrameTracker.attach(view, FirstFrameMetric("FirstFrame", Metrics))

        activity?.lifecycle?.addObserver(statusHelper)

        Metrics.recordEndAt(viewCreatedTraceName)
    }

    override fun onResume() {
        super.onResume()

        // The feeling card is added before doRefresh so the refresh can pick it up. Web view
        // extras are handled after it, because handleWebViewExtras needs visibleCards to be
        // filled.
        addFeelingCardIfRequested()
        doRefresh()
        handleWebViewExtras()
    }

    override fun onPause() {
        super.onPause()

        // Saves readiness as EXTRA_REQUEST_MADE. A recreated fragment reads it in onCreate to
        // decide whether to skip the first request.
        arguments?.putBoolean("EXTRA_REQUEST_MADE", isReady)
        // Cleared so the doRefresh in the next onResume sends the settings and dashboard requests
        // again.
        requestMade = false

        // Cleared so a recap trigger arriving after resume is handled again instead of being
        // ignored.
        recapHelper.isRecapPending = false
        val pendingAction = recapHelper.getPendingAction()
        if (pendingAction != null) {
            MainThreadHandler2().removeCallbacks2(pendingAction)
        }
        // The delayed runnable posted by onRecapRequest reads the pending action only when it
        // fires. Clearing it here turns a callback that is still queued into a no-op.
        recapHelper.setPendingAction(null)
    }

    override fun onDestroyView() {
        val binding = binding
        // delegatedResults is a fragment field and outlives the view. onViewCreated registers the
        // listener again if entries are left.
        binding.recyclerView.removeOnScrollListener(scrollResultListener)
        // The layouts and adapter are released with the view. The next view builds new ones in
        // setupCardAdapter, addAlarmCardLayout and addCynoRelLayout.
        binding.recyclerView.adapter = null

        // Detaches the footer's listener, which holds the binding and item list of the view being
        // destroyed.
        footerCard?.poweredByIconListener = null
        footerCard = null

        alarmCardLayout = null
        cynoRelLayout = null

        // Drops every visible card's behavior along with the view. The next getOrCreateDelegate
        // builds fresh ones.
        for (card in visibleCards) {
            card.clearDelegate()
        }

        activity?.lifecycle?.removeObserver(statusHelper)

        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a MainActivity provides the refresh and card-host callbacks. The casts rely on
        // MainActivity implementing both interfaces, and setHostListener registers this fragment
        // with it.
        if (context is MainActivity) {
            activityCallbacks = context as RefreshListener
            contentCallbacks = context as CardHostCallbacks
            context.setHostListener(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        activityCallbacks = null
        contentCallbacks = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Every pending result must be Serializable, because the whole map is written into the
        // state bundle.
        if (delegatedResults.isNotEmpty()) {
            outState.putSerializable("delegated_results", delegatedResults)
        }
    }

    // endregion

    // region Base Fragment Overrides

    override fun onRefresh() {
        // Asks the activity to refresh, shows the spinner, allows another incremental request and
        // tells each behavior to flush its pending work.
        activityCallbacks?.onRefreshRequested(1, 2)

        binding.swipeRefreshLayout.isRefreshing = true
        shouldRefresh = true

        forEachCardBehavior { behavior ->
            behavior.flushPending()
        }
    }

    override fun hasOptionsMenuItems(): Boolean = true

    override fun isCardHostEnabled(): Boolean = true

    override fun supportsBackArrow(): Boolean = false

    override fun showDialogs() {
        // The overlay stays visible until onNestedActivityResult receives the sheet's result.
        binding.screenOverlay.visibility = View.VISIBLE
        showDialogSafely(DynamicSystemMenuBottomSheet.newInstance(this, 17))
    }

    override fun getTitleId(): Int = R.string.menu_home

    /**
     * Touch exploration is also refused when there are more than eight systems; a null system list
     * counts as empty.
     */
    override fun isNotTouchExploring(): Boolean {
        return super.isNotTouchExploring() && systemSwitcher.getSystemInfos().orEmpty().size <= 8
    }

    override fun isSwipeRefreshEnabled(): Boolean = true

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    /**
     * Returns 0 in offline mode and otherwise the store's customer index.
     */
    override fun getHeaderLayoutId(): Int {
        return if (permissionChecker.isOfflineMode()) {
            0
        } else {
            permissionChecker.getCustomerIndex()
        }
    }

    override fun createItemList(): List<String> {
        val store = permissionChecker
        // Offline mode yields a one-item list: the selected system's name.
        if (store.isOfflineMode()) {
            return arrayListOf(store.getSystemName())
        }
        return store.getCustomerNames()
    }

    override fun offerHostOnScroll(): Boolean = true

    override fun isMultiSelectEnabled(): Boolean = systemSwitcher.isMultiCustomer()

    override val metricId: String get() = dashboardMetricId

    override fun onScrollChanged(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
    }

    override fun onScrollStopped() {
    }

    /**
     * Animates back to the first adapter position. updateCardsIfChanged and handleEscalatedEvent
     * use this after alarm-related changes.
     */
    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * The dialog is shown through DialogTagSetter, which attaches the given tag to it.
     */
    fun showDialogFragment(dialog: DialogFragment, tag: String?) {
        dialogHelper.showDialogWithTag(this, dialog, tag)
    }

    override fun onDialogAction(dialog: DialogFragment, tag: String?) = showDialogFragment(dialog, tag)

    /**
     * Cards read cached responses through the host. This hands the request to getCard, which
     * fetches the cached response of the given type.
     */
    override fun <T : ResponseBase> getResponse(type: Class<T>?): T = getCard(type)

    override fun displayMessage(messageResourceId: Int) = showMessageResource(messageResourceId)

    override fun launchIntentSender(request: IntentSenderRequest) {
        intentSenderLauncher.launch(request)
    }

    override fun onNewIntent(intent: Intent) {
        intentLauncher.launch(intent)
    }

    override fun onIntentUpdated(intent: Intent) {
        settingsLauncher.launch(intent)
    }

    // endregion

    // region Permission and Result Handling

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Every visible card behavior gets every permission result, whatever the request code, and
        // filters it itself.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        dispatchPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 777 is forwarded to the card behaviors. All other codes get only the
        // super handling.
        if (requestCode == 777) {
            forEachCardBehavior { behavior ->
                behavior.onRequestResult(requestCode, resultCode, data)
            }
        }
    }

    override fun attachFragment(
        frag: AlarmFragment,
        addToBackstack: Boolean,
        replace: Boolean
    ) {
        super.attachFragment(frag, addToBackstack, replace)
    }

    /**
     * The fragment's own requests are always accepted. For an alarm assessment request, the answer
     * is false only when alarm mode is on and an AlarmAssessmentCard is current, and in that case
     * the card behaviors are not asked. Any other request is accepted if some visible behavior
     * claims it.
     */
    override fun handlesAction(requestClass: String): Boolean {
        if (isKnownRequest(requestClass)) {
            return true
        }

        if (GetAlarmAssessmentInfoRequest::class.java.canonicalName == requestClass) {
            if (!AlarmModeSettings.isEnabled() &&
                currentCards.any { it is AlarmAssessmentCard }
            ) {
                return true
            }
            return currentCards.none { it is AlarmAssessmentCard }
        }

        for (card in visibleCards) {
            val behavior = card.getOrCreateDelegate(alarmApplication, this)
            if (behavior != null && behavior.handlesRequest(requestClass)) {
                return true
            }
        }
        return false
    }

    // endregion

    // region Scroll Result Delegation

    private inner class DelegatedResultScrollListener : RecyclerView.OnScrollListener() {

        /**
         * For each card with pending results, it checks whether the card is in the adapter's
         * current list and has a bound view holder. If so, it posts that card's results as change
         * payloads, in the order they arrived.
         */
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)

            if (delegatedResults.isEmpty()) {
                return
            }

            val iterator = delegatedResults.keys.iterator()
            while (iterator.hasNext()) {
                val cardName = iterator.next()
                // Names that do not match a card in cardsById stay in the map.
                val card = cardsById[cardName] ?: continue

                val position = cardAdapter.currentList.indexOf(card)
                if (position > -1 &&
                    binding.recyclerView.findViewHolderForAdapterPosition(position) != null
                ) {
                    val results = delegatedResults[cardName]
                    // Removed through the iterator so the loop can go on safely, and before
                    // posting so a later scroll cannot deliver the same results twice.
                    iterator.remove()

                    if (results != null) {
                        // Posted because RecyclerView does not allow change notifications while it
                        // is inside a scroll callback.
                        binding.recyclerView.post {
                            for (result in results) {
                                cardAdapter.notifyItemChanged(position, result)
                            }
                        }
                    }

                    // The listener removes itself as soon as the last pending card is delivered.
                    if (delegatedResults.isEmpty()) {
                        binding.recyclerView.removeOnScrollListener(scrollResultListener)
                        return
                    }
                }
            }
        }
    }

    // endregion

    // region Dashboard Data Loading

    override fun doRefresh() {
        // Nothing is rendered until a dashboard response is cached. Without one, only the request
        // part at the end runs.
        Metrics.recordStartAt(refreshTraceName)

        val dashboardResponse = getCard(GetDashboardResponse::class.java)

        if (dashboardResponse != null) {
            val settingsResponse = getCard(GetDashboardCardSettingsResponse::class.java)

            val activity = activity
            // With the camera feature on, the activity's security controller also receives each
            // cached dashboard response.
            if (FeatureFlags.isCameraFeatureEnabled() && activity is MainActivity) {
                activity.securityController?.onSecurityUpdate(dashboardResponse)
            }

            if (settingsResponse != null) {
                // If the registry reports new cards, cardsById is rebuilt. loadCards empties
                // currentCards, so updateCardsIfChanged treats the pass as a first load and
                // applyCards rebuilds the adapter.
                if (DashboardCardRegistry.isCardsChanged()) {
                    loadCards()
                }

                updateCardsIfChanged()

                // Reordering happens once per sync. needsCardSync stays true until applyCards,
                // onDashboardLoaded or the edit button clears it.
                if (!needsCardSync) {
                    needsCardSync = true
                    reorderCards(settingsResponse)
                }

                lastCardSettings = settingsResponse
            }

            // Both extra layouts are created only while missing. The alarm layout is also removed
            // here when its card is no longer applicable.
            addAlarmCardLayout()
            addCynoRelLayout()

            // Cards that are already bound are refreshed, and the spinner is stopped, only while
            // the fragment is ready and the dashboard is shown.
            if (isMenuTipReady()) {
                refreshCardViews()
                finishRefresh()
            }

            // Renders even without a settings response; in that case the edit button is left out.
            renderCards(settingsResponse)

            binding.recyclerView.visibility = View.VISIBLE
            alarmActivity.hideFooterBar()

            maybeStartIncremental()
            handleRecapTrigger()
        }

        // The dashboard (after its card settings, which choose the cards it shows) is requested, and
        // onRefreshReason(0) fires, at most once until requestMade is reset, and only when an
        // activity listener is attached; the response renders through onEventReceived.
        if (!requestMade && isMenuTipReady()) {
            activityCallbacks?.let { listener ->
                sendRequest(GetDashboardCardSettingsRequest(selectedCustomerId))
                sendRequest(GetDashboardRequest(selectedCustomerId, false))
                listener.onRefreshReason(0)
                requestMade = true
            }
        }

        Metrics.recordEndAt(refreshTraceName)
    }

    // endregion

    // region System Switching

    override fun onItemSelected(position: Int, logAnalytics: Boolean, bySwipe: Boolean) {
        // The analytics event is logged only for switches made by swipe.
        if (logAnalytics && bySwipe) {
            AnalyticsEvents.trackEvent(
                "Multi_System_Access",
                "Dashboard",
                "Switch_Systems_Swipe",
                requireContext()
            )
        }

        // Without a UI callback, the selection does nothing.
        val switcher = uiCallback
        if (switcher != null) {
            // position indexes systemSwitcher.getSystemInfos().orEmpty(), and the entry must be a SystemInfo.
            val customerId = (systemSwitcher.getSystemInfos().orEmpty()[position] as SystemInfo).customerId

            // The switch is always reported as coming from the action bar menu, even when it was
            // made by swipe.
            val extras = BundleUtils.newBundle(
                "KEY_SWITCHING_SYSTEM_FROM",
                SwitchingSystemFrom.ACTION_BAR_MENU
            )

            switcher.onCustomerSelected2(customerId, extras)
        }
    }

    // endregion

    // region Call Events

    override fun onFragmentCreated(extraData: Bundle) {
        // Only behaviors that claim the REQUEST_CLASS in the extras get the extra data.
        forEachRequestingCardBehavior(extraData) { behavior ->
            behavior.onExtraData(extraData)
        }
    }

    override fun <T : ResponseBase> onEventReceived(
        response: T,
        extraData: Bundle
    ) {
        // The fragment handles a response first, then every behavior claiming the request class
        // also gets it, including dashboard responses.
        when (response) {
            is GetDashboardResponse,
            is GetAlarmAssessmentInfoResponse -> {
                // Both the dashboard response and the alarm assessment response finish a dashboard
                // load.
                AppLogger.logInfo2(
                    "Dashboard Load: Handling a " + response.javaClass.simpleName
                )
                onDashboardLoaded(extraData)
            }

            is GallaRixDialogResponse -> {
                analyticsHelper.showSurveyIfNeeded(response, this)
            }

            is GetLorviRelTriggerDataResponse -> {
                // Recap triggers are ignored while a recap is already pending.
                if (!recapHelper.isRecapPending) {
                    recapHelper.onRecapTrigger(response, this)
                }
            }

            is GetLorviRelInfoResponse -> {
                recapHelper.onRecapInfo(response, this)
            }

            is GetCynoRelFeatureStatusResponse -> {
                handleCynoRelStatus(response)
            }

            is GetEscalatedEventsResponse -> {
                handleEscalatedEvent(response, extraData)
            }

            is CynoRelEscalatedEventsResponse -> {
                // The escalated events response itself is not read; only the cached
                // GetEscalatedEventsResponse is changed.
                handleCynoRelEvents()
            }

            is GetIntercomContactListResponse -> {
                intercomHelper.showCommunityTooltip(response, this)
            }

            is GetLatestDeviceStatusResponse -> {
                handleDeviceStatus(response)
            }

            is GetPelreRelAccessResponse -> {
                handlePelreRelAccess(response)
            }
        }

        forEachRequestingCardBehavior(extraData) { behavior ->
            behavior.onResponse(response, extraData)
        }
    }

    override fun <T : ResponseBase> onResponseReceived(
        response: T,
        extraData: Bundle
    ) {
        // Results that are not events skip the fragment's own handling and go only to the claiming
        // behaviors.
        forEachRequestingCardBehavior(extraData) { behavior ->
            behavior.onResult(response, extraData)
        }
    }

    // endregion

    // region Public Recap Helper Method

    public fun onRecapRequest(
        request: GetLorviRelInfoRequest,
        delayMillis: Long
    ) {
        // With a positive delay, the request is kept as the pending action and a runnable is
        // posted that reads it when it fires. So if onPause clears it first, nothing is sent.
        // Example: a delay of 500 sends after 500 ms unless the fragment pauses before then. A
        // delay of zero or less sends at once.
        if (delayMillis > 0L) {
            recapHelper.setPendingAction(Runnable {
                sendRequest(request)
            })

            MainThreadHandler2().postDelayed2({
                recapHelper.getPendingAction()?.run()
            }, delayMillis)
            return
        }

        sendRequest(request)
    }

    // endregion

    // region Companion

    public companion object {

        /**
         * Falls back to an empty string if the class has no canonical name.
         */
        private val TAG: String = DashboardFragment::class.java.canonicalName ?: ""

        public fun getFragmentTag(): String {
            return TAG
        }

        /**
         * onCreate honors the flag only if a GetDashboardResponse is cached at that time.
         */
        public fun newInstance(requestMade: Boolean): DashboardFragment {
            val fragment = DashboardFragment()
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_REQUEST_MADE", requestMade)
            fragment.arguments = bundle
            return fragment
        }
    }

    // endregion

    // region Private Helpers

    private fun addCardIfPermitted(
        card: DashboardCard,
        permission: Permission
    ) {
        // Toggle cards are reported to the registry's ignore list before the permission check, so
        // this happens even for cards that are then rejected.
        if (card is ToggleDashboardCard) {
            DashboardCardRegistry.ignoreCard(card)
        }

        // A card is left out when its data source is null, fails the check, or has no name. A
        // repeated name replaces the earlier card but keeps the earlier insertion position.
        if (card.getDataSource()?.check(permission) == true) {
            card.getCardName()?.let { cardsById[it] = card }
        }
    }

    private fun setPendingCardIfPermitted(
        pendingCard: DashboardCard,
        permission: Permission
    ) {
        // Assigns only when the check passes; a failed check does not clear an earlier value.
        if (pendingCard.getDataSource()?.check(permission) == true) {
            this.pendingCard = pendingCard
        }
    }

    private fun setCynoRelCardIfPermitted(
        card: CynoRelAlarmCardFactory,
        permission: Permission
    ) {
        // Assigns only when the check passes; a failed check does not clear an earlier value.
        if (card.getDataSource()?.check(permission) == true) {
            cynoRelCard = card
        }
    }

    private fun loadCards() {
        // Empties all three lists, so visibleCards stays empty until the next reorderCards.
        cardsById.clear()
        currentCards.clear()
        visibleCards.clear()

        DashboardCardRegistry.clearCache()

        // Cards are built and checked inside the store's runWithContext block, whose receiver is
        // the permission object passed to every check.
        permissionChecker.runWithContext { val permission = this
            val cards = DashboardCardRegistry.buildCards(
                alarmApplication,
                DebugToggles.getFeatureToggles(),
                permissionChecker
            )

            for (card in cards) {
                addCardIfPermitted(card, permission)
            }

            setPendingCardIfPermitted(StandalonePanicCardProvider(permissionChecker), permission)

            setCynoRelCardIfPermitted(
                CynoRelAlarmCardFactory(CynoRelAlarmPrefs(alarmApplication.context)),
                permission
            )
        }
    }

    private fun addFeelingCardIfRequested() {
        val args = sessionBundle

        // Clearing currentCards makes the next updateCardsIfChanged a first load. The newly added
        // card counts as a change, so applyCards rebuilds the adapter with a delegate for it.
        if (args != null && args.getBoolean("EXTRA_ADD_FEELING_CARD_TO_DASHBOARD")) {
            currentCards.clear()

            permissionChecker.runWithContext { val permission = this
                addCardIfPermitted(AmbientFeelingCardDescriptor(), permission)
            }
        }
    }

    private fun addStickyFooter(dashboardItems: ArrayList<Any>) {
        // Added only when the branding footer is visible. Each render builds a new sticky callback
        // tied to the item list being built.
        if (BrandingDelegate().isVisible()) {
            val listener = FooterStickyCallback(binding, dashboardItems)

            var footer = footerCard
            if (footer != null) {
                footer.poweredByIconListener = listener
                dashboardItems.add(footer)
            } else {
                footer = PoweredByIconModel(listener)
                dashboardItems.add(footer)
            }
            footerCard = footer
        }
    }

    private fun handleWebViewExtras() {
        // The extras stay in the session bundle until a pass finds visible cards. Each behavior
        // receives them and filters by target card type. The bundle is then cleared so they are
        // handled once.
        if (visibleCards.isNotEmpty()) {
            val args = sessionBundle

            if (args != null) {
                val targetCardType = args.getString("EXTRA_WEBVIEW_TARGET_CARDTYPE")

                if (targetCardType != null) {
                    // A missing app code reads as -1 and a missing message as an empty string
                    // before they reach the behaviors.
                    val appCode = args.getInt("EXTRA_WEBVIEW_APPCODE", -1)
                    val appMessage = args.getString("EXTRA_WEBVIEW_APPMESG") ?: ""

                    forEachCardBehavior { behavior ->
                        behavior.onAppMessage(
                            WebViewAction.fromValue(appCode),
                            appMessage,
                            targetCardType,
                            args
                        )
                    }
                    clearSessionBundle()
                }
            }
        }
    }

    /**
     * Example: startIndex 2, currentCards A,B,C,D,E with sort orders C=5, D=3, E=9, and settings
     * whose cards map to sort orders 9 then 5. The result is A,B,E,C, then the leftover D, because
     * SparseArray keeps ascending key order. Cards that share a sort order overwrite each other,
     * so only the last one stays.
     */
    private fun reorderCards(
        settingsResponse: GetDashboardCardSettingsResponse
    ) {
        val cardSettings = settingsResponse.cardSettings

        val orderMap = SparseArray<DashboardCard>()
        visibleCards.clear()

        // The first cards keep their position; only the rest follow the user's order.
        val startIndex = reorderableStartIndex
        // The start index must not be larger than currentCards.size, or this loop goes out of
        // bounds.
        for (i in 0 until startIndex) {
            visibleCards.add(currentCards[i])
        }

        for (i in startIndex until currentCards.size) {
            val card = currentCards[i]
            orderMap.put(card.getSortOrder(), card)
        }

        for (setting in cardSettings) {
            // Settings are matched to current cards by the sort order of the registry's card for
            // that type, not by identity. A type with no mapped card, or a sort order already
            // used, adds nothing.
            val mappedCard = DashboardCardRegistry.getCardFor(setting.cardType)

            if (mappedCard != null) {
                val sortOrder = mappedCard.getSortOrder()
                val existing = orderMap.get(sortOrder)

                if (existing != null) {
                    visibleCards.add(existing)
                }

                orderMap.delete(sortOrder)
            }
        }

        val remainingSize = orderMap.size()
        for (i in 0 until remainingSize) {
            visibleCards.add(orderMap.valueAt(i))
        }
    }

    private fun updateCardsIfChanged() {
        // Collects the applicable cards in cardsById order. changed becomes true as soon as an
        // applicable card is not yet current, or a current card is no longer applicable.
        val newList = ArrayList<DashboardCard>()

        val firstLoad = currentCards.isEmpty()
        var changed = false
        hasAlarmCard = false

        val settingsMap = getCard(GetDashboardCardSettingsResponse::class.java)?.cardSettingsMap

        var shownCardCount = 0
        for (card in cardsById.values) {
            if (isCardApplicable(alarmApplication, card, settingsMap)) {
                if (card is CynoRelVideoCard || card is AlarmAssessmentCard) {
                    hasAlarmCard = true
                }

                newList.add(card)

                if (shouldShowCard(card)) {
                    shownCardCount++
                }

                // Once changed is true it stays true for the rest of the loop.
                if (!currentCards.contains(card)) {
                    changed = true
                }
            } else if (currentCards.contains(card)) {
                changed = true
            }

            // The scroll to top is started for an AlarmAssessmentCard, applicable or not, when a
            // change has been seen at or before it in the loop.
            if (changed && card is AlarmAssessmentCard) {
                launchInViewLifecycle {
                    scrollToTop()
                }
            }
        }

        // If nothing changed, currentCards and its order stay as they are.
        if (changed) {
            applyCards(newList, shownCardCount, firstLoad)
        }
    }

    private fun applyCards(
        cardsToShow: ArrayList<DashboardCard>,
        indexOfFirstReorderableCard: Int,
        createAdapter: Boolean
    ) {
        // Cleared so the caller's next needsCardSync check runs reorderCards on the new list.
        needsCardSync = false
        val alarmModeActive = AlarmModeSettings.isEnabled() && checkPermission(AlarmModePermission())

        // The natural sort of the cards is used only when a CynoRelVideoCard is present or alarm
        // mode is active and permitted.
        if (cardsToShow.any { it is CynoRelVideoCard } || alarmModeActive) {
            cardsToShow.sort()
        }

        currentCards = cardsToShow
        reorderableStartIndex = indexOfFirstReorderableCard
        // Only a first load rebuilds the adapter. Later changes reuse the delegates built for
        // cardsById.
        if (createAdapter) {
            setupCardAdapter()
        }
    }

    private fun syncMenuState() {
        if (isMenuTipReady()) {
            hostCallback?.setGlobalLayoutListenerRegistered(true)
        }
    }

    private fun maybeStartIncremental() {
        // Sends at most one incremental request per shouldRefresh, and only for MSA-eligible
        // systems. The request extras carry a timing tag that is closed when a response's extras
        // return the same key.
        if (shouldRefresh && alarmModeController.isMsaEligible(permissionChecker)) {
            shouldRefresh = false

            val incrementalTag = Bundle()
            toggleIncrementalTag(true, incrementalTag)
            alarmModeController.helper.sendWithExtras(incrementalTag)
        }
    }

    private fun removeAlarmCardLayout() {
        binding.mainCard.removeView(alarmCardLayout)
        alarmCardLayout = null
    }

    private fun handleRecapTrigger() {
        // Runs only after the dashboard request. The recap path takes precedence over the survey
        // path, and each uses its cached response, requesting it when none is cached.
        if (permissionChecker.checkPermission(LorviRelPermission()) && requestMade) {
            if (recapHelper.canShowRecap()) {
                val response = getCard(GetLorviRelTriggerDataResponse::class.java)

                if (response == null) {
                    sendRequest(recapHelper.createRecapRequest())
                    return
                }
                recapHelper.onRecapTrigger(response, this)
            }
        } else if (analyticsHelper.isAccessGranted(permissionChecker) && requestMade) {
            val response = getCard(GallaRixDialogResponse::class.java)

            if (response == null) {
                dispatchRequest(analyticsHelper.createSurvey())
                return
            }
            analyticsHelper.showSurveyIfNeeded(response, this)
        }
    }

    /**
     * Starting builds the tag from metricId plus _Card_Incremental, stores it under Incremental
     * and starts timing. Ending stops timing only if the bundle holds that key.
     */
    private fun toggleIncrementalTag(
        started: Boolean,
        incrementalTag: Bundle
    ) {
        if (started) {
            val tag = metricId + "_Card_Incremental"
            incrementalTag.putString("Incremental", tag)
            Metrics.recordStartAt(tag)
            return
        }

        val tag = incrementalTag.getString("Incremental")
        if (tag != null) {
            Metrics.recordEndAt(tag)
        }
    }

    private fun onDashboardLoaded(extraData: Bundle) {
        val lastCardSettings = lastCardSettings

        // A settings response that differs from the one last synced clears needsCardSync, so the
        // doRefresh below reorders the cards again.
        if (lastCardSettings != null &&
            lastCardSettings != getCard(GetDashboardCardSettingsResponse::class.java)
        ) {
            needsCardSync = false
        }

        // Set first so the doRefresh below renders without sending the requests again.
        requestMade = true
        // Cards that have not loaded yet are loaded before the refresh draws them.
        refreshCardState()
        doRefresh()
        finishRefresh()

        // The first flag is true when the refresh reason in the extras equals 1; a missing key
        // reads as 0.
        AnalyticsEvents.trackDashboardResult(
            extraData.getInt("EXTRA_DASHBOARD_REFRESH_REASON") == 1,
            true,
            visibleCards.size
        )
    }

    private fun refreshCardState() {
        for (card in cardsById.values) {
            if (!card.isLoaded()) {
                card.load()
            }
        }
    }

    private fun renderCards(
        cachedResponse: GetDashboardCardSettingsResponse?
    ) {
        Logger2.logDebug(
            "Dashboard cards size=${visibleCards.size} cards=$visibleCards"
        )

        val dashboardItems = ArrayList<Any>(visibleCards.size)
        val context = context

        // Without a context, no card items are produced and only the button and footer can be
        // added.
        if (context != null) {
            DashboardCardRegistry.renderCards(dashboardItems, visibleCards, context)
        }

        // The edit button and the sticky footer are added only in dark theme, and the button also
        // needs cached settings with a selected card.
        if (isDarkThemeActive()) {
            if (cachedResponse != null &&
                DashboardCardRegistry.hasSelectedCard(
                    alarmApplication,
                    cachedResponse.cardSettings,
                    false
                )
            ) {
                dashboardItems.add(addDashboardButton)
            }

            addStickyFooter(dashboardItems)
        }

        cardAdapter.submitList(dashboardItems)
    }

    /**
     * Repeats the settings part of doRefresh without the layouts, requests or activity updates,
     * and renders even when no settings response is cached.
     */
    private fun refreshCardSettings() {
        val settingsResponse = getCard(GetDashboardCardSettingsResponse::class.java)

        if (settingsResponse != null) {
            updateCardsIfChanged()

            if (!needsCardSync) {
                needsCardSync = true
                reorderCards(settingsResponse)
            }

            lastCardSettings = settingsResponse
        }

        renderCards(settingsResponse)
    }

    private fun setupCardAdapter() {
        val builder = CompositeListAdapter.Builder()
        // Returns before touching the adapter when the activity is not a MainActivity.
        val activity = alarmActivity as? MainActivity ?: return

        // One delegate per card in cardsById, plus the edit-button and footer delegates. A card
        // added later needs a rebuilt adapter.
        for (card in cardsById.values) {
            builder.addDelegate(
                DashboardCardAdapter(
                    alarmApplication,
                    activity,
                    viewLifecycleOwner,
                    permissionChecker,
                    card
                )
            )
        }

        builder.addDelegate(EditDashboardButtonAdapter())
        builder.addDelegate(PoweredByIconAdapter())

        cardAdapter = builder.build()

        binding.recyclerView.adapter = cardAdapter
    }

    private fun handleDeviceStatus(
        response: GetLatestDeviceStatusResponse
    ) {
        // An empty list of refreshing devices opens the reconnect error dialog with request code
        // 18.
        if (response.refreshingDeviceIdList.isEmpty()) {
            showDialogSafely(DialogFactory.createReconnectErrorDialog(this, 18))
        }
    }

    private fun addCynoRelLayout() {
        val cardFactory = cynoRelCard

        // Created once per view. Unlike the alarm layout, it is not checked for applicability on
        // refresh.
        if (cardFactory != null && cynoRelLayout == null) {
            val activity = alarmActivity as? MainActivity

            if (activity != null) {
                val layout = cardFactory.createLayout(
                    activity,
                    activity,
                    alarmApplication,
                    permissionChecker
                )

                layout.observeLifecycle(viewLifecycleOwner)
                layout.setOuterMostParentView(binding.mainCard)
                cynoRelLayout = layout
                binding.mainCard.addView(cynoRelLayout)
            }
        }
    }

    private fun addAlarmCardLayout() {
        val pending = pendingCard

        if (pending != null) {
            val settingsMap = getCard(GetDashboardCardSettingsResponse::class.java)?.cardSettingsMap

            // With no settings cached, a toggle card counts as not applicable, so the layout is
            // removed. A later refresh in which it is applicable again builds a new layout.
            if (!isCardApplicable(alarmApplication, pending, settingsMap)) {
                removeAlarmCardLayout()
                return
            }

            if (alarmCardLayout == null) {
                val activity = alarmActivity as? MainActivity

                if (activity != null) {
                    val layout = pending.createLayout(
                        activity,
                        activity,
                        alarmApplication,
                        permissionChecker
                    )

                    layout.observeLifecycle(viewLifecycleOwner)
                    alarmCardLayout = layout
                    binding.mainCard.addView(alarmCardLayout)
                }
            }
        }
    }

    private fun isCardVisible(
        card: ToggleDashboardCard,
        dashboardCardListItemMap: Map<Int, DashboardCardSettings>?
    ): Boolean {
        // With no settings map, or no entry for the card's toggle key, a toggle card is hidden.
        if (dashboardCardListItemMap == null) {
            return false
        }

        val cardSetting = dashboardCardListItemMap[card.getToggleKey()]
        return cardSetting != null && cardSetting.isUserEnabled
    }

    private fun isCardApplicable(
        application: AlarmApplication,
        card: DashboardCard,
        dashboardCardListItemMap: Map<Int, DashboardCardSettings>?
    ): Boolean {
        // A card that is not a toggle card depends only on its own shouldShow.
        return card.shouldShow(application) &&
            (card !is ToggleDashboardCard || isCardVisible(card, dashboardCardListItemMap))
    }

    private fun refreshCardViews() {
        if (pendingCard != null) {
            // The alarm layout is refreshed only when a pending card was accepted.
            alarmCardLayout?.doRefresh()
        }

        // One RefreshResult payload is sent to every attached child, so cards that are off screen
        // are not notified.
        val payload = RefreshResult()
        val binding = binding
        val childCount = binding.recyclerView.childCount

        for (i in 0 until childCount) {
            val recyclerView = binding.recyclerView
            val viewHolder = recyclerView.findContainingViewHolder(recyclerView.getChildAt(i))

            if (viewHolder != null) {
                cardAdapter.notifyItemChanged(viewHolder.bindingAdapterPosition, payload)
            }
        }

        if (cynoRelCard != null) {
            cynoRelLayout?.doRefresh()
        }
    }

    private fun forEachRequestingCardBehavior(
        extraData: Bundle,
        behavior: (BaseCard) -> Unit
    ) {
        // REQUEST_CLASS may be missing, and then null is what each behavior's handlesRequest
        // receives.
        val requestClass = extraData.getString("REQUEST_CLASS")

        for (card in visibleCards) {
            val cardBehavior = card.getOrCreateDelegate(alarmApplication, this)
            if (cardBehavior != null && cardBehavior.handlesRequest(requestClass)) {
                behavior(cardBehavior)
            }
        }
    }

    private fun dispatchPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        forEachCardBehavior { behavior ->
            behavior.onPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun deliverOrDelegateResult(
        targetCard: String,
        cardIndex: Int,
        result: Any
    ) {
        val recyclerView = binding.recyclerView
        // A card that is not bound queues its result. The listener is added only when the map goes
        // from empty to non-empty, so it is not registered twice, and each card's results keep
        // their order.
        if (recyclerView.findViewHolderForAdapterPosition(cardIndex) == null) {
            if (delegatedResults.isEmpty()) {
                binding.recyclerView.addOnScrollListener(scrollResultListener)
            }

            if (delegatedResults.containsKey(targetCard)) {
                delegatedResults[targetCard]?.add(result)
                return
            }

            delegatedResults[targetCard] = arrayListOf(result)
            return
        }

        // A bound card gets the result at once as a change payload.
        cardAdapter.notifyItemChanged(cardIndex, result)
    }

    private fun dispatchDialogResult(
        targetCard: String,
        requestCode: Int,
        resultCode: Int,
        data: Intent
    ) {
        // Only the first visible card with this name that is also in the adapter's current list
        // gets the payload. A card that is visible but not yet submitted gets none.
        for (card in visibleCards) {
            if (targetCard != card.getCardName()) {
                continue
            }

            val index = cardAdapter.currentList.indexOf(card)
            if (index > -1) {
                deliverOrDelegateResult(
                    targetCard,
                    index,
                    DialogResult(requestCode, resultCode, data)
                )
                break
            }
        }

        // Every behavior then gets the result along with the target name, whether or not a payload
        // was delivered.
        forEachCardBehavior { behavior ->
            behavior.onCardResult(requestCode, resultCode, data, targetCard)
        }
    }

    private fun handleCynoRelEvents() {
        val response = getCard(GetEscalatedEventsResponse::class.java)
        // Blanks the end date on the cached escalated events response, if there is one, before the
        // settings re-render.
        response?.incidentEndDateUtc = ""
        refreshCardSettings()
    }

    private fun handleEscalatedEvent(
        response: GetEscalatedEventsResponse,
        extraData: Bundle
    ) {
        // A missing event type reads as -1 and takes the default branch. Type 591 allows and
        // starts a new incremental request. Types 592 and 593 re-render settings. Every other type
        // ends the incremental timing, first re-rendering and scrolling to top when events arrived
        // and no CynoRelVideoCard is current.
        when (extraData.getInt("EVENT_TYPE_KEY", -1)) {
            591 -> {
                shouldRefresh = true
                maybeStartIncremental()
            }

            593,
            592 -> {
                refreshCardSettings()
            }

            else -> {
                if (response.events.isNotEmpty()) {
                    if (currentCards.any { it is CynoRelVideoCard }) {
                        toggleIncrementalTag(false, extraData)
                        return
                    }

                    refreshCardSettings()
                    launchInViewLifecycle {
                        scrollToTop()
                    }
                }

                toggleIncrementalTag(false, extraData)
            }
        }
    }

    private fun handleCynoRelStatus(
        response: GetCynoRelFeatureStatusResponse
    ) {
        Logger2.logDebug(
            "GetCynoRelFeatureStatusResponse.cynoRelV2 came down as '${response.cynoRelV2}'"
        )

        // Passes the reported version to the controller's helper as the version to request with.
        alarmModeController.helper.requestWithVersion(response.cynoRelV2)
    }

    private fun handlePelreRelAccess(
        response: GetPelreRelAccessResponse
    ) {
        if (PelreRelAccessChecker().isAccessGranted(response)) {
            // The refresh is posted, so it runs after this response has been handled.
            binding.recyclerView.post {
                doRefresh()
            }
        }
    }

    // Counts the cards that stay ahead of the user-ordered part of the dashboard.
    private fun shouldShowCard(card: DashboardCard): Boolean {
        // Basic cards always count. Other cards count only if prioritized and either an alarm card
        // was seen so far or alarm mode is active and permitted.
        if (DashboardCardRegistry.isBasicCard(card)) {
            return true
        }

        val alarmModeActive = AlarmModeSettings.isEnabled() &&
            checkPermission(AlarmModePermission())

        return card.isPrioritized() && (hasAlarmCard || alarmModeActive)
    }

    /**
     * Matches the canonical class names that onEventReceived handles itself, so handlesAction
     * accepts them without asking the cards.
     */
    private fun isKnownRequest(requestClass: String): Boolean {
        return GetDashboardRequest::class.java.canonicalName == requestClass ||
            GallaRixDialogRequest::class.java.canonicalName == requestClass ||
            GetLorviRelTriggerDataRequest::class.java.canonicalName == requestClass ||
            GetLorviRelInfoRequest::class.java.canonicalName == requestClass ||
            CynoRelFeatureStatusRequest::class.java.canonicalName == requestClass ||
            GetEscalatedEventsRequest::class.java.canonicalName == requestClass ||
            CynoRelEscalatedEventsResponse::class.java.canonicalName == requestClass ||
            GetIntercomContactListRequest::class.java.canonicalName == requestClass ||
            GetLatestDeviceStatusRequest::class.java.canonicalName == requestClass ||
            GetPelreRelAccessRequest::class.java.canonicalName == requestClass
    }

    private fun isMenuTipReady(): Boolean {
        // False when the fragment is not ready, the activity is not a MainActivity (for example
        // when detached), or the dashboard is not shown.
        if (isReady) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null && mainActivity.isDashboardShown()) {
                return true
            }
        }
        return false
    }

    /**
     * Each of these names is rebuilt through buildMetricName every time it is read.
     */
    private val refreshTraceName: String
        get() = buildMetricName("Fragment", "DoRefresh")

    private val createViewTraceName: String
        get() = buildMetricName("Fragment", "OnCreateView")

    private val viewCreatedTraceName: String
        get() = buildMetricName("Fragment", "OnViewCreated")

    // endregion
}
