/*
 * Dashboard card that lists trouble conditions merged from the cached BrivoFenResponse and from
 * locally built menu items. It has a header, an expandable list of rows and an optional
 * trouble-beeps row. hasData, bindContent and refreshContent are the base-card overrides: they
 * detect changed data, attach the view binding, and reset the list before starting the presenter.
 * showIssues, the CardIssuesView callback, rebuilds the header in mainHeaderLayer and clears
 * issuesRoot. The rows are inflated later by ensureIssuesLoaded, either when the tab footer
 * remembers the list as open or when the header is tapped. Tapping an actionable row opens the
 * fragment or starts the intent stored in that row's tag.
 */
package com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import app.ui.binding2.CardIssueItemBinding
import app.ui.binding2.CardIssueRowBinding
import app.ui.binding2.CardIssuesBinding
import app.panel.beeps.AckTroubleBeepsCheck
import app.panel.beeps.SilenceTroubleBeepsCheck
import app.panel.beeps.SilenceTroubleBeepsStrictCheck
import app.panel.beeps.TroubleBeepsSilenceOnlyCheck
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.PluralIds
import app.resources2.StringResources
import coreresources.CommonColors
import coreresources.CommonStrings
import app.ui.addAccessibilityAction
import navigation.menu.FragmentNavigationItem
import navigation.menu.NavigationMenuProvider
import app.analytics5.PendoAnalytics
import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse
import com.lorvirio.alarmmobile.android.feature.trouble.presenter.CardIssuesPresenter
import com.lorvirio.alarmmobile.android.feature.trouble.presenter.CardIssuesPresenterImpl
import com.lorvirio.alarmmobile.android.feature.trouble.ui.view.CardIssuesView
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.core.view.RtlImageView
import com.lorvirio.alarmmobile.feature.galrenex.ui.view.GalreNexMapFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import camera.CameraStatus
import app.events.model.IconIds
import app.settings4.SettingsPanelLauncher
import app.animation4.ViewExpander
import issues.IssuesTab
import dashboard5.DashboardCard as DashboardHost
import dashboard5.DashboardTimer
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import geolocation.GeoLocationSettingsService
import java.util.LinkedList

@SuppressLint("ViewConstructor")
class CardIssuesLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore,
    dashboardCard: IssuesDashboardCard
) : AlarmMvpCardLayout<GeoLocationSettingsService, CardIssuesView, CardIssuesPresenter, IssuesDashboardCard>(
    activity, dashboardHost, alarmApplication, dashboardCard, multiSystemAccessManager
), CardIssuesView {

    private val inflater: LayoutInflater by lazy { createInflater() }
    private fun createInflater() = LayoutInflater.from(context)

    /**
     * Builds the local trouble items that are appended after the remote ones. buildMenuItems is
     * called again on each hasData, showIssues and ensureIssuesLoaded call, so the result is not
     * cached here.
     */
    private val localTroubleItemHelper: NavigationMenuProvider by lazy {
        createLocalTroubleItemHelper(alarmApplication, multiSystemAccessManager)
    }
    private fun createLocalTroubleItemHelper(
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ) = NavigationMenuProvider(alarmApplication, multiSystemAccessManager)

    /**
     * Snapshot of the local troubles from the last hasData or showIssues call; hasData compares
     * the new list against it with equals.
     */
    private var localTroubles: List<CameraStatus>? = null
    private var expandAnimator: ViewExpander? = null
    private var issuesResponse: BrivoFenResponse? = null
    /**
     * Set once rows have been inflated into issuesRoot, so that repeated expansion does not add
     * them twice; only refreshContent clears it.
     */
    private var issuesLoaded: Boolean = false
    /**
     * Assigned in bindContent; showIssues, ensureIssuesLoaded and the row builders throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var cardIssuesLayoutBinding: CardIssuesBinding
    override fun getContentLayoutResource() = LayoutIds.card_issues_layout
    override val metricId: String = IssuesTab.metricId()

    override fun shouldShowProgressBar(): Boolean = false
    override fun usesLayoutHost(): Boolean = false

    /**
     * Reports whether the card must be redrawn and stores the new snapshot. With no cached
     * response it returns false. Otherwise it is true when nothing was stored yet, or when the
     * response or the local list differs by equals. For example, the same response with one more
     * local trouble gives true, and an immediate second call gives false.
     */
    override fun hasData(): Boolean {
        val cached = getCachedResponse(BrivoFenResponse::class.java) ?: return false
        val currentLocalTroubles = localTroubleItemHelper.buildMenuItems()
        val hasNewIssues = issuesResponse == null || (issuesResponse != cached || localTroubles != currentLocalTroubles)
        issuesResponse = cached
        localTroubles = currentLocalTroubles
        return hasNewIssues
    }

    override fun bindContent(content: View) {
        val binding = CardIssuesBinding.bind(content)
        binding.troubleBeepsRow.root.addAccessibilityAction(
            getStringRes(StringResources.accessibility_trouble_beeps_change_trouble_beeps_settings)
        )
        cardIssuesLayoutBinding = binding
        // Clearing the stored response makes the next hasData return true whenever a response is
        // cached, so a freshly bound view is redrawn.
        issuesResponse = null
        doRefresh()
    }

    override fun createPresenter(): CardIssuesPresenter {
        return CardIssuesPresenterImpl(alarmApplication, multiSystemAccessManager)
    }

    override fun refreshContent() {
        // Reset before the refresh so that the next expansion inflates again the rows that
        // showIssues removed.
        issuesLoaded = false
        super.refreshContent()
        presenter.onReady()
        DashboardTimer.recordTimestamp()
    }

    override fun showIssues() {
        issuesResponse = getCachedResponse(BrivoFenResponse::class.java)
        localTroubles = localTroubleItemHelper.buildMenuItems()

        // Both containers are cleared so that repeated calls do not stack headers or rows.
        mainHeaderLayer?.removeAllViews()
        cardIssuesLayoutBinding.issuesRoot.removeAllViews()

        // Proceeds only when local troubles exist and either a cached response exists or the local
        // list is non-empty; otherwise the card is left empty.
        if (localTroubles != null && (issuesResponse != null || localTroubles!!.isNotEmpty())) {
            val issues = mergeIssues(localTroubles!!)
            if (issues.isEmpty()) {
                // Neither source yields an issue, so the host is notified and nothing is drawn.
                notifyFragmentHost()
            } else {
                // More than one issue gets a counted summary header; for example, three issues
                // uses the plural string with quantity 3. Exactly one issue puts that issue itself
                // in the header.
                if (issues.size > 1) {
                    addIssueItem(
                        resources.getQuantityString(
                            PluralIds.card_issues_issues_count,
                            issues.size,
                            issues.size
                        ), null, true, issues
                    )
                } else if (issues.size == 1) {
                    addIssueItem(null, issues[0], true, issues)
                }

                // Becomes true when any merged issue has isRecording set; the inner check only
                // stops it from being set twice.
                var beepsStartingAt: Boolean = false
                for (x in issues.indices) {
                    if (issues[x].isRecording && !beepsStartingAt) {
                        beepsStartingAt = true
                    }
                }

                val binding = cardIssuesLayoutBinding
                if (shouldShowBeepsRow(beepsStartingAt)) {
                    binding.troubleBeepsRow.root.visibility = VISIBLE
                    binding.troubleBeepsRow.root.setOnClickListener {
                        onTroubleBeepsClick()
                    }
                    binding.divider.visibility = VISIBLE
                } else {
                    binding.troubleBeepsRow.root.visibility = GONE
                    binding.divider.visibility = GONE
                }

                // make sure the issue list view is hidden by default
                binding.issuesRoot.visibility = GONE
                // The list starts hidden. It is filled, shown and expanded here only when the tab
                // footer remembers it as open.
                if (tabFooterHelper.isTabShown(this.javaClass)) {
                    ensureIssuesLoaded()
                    binding.issuesRoot.visibility = VISIBLE
                    expandIssueList()
                }
            }
        }
    }

    /**
     * Inflates one row per merged issue into issuesRoot, at most once per refresh. A single issue
     * adds no rows because it is already the header. The cached response and the local troubles
     * are read again, so the rows reflect the data at the time of the first expansion.
     */
    private fun ensureIssuesLoaded() {
        if (!issuesLoaded) {
            issuesLoaded = true
            issuesResponse = getCachedResponse(BrivoFenResponse::class.java)
            localTroubles = localTroubleItemHelper.buildMenuItems()
            if (localTroubles != null && (issuesResponse != null || localTroubles!!.isNotEmpty())) {
                val issues = mergeIssues(localTroubles!!)
                if (issues.size > 1) {
                    for (x in issues.indices) {
                        addIssueItem(null, issues[x], false, issues)
                    }
                }
            }
        }
    }

    /**
     * Copies the remote items into a new list and appends the local ones, so neither source list
     * is modified; a missing response contributes no items.
     */
    private fun mergeIssues(localIssues: List<CameraStatus>): LinkedList<CameraStatus> {
        val remoteIssues = getCachedResponse(BrivoFenResponse::class.java)
            ?.troubleItems ?: emptyList<CameraStatus>()
        return LinkedList<CameraStatus>(remoteIssues)
            .apply {
                addAll(localIssues)
            }
    }

    /**
     * first selects the header in mainHeaderLayer, which can also get the expand control;
     * otherwise a plain row goes into issuesRoot. itemList is used only for the header.
     */
    private fun addIssueItem(
        issueText: String?,
        trouble: CameraStatus?,
        first: Boolean,
        itemList: List<CameraStatus>
    ) {
        if (first) {
            addHeaderIssueItem(issueText, trouble, itemList)
        } else {
            addSingleIssueItem(issueText, trouble)
        }
    }

    private fun addHeaderIssueItem(
        issueText: String?,
        trouble: CameraStatus?,
        itemList: List<CameraStatus>
    ) {
        // Inflated against issuesRoot for its layout params but attached to mainHeaderLayer.
        val binding = CardIssueItemBinding.inflate(inflater, cardIssuesLayoutBinding.issuesRoot, false)
        val wholeIssueItem = binding.layout
        val arrow = binding.cardArrow
        val text = binding.cardText

        bindIssueText(issueText, trouble, wholeIssueItem, text, arrow)

        mainHeaderLayer?.addView(binding.root)
        text.setTextColor(getColorCompat(ColorResources.header_text_color))

        mainHeaderLayer?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Only a header covering several issues toggles the list; a single-issue header gets its
        // tap action from bindIssueText instead.
        if (itemList.size > 1) {
            setupExpandCollapse(binding.cardArrow, binding.layout, itemList.size)
        }
    }

    private fun addSingleIssueItem(issueText: String?, trouble: CameraStatus?) {
        val binding = CardIssueRowBinding.inflate(inflater, cardIssuesLayoutBinding.issuesRoot, false)
        val wholeIssueItem = binding.container
        val arrow = binding.arrow
        val text = binding.text

        bindIssueText(issueText, trouble, wholeIssueItem, text, arrow)

        cardIssuesLayoutBinding.issuesRoot.addView(binding.root)
    }

    /**
     * A trouble item takes precedence over issueText, and it is the only case that gets a tap
     * action. When both are null the text stays as inflated.
     */
    private fun bindIssueText(
        issueText: String?,
        trouble: CameraStatus?,
        wholeIssueItem: ViewGroup,
        description: AlarmTextView,
        arrow: RtlImageView
    ) {
        if (trouble != null) {
            description.text = trouble.deviceName
            configureItemAction(trouble, wholeIssueItem, arrow)
        } else if (issueText != null) {
            description.text = issueText
        }
    }

    /**
     * Makes the header toggle issuesRoot through ViewExpander and announces that the list is shown
     * or hidden when each animation ends. The animator is kept in expandAnimator for
     * expandIssueList.
     */
    private fun setupExpandCollapse(
        arrow: ImageView, wholeIssueItem: ViewGroup,
        numberOfIssues: Int
    ) {
        arrow.setImageResource(IconIds.chevronDown)
        setGlyphTintColor(arrow, getColorCompat(CommonColors.card_arrow_color))
        val onExpand = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                announceForAccessibility2(StringResources.accessibility_issue_list_displayed)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
        val onCollapse = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                announceForAccessibility2(StringResources.accessibility_issue_list_hidden)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }

        val animator = ViewExpander(
            cardIssuesLayoutBinding.issuesRoot, wholeIssueItem, arrow, null
        ).apply {
            setExpandListener(onExpand)
            setCollapseListener(onCollapse)
        }

        wholeIssueItem.contentDescription = getIssueCountDescription(numberOfIssues)
        wholeIssueItem.addAccessibilityAction(
            getToggleDescription(animator.isExpanded)
        )
        // Rows are loaded before the animation so that the expanded list is not empty. The stored
        // tab-open state and the next action label both use the negated isExpanded, read after
        // expand() returns.
        wholeIssueItem.setOnClickListener {
            ensureIssuesLoaded()
            animator.expand()
            tabFooterHelper.setTabOpen(
                CardIssuesLayout::class.java,
                !animator.isExpanded
            )
            wholeIssueItem.addAccessibilityAction(
                getToggleDescription(!animator.isExpanded)
            )
        }

        // Left unset when the header covers a single issue, which makes expandIssueList do
        // nothing.
        expandAnimator = animator
    }

    /**
     * Opens the list without user input. The first row's count description comes from the cached
     * remote troubleItems alone, and the analytics event is sent only when a row exists.
     */
    private fun expandIssueList() {
        expandAnimator?.let { animator ->
            animator.setExpandedWithArrow(true, true)
            val child = cardIssuesLayoutBinding.issuesRoot.getChildAt(0)
            if (child != null) {
                CardIssueRowBinding.bind(child).root.apply {
                    getCachedResponse(BrivoFenResponse::class.java)
                        ?.troubleItems
                        ?.let { items ->
                            contentDescription = getIssueCountDescription(items.size)
                            addAccessibilityAction(
                                getStringRes(StringResources.accessibility_issue_list_hide)
                            )
                        }
                }
                PendoAnalytics.trackLocationEvent("Home", "Dashboard", "Expand Issues")
            }
        }
    }

    private fun getIssueCountDescription(numberOfIssues: Int): String {
        return resources.getQuantityString(
            PluralIds.trouble_condition_issues, numberOfIssues,
            numberOfIssues
        )
    }

    /**
     * true gives the hide label and false the display label.
     */
    private fun getToggleDescription(shouldHide: Boolean): String {
        return getStringRes(
            if (shouldHide) StringResources.accessibility_issue_list_hide
            else StringResources.accessibility_issue_list_display
        )
    }

    /**
     * Chooses what tapping an issue opens. A fatal item opens the map fragment. A connected item
     * opens its own fragment and intent when it is a FragmentNavigationItem, and the troubleshoot
     * web view otherwise. Any other item gets no action, arrow change or description.
     */
    private fun configureItemAction(
        troubleItem: CameraStatus,
        wholeIssueItem: ViewGroup,
        arrow: ImageView
    ) {
        var action: Any? = null
        var intent: Intent? = null

        if (troubleItem.isFatal) {
            action = GalreNexMapFragment()
        } else if (troubleItem.isConnected) {
            if (troubleItem is FragmentNavigationItem) {
                intent = troubleItem.intent
                action = troubleItem.createFragment()
            } else {
                action = TroubleshootWebViewFragment.newInstanceWithOptions(
                    troubleItem.batteryLevel,
                    troubleItem.errorCode,
                    true,
                    true,
                    TroubleshootOptions.defaultOptions()
                )
            }
        }

        // if none of the cases above matched, return.
        if (action == null && intent == null) {
            return
        }

        // Set content description.
        var desc: CharSequence = troubleItem.deviceName
        // A non-empty title replaces the device name as the spoken description.
        if (troubleItem is FragmentNavigationItem) {
            troubleItem.title?.let { title ->
                if (title.isNotEmpty()) {
                    desc = title
                }
            }
        }
        wholeIssueItem.contentDescription = desc

        wholeIssueItem.addAccessibilityAction(
            getStringRes(StringResources.accessibility_actionable_issue_activation)
        )
        arrow.setImageResource(IconIds.chevronRight)
        setGlyphTintColor(arrow, getColorCompat(CommonColors.card_arrow_color))
        // The fragment is stored in preference to the intent; the click handler reads it back from
        // the tag.
        wholeIssueItem.setTag(if (action != null) action else intent)
        wholeIssueItem.setOnClickListener { v ->
            if (activity.isNavigationAllowed()) {
                val tag: Any? = v.getTag()
                if (tag is AlarmFragment) {
                    // The navigation flag is cleared before opening, as the card base does, so
                    // repeated taps open only one fragment.
                    activity.setNavigationAllowed(false)
                    openFragment(tag, true)
                } else {
                    activity.startActivity(tag as? Intent)
                }
            }
        }
    }

    private fun isBeepSettingsAvailable(): Boolean {
        return hasPermission(TroubleBeepsSilenceOnlyCheck())
    }

    /**
     * Requires an issue with isRecording, the silence permission and the response flag; a missing
     * response counts as false.
     */
    private fun shouldShowBeepsRow(isBeeperTroublePresent: Boolean): Boolean {
        return isBeeperTroublePresent
                && hasPermission(SilenceTroubleBeepsCheck())
                && issuesResponse?.shouldShowTroubleBeepsRow ?: false
    }

    /**
     * With both the strict-silence and the acknowledge permissions, a confirmation dialog is
     * shown. With only the silence-only permission, the trouble-beeps settings screen opens;
     * otherwise the tap does nothing.
     */
    private fun onTroubleBeepsClick() {
        if (hasPermission(SilenceTroubleBeepsStrictCheck())
            && hasPermission(AckTroubleBeepsCheck())
        ) {
            showDialog(createBeepsDialog())
        } else if (isBeepSettingsAvailable()) {
            openFragment(
                SettingsPanelLauncher.createTroubleBeepsScreen(resources),
                true
            )
        }
    }

    private fun createBeepsDialog(): AlarmDialogFragmentNew {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 10015)
            .setTitle(StringResources.card_issues_trouble_beeps_row)
            .setMessage(StringResources.card_issues_trouble_beeps_dialog_description)
            .setPositiveButton(CommonStrings.okay)
            .setNegativeButton(CommonStrings.generic_dialog_cancel)
            .build() as AlarmDialogFragmentNew
    }

    companion object
}
