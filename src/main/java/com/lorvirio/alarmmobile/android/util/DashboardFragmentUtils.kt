/*
 * Builds the fixed, ordered list of dashboard card objects and works out which entries of a
 * GetDashboardCardSettingsResponse card list count as editable, which are selected, and which
 * unselected ones can be offered as tiles together with their launch fragments. Each check looks
 * up a card by its cardType through AlarmApplication.getDashboardCardFragment, then tests
 * isUserEditable, permissions through a multi-system access manager, and the card's own
 * shouldShowCard. filterEditableDashboardCards feeds the tile pairs, while isEditableCard backs
 * the existence and callback helpers, and the two apply slightly different tests. No state is kept
 * between calls.
 */
package com.lorvirio.alarmmobile.android.util

import com.lorvirio.alarmmobile.android.feature.accesscontrol.view.AccessControlDashboardCard
import com.lorvirio.alarmmobile.android.feature.alarmmode.ui.fragment.AlarmAssessmentDashboardCard
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.AmbientCareGiverDashboardCard
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment.AmbientActivityDashboardCard
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment.AmbientGartaNiaFeelingDashboardCard
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment.AmbientSettingsDashboardCard
import com.lorvirio.alarmmobile.android.feature.ambient.core.ui.dashboard.AmbientErrorDashboardCard
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientInjectorUtils
import com.lorvirio.alarmmobile.android.feature.audio.ui.fragment.AudioDashboardCard
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout.GarvoDorDashboardCard
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarsDashboardCard
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.DailySummaryDashboardCard
import com.lorvirio.alarmmobile.android.feature.devicescard.ui.fragment.DevicesDashboardCard
import com.lorvirio.alarmmobile.android.feature.eventmessage.fragment.EventMessageDashboardCard
import com.lorvirio.alarmmobile.android.feature.garage.ui.fragment.JalnoLioDashboardCard
import com.lorvirio.alarmmobile.android.feature.gates.ui.fragment.GatesDashboardCard
import com.lorvirio.alarmmobile.android.feature.globalpresence.ui.fragment.GlobalPresenceDashboardCard
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioDashboardCard
import com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment.IntercomDashboardCard
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.card.NoiseMonitorsDashboardCard
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.fragment.SBTemperatureMonitorsDashboardCard
import com.lorvirio.alarmmobile.android.feature.security.view.SecurityDashboardCard
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view.SWADashboardCard
import com.lorvirio.alarmmobile.android.feature.solar.ui.SolarDashboardCard
import com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.fragment.StandalonePanicDashboardCard
import com.lorvirio.alarmmobile.android.feature.switches.ui.fragment.SwitchesDashboardCard
import com.lorvirio.alarmmobile.android.feature.valvonix.ui.fragment.ValvoNixDashboardCard
import com.lorvirio.alarmmobile.android.feature.temperaturesensors.ui.fragment.TemperatureSensorsDashboardCard
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatsDashboardCard
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.IssuesDashboardCard
import com.lorvirio.alarmmobile.android.feature.water.ui.fragment.WaterV2DashboardCard
import com.lorvirio.alarmmobile.android.feature.wifi.ui.fragment.WifiDashboardCard
import com.lorvirio.alarmmobile.android.fragment.ActionSetDashboardCard
import com.lorvirio.alarmmobile.android.fragment.AddCardsDashboardCard
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.fragment.AlarmsDashboardCard
import com.lorvirio.alarmmobile.android.fragment.BusinessHourDashboardCard
import com.lorvirio.alarmmobile.android.fragment.ContactUsDashboardCard
import com.lorvirio.alarmmobile.android.fragment.DashboardCard
import com.lorvirio.alarmmobile.android.fragment.DoorbellDashboardCard
import com.lorvirio.alarmmobile.android.fragment.EnergyDashboardCard
import com.lorvirio.alarmmobile.android.fragment.IrrigationDashboardCard
import com.lorvirio.alarmmobile.android.fragment.LightsDashboardCard
import com.lorvirio.alarmmobile.android.fragment.LocksDashboardCard
import com.lorvirio.alarmmobile.android.fragment.MyDealerDashboardCard
import com.lorvirio.alarmmobile.android.fragment.NoCardsContactSupportCard
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.fragment.SensorsDashboardCard
import com.lorvirio.alarmmobile.android.fragment.ShadesDashboardCard
import com.lorvirio.alarmmobile.android.fragment.TasksDashboardCard
import com.lorvirio.alarmmobile.android.fragment.UpsellDashboardCard
import com.lorvirio.alarmmobile.android.fragment.VideoDashboardCard
import com.lorvirio.alarmmobile.android.fragment.WeatherDashboardCard
import com.lorvirio.alarmmobile.android.fragment.WellnessDashboardCard
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.DashboardCardListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse

/**
 * Utility class for determining which dashboard cards should be displayed given the information
 * in the [GetDashboardCardSettingsResponse]
 */
object DashboardFragmentUtils {

    /**
     * Returns a fresh list on every call, so callers may reorder or mutate it without affecting
     * other callers; the Boolean from addDashboardCards is discarded here.
     */
    @JvmStatic
    fun getDashboardCards(alarmApplication: AlarmApplication): ArrayList<DashboardCard> {
        return ArrayList<DashboardCard>().apply {
            // The list passed in is the receiver of apply, so the cards land in the same ArrayList
            // that is returned.
            addDashboardCards(this, alarmApplication)
        }
    }

    /**
     * Appends one new instance of every card type in a fixed order, so a card's position in the
     * resulting list is stable across calls. A few cards take the application, an
     * AmbientInjectorUtils or a null argument at construction; every other card is built with no
     * arguments.
     */
    private fun addDashboardCards(dashboardCards: ArrayList<DashboardCard>,
                                  application: AlarmApplication): Boolean {
        // IMPORTANT: Please add dashboard cards to the end of this list.  If you place
        // a new card in the middle, it will switch out the index for all the cards below.
        val result = dashboardCards.addAll(arrayListOf(
            AlarmsDashboardCard(),
            AlarmAssessmentDashboardCard(),
            SWADashboardCard(),
            IssuesDashboardCard(application),
            BusinessHourDashboardCard(),
            AmbientSettingsDashboardCard(application, AmbientInjectorUtils()),
            AmbientErrorDashboardCard(),
            SensorsDashboardCard(),
            ActionSetDashboardCard(),
            AddCardsDashboardCard(),
            NoCardsContactSupportCard(),
            SecurityDashboardCard(),
            DalleLioDashboardCard(),
            LocksDashboardCard(),
            JalnoLioDashboardCard(),
            GatesDashboardCard(),
            VideoDashboardCard(null),
            GarvoDorDashboardCard(),
            StandalonePanicDashboardCard(),
            DoorbellDashboardCard(null),
            LightsDashboardCard(),
            SwitchesDashboardCard(),
            ThermostatsDashboardCard(),
            SBTemperatureMonitorsDashboardCard(),
            NoiseMonitorsDashboardCard(),
            WeatherDashboardCard(),
            EnergyDashboardCard(),
            ContactUsDashboardCard(),
            IrrigationDashboardCard(),
            WellnessDashboardCard(),
            UpsellDashboardCard(),
            MyDealerDashboardCard(),
            CarsDashboardCard(),
            AccessControlDashboardCard(),
            AudioDashboardCard(),
            TemperatureSensorsDashboardCard(),
            ValvoNixDashboardCard(),
            DailySummaryDashboardCard(),
            EventMessageDashboardCard(),
            SolarDashboardCard(),
            ShadesDashboardCard(),
            WaterV2DashboardCard(),
            TasksDashboardCard(),
            IntercomDashboardCard(),
            AmbientCareGiverDashboardCard(),
            AmbientActivityDashboardCard(),
            AmbientGartaNiaFeelingDashboardCard(),
            DevicesDashboardCard(),
            GlobalPresenceDashboardCard(),
            WifiDashboardCard(),
        ))

        // addAll on an ArrayList returns true when the list changed, which always holds here
        // because the appended collection is non-empty.
        return result
    }

    /**
     * Convenience overload that unwraps dashboardCardSettingsList from the response and delegates
     * to the list-based overload with the same application and access manager.
     */
    fun eligibleDashboardCardPairsToTile(
        dashboardCardSettingsResponse: GetDashboardCardSettingsResponse,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager
    ): List<Pair<ReorderableCard, AlarmFragment>> = eligibleDashboardCardPairsToTile(
        dashboardCardSettingsResponse.dashboardCardSettingsList,
        alarmApplication,
        multiSystemAccessManager
    )

    /**
     * Produces tile candidates in three steps: keep the editable cards that pass the filters
     * below, drop those the user already has selected, then pair each remaining card with the
     * fragment it launches. For example, of three editable items where only the second is
     * selected, the first and third become pairs, in list order. The pairs are finally passed
     * through filterPairs.
     */
    fun eligibleDashboardCardPairsToTile(
        dashboardCardSettingsList: List<DashboardCardListItem>,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager
    ): List<Pair<ReorderableCard, AlarmFragment>> =
        filterEditableDashboardCards(
            dashboardCardSettingsList,
            alarmApplication,
            multiSystemAccessManager
        ).filter { !it.isSelected }
            .map {
                // Items reaching this point already had a non-null card from the same lookup
                // inside filterEditableDashboardCards; the lookup is repeated here to obtain the
                // card object for the pair.
                val card = alarmApplication.getDashboardCardFragment(it.cardType)
                return@map Pair(card, card.getFragmentToLaunch())
            }.filterPairs()

    /**
     * Returns a new ArrayList that keeps input order and holds only items that are user-editable
     * and whose card passes every check in the predicate. An empty input yields an empty list.
     */
    fun filterEditableDashboardCards(
        cards: List<DashboardCardListItem>,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager
    ): ArrayList<DashboardCardListItem> = cards
        .filter { it.isUserEditable }
        .filterTo(ArrayList()) { card ->
            val fragment = alarmApplication.getDashboardCardFragment(card.cardType)
            // All four conditions must hold: a card exists for the type, the injected access
            // manager grants its permission checker, the card chooses to show itself, and it has a
            // tile icon, with -1 meaning none. A missing card short-circuits before the other
            // calls, so no method is invoked on null.
            fragment != null &&
                    multiSystemAccessManager.hasSufficientPermissions(fragment.getPermissionsChecker()) &&
                    fragment.shouldShowCard(alarmApplication) &&
                    fragment.cardTileIcon != -1
        }

    /**
     * Stops at the first card that isEditableCard accepts; with selectedOnly true only selected
     * cards count. An empty list returns false.
     */
    @JvmStatic
    fun doEditableCardsExist(alarmApplication: AlarmApplication, cards: List<DashboardCardListItem>, selectedOnly: Boolean): Boolean {
        return cards.firstOrNull { isEditableCard(alarmApplication, it, selectedOnly) } != null
    }

    /**
     * Runs forEachEditableDashboardCard with a no-op callback purely for its Boolean, so unlike
     * the list overload it checks every card rather than stopping at the first match.
     */
    fun doEditableCardsExist(dashboardCardSettingsResponse: GetDashboardCardSettingsResponse, alarmApplication: AlarmApplication): Boolean {
        return forEachEditableDashboardCard(dashboardCardSettingsResponse.dashboardCardSettingsList, alarmApplication, selectedOnly = false) { }
    }

    /**
     * True when no user-editable card that the user has selected passes the permission and
     * shouldShowCard checks, including when the list is empty; for example, a list whose editable
     * cards are all unselected returns true.
     */
    fun noCardsShown(dashboardCardSettingsResponse: GetDashboardCardSettingsResponse, alarmApplication: AlarmApplication): Boolean {
        return !forEachEditableDashboardCard(dashboardCardSettingsResponse.dashboardCardSettingsList, alarmApplication, selectedOnly = true) { }
    }

    /**
     * Invokes executeOnCard on each matching card in list order and reports whether at least one
     * matched; every card is visited, with no early exit.
     */
    @JvmStatic
    fun forEachEditableDashboardCard(cards: List<DashboardCardListItem>, alarmApplication: AlarmApplication, selectedOnly: Boolean, executeOnCard: (DashboardCardListItem) -> Unit): Boolean {
        var editableCardFound = false
        cards.forEach {
            if (isEditableCard(alarmApplication, it, selectedOnly)) {
                executeOnCard(it)
                editableCardFound = true
            }
        }
        return editableCardFound
    }

    /**
     * Differs from the predicate in filterEditableDashboardCards: it builds its own
     * MultiSystemAccessManager instead of taking one, skips the cardTileIcon check, and can
     * additionally require isSelected.
     */
    private fun isEditableCard(alarmApplication: AlarmApplication, dashboardCard: DashboardCardListItem, selectedOnly: Boolean): Boolean {
        if (dashboardCard.isUserEditable) {
            val dashboardCardFragment = alarmApplication.getDashboardCardFragment(dashboardCard.cardType)
            val hasUserPermissionsForCard = dashboardCardFragment != null && MultiSystemAccessManager().hasSufficientPermissions(dashboardCardFragment.getPermissionsChecker())
            // When selectedOnly is false the selection state is ignored; when it is true only
            // cards with isSelected pass.
            if (hasUserPermissionsForCard && dashboardCardFragment.shouldShowCard(alarmApplication) && (!selectedOnly || dashboardCard.isSelected)) {
                return true
            }
        }
        return false
    }
}
