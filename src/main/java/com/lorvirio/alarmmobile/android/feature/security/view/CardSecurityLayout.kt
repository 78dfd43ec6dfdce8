/*
 * Shows the security card on the dashboard. It caches the latest security system list and sensor
 * list in a SecurityDataSelector, then rebuilds its content from them: either a pager of partition
 * pages with a tabbed footer (sensors, plus panic buttons when allowed), or a setup prompt,
 * depending on the cached display mode. refreshCard sends the SecurityPollType poll. onResponse
 * stores each response and calls refreshSecurityCard, which clears the old views before building
 * new ones. Each PartitionPage turns a user's arming choice into an arming command, a bypass
 * screen or an options sheet. bindContent must run before any rebuild, because every view is added
 * under binding.root.
 */
package com.lorvirio.alarmmobile.android.feature.security.view

import app.resources2.ViewIds
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.setAccessibilityDescriptions
import app.actionsheet.ActionSheetLauncher
import app.list.adapter.ItemAdapter
import alarm.state.ApplicationAlarmStatus
import app.core2.AlarmAppContract
import app.security.commands.ArmingOptionsCard
import com.lorvirio.alarmmobile.android.feature.security.adapter.BypassOptionsButtonViewClickLogic
import com.lorvirio.alarmmobile.android.feature.security.webservice.listener.SendArmingCommandForPartitionsRequestListener as ArmingCommandListener
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import security.arming2.ArmingOption
import arming.ArmingState
import security.display.ArmingHelper
import security.display.ArmingStateHelper
import security.display.SensorFilter
import app.ui.contract.ViewBinder
import branding2.BrandedPermissionsChecker
import dashboard5.DashboardCard as DashboardHost
import dashboard5.DashboardTimer
import app.dashboard.card.DashboardHostListener
import app.ui.binding2.CardSecurityContentBinding
import app.ui.binding2.RootOnlyBinding
import app.ui.binding2.SetupInstructionsBinding
import app.flags3.FeatureToggle
import app.ui.card.PresentableParams as PresentableFilterOptions
import app.ui.card.Presentable
import ui.cardoverlay.CollapsibleSection
import app.http.HttpException2
import iconmapping.IconKind
import app.feature.permissions.CustomerDeviceInstallPermission
import app.dashboard.items.ArmingDashboardItem
import app.security6.SecurityModule
import app.permissions.gates.PanicButtonGate
import app.items.FactoryRegistry
import app.resources2.ColorResources
import resources.IdResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.teldezo.MwsRequest
import app.remote.arming.RemoteArmingAllowed as SecurityFilterPermission
import security.arming.ArmingCommand
import security.arming.ArmingNoDisarmingCommand
import security.arming.SecurityPollType
import app.cylanix.CylaNixType
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest as SensorStatusItemListRequest
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.security5.TargetFragmentArgs
import app.util2.FeatureFlags
import app.util2.PanicButtonFactory
import app.util2.ResourceCollections
import app.listener.Updater2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.nami.ui.fragment.NamiLetsGetStartedFragment
import com.lorvirio.alarmmobile.android.feature.security.actionsheet.SecurityActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.security.bypasssensors.BypassSensorsFragment
import com.lorvirio.alarmmobile.android.feature.security.raldeto.view.RaldeToFragment
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.RaldeToStateModel
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.fragment.PanicAlarmCountDownFragment
import com.lorvirio.alarmmobile.android.view.PanicButtonsSection
import com.lorvirio.alarmmobile.android.view.ArmingOptionsPresenter
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView
import com.lorvirio.alarmmobile.commonui.view.layout.CardFooterLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

/**
 * The card is built in code from the activity, host, application and card model, not through the
 * standard View constructors.
 */
@SuppressLint("ViewConstructor")
class CardSecurityLayout(
	activity: BaseAlarmFragmentActivity,
	dashboardHost: DashboardHost,
	alarmApplication: AlarmAppContract,
	dashboardCard: SecurityDashboardCard
) : AlarmCardLayout<SecurityDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard), ActiveSensorsView.ActiveSensorsListener, DashboardHostListener {
	companion object

	/**
	 * Assigned in bindContent. Every rebuild adds its content under binding.root, so touching it
	 * earlier throws because it is lateinit.
	 */
	private lateinit var binding: RootOnlyBinding
	/**
	 * The footer from the latest buildSecurityCards. refreshSecurityCard removes it from
	 * cardContainer before rebuilding, so only one footer is attached at a time. It stays null
	 * until the first build.
	 */
	private var cardFooter: CardFooterLayout? = null

	private var securityTab: ActiveSensorsView? = null
	/**
	 * Stays null when PanicButtonGate is not allowed, which turns every panic binding call into a
	 * no-op.
	 */
	private var panicTab: PanicButtonsSection? = null

	/**
	 * Assigned in buildSecurityCards before updateSecurityState calls setupRaldeTo, which is its
	 * only reader.
	 */
	private lateinit var raldeToButton: ImageView

	/**
	 * Inflated once, with attachToParent false, and reused. Each rebuild removes all views from
	 * binding.root and adds this same root back. First access must come after bindContent, since
	 * inflation uses binding.root as parent.
	 */
	private val setupDefaultSecurityCardViewBinding by lazy { this.inflateSetupDefaultBinding() }
	private val setupNamiSecurityAddDeviceViewBinding by lazy { this.inflateNamiAddDeviceBinding() }

	/**
	 * Both lists are refilled in place by updateSecurityState. Their old sizes, compared with the
	 * new response, decide whether the pager gets a new adapter.
	 */
	private var sensorStatusItems = ArrayList<SensorStatusItem>()
	/**
	 * Indexed by viewPager.currentItem to find the partition shown on the current page.
	 */
	private var armingStateItems = ArrayList<ArmingDashboardItem>()

	/**
	 * Holds the latest system list and sensor list responses. bindContent clears it, and hasData
	 * refreshes it from the application.
	 */
	private var securityDataSource = SecurityDataSelector(alarmApplication, dashboardCard.getDashboardToggles())

	/**
	 * Zero until the container reports a size. Panic items are bound through refreshPanicTab only
	 * once a positive width is known.
	 */
	private var currentWidth: Int = 0
	// Cleared once the card has sent an arming command; false is the only value any file gives it.
	private var forceDeactivatePanicService = false
	/**
	 * Created from uberPollingManager on the first bypass click.
	 */
	private val bypassOptionsClickLogic by lazy { BypassOptionsButtonViewClickLogic(uberPollingManager) }
	override fun getContentLayoutResource(): Int = LayoutIds.card_security_layout
	override val metricId: String = SecurityModule.metricId()

	/**
	 * Passes the panic items, the measured width, the selected system's unit description (null
	 * when there is no system info) and whether security is active.
	 */
	private fun refreshPanicTab() {
		panicTab?.bindPanicItems(securityDataSource.getPanicItems(), currentWidth, multiSystemAccessManager.getSystemInfo()?.unitDescription, securityDataSource.isSecurityActive)
	}

    /**
     * Runs through activity.enqueueAction from refreshContent. The panic tab is refreshed only
     * after a width has been measured. The dashboard timestamp is recorded here only while the
     * card is not yet loaded.
     */
    private fun onPollingComplete() {
        this.refreshSecurityCard()

        if (this.currentWidth > 0) {
            this.refreshPanicTab()
        }

        if (!this.dashboardCard.isLoaded()) {
            DashboardTimer.recordTimestamp()
        }
    }

    private fun openNamiGetStarted() {
        this.openFragment(NamiLetsGetStartedFragment(), true, true);
    }

    private fun inflateSetupDefaultBinding(): CardSecurityContentBinding {
        return CardSecurityContentBinding.inflate(LayoutInflater.from(this.context), this.binding.root, false)
    }

	/**
	 * Builds the default card. It attaches the content binding, hands its pager, page indicator
	 * and icon to the base-class fields, and makes the sensors tab first and the panic tab second
	 * (only when allowed). It then sets up the footer at the tab index saved for this class,
	 * attaches it, and fills the pages through updateSecurityState. viewPager and raldeToButton
	 * must be set before that last call, which reads both. A new footer is created on every build.
	 */
	private fun buildSecurityCards(lastSecuritySystemListResponse: GetSecuritySystemListResponse, lastSensorListResponse: GetSensorStatusItemListResponse) {
		val footer = CardFooterLayout(context, false)

		binding.root.addView(setupDefaultSecurityCardViewBinding.root)

		val contentBinding = setupDefaultSecurityCardViewBinding
		viewPager = contentBinding.pager
		tabMediatorLayout = contentBinding.pageIndicatorLayout
		raldeToButton = contentBinding.raldeToIcon

		val securityTab = ActiveSensorsView(context, footer.getFooterHeaderLayout())
		securityTab.setListener(this)
		val presentables = arrayListOf<CollapsibleSection>(securityTab)
		this.securityTab = securityTab

		if (isAllowed(PanicButtonGate())) {
			val panel = PanicButtonsSection(context, footer.getFooterHeaderLayout())
			panel.setListener(object : PanicButtonFactory.Listener {
				override fun onPanicItemSelected(lastTouchedPanicItem: PanicItem) {
					// Maps the visible page to its partition. For example, with three partitions
					// and page 2 shown, armingStateItems[2] supplies the id and description, and
					// the multi-partition flag is true because the size is greater than 1.
					viewPager?.let {
                        val partition = armingStateItems[it.currentItem]

                        val fragment = PanicAlarmCountDownFragment.newInstance(lastTouchedPanicItem, partition.id, partition.description, armingStateItems.size > 1, false)

                        openFragmentFromCard(fragment, true)
					}
				}
			})

			presentables.add(panel)
			this.panicTab = panel

			// Makes accessibility traversal read the sensors content before the panic tab header.
			this.securityTab?.getContent()?.apply {
				accessibilityTraversalBefore = IdResources.panic_tab_header
			}
		}

		footer.setUpWithFooters(presentables, tabFooterHelper.getTabIndex(CardSecurityLayout::class.java))

		// The selected tab is stored in tabFooterHelper under this class, so the next rebuild's
		// setUpWithFooters starts from it.
		footer.setFooterTabClickListener(object : CardFooterLayout.TabClickListener {
			override fun getSelectedIndex(): Int {
				return tabFooterHelper.getTabIndex(this@CardSecurityLayout.javaClass)
			}

			// Tapping the selected tab clears the selection, and tapping another tab selects it.
			// For example, with tab 0 selected, tapping 0 calls removeTab and tapping 1 selects 1.
			override fun onTabClick(tabIndex: Int) {
				if (getSelectedIndex() == tabIndex) {
					tabFooterHelper.removeTab(this@CardSecurityLayout.javaClass)
				} else {
					tabFooterHelper.selectTab(this@CardSecurityLayout.javaClass, tabIndex)
				}
			}
		})

		cardFooter = footer

        // If cardContainer is null, the footer is kept in cardFooter but never attached.
        cardContainer?.addView(footer)

        this.refreshGlobalLayoutListener()
        this.updateSecurityState(lastSecuritySystemListResponse, lastSensorListResponse)
    }

    /**
     * Alternative content for the NAMI_SECURITY_ADD_DEVICE_PROMPT display mode. The setup button
     * works only when FeatureToggle is enabled and the device install permission is allowed. The
     * header is made non-clickable and its arrow hidden, and buildSecurityCards does not set these
     * back.
     */
    private fun showNamiAddDevicePrompt() {
        val setupNamiSecurityAddDeviceViewBinding = this.setupNamiSecurityAddDeviceViewBinding

        setupNamiSecurityAddDeviceViewBinding.setupInstructions.text = getString(StringResources.card_security_new_account_add_device_prompt)
        setupNamiSecurityAddDeviceViewBinding.setupButton.text = getString(StringResources.new_user_setup_get_started)
        setupNamiSecurityAddDeviceViewBinding.setupButton.setOnClickListener{ this.openNamiGetStarted() }
        setupNamiSecurityAddDeviceViewBinding.setupButton.isEnabled = FeatureToggle.isEnabled() && isAllowed(CustomerDeviceInstallPermission())

        binding.root.addView(this.setupNamiSecurityAddDeviceViewBinding.root)

        headerBinding?.apply {
            root.isClickable = false
            cardArrow.isEnabled = false
            cardArrow.visibility = View.GONE
        }
    }

    private fun inflateNamiAddDeviceBinding(): SetupInstructionsBinding {
        return SetupInstructionsBinding.inflate(LayoutInflater.from(this.context), this.binding.root, false)
    }

	/**
	 * Builds arming presentables through the factory and drops unsupported ones when the remote
	 * arming permission is allowed. It also sends the filtered sensors to the sensors tab. When
	 * the new partition list is empty, the pager and the icon are left as they were. It ends by
	 * asking the dashboard to show the card.
	 */
	private fun updateSecurityState(lastSecuritySystemListResponse: GetSecuritySystemListResponse,
									lastSensorListResponse: GetSensorStatusItemListResponse) {
		val shouldFilterUnsupported = isAllowed(SecurityFilterPermission())

		val filterOptions = PresentableFilterOptions(
			shouldFilterUnsupported,
			null,
			null,
			null,
			ResourceCollections.armingStateItemResourcesCollection(context, ArmingStateHelper.isListResponseValid(lastSecuritySystemListResponse)),
			false,
			null,
			false
		)

		val builder = FactoryRegistry.getArmingFactory(alarmApplication, shouldFilterUnsupported, lastSecuritySystemListResponse.armingStates.size)
		val presentables = builder.createPresentableList(lastSecuritySystemListResponse.armingStates, filterOptions)
		val sensorsToDisplay = lastSensorListResponse.sensors

		this.securityTab?.updateSensors(ArrayList(lastSensorListResponse.filterSensors(true)), lastSecuritySystemListResponse.armingStates)

		// Must be computed before the lists are cleared. For example, going from 2 partitions and
		// 5 sensors to 2 and 6 creates a new adapter, while equal counts only update the existing
		// adapter's items.
		val shouldResetAdapter = presentables.size != armingStateItems.size || sensorsToDisplay.size != sensorStatusItems.size

		armingStateItems.clear()
		armingStateItems.addAll(presentables)

		sensorStatusItems.clear()
		sensorStatusItems.addAll(sensorsToDisplay)

		if (armingStateItems.isNotEmpty()) {
			if (shouldResetAdapter) {
				setPagerAdapter(PartitionPagerAdapter(armingStateItems))
			} else {
                // If the current adapter is missing or of another type, the safe cast yields null
                // and no items are updated.
                val pagerAdapter = viewPager?.adapter as? PartitionPagerAdapter
                pagerAdapter?.updateItems(armingStateItems)
            }

			// The icon always reflects the partition on the page currently shown.
			viewPager?.let {
                setupRaldeTo(armingStateItems[it.currentItem])
            }
		}

		onDashboardShown()
	}

	/**
	 * Falls back to DEFAULT when no system list is cached or it carries no display mode.
	 * refreshSecurityCard builds content only for DEFAULT and NAMI_SECURITY_ADD_DEVICE_PROMPT. Any
	 * other mode leaves binding.root empty after it is cleared.
	 */
	private fun getSecurityCardUIToShow(): CylaNixType {
		return securityDataSource.securitySystemList?.displayMode ?: CylaNixType.DEFAULT
	}

    private fun openRaldeTo(model: RaldeToStateModel, view: View) {
        val fragment = RaldeToFragment.newInstance(model.title)
        openFragmentFromCard(fragment, true);
    }

    /**
     * The icon is shown when the partition has a smart state and either that state asks for it or
     * the auto-arm flag is on. Its tint and spoken description follow isFeatureEnabled (on or off
     * colour and text). Otherwise the icon is GONE.
     */
    private fun setupRaldeTo(armingStateItem: ArmingDashboardItem) {
        raldeToButton.apply {
            val raldeToStateModel = armingStateItem.data.smartState

            if (raldeToStateModel != null && (raldeToStateModel.shouldShowRaldeTo || FeatureFlags.isAutoArmEnabled())) {
                setImageDrawable(getDrawableCompat(raldeToStateModel.editIcon.image))
                visibility = View.VISIBLE

                setOnClickListener { openRaldeTo(raldeToStateModel, it) }
                setButtonFade(this)

                val rStringId: Int

                if (armingStateItem.data.smartState.isFeatureEnabled) {
                    setGlyphTintColor(this, ContextCompat.getColor(this.context, ColorResources.schedule_on))
                    rStringId = StringResources.smart_arming_status_on
                } else {
                    setGlyphTintColor(this, ContextCompat.getColor(this.context, ColorResources.schedule_off))
                    rStringId = StringResources.smart_arming_status_off
                }

                contentDescription = getString(rStringId)

            } else {
                visibility = View.GONE
            }
        }
    }

	/**
	 * Speaks only while touch exploration is enabled. For ARM_AWAY, the flag picks the generic arm
	 * phrase (true) or the away phrase (false). ARM_STAY and ARM_NIGHT share the stay phrase,
	 * DISARM has its own, and other states say nothing.
	 */
	private fun showArmingCommandSent(desiredArmingState: ArmingState, isPanelEbsCommunicator: Boolean) {
        if (isTouchExplorationEnabled3()) {
            when (desiredArmingState) {
                ArmingState.ARM_AWAY -> {
                    val stringId = if (isPanelEbsCommunicator) {
                        StringResources.arming_arm_command_sent
                    } else {
                        StringResources.arming_arm_away_command_sent
                    }

                    announcePhrase(getString(stringId))
                }

                ArmingState.ARM_STAY, ArmingState.ARM_NIGHT -> announcePhrase(getString(StringResources.arming_arm_stay_command_sent))
                ArmingState.DISARM -> announcePhrase(getString(StringResources.arming_disarm_command_sent))
                else -> {}
            }
        }
    }

	override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
		super.onActivityResult(requestCode, resultCode, intent)

		// Same extra name the action sheet result is read with. The default page 0 is never used,
		// because hasExtra is checked first.
		val EXTRA_ACTION_SHEET_CURRENT_PAGE = "EXTRA_ACTION_SHEET_CURRENT_PAGE"

		// 10001 is the request code the security action sheet is launched with
		if (requestCode == 10001 && intent.hasExtra(EXTRA_ACTION_SHEET_CURRENT_PAGE)) {
            // Moves the pager to the page last chosen in the action sheet opened by
            // showArmSelectDialog.
            viewPager?.apply {
                setCurrentItem(intent.getIntExtra(EXTRA_ACTION_SHEET_CURRENT_PAGE, 0))
            }
        }
	}

	protected override fun onContainerSizeChanged(width: Int, height: Int) {
		super.onContainerSizeChanged(width, height)

		// True only for the first change from zero to a positive width. For example, 0 to 1080
		// refreshes the panic tab, while 1080 to 720 only stores the new width.
		val widthChanged = currentWidth == 0 && width > 0
		currentWidth = width

		if (widthChanged) {
			refreshPanicTab()
		}
	}

	/**
	 * Does nothing unless both cached responses exist and the dashboard is ready. Clearing
	 * binding.root and removing the old footer first keeps repeated calls from stacking duplicate
	 * views.
	 */
	fun refreshSecurityCard() {
		val lastSecuritySystemListResponse = securityDataSource.securitySystemList
		val lastSensorListResponse = securityDataSource.sensorStatusItemList

		if (lastSecuritySystemListResponse != null && lastSensorListResponse != null && isDashboardReady()) {
			binding.root.removeAllViews()
			cardContainer?.removeView(cardFooter)

			if (getSecurityCardUIToShow() == CylaNixType.DEFAULT) {
				this.buildSecurityCards(lastSecuritySystemListResponse, lastSensorListResponse)
			} else if (getSecurityCardUIToShow() == CylaNixType.NAMI_SECURITY_ADD_DEVICE_PROMPT) {
				this.showNamiAddDevicePrompt()
			}
		}
	}

	/**
	 * Clearing the cache means that refreshes before the next responses arrive find no data and
	 * build nothing.
	 */
	protected override fun bindContent(content: View) {
		binding = RootOnlyBinding.bind(content)
		securityDataSource.clear()
	}

	protected override fun isFooterEnabled(): Boolean {
		return true
	}

	/**
	 * Handles two response types and ignores all others.
	 */
	override fun <T : ResponseBase> onResponse(response: T?, extraData: Bundle) {
		when (response) {
			is GetSecuritySystemListResponse -> {
				// A system list with no arming states shows an error and keeps the previously
				// cached data.
				if (response.armingStates.isEmpty()) {
					showError()
				} else {
					securityDataSource.setSecuritySystemList(response)
					// The sensor list is taken from the same response. A null sensor list becomes
					// an empty list rather than leaving the old sensors in place.
					securityDataSource.setSensorStatusItemList(GetSensorStatusItemListResponse(response.sensors ?: emptyList()))
					refreshSecurityCard()
					panicTab?.bindPanicItems(securityDataSource.getPanicItems(), currentWidth, multiSystemAccessManager.getSystemInfo()?.unitDescription, securityDataSource.isSecurityActive)

					restoreIncrementalMetric(extraData)
				}

				// Runs for empty and non-empty lists alike, but only once the card is loaded and
				// attached.
				if (dashboardCard.isLoaded() && isAttachedToWindow) {
					DashboardTimer.recordTimestamp()
				}
			}

			is GetSensorStatusItemListResponse -> {
				// A standalone sensor response replaces only the cached sensor list; the system
				// list is kept.
				securityDataSource.setSensorStatusItemList(response)
				refreshSecurityCard()
			}
		}
	}

	override fun onExtraDataReceived(extraData: Bundle?) {
		this.refreshSecurityCard()
	}

	/**
	 * Fetches a fresh system list and sensor list. If either result is null, the click does
	 * nothing. canBypass decides between opening the bypass screen with the sensors already
	 * selected and showing a snackbar.
	 */
	override fun onBypassClick() {
		val response = sendRequestForResponse(GetSecuritySystemListResponse::class.java, SecurityPollType(selectedCustomerId, ApplicationAlarmStatus.isAlarmActive()))
		if (response != null) {
			val sensorList = sendRequestForResponse(GetSensorStatusItemListResponse::class.java, SensorStatusItemListRequest(selectedCustomerId))
			if (sensorList != null) {
				if (bypassOptionsClickLogic.canBypass(sensorList.sensors, response.armingStates)) {
					val selectedSensors = SensorFilter.getBypassedSensors(sensorList.sensors, true)

					val fragment = BypassSensorsFragment.newBypassInstance(true, selectedSensors, response.armingStates)
					openFragmentFromCard(fragment, true)
				} else {
					activity.showSnackbar(StringResources.you_cannot_bypass_at_this_time_text)
				}
			}
		}
	}

	/**
	 * Defers the rebuild to the activity's action queue rather than doing it in this call.
	 */
	protected override fun refreshContent() {
		activity.enqueueAction { this.onPollingComplete() }
	}

	/**
	 * The footer follows the card only when super.showCard() returns true.
	 */
	public override fun onDashboardShown() {
		if (super.showCard()) {
            cardFooter?.showFooter()
        }
	}

	/**
	 * The footer is hidden only when super.hideCard() returns true.
	 */
	public override fun onDashboardHidden() {
		if (super.hideCard()) {
            cardFooter?.hideFooter()
        }
	}

	override fun refreshCard() {
        super.refreshCard()

        // Polls the selected customer with the current alarm status and this card's fixed options,
        // and passes the card model's isArm3AndServiceUser value.
        SecurityPollType(alarmApplication.customerId,
            ApplicationAlarmStatus.isAlarmActive(),
            1,
            true,
            true,
            dashboardCard.isArm3AndServiceUser
        ).let {
            // MwsRequest wraps the request together with a fresh incremental metric bundle.
            it.setListener(MwsRequest(it, alarmApplication, createIncrementalMetricBundle()))
            sendRequest(it)
        }
	}

	/**
	 * Any request error for this card hides the card and its footer.
	 */
	override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
		this.onDashboardHidden()
	}

	override fun getPollingIds(): Set<Int> {
		return uberPollingManager.pollingPartitionIds;
	}

	override fun isRequestHandled(requestClass: String): Boolean {
		// Compared by canonical class name, so only these three request classes are claimed by
		// this card.
		return (SecurityPollType::class.java.canonicalName == requestClass || ArmingCommand::class.java.canonicalName == requestClass || SensorStatusItemListRequest::class.java.canonicalName == requestClass);
	}

    protected override fun onDetachedFromWindow() {
        // Removed before the base detach runs; the card model is told about the detach afterwards.
        removeGlobalLayoutListener()

        super.onDetachedFromWindow()
        dashboardCard.onCardDetached()
    }

    protected override fun usesLayoutHost(): Boolean {
        return true
    }

	protected override fun setHeaderTalkBackActionDescription(cardHeader: View?) {
        cardHeader?.apply {
            setAccessibilityDescriptions(getString(cardTitleResource), getString(StringResources.accessibility_open_system_options))
        }
    }

	protected override fun hasData(): Boolean {
        return this.securityDataSource.refreshFromApplication()
    }

	protected override fun onPageViewSelected(viewPagerPage: View) {
        // Gives accessibility focus to the page that just became selected.
        viewPagerPage.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }

	/**
	 * Creates one PartitionPage per arming item.
	 */
	private inner class PartitionPagerAdapter(items: List<ArmingDashboardItem>) : ItemAdapter<PartitionPage, ArmingDashboardItem>(items) {
		override fun createBinding(context: Context, item: ArmingDashboardItem): PartitionPage {
			return PartitionPage(item)
		}
	}

	/**
	 * One page per partition. ArmingOptionsPresenter drives deviceView. allowBypass and
	 * armingOptionsKey are read once from the item passed at construction, and bind does not
	 * update them.
	 */
	private inner class PartitionPage(private val presentable: ArmingDashboardItem) : ViewBinder<ArmingDashboardItem>, Updater2<Int?>,
        ArmingOptionsCard.Callback {

		private val deviceView: SimpleDeviceView = SimpleDeviceView(context, SimpleDeviceView.Style.CARD)
		private val allowBypass: Boolean = presentable.data.isBypassAllowed
		private val armingOptionsKey: String = presentable.data.description

		private val presenter: ArmingOptionsPresenter = ArmingOptionsPresenter(deviceView, presentable)

		init {
			// Only partitions with arming enabled get a card click listener, so other partitions
			// never open arming options.
			if (presenter.isArmingEnabled) {
				presenter.setCardClickListener(this)
			}

			presenter.refresh()
		}

		override fun getView(): View {
			return deviceView
		}

		/**
		 * Handles a confirmed arming choice for one partition.
		 */
		override fun onArmingRequested(partitionId: Int, desiredArmingState: ArmingState, selectedArmingOptions: Set<ArmingOption>) {
			val partitions = arrayListOf(partitionId)

			// With selective bypass chosen, no command is sent here. It opens the bypass screen
			// for the current page's partition using the cached sensor response, or does nothing
			// if no response is cached, and then returns.
			if (selectedArmingOptions.contains(ArmingOption.SELECTIVELY_BYPASS_SENSORS)) {
				val bypassedPartitions = ArrayList<Int>()

				for (armingOption in selectedArmingOptions) {
					bypassedPartitions.add(armingOption.code)
				}

				val bypassPartitionArray = bypassedPartitions.toIntArray()

                this@CardSecurityLayout.viewPager?.apply {
                    val partitionItems = arrayListOf(armingStateItems[this.currentItem].data)
                    val response = this@CardSecurityLayout.getCachedResponse<GetSensorStatusItemListResponse>(GetSensorStatusItemListResponse::class.java)

                    if (response != null) {
                        val fragment = BypassSensorsFragment.newInstance(false, desiredArmingState, SensorFilter.getBypassedSensors(response.sensors, false), partitionItems, bypassPartitionArray)
                        this@CardSecurityLayout.openFragmentFromCard(fragment, true)
                    }
                }

				return
			}

			// adjustedState decides the command type. The command itself carries
			// desiredArmingState, while the listener, the event log and the spoken message receive
			// adjustedState.
			val adjustedState = ArmingHelper.resolveNightArming(desiredArmingState, selectedArmingOptions)

			val requestBase = if (adjustedState.isNightOnly) {
				// Night-only arming is sent as ArmingNoDisarmingCommand; every other case is sent
				// as ArmingCommand.
				ArmingNoDisarmingCommand(selectedCustomerId, partitions, desiredArmingState, selectedArmingOptions)
			} else {
				ArmingCommand(selectedCustomerId, partitions, desiredArmingState, selectedArmingOptions)
			}

			// The listener gets the same partition list and the origin tag "Dashboard" that is
			// also used for logging.
			requestBase.setListener(ArmingCommandListener(requestBase, alarmApplication as AlarmApplication, partitions, adjustedState, "Dashboard"))
			this@CardSecurityLayout.sendRequest(requestBase)
			this@CardSecurityLayout.forceDeactivatePanicService = false

			this@CardSecurityLayout.showError()

			ArmingHelper.logArmingEvent(adjustedState, selectedArmingOptions, "Dashboard")

			val ebsCommunicator = presentable.isArmable
			this@CardSecurityLayout.showArmingCommandSent(adjustedState, ebsCommunicator)
		}

		override fun update(value: Int?) {
			// The value arrives boxed and is unboxed to the arming state code.
			showArmSelectDialog((value as Number).toInt())
		}

		/**
		 * When the branded permission is allowed, this opens the action sheet with both cached
		 * lists and the current page. Request code 10001 ties its result to onActivityResult. If
		 * either list is missing, nothing opens. Otherwise it shows an options popup on the card
		 * overlay, starting from ArmingState.fromValue(armingState), and this page receives its
		 * callbacks.
		 */
		fun showArmSelectDialog(armingState: Int) {
			if (isAllowed(BrandedPermissionsChecker())) {
                val lastSecuritySystemListResponse = securityDataSource.securitySystemList
                val partitionList = lastSecuritySystemListResponse?.armingStates

                if (lastSecuritySystemListResponse != null && partitionList != null) {
                    val lastSensorListResponse = securityDataSource.sensorStatusItemList
                    val sensorList = lastSensorListResponse?.sensors

                    if (lastSensorListResponse != null && sensorList != null) {
                        viewPager?.apply {
                            showActionSheet(TargetFragmentArgs(alarmApplication, listenerTag, 10001)
                                    .createDialog(SecurityActionSheetPresenter(
                                            alarmApplication,
                                            SystemGroupStoreDelegate(),
                                            SessionManager2(),
                                            partitionList,
                                            sensorList,
                                            currentItem
                                    )))
                        }
                    }
                }
			} else {
				val popup = ArmingOptionsCard(cardOverlay, context, presenter, ArmingState.fromValue(armingState), allowBypass, armingOptionsKey)

				popup.setListener(this)
				popup.show()
				this@CardSecurityLayout.showCardOverlay()
			}
		}

		override fun bind(armingStateItem: ArmingDashboardItem) {
			// Replaces the item shown by the presenter without recreating deviceView.
			presenter.setItem(armingStateItem)
		}

		override fun release() {
			// Refreshes the presenter from its current item when the page is released.
			presenter.refresh()
		}

		override fun onDismiss() {
			this@CardSecurityLayout.showError()
		}
	}
}
