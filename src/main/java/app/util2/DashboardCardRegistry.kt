/*
 * Builds the dashboard's card catalog and decides which of the server's card settings can be
 * shown. buildCards creates fresh card instances in a fixed order. The static CardCacheLookup, or
 * a DashboardCardCache passed in, maps a setting's card type to a card. A setting counts only when
 * the user enabled it, a card exists for its type, that card has a data source whose permission
 * check passes, and the card says it should show. The lookup-based checks feed hasSelectedCard,
 * forEachMatchingCard and the two response helpers. filterAvailableCards and buildCardFragments
 * use the given cache and end in card and fragment pairs.
 */
package app.util2

import android.content.Context
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.cynorel.CynoRelVideoCard
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.jalrerex.JalreRexCard
import app.model4.DashboardCardSettings
import app.welbenor.card.EldaNixDescriptor
import app.providers.MsaStatusFactory
import app.referral.ReferralCardConfig
import app.tasklist.ui.TaskListCardDelegate
import cyvolin.card.CyvoLinDashboardCard
import dashboard.lights.LightsDashboardCard
import ambient.MyCircleCardDescriptor
import ambient2.AmbientProvidersModule
import dashboard5.CardVisibility
import app.dashboard.cache.CardCacheLookup
import cardcache.DashboardCardCache
import app.cards.OnDashboardCard
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.feature.devicescard.ui.fragment.CardDevicesCard
import com.lorvirio.alarmmobile.android.fragment.AddCardsCardDefinition
import com.lorvirio.alarmmobile.android.fragment.NoCardsContactSupportCardFragment
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.CareGiverDashboardCard
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment.AmbientFeelingCardDescriptor
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment.AmbientSettingsCardDescriptor
import com.lorvirio.alarmmobile.android.fragment.ActionSetsCardDefinition
import com.lorvirio.alarmmobile.android.fragment.SensorsCardFragment
import com.lorvirio.alarmmobile.android.feature.security.view.SecurityDashboardCard
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioDashboardCard
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LocksDashboardCard
import com.lorvirio.alarmmobile.android.feature.garage.ui.fragment.JalnoLioDashboardCard
import com.lorvirio.alarmmobile.android.feature.gates.ui.fragment.GatesDashboardCard
import com.lorvirio.alarmmobile.android.fragment.LiveVideoDashboardCard
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout.GarvoDorCard
import com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.fragment.StandalonePanicCardProvider
import com.lorvirio.alarmmobile.android.fragment.DoorbellDashboardCard
import com.lorvirio.alarmmobile.android.feature.switches.ui.fragment.SwitchesDashboardCard
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatsCardDefinition
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.fragment.CardSBTemperatureMonitorsDashboardCard
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.card.CardNoiseMonitorsFeature
import com.lorvirio.alarmmobile.android.feature.weather.WeatherCardDefinition
import com.lorvirio.alarmmobile.android.feature.energy.ui.fragment.EnergyCardDefinition
import com.lorvirio.alarmmobile.android.feature.support.view.SupportDashboardCard
import com.lorvirio.alarmmobile.android.fragment.IrrigationCardDefinition
import com.lorvirio.alarmmobile.android.fragment.WellnessDashboardCard
import com.lorvirio.alarmmobile.android.fragment.UpsellDashboardCard
import com.lorvirio.alarmmobile.android.fragment.MyDealerCardFragment
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarsCardProvider
import com.lorvirio.alarmmobile.android.feature.accesscontrol.view.AccessControlDashboardCard
import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioDashboardCardFactory
import com.lorvirio.alarmmobile.android.feature.temperaturesensors.ui.fragment.CardTemperatureSensorsDefinition
import com.lorvirio.alarmmobile.android.feature.valvonix.ui.fragment.CardValvoNixCard
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.DailySummaryCardDefinition
import com.lorvirio.alarmmobile.android.feature.eventmessage.fragment.EventMessageCard
import com.lorvirio.alarmmobile.android.feature.solar.ui.SolarDashboardCard
import com.lorvirio.alarmmobile.android.fragment.ShadesCardFragment
import com.lorvirio.alarmmobile.android.feature.water.ui.fragment.WaterV2DashboardCardFactory
import com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment.IntercomCardDefinition
import com.lorvirio.alarmmobile.android.feature.globalpresence.ui.fragment.GlobalPresenceDashboardCard
import com.lorvirio.alarmmobile.android.feature.wifi.ui.fragment.CardWifiDashboardCard
import com.lorvirio.alarmmobile.android.feature.tellalix.ui.TellaLixCard
import com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard.ElevatorsDashboardCard
import com.lorvirio.alarmmobile.android.feature.alarms.AlarmsDashboardCard
import com.lorvirio.alarmmobile.android.feature.alarms.VehiclePanicAlarmsCard
import com.lorvirio.alarmmobile.android.feature.alarmmode.ui.fragment.AlarmAssessmentCard
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view.SWACardDescriptor
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.IssuesDashboardCard
import com.lorvirio.alarmmobile.android.fragment.BusinessHourCardFragment
import com.lorvirio.alarmmobile.feature.galnolor.view.GalnoLorCardDashboardLayout

internal object DashboardCardRegistry {

    /**
     * True while the card cache holds no card, as after it was cleared: the dashboard then builds
     * its cards again.
     */
    fun isCardsChanged(): Boolean = CardCacheLookup.isEmpty()

    /** Puts a toggle card of the dashboard's build in the card cache, whether or not it shows. */
    fun ignoreCard(card: ToggleDashboardCard) = CardCacheLookup.put(card)

    /**
     * After this call isCardsChanged reports true, and getCardFor and every CardCacheLookup-based
     * check find no card, so each setting is treated as unavailable until the cache is filled
     * again.
     */
    fun clearCache() = CardCacheLookup.clear()

    /** The cached card that the server's card settings name by [cardId], if any. */
    fun getCardFor(cardId: Int): DashboardCard? = CardCacheLookup.lookup(cardId)

    /**
     * buildCards adds these cards last. Only the devices card gets the SystemGroupStore.
     */
    private fun addBasicCards(cards: ArrayList<DashboardCard>, multiSystemAccessManager: SystemGroupStore) {
        cards.add(AddCardsCardDefinition())
        cards.add(NoCardsContactSupportCardFragment())
        cards.add(CardDevicesCard(multiSystemAccessManager))
    }

    /**
     * Adds the feature cards. Most of them take dashboardToggles, which may be null. A few take
     * the application or the SystemGroupStore instead.
     */
    private fun addObviLia(cards: ArrayList<DashboardCard>, alarmApplication: AlarmAppContract,
        dashboardToggles: CardVisibility?, multiSystemAccessManager: SystemGroupStore
    ) {
        cards.add(CyvoLinDashboardCard())
        cards.add(SensorsCardFragment(dashboardToggles))
        cards.add(ActionSetsCardDefinition(dashboardToggles))
        cards.add(SecurityDashboardCard(dashboardToggles))
        cards.add(DalleLioDashboardCard(dashboardToggles))
        cards.add(LocksDashboardCard(dashboardToggles))
        cards.add(JalnoLioDashboardCard(dashboardToggles))
        cards.add(GatesDashboardCard(dashboardToggles))
        cards.add(OnDashboardCard(dashboardToggles))
        cards.add(LiveVideoDashboardCard(dashboardToggles))
        cards.add(GarvoDorCard(alarmApplication, dashboardToggles, multiSystemAccessManager))
        cards.add(StandalonePanicCardProvider(multiSystemAccessManager))
        cards.add(DoorbellDashboardCard(dashboardToggles))
        cards.add(LightsDashboardCard(dashboardToggles))
        cards.add(SwitchesDashboardCard(dashboardToggles))
        cards.add(ThermostatsCardDefinition(dashboardToggles))
        cards.add(CardSBTemperatureMonitorsDashboardCard(dashboardToggles))
        cards.add(CardNoiseMonitorsFeature(dashboardToggles))
        cards.add(WeatherCardDefinition(dashboardToggles))
        cards.add(EnergyCardDefinition())
        cards.add(SupportDashboardCard())
        cards.add(IrrigationCardDefinition(dashboardToggles))
        cards.add(WellnessDashboardCard(dashboardToggles))
        cards.add(UpsellDashboardCard())
        cards.add(MyDealerCardFragment())
        cards.add(ReferralCardConfig())
        cards.add(CarsCardProvider(dashboardToggles))
        cards.add(AccessControlDashboardCard(dashboardToggles))
        cards.add(AudioDashboardCardFactory(dashboardToggles))
        cards.add(CardTemperatureSensorsDefinition(dashboardToggles))
        cards.add(CardValvoNixCard(dashboardToggles))
        cards.add(DailySummaryCardDefinition(dashboardToggles))
        cards.add(EventMessageCard())
        cards.add(SolarDashboardCard(dashboardToggles))
        cards.add(ShadesCardFragment(dashboardToggles))
        cards.add(WaterV2DashboardCardFactory(dashboardToggles))
        cards.add(IntercomCardDefinition(MsaStatusFactory(), multiSystemAccessManager))
        cards.add(CareGiverDashboardCard(multiSystemAccessManager))
        cards.add(AmbientFeelingCardDescriptor())
        cards.add(GlobalPresenceDashboardCard())
        cards.add(CardWifiDashboardCard())
        cards.add(EldaNixDescriptor(dashboardToggles))
        cards.add(JalreRexCard(alarmApplication))
        cards.add(TellaLixCard())
        cards.add(ElevatorsDashboardCard())
    }

    /**
     * buildCards adds these cards first, ahead of the feature cards and the basic cards.
     */
    private fun addQuaraRel(cards: ArrayList<DashboardCard>, alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ) {
        cards.add(AlarmsDashboardCard())
        cards.add(VehiclePanicAlarmsCard())
        cards.add(AlarmAssessmentCard())
        cards.add(CynoRelVideoCard())
        cards.add(SWACardDescriptor())
        cards.add(IssuesDashboardCard(alarmApplication))
        cards.add(BusinessHourCardFragment())
        cards.add(GalnoLorCardDashboardLayout(multiSystemAccessManager))
        cards.add(AmbientSettingsCardDescriptor(alarmApplication, AmbientProvidersModule()))
        cards.add(MyCircleCardDescriptor())
        cards.add(TaskListCardDelegate())
    }

    /**
     * This stops at the first setting that passes isCardAvailable. An empty list gives false. With
     * cardMustBeSelected true, the setting must also be selected.
     */
    @JvmStatic
    fun hasSelectedCard(alarmApplication: AlarmAppContract, cards: List<DashboardCardSettings>, cardMustBeSelected: Boolean): Boolean =
        cards.firstOrNull { isCardAvailable(alarmApplication, it, cardMustBeSelected) } != null

    @JvmStatic
    fun forEachMatchingCard(cards: List<DashboardCardSettings>, alarmApplication: AlarmAppContract,
        cardMustBeSelected: Boolean, executeOnCard: (DashboardCardSettings) -> Unit): Boolean {
        // Unlike hasSelectedCard, the fold visits every setting and runs executeOnCard on each one
        // that passes. It returns whether any did. For example, with three settings where only the
        // second passes, the callback runs once and the result is true.
        return cards.fold(false) { hasAvailableCard, e ->
            if (isCardAvailable(alarmApplication, e, cardMustBeSelected)) {
                executeOnCard(e)
                true
            } else {
                hasAvailableCard
            }
        }
    }

    @JvmStatic
    fun buildCards(alarmApplication: AlarmAppContract, dashboardToggles: CardVisibility?,
        multiSystemAccessManager: SystemGroupStore
    ): ArrayList<DashboardCard> {
        // Each call makes new instances and does not touch either cache.
        val instance = ArrayList<DashboardCard>()
        addQuaraRel(instance, alarmApplication, multiSystemAccessManager)
        addObviLia(instance, alarmApplication, dashboardToggles, multiSystemAccessManager)
        addBasicCards(instance, multiSystemAccessManager)
        return instance
    }

    /**
     * This uses the static CardCacheLookup and a new SystemGroupStoreDelegate, not the cache and
     * store that the other filters receive.
     */
    private fun isCardAvailable(alarmApplication: AlarmAppContract, card: DashboardCardSettings,
        cardMustBeSelected: Boolean
    ): Boolean {
        if (card.isUserEnabled) {
            // A card type with no cached card falls through to the final false.
            CardCacheLookup.lookup(card.cardType)?.let { cacheItem ->
                SystemGroupStoreDelegate().checkPermission(cacheItem.getDataSource() ?: return false).apply {
                    if (!this) {
                        return false
                    }
                }

                // When cardMustBeSelected is false, only shouldShow counts. When it is true, the
                // setting must also be selected.
                return cacheItem.shouldShow(alarmApplication) &&
                    (!cardMustBeSelected || card.isSelected)
            }
        }

        return false
    }

    /**
     * True when at least one enabled, permitted and showing setting exists, with selection
     * ignored. The empty callback does nothing.
     */
    fun hasAnyVisibleCard(dashboardCardSettingsResponse: GetDashboardCardSettingsResponse,
        alarmApplication: AlarmAppContract
    ) = forEachMatchingCard(dashboardCardSettingsResponse.cardSettings, alarmApplication, false) { }

    /**
     * Only unpacks the response's card settings and delegates to buildCardFragments.
     */
    fun getCardsWithFragments(dashboardCardSettingsResponse: GetDashboardCardSettingsResponse,
        alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore, dashboardCardCache: DashboardCardCache
    ): List<Pair<ToggleDashboardCard, AlarmFragment>> = buildCardFragments(dashboardCardSettingsResponse.cardSettings,
        alarmApplication, multiSystemAccessManager, dashboardCardCache)

    fun buildCardFragments(dashboardCardSettingsList: List<DashboardCardSettings>, alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore, dashboardCardCache: DashboardCardCache
    ): List<Pair<ToggleDashboardCard, AlarmFragment>> {
        // Each kept setting is looked up in the cache a second time and paired with that card. A
        // selected setting then keeps its card only if the card is available for the application,
        // while an unselected one always passes. The result pairs each surviving card with the
        // fragment from its getFragment. Order follows the settings list.
        return filterAvailableCards(dashboardCardSettingsList, alarmApplication, multiSystemAccessManager, dashboardCardCache)
            .map { it to dashboardCardCache.getCard(it.cardType) }
            .filterNotNullPairs()
            .filter { (dashboardCardSettings, dashboardCard) ->
                !dashboardCardSettings.isSelected || dashboardCard.isAvailableFor(alarmApplication)
            }
            .map { it.second to it.second.getFragment() }
            .filterNotNullPairs()
    }

    /**
     * This mirrors isCardAvailable but uses the given cache and SystemGroupStore, and it also
     * requires a title resource other than -1. It does not check selection.
     */
    fun filterAvailableCards(cards: List<DashboardCardSettings>, alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore, dashboardCardCache: DashboardCardCache
    ): ArrayList<DashboardCardSettings> {
        val availableCards = ArrayList<DashboardCardSettings>()
        cards.forEach { cardSetting ->
            if (cardSetting.isUserEnabled) {
                val card = dashboardCardCache.getCard(cardSetting.cardType)
                // If getDataSource returns null, the let yields null, `== true` is false, and the
                // setting is dropped.
                if (card != null && card.getDataSource()?.let { multiSystemAccessManager.checkPermission(it) } == true &&
                    (card.shouldShow(alarmApplication) && card.getTitleResId() != -1)) {
                    availableCards.add(cardSetting)
                }
            }
        }
        // The kept settings stay in their input order.
        return availableCards
    }

    /**
     * Matching uses `is`, so subclasses of these types also count.
     */
    fun isBasicCard(card: DashboardCard) = card is AlarmsDashboardCard ||
        card is AlarmAssessmentCard ||
        card is CynoRelVideoCard ||
        card is SWACardDescriptor ||
        card is IssuesDashboardCard ||
        card is BusinessHourCardFragment ||
        card is GalnoLorCardDashboardLayout ||
        card is AmbientSettingsCardDescriptor ||
        card is MyCircleCardDescriptor ||
        card is TaskListCardDelegate

    /**
     * True when no setting is enabled, permitted, showing and selected at once. An empty list
     * gives true.
     */
    fun lacksSelectableCards(dashboardCardSettingsResponse: GetDashboardCardSettingsResponse,
        alarmApplication: AlarmAppContract
    ) = !forEachMatchingCard(dashboardCardSettingsResponse.cardSettings, alarmApplication, true) { }

    /**
     * Each card gets the context before it is appended, so the list holds only cards that were
     * attached. Anything already in the list stays ahead of them.
     */
    fun renderCards(list: MutableList<Any>, cardsToShow: List<DashboardCard>, context: Context) {
        cardsToShow.forEach { card ->
            card.onAttachContext(context)
            list.add(card)
        }
    }
}
