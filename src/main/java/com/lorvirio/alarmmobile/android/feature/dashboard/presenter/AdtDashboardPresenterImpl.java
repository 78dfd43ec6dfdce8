/*
 * Builds the dashboard screen from web-service responses that the host caches, turning tile
 * settings and device lists into device cards, and turning security, sensor, camera, weather and
 * alert data into the panels the view shows. Control enters through lifecycle calls such as
 * onStart and onSessionReady, which request the dashboard, and through showWebServiceResult, which
 * routes each response type to refreshView, refreshItems or refreshSecurityState. View measurement
 * callbacks store heights in layoutParams, and recalculateLayout turns the item count into row
 * counts. The list of items, the arming cards, selectedPosition, layoutParams and the one-shot
 * flags are state that these paths share. A launcher security shortcut waits in pendingShortcut
 * until a dashboard response is available.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alarm.state.AlarmStatusHolder;

import app.permission6.MobileWebServicesRevokeCheck;

import app.alarmview.AlarmView;

import app.ambient.data.SystemGroupStore;

import app.analytics7.BaaRuleCardKt;

import app.baa.BaaCard;

import app.util4.DeviceInfo;
import app.util4.Logger2;
import app.util4.StringUtils;

import app.core2.AlarmAppContract;

import app.customer2.MultiSystemUnitsHolder;

import app.dashboard2.DashboardPresenter;
import app.dashboard2.DashboardView;

import app.dashboard4.DashboardLayoutParams;

import app.events.model.IconIds;

import app.garage.GarageDoorItemFactory;

import app.permissions6.JalnoLioGrantedCheck;
import app.permissions6.JalnoLioRationaleCheck;

import app.history.events.HistoryEventTitles;

import app.items.FactoryRegistry;

import app.lights4.LightsInAppDefault;
import app.lights4.LightsInAppSetting;

import app.ui2.MailboxKeyHolder;

import app.occupancy.ActivityTile;

import app.permissions.gates.BaaFeaturePageGate;
import app.permissions.gates.LiveVideoViewGate;
import app.permissions.gates.DoorbellCameraGate;
import app.permissions.gates.ExecuteActionsFeatureGate;
import app.permissions.gates.MobileOfflineStatusGate;

import app.remote.arming.RemoteArmingAllowed;
import app.remote.arming.RemoteArmingPermitted;

import app.torvavio.RequestClient;

import app.util2.ResourceCollections;

import app.ui.card.CardItem;
import app.ui.card.CardSpanItem;
import app.ui.card.PresentableParams;

import app.ui.presenter.AlarmArmingBehavior;
import app.ui.presenter.DashboardEventHandler;
import app.ui.presenter.DashboardRefreshPresenter;
import app.ui.presenter.DashboardStatusPresenter;
import app.ui.presenter.LightToggleAction;

import app.util3.CollectionKt;
import app.util3.DataConsumer;

import app.webservice.coroutine.ResponseBase;

import arming.ArmingState;

import camera.CameraStatus;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse;
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup;
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard;
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier;
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse;
import com.lorvirio.alarmmobile.android.feature.businesshour.webservice.response.GetBusinessHourEventHistoryResponse;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.AdtDashboardView;
import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.GetDashboardTileSettingsResponse;
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LauncherShortcut;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.SecurityShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.TurnLightsOnOffWithDimmingResponse;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.GetWelleTroAlertResponse;
import com.lorvirio.alarmmobile.android.view.EventHistoryItemLabel;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.android.webservice.response.ExecuteActionSetResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetWeatherForecastSummariesResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import dashboard.DashboardTileItem;
import dashboard.DashboardTileType;

import talrezo.BusinessHourEventItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import kotlin.collections.CollectionsKt;

import presenter.cache.PresenterCache;

import security.arming.SecurityPollType;

import security.display.ArmingHelper;
import security.display.SecurityViewUtils;

import welletro.alerts.MivoFenHelper;

import app.permissions.gates.SWAPermissionCheck;

import thermostats.ThermostatsAnyPermissionCheck;
import thermostatpermissions.ThermostatsPermissionCheck;

import dravivo.LocksInAppBanner;
import dravivo.LocksInAppScreen;

import ui.permissions.ControlAllPermissionCheck;
import ui.permissions.ControlAnyPermissionCheck;

import app.dashboard.items.ActionSetsEntry;
import app.dashboard.items.BaaRuleCardItem;
import app.dashboard.items.CountedItem;
import app.dashboard.items.PlaceholderItem;
import app.dashboard.items.WeatherEntry;

/**
 * Handles model-data layer interactions for the ADT dashboard.
 */
public class AdtDashboardPresenterImpl extends AlarmPresenterImpl<AdtDashboardView, DashboardView> implements AdtDashboardPresenter
{
    /**
     * Read once from the host at construction and used for model calls and item construction,
     * while refreshDashboard asks the host for its customer id on every call.
     */
    private final int customerId;

    /**
     * Cards shown in the device list. buildItems replaces this list on each rebuild, and
     * recalculateLayout and updateItem scan it.
     */
    private ArrayList<AlarmView> items;
    /**
     * Every tile from the tile settings response whose feature gate passed, selected or not. It is
     * cleared at the start of each build and read only by hasEditableTiles.
     */
    private final ArrayList<DashboardTileItem> tiles;
    /**
     * Lazily created card behaviors keyed 0 to 3 (see getBehavior). Clearing this map in onDestroy
     * makes the next request build fresh behaviors against the view attached at that time.
     */
    private final HashMap<Integer, DataConsumer<CardSpanItem>> behaviors;
    private final SystemGroupStore systemGroupStore;
    private final MultiSystemUnitsHolder multiSystemUnits;

    private boolean firstLoad = true;
    private boolean dataLoaded;
    /**
     * Set by addWeatherEntry before the weather card is added, so it is true only when no
     * business-hour, tile or placeholder item exists; recalculateLayout then lays out a single
     * weather row.
     */
    private boolean noDeviceItems;
    /**
     * Measured heights and the "expected" flags for each section. A new instance is made on stop
     * and on every dashboard response, which drops heights reported earlier until the view reports
     * them again.
     */
    private DashboardLayoutParams layoutParams;
    /**
     * Index into armingItems for the selected partition. It is set by shortcuts, removeItem,
     * observeCount and the first security load, and it is assumed in range wherever armingItems is
     * indexed.
     */
    private int selectedPosition = 0;
    /**
     * Both are null when there is nothing to count, which updateTroubleItems reads as "hide this
     * status".
     */
    private CountedItem sensorItem, cameraItem;
    private ArrayList<CardItem> armingItems;
    /**
     * Held until a GetDashboardResponse is available. applyShortcut always clears it, so each
     * shortcut is tried at most once.
     */
    private SecurityShortcutDetails pendingShortcut;
    private MivoFenHelper mivoFenHelper;
    /**
     * Reset in detach so the entry animations replay after the view is attached again.
     */
    private boolean animationsPerformed;
    /**
     * Launch action handled by onStart: 20 shows device status once and is then set to -1, and -1
     * means nothing is pending.
     */
    private int launchAction;
    /**
     * Lets refreshView call showDoorLocks at most once, on the first refresh that does not take
     * the retry branch.
     */
    private boolean doorLocksPending = true;
    /**
     * Set once showRetry has been shown; while it is set, recalculateLayout skips all layout work.
     * onItemDismissed clears it.
     */
    private boolean retryShown;
    /**
     * The most recently created scene entry. bindView marks it pressed, and onDestroy drops it.
     */
    private ActionSetsEntry actionSetsEntry;
    private final AlarmStatusHolder alarmStatusHolder;

    public AdtDashboardPresenterImpl(
            @NonNull AlarmAppContract host,
            @NonNull SystemGroupStore systemGroupStore,
            @NonNull RequestClient requestClient,
            boolean dataLoaded,
            int launchAction,
            @NonNull AlarmStatusHolder alarmStatusHolder
    ) {
        // Only stores dependencies and state here; nothing is requested until onStart or
        // onSessionReady runs.
        super(host, systemGroupStore, requestClient);
        this.dataLoaded = dataLoaded;
        this.customerId = host.getCustomerId();
        layoutParams = new DashboardLayoutParams();
        items = new ArrayList<>();
        tiles = new ArrayList<>();
        armingItems = new ArrayList<>();
        behaviors = new HashMap<>();
        this.launchAction = launchAction;
        this.systemGroupStore = systemGroupStore;
        multiSystemUnits = new MultiSystemUnitsHolder(systemGroupStore);
        this.alarmStatusHolder = alarmStatusHolder;
    }

    /**
     * Precondition: pendingShortcut is non-null, which holds because only applyShortcut calls
     * this, before it clears the field. The change is sent for the shortcut's single partition id
     * with its arming options, then the view is updated and dismissed.
     */
    private void applyArmingState(ArmingState state) {
        // Apply the shortcut state.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(pendingShortcut.getPartitionId());

        getModel().changeArmingState(customerId, state, pendingShortcut.getArmingOptions(), ids);

        getView().showWeather(state);
        getView().dismiss();
    }

    /**
     * The expression reduces to: no arming cards, no video panel expected and no device list
     * expected. refreshView uses this to decide whether to show the retry view.
     */
    private boolean isArmingOnlyLayout() {
        return !(!CollectionKt.isNullOrEmpty(armingItems) || layoutParams.isVideoExpected() || layoutParams.isListExpected());
    }

    private void showSelectedMessage() {
        // Throws if armingItems is empty or selectedPosition is out of range, so callers rely on
        // at least one arming card being present.
        CardItem cardItem = armingItems.get(selectedPosition);
        getView().showMessageRes(cardItem.getId());
    }

    /**
     * Refresh stays enabled when the caller says the panel is ready, or when the layout places the
     * peek above the handle even if it is not.
     */
    private void updateRefreshEnabled(@NonNull AdtDashboardView view, boolean ready) {
        if (ready || hasPeekAboveHandle()) {
            view.setRefreshEnabled(true);
        } else {
            view.setRefreshEnabled(false);
        }
    }

    /**
     * Every add* method follows the same rule: if the outer gate fails, the tile is neither shown
     * nor recorded in tiles. If it passes, the tile is recorded even when it is unselected or its
     * data is missing, so it still counts for hasEditableTiles. A card is built only for a
     * selected tile whose data is found by tile id.
     */
    private void addBaaCard(@NonNull DashboardTileItem tile, @NonNull HashMap<Integer, BaaCardGroup> map, boolean editable) {
        if (!validate(new BaaCard())) {
            return;
        }

        if (tile.isSelected()) {
            BaaCardGroup baaCardGroup = map.get(tile.getId());
            if (baaCardGroup != null && !baaCardGroup.getCards().isEmpty()) {
                // Only the first card of the group shapes the tile view; a null view result means
                // no card is added for this tile.
                ActivityTile activityTile = BaaRuleCardKt.createCardView((BaaRuleCard) baaCardGroup.getCards().get(0), host.getContext());
                if (activityTile != null) {
                    // Without the feature page permission the status behavior is null, which
                    // dispatchToBehavior silently ignores.
                    final DataConsumer<CardSpanItem> statusBehavior = systemGroupStore.checkPermission(new BaaFeaturePageGate())
                            ? getStatusBehavior()
                            : null;

                    final PresentableParams params = new PresentableParams(true,
                            getRefreshBehavior(), getRefreshBehavior(), statusBehavior, activityTile, true, null, editable
                    );

                    final BaaRuleCardItem item = FactoryRegistry.getFactoryFor(host, true, activityTile).createItem(baaCardGroup, params);
                    items.add(item);
                }
            }
        }

        tiles.add(tile);
    }

    /**
     * Picks the partition as a side effect: with arming card ids [10, 20] and a shortcut for
     * partition 20, selectedPosition becomes 1; with no match it stays 0, the first partition. It
     * returns true when that partition is already armed, when the command is a disarm, or when
     * ArmingHelper allows arming with the current armed count. A refusal shows the camera list,
     * and a missing card, state or remote permission shows the shortcut details instead.
     */
    private boolean canApplyShortcut(@NonNull SecurityShortcutDetails details, ArmingState state, @NonNull GetDashboardResponse dashboardResponse) {
        // Find the shortcut's partition on the dashboard, or grab the first partition.
        selectedPosition = 0;
        if (CollectionKt.isNullOrEmpty(armingItems)) {
            getView().showSecurityShortcut(details);
            return false;
        }
        for (var i = 0; i < armingItems.size(); i++) {
            if (armingItems.get(i).getId() == details.getPartitionId()) {
                selectedPosition = i;
                break;
            }
        }
        CardItem cardItem = armingItems.get(selectedPosition);

        ArmingStateItem item = null;
        // This local shadows the field: from here on, armingItems means the arming states in the
        // response, not the dashboard cards.
        ArrayList<ArmingStateItem> armingItems = dashboardResponse.getArmingStates();
        if (!CollectionKt.isNullOrEmpty(armingItems)) {
            for (ArmingStateItem armingStateItem : armingItems) {
                if (armingStateItem.getId() == cardItem.getId()) {
                    item = armingStateItem;
                    break;
                }
            }

            if (item != null && validate(new RemoteArmingAllowed())) {
                if (item.isArmed()) {
                    return true;
                }
                // Disarm skips the arming-allowed check entirely; any other state is checked
                // against the armed count and this partition's status.
                if (state != ArmingState.DISARM && !ArmingHelper.isArmingAllowed(dashboardResponse.getArmedCount(), state, item.getStatus())) {
                    getView().showCameraList();
                    return false;
                }
                return true;
            }
        }

        getView().showSecurityShortcut(details);
        return false;
    }

    private void addGarageDoor(@NonNull DashboardTileItem tile, @NonNull HashMap<Integer, GarageDoorItem> map, boolean editable) {
        if (!validate(new JalnoLioGrantedCheck())) {
            return;
        }

        if (tile.isSelected()) {
            GarageDoorItem garageDoorItem = map.get(tile.getId());
            if (garageDoorItem != null)
            {
                // The outer gate decides whether the tile exists at all, while this second check
                // only decides whether the card is interactive.
                boolean featureEnabled = validate(new JalnoLioRationaleCheck());
                PresentableParams params = new PresentableParams(featureEnabled,
                        getRefreshBehavior(),
                        getRefreshBehavior(), getStatusBehavior(),
                        GarageDoorItemFactory.createGarageStatus(host.getContext()), true, null, editable);

                // The offline-status gate result is handed to the factory alongside the feature
                // flag, so the same item can render differently when offline.
                AlarmView garageView = GarageDoorItemFactory.createStatus(host, featureEnabled, validate(new MobileOfflineStatusGate())).createItem(garageDoorItem, params);
                items.add(garageView);
            }
        }

        tiles.add(tile);
    }

    private void addLight(@NonNull DashboardTileItem tile, @NonNull HashMap<Integer, LightItem> map, boolean editable) {
        if (!validate(new LightsInAppDefault())) {
            return;
        }

        if (tile.isSelected()) {
            LightItem lightItem = map.get(tile.getId());
            if (lightItem != null)
            {
                boolean featureEnabled = validate(new LightsInAppSetting());
                // Unlike the other tiles, the primary action here is a toggle bound to the model
                // and this specific light rather than the shared refresh behavior.
                PresentableParams params = new PresentableParams(featureEnabled,
                        new LightToggleAction(getModel(), lightItem),
                        getRefreshBehavior(),
                        getStatusBehavior(),
                        ResourceCollections.sirenResources(host.getContext()), true, null, editable);

                AlarmView lightsView = FactoryRegistry.getLightItemFactory(host, featureEnabled).createItem(lightItem, params);
                items.add(lightsView);
            }
        }

        tiles.add(tile);
    }

    private void addLightGroup(@NonNull DashboardTileItem tile, @NonNull HashMap<Integer, LightGroupItem> map, boolean editable) {
        if (!validate(new LightsInAppDefault())) {
            return;
        }

        if (tile.isSelected()) {
            LightGroupItem lightGroupItem = map.get(tile.getId());
            if (lightGroupItem != null) {
                boolean featureEnabled = validate(new LightsInAppSetting());
                PresentableParams params = new PresentableParams(featureEnabled,
                        getRefreshBehavior(),
                        getRefreshBehavior(),
                        getStatusBehavior(),
                        ResourceCollections.lightGroupResourcesUnsupported(host.getContext()), true, null, editable);

                AlarmView lightsView = FactoryRegistry.getLightGroupFactory(host, featureEnabled).createItem(lightGroupItem, params);
                items.add(lightsView);
            }
        }

        tiles.add(tile);
    }

    private void addLock(@NonNull DashboardTileItem tile, @NonNull HashMap<Integer, LockItem> map, boolean editable) {
        if (!validate(new LocksInAppBanner())) {
            return;
        }

        if (tile.isSelected()) {
            LockItem lockItem = map.get(tile.getId());
            if (lockItem != null) {
                boolean featureEnabled = validate(new LocksInAppScreen());
                PresentableParams params = new PresentableParams(featureEnabled,
                        getRefreshBehavior(),
                        getRefreshBehavior(),
                        getStatusBehavior(),
                        ResourceCollections.INSTANCE.cameraResources(host.getContext()), true, null, editable);

                AlarmView lockView = FactoryRegistry.getLockFactory(host, featureEnabled).createItem(lockItem, params);
                items.add(lockView);
            }
        }

        tiles.add(tile);
    }

    private void addReader(@NonNull DashboardTileItem tile, @NonNull HashMap<Integer, ReaderItem> map, boolean editable) {
        if (!validate(new ControlAllPermissionCheck())) {
            return;
        }

        if (tile.isSelected()) {
            ReaderItem readerItem = map.get(tile.getId());
            if (readerItem != null) {
                boolean featureEnabled = validate(new ControlAnyPermissionCheck());
                PresentableParams params = new PresentableParams(featureEnabled,
                        getRefreshBehavior(),
                        getRefreshBehavior(),
                        getStatusBehavior(),
                        ResourceCollections.INSTANCE.cameraStatusResources(host.getContext()), true, null, editable);

                AlarmView lockView = FactoryRegistry.getReaderFactory(host, featureEnabled).createItem(readerItem, params);
                items.add(lockView);
            }
        }

        tiles.add(tile);
    }

    /**
     * Reads scenes straight from the cached action-sets response instead of the item maps. It adds
     * at most one entry, and only when some action set has at least one action. Each call replaces
     * actionSetsEntry, and the view parameter must be non-null because its context is used.
     */
    private void addScene(@NonNull DashboardTileItem tile, @NonNull AdtDashboardView view) {
        if (!validate(new ExecuteActionsFeatureGate())) {
            return;
        }

        if (tile.isSelected()) {
            GetActionSetsResponse actionSetsResponse = host.getResponse(GetActionSetsResponse.class);
            if (actionSetsResponse != null) {
                for (ActionSet actionSet : actionSetsResponse.getActionSets()) {
                    if (actionSet.getAllActions().size() > 0) {
                        actionSetsEntry = new ActionSetsEntry(customerId, true, false, getRefreshBehavior(), view.getViewContext(), tile.getId());
                        items.add(actionSetsEntry);
                        break;
                    }
                }
            }
        }

        tiles.add(tile);
    }

    private void addThermostat(@NonNull DashboardTileItem tile, @NonNull HashMap<Integer, ThermostatItem> map, boolean editable) {
        if (!validate(new ThermostatsPermissionCheck())) {
            return;
        }

        if (tile.isSelected()) {
            ThermostatItem thermostatItem = map.get(tile.getId());
            if (thermostatItem != null) {
                boolean featureEnabled = validate(new ThermostatsAnyPermissionCheck());
                PresentableParams params = new PresentableParams(featureEnabled,
                        getRefreshBehavior(),
                        getRefreshBehavior(),
                        getStatusBehavior(),
                        ResourceCollections.hubStatusResources(host.getContext()), true, null, editable);

                AlarmView hubView = FactoryRegistry.getThermostatFactory(host, featureEnabled).createItem(thermostatItem, params);
                items.add(hubView);
            }
        }

        tiles.add(tile);
    }

    /**
     * Runs after the business-hour and tile items but before the placeholder and weather entries,
     * so a lone device card is widened to span 2, a full row. recalculateLayout then counts it as
     * a spanned item.
     */
    private void markSingleItemSpan() {
        if (items.size() == 1) {
            items.get(0).setSpan(2);
        }
    }

    /**
     * Needs both the permission and at least one camera in the list; an empty list counts as no
     * cameras.
     */
    private boolean hasCameras(boolean featureEnabled, ArrayList<CameraListItem> cameraListItems) {
        return featureEnabled && cameraListItems.size() > 0;
    }

    /**
     * Disables refresh unless the layout peeks above the handle (see updateRefreshEnabled).
     */
    private void showOfflineState(@NonNull AdtDashboardView view) {
        view.showOfflineBanner();
        updateRefreshEnabled(view, false);
    }

    /**
     * force=false first renders any cached dashboard at once. refreshMainDashboard then decides
     * whether to request a new one. onStart passes (false, !dataLoaded), so it renders the cache
     * and requests only when not loaded; onSessionReady passes (true, true), so it skips the
     * cached render and always requests.
     */
    private void refreshDashboard(boolean force, boolean refreshMainDashboard) {
        if (!force && host.getResponse(GetDashboardResponse.class) != null) {
            // assume the dashboard has been initialized, so render what we've got.
            refreshView();
        }
        if (refreshMainDashboard) {
            getModel().requestDashboard(host.getCustomerId(), alarmStatusHolder.isAlarmActive());
        }
    }

    private AlarmArmingBehavior getArmingBehavior() {
        // Key 2 always builds an AlarmArmingBehavior, so this cast and the non-null result hold.
        return (AlarmArmingBehavior) getBehavior(2);
    }

    // Behaviors are created once per key: 0 refresh, 1 status, 2 arming, 3 event.
    private @Nullable DataConsumer<CardSpanItem> getBehavior(int behaviorKey) {
        // Each key is built once and cached, so later calls share the same instance. An unknown
        // key is logged, returns null and is not cached. The remote-arming permission is read only
        // when the arming behavior is first built, so a later change is not seen until onDestroy
        // clears the cache.
        if (!behaviors.containsKey(behaviorKey)) {
            DataConsumer<CardSpanItem> behavior = null;

            switch (behaviorKey) {
                case 0:
                    // Each behavior is stored through a raw, unchecked cast to DataConsumer;
                    // getArmingBehavior relies on key 2 holding the arming type.
                    behavior = (DataConsumer) new DashboardRefreshPresenter(getView());
                    break;
                case 1:
                    behavior = (DataConsumer) new DashboardStatusPresenter(getView());
                    break;
                case 2:
                    AdtDashboardView view = getView();
                    behavior = (DataConsumer) new AlarmArmingBehavior<>(view, alarmStatusHolder, view.getViewContext(), validate(new RemoteArmingPermitted()));
                    break;
                case 3:
                    behavior = (DataConsumer) new DashboardEventHandler(getView());
                    break;
                default:
                    Logger2.logError(String.format("Unexpected behaviorKey found: %d", behaviorKey));
            }

            if (behavior != null) {
                behaviors.put(behaviorKey, behavior);
            }
        }

        return behaviors.get(behaviorKey);
    }

    private DataConsumer<CardSpanItem> getEventBehavior() {
        return getBehavior(3);
    }

    private DataConsumer<CardSpanItem> getStatusBehavior() {
        return getBehavior(1);
    }

    private DataConsumer<CardSpanItem> getRefreshBehavior() {
        return getBehavior(0);
    }

    /**
     * Created lazily on the first alert check and reused afterwards.
     */
    private MivoFenHelper getMivoFenHelper() {
        if (mivoFenHelper == null) {
            mivoFenHelper = new MivoFenHelper();
        }

        return mivoFenHelper;
    }

    private void handleGetDashboardResponse() {
        Logger2.logInfo("handleGetDashboardResponse");
        // Marking data as loaded stops the next onStart from requesting the dashboard again until
        // onStop clears the flag.
        dataLoaded = true;

        // Fresh params drop the previous section flags and heights before refreshView sets the
        // flags again from the current data.
        layoutParams = new DashboardLayoutParams();
        refreshView();
    }

    /**
     * Scans every recorded tile, including unselected ones, so the placeholder can appear even
     * when no editable tile is shown.
     */
    private boolean hasEditableTiles() {
        for (DashboardTileItem tile : tiles) {
            if (tile.isUserEditable()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasPeekAboveHandle() {
        return layoutParams.isPeekAboveHandle();
    }

    /**
     * Finds the first item whose reported position matches, lets the callback change it, then
     * passes it to that item's tertiary action. If no item matches, nothing happens.
     */
    private void updateItem(int position, @Nullable Consumer<CardSpanItem> callback) {
        for (CardSpanItem item : items) {
            if (item.getPosition() != position) {
                continue;
            }

            if (callback != null) {
                callback.accept(item);
            }

            dispatchToBehavior(item.getTertiaryAction(), item);
            break;
        }
    }

    private void showNoNetworkState(@NonNull AdtDashboardView view) {
        view.showNoNetwork();
        // In the no-network state refresh is always enabled, unlike the offline state.
        updateRefreshEnabled(view, true);
    }

    private void presentArmingState() {
        // The security list response may be absent; the arming behavior receives it as is, with
        // the current selectedPosition.
        getArmingBehavior().presentAt(host.getResponse(GetSecuritySystemListResponse.class), selectedPosition);
    }

    /**
     * Runs at most once per attachment. Each section animates only when its expected flag is set:
     * the list uses the peek range, the arming or status section animates only when centre-Y
     * behavior is enabled, and SWA and video each have their own call.
     */
    private void performAnimations(@NonNull AdtDashboardView view) {
        if (!animationsPerformed) {
            animationsPerformed = true;

            if (layoutParams.isListExpected()) {
                Logger2.logInfo("performAnimations - slideDrawerUpFromBottom");
                view.showRange(layoutParams.getPeekRange());
            }

            if (layoutParams.isArmingExpected() || layoutParams.isStatusExpected()) {
                if (layoutParams.isCenterYBehaviorEnabled()) {
                    Logger2.logInfo("performAnimations - slidePartitionsDownFromTop");
                    view.showCount(layoutParams.computeVerticalPadding());
                }
            }

            if (layoutParams.isSwaExpected()) {
                Logger2.logInfo("performAnimations - slideSWALeftFromRight");
                view.showRefreshing();
            }

            if (layoutParams.isVideoExpected()) {
                Logger2.logInfo("performAnimations - slideVideoLeftFromRight");
                view.showLoadError();
            }
        }
    }

    private void dispatchToBehavior(@Nullable DataConsumer<CardSpanItem> behavior, CardSpanItem item) {
        if (behavior != null) {
            behavior.accept(item);
        }
    }

    private void applyShortcut(@NonNull GetDashboardResponse dashboardResponse) {
        // The shortcut's command type is mapped to an arming state before the partition and
        // permission checks run.
        ArmingState state = ArmingState.fromCommandType(pendingShortcut.getCommandType());

        if (canApplyShortcut(pendingShortcut, state, dashboardResponse)) {
            applyArmingState(state);
        }

        // Cleared whether or not the change was sent, so a refused shortcut is not retried on
        // later dashboard responses.
        pendingShortcut = null;
    }

    /**
     * Needs an attached view and no retry state. Rows are counted from items: for example, 3
     * normal items, 1 collapsed span-2 item and 1 expanded span-2 item give 3/2 + 3%2 = 2 normal
     * rows, 2 + 1 = 3 device rows, and 3 + 1 = 4 total rows. With noDeviceItems only one
     * non-device row is reserved. The view is updated only when layoutParams reports a complete
     * layout.
     */
    private void recalculateLayout() {
        if (!isAttached()) {
            return;
        }

        if (retryShown) {
            Logger2.logInfo("User has no devices/weather so we don't need to calculate any dashboard view values.");
            return;
        }

        if (noDeviceItems) {
            Logger2.logInfo("recalculate - showWeatherOnly");
            layoutParams.recalculate(0, 1);
        } else {
            int numSpannedDeviceItems = 0;
            int numColapsedSpannedDeviceItems = 0;
            for (CardSpanItem spanItem : items) {
                if (spanItem.getSpan() > 1) {
                    if (spanItem.isExpanded()) {
                        numSpannedDeviceItems += 1;
                    } else {
                        numColapsedSpannedDeviceItems += 1;
                    }
                }
            }

            int numNormalDeviceItems = items.size() - numSpannedDeviceItems - numColapsedSpannedDeviceItems;
            // Two normal items share a row, so this rounds up: 5 items give 5/2 + 5%2 = 3 rows.
            int numNormalDeviceRows = numNormalDeviceItems / 2 + numNormalDeviceItems % 2;

            // A collapsed spanned item fills a whole device row by itself, while an expanded one
            // is counted only in the total row count below.
            int numDeviceRows = numNormalDeviceRows + numColapsedSpannedDeviceItems;

            int numRows = numDeviceRows + numSpannedDeviceItems;
            Logger2.logInfo("recalculate: numDeviceRows = " + numDeviceRows + ", numRows = " + numRows);
            layoutParams.recalculate(numDeviceRows, numRows);
        }

        AdtDashboardView view = getView();
        // The view is dismissed and sized only once tryLayoutSet succeeds, which depends on the
        // heights reported so far through the layout callbacks.
        if (view != null && layoutParams.tryLayoutSet()) {
            Logger2.logInfo("ReadyToRender");
            view.dismiss();

            view.showPanelDetails(layoutParams);

            performAnimations(view);
            updateRefreshEnabled(view, view.isPanelReady());
        }
    }

    private void updateSensors(ArrayList<SensorStatusItem> statuses) {
        // Keeps only sensors that pass the shared filter and are security sensors; their number
        // becomes the count on the open-sensor card.
        List<SensorStatusItem> openSensorStatuses = CollectionsKt.filter(SecurityViewUtils.filterSensors(statuses), SensorStatusItem::isSecuritySensor);

        if (!openSensorStatuses.isEmpty()) {
            sensorItem = new CountedItem(IconIds.sensorOpen, openSensorStatuses.size());
        } else {
            sensorItem = null;
        }
    }

    /**
     * On the first load only, the starting partition is chosen. During an active alarm it is the
     * first partition with options (0 when the security list is missing). Otherwise, in the
     * foreground, a non-empty dashboard cursor is passed on to the arming card builder. The arming
     * section is marked expected even when no cards come back, and the view then shows the plain
     * security panel.
     */
    private void loadSecurityPanel(@NonNull AdtDashboardView view) {
        String cursorToRect = null;
        if (firstLoad) {
            firstLoad = false;

            if (alarmStatusHolder.isAlarmActive()) {
                GetSecuritySystemListResponse response = host.getResponse(GetSecuritySystemListResponse.class);
                selectedPosition = response != null ? response.findFirstIndexWithOptions() : 0;
            } else if (host.isInForeground()) {
                GetDashboardResponse refreshData = host.getResponse(GetDashboardResponse.class);
                if (refreshData != null && !StringUtils.isNullOrEmpty(refreshData.getCursor())) {
                    cursorToRect = refreshData.getCursor();
                }
            }
        }

        // Debug mode is turned off on every security load, not only the first.
        host.setDebugMode(false);

        armingItems = SecurityViewUtils.buildArmingItems(customerId, view.getViewContext(), host.getRepository(),
                validate(new RemoteArmingPermitted()), validate(new RemoteArmingAllowed()),
                host.getResponse(GetSecuritySystemListResponse.class), cursorToRect, true);

        layoutParams.setArmingExpected(true);
        if (!CollectionKt.isNullOrEmpty(armingItems)) {
            view.showCards(armingItems, selectedPosition);
        } else {
            view.showSecurityPanel();
        }
    }

    /**
     * Adds a card only for the first event in the business-hour history, and only when the
     * response and its event list are both non-empty.
     */
    private void addBusinessHourEvent() {
        GetBusinessHourEventHistoryResponse response = host.getResponse(GetBusinessHourEventHistoryResponse.class);

        if (null != response) {
            ArrayList<EventHistoryItem> bhEvents = response.getEvents();
            if (null != bhEvents && !bhEvents.isEmpty()) {
                EventHistoryItem bhEventHistoryItem = bhEvents.get(0);
                final EventHistoryItemLabel eventHistoryItemLabel = new EventHistoryItemLabel(
                        bhEventHistoryItem,
                        bhEventHistoryItem.getEventDateString(),
                        host.getContext(),
                        null
                );

                items.add(new BusinessHourEventItem(
                        customerId,
                        eventHistoryItemLabel.getCameraName(),
                        eventHistoryItemLabel.formatDate(bhEventHistoryItem.getEventTime(), host.getContext()),
                        HistoryEventTitles.eventTypeTitle(bhEventHistoryItem.getEventTypeId(), true),
                        getRefreshBehavior()
                ));
            }
        }
    }

    /**
     * The order matters: markSingleItemSpan must run before the placeholder and weather are added
     * so that only real device cards count. addWeatherEntry must run last so noDeviceItems is
     * measured before the weather card joins the list. For example, one lock tile gives span 2,
     * then the placeholder and weather follow.
     */
    private void buildItems(@NonNull AdtDashboardView view) {
        items = new ArrayList<>();

        addBusinessHourEvent();

        buildVeldeNo();
        markSingleItemSpan();

        addPlaceholderIfNeeded();
        addWeatherEntry(view);
    }

    /**
     * A weather card alone is enough to make the list non-empty and expected; the welcome view
     * appears only when nothing at all was built.
     */
    private void refreshItems(@NonNull AdtDashboardView view) {
        buildItems(view);

        if (!items.isEmpty()) {
            layoutParams.setListExpected(true);
            view.showDeviceList(items);
        } else {
            layoutParams.setListExpected(false);
            view.showWelcome();
        }
    }

    private void addPlaceholderIfNeeded() {
        // Shown whenever any recorded tile is user-editable, selected or not.
        if (hasEditableTiles()) {
            items.add(new PlaceholderItem(customerId, getEventBehavior(), validate(new MobileWebServicesRevokeCheck())));
        }
    }

    /**
     * Sets the SWA section's expected flag. It is true only with the permission, a cached alert
     * response and an active alert; in every other case the flag is false and the view shows its
     * loading state.
     */
    private void updateWelleTro(@NonNull AdtDashboardView view) {
        if (systemGroupStore.checkPermission(new SWAPermissionCheck())) {
            final GetWelleTroAlertResponse swaResponse = host.getResponse(GetWelleTroAlertResponse.class);
            // The alert view shows only with the SWAPermissionCheck permission and an alert the
            // silence helper reports as active.
            if (swaResponse != null && getMivoFenHelper().isAlertActive(swaResponse.getWelleTroAlertData().getAlertInfo())) {
                layoutParams.setSwaExpected(true);
                view.showTroubleList();
                return;
            }
        }

        layoutParams.setSwaExpected(false);
        view.showLoading();
    }

    /**
     * presentArmingState runs with selectedPosition as it stands, before loadSecurityPanel can
     * change it on the first load; the sensor and camera counts are refreshed afterwards.
     */
    private void refreshSecurityState(@Nullable AdtDashboardView view) {
        if (view != null) {
            presentArmingState();
            loadSecurityPanel(view);
            updateTroubleItems(view);
        }
    }

    private void loadSensorsAndCameras() {
        GetDashboardResponse dashboardResponse = host.getResponse(GetDashboardResponse.class);
        // When no dashboard response is cached, sensorItem and cameraItem keep their previous
        // values.
        if (dashboardResponse != null) {
            updateSensors(dashboardResponse.getSensorStatuses());
            updateCameraStatuses(dashboardResponse.getCameraStatuses());
        }
    }

    /**
     * Status is expected when either count exists and is turned off only when both are null. For
     * example, 2 open sensors and no camera statuses give true, with the camera slot shown empty.
     */
    private void updateTroubleItems(@NonNull AdtDashboardView view) {
        loadSensorsAndCameras();

        if (sensorItem == null) {
            view.showLights();
        } else {
            layoutParams.setStatusExpected(true);
            view.showTroubleDetails(sensorItem);
        }

        if (cameraItem == null) {
            view.showEmptyState();
        } else {
            layoutParams.setStatusExpected(true);
            view.showTroubleItem(cameraItem);
        }

        if (sensorItem == null && cameraItem == null) {
            layoutParams.setStatusExpected(false);
        }
    }

    /**
     * Rebuilds tile cards in the order the tile settings response lists them. Without that
     * response, tiles keep their previous contents and no tile cards are added. Tile types outside
     * this switch are ignored and not recorded. A missing BAA card data response is requested
     * asynchronously; showWebServiceResult rebuilds the items and the layout when it arrives.
     */
    private void buildVeldeNo() {
        GetDashboardTileSettingsResponse tileResponse = host.getResponse(GetDashboardTileSettingsResponse.class);
        if (tileResponse != null) {
            // Tiles are cleared before re-adding so repeated refreshes do not pile up duplicates
            // for hasEditableTiles.
            tiles.clear();
            BaaDashboardCardDataResponse baaCardData = host.getResponse(BaaDashboardCardDataResponse.class);

            final boolean needsBaaCardData = tileResponse.getTiles().stream().anyMatch(tile ->
                    tile.getTileType() == DashboardTileType.DASHBOARD_TILE_TYPE_BAA_RULE ||
                            tile.getTileType() == DashboardTileType.DASHBOARD_TILE_TYPE_BAA_RULE_GROUP
            );
            if (needsBaaCardData && baaCardData == null && getModel() != null) {
                getModel().loadCardData(customerId);
            }

            // Each add method looks up its device in these maps by the tile's id, so a tile
            // without a matching device is recorded but not shown.
            DashboardItemMaps itemMaps = new DashboardItemMaps.Builder()
                    .setLights(host.getResponse(GetLightsListResponse.class))
                    .setJalnoLio(host.getResponse(GetJalnoLioListResponse.class))
                    .setLocks(host.getResponse(GetLocksListResponse.class))
                    .setThermostats(host.getResponse(GetThermostatsListResponse.class))
                    .setReaders(host.getResponse(GetReadersListResponse.class))
                    .setBaaCardData(baaCardData)
                    .build();

            for (DashboardTileItem tileItem : tileResponse.getTiles()) {
                switch (tileItem.getTileType()) {
                    case DASHBOARD_TILE_TYPE_SCENE:
                        addScene(tileItem, getView());
                        break;
                    case DASHBOARD_TILE_TYPE_LOCK:
                        addLock(tileItem, itemMaps.getLocks(), tileItem.isUserEditable());
                        break;
                    case DASHBOARD_TILE_TYPE_INDIVIDUAL_LIGHT:
                        addLight(tileItem, itemMaps.getLights(), tileItem.isUserEditable());
                        break;
                    case DASHBOARD_TILE_TYPE_LIGHT_GROUP:
                        addLightGroup(tileItem, itemMaps.getSolraRia(), tileItem.isUserEditable());
                        break;
                    case DASHBOARD_TILE_TYPE_THERMOSTAT:
                        addThermostat(tileItem, itemMaps.getThermostats(), tileItem.isUserEditable());
                        break;
                    case DASHBOARD_TILE_TYPE_ACCESS_CONTROL:
                        addReader(tileItem, itemMaps.getReaders(), tileItem.isUserEditable());
                        break;
                    case DASHBOARD_TILE_TYPE_GARAGE_DOOR:
                        addGarageDoor(tileItem, itemMaps.getJalnoLio(), tileItem.isUserEditable());
                        break;
                    case DASHBOARD_TILE_TYPE_BAA_RULE:
                    case DASHBOARD_TILE_TYPE_BAA_RULE_GROUP:
                        addBaaCard(tileItem, itemMaps.getBaaCardGroups(), tileItem.isUserEditable());
                        break;
                }
            }
        }
    }

    /**
     * Every camera status counts, with no filtering, so the warning card shows the full list size.
     */
    private void updateCameraStatuses(ArrayList<CameraStatus> statuses) {
        if (!CollectionKt.isNullOrEmpty(statuses)) {
            cameraItem = new CountedItem(IconIds.warningAlias, statuses.size());
        } else {
            cameraItem = null;
        }
    }

    private void updateCameraPanel(@NonNull AdtDashboardView view) {
        final boolean showCameras = validate(new LiveVideoViewGate());
        final boolean showDoorbellCameras = validate(new DoorbellCameraGate());
        final GetCameraListResponse response = host.getResponse(GetCameraListResponse.class);
        final GetDoorbellCameraListResponse getDoorbellCameraListResponse = host.getResponse(GetDoorbellCameraListResponse.class);
        // Either source is enough: regular cameras need the live-video gate and doorbell cameras
        // need the doorbell gate, and each needs a non-empty list.
        boolean hasCameras = (response != null && hasCameras(showCameras, response.getCameraList())) || (getDoorbellCameraListResponse != null && hasCameras(showDoorbellCameras, getDoorbellCameraListResponse.getCameraList()));

        if (hasCameras) {
            layoutParams.setVideoExpected(true);

            view.showHome();
        } else {
            layoutParams.setVideoExpected(false);

            view.hideVideo();
        }
    }

    private void addWeatherEntry(@NonNull AdtDashboardView view) {
        // Measured before the weather card is added so the weather never counts as a device item.
        noDeviceItems = CollectionKt.isNullOrEmpty(items);

        GetWeatherForecastSummariesResponse response = host.getResponse(GetWeatherForecastSummariesResponse.class);
        if (response != null && !CollectionKt.isNullOrEmpty(response.getForecastSummaries())) {
            // The last flag is true when device items already exist, so the weather entry knows
            // whether it shares the list.
            WeatherEntry item = new WeatherEntry(response.getForecastSummaries(), WeatherEntry.WeatherSummaryType.COMBINED_SUMMARY, !noDeviceItems);
            items.add(item);
        }

        if (noDeviceItems) {
            view.showAlarmList();
        }
    }

    /**
     * Each panel update sets its section's expected flag before tryLayoutSet is checked. Retry is
     * shown once when the arming-only check passes; otherwise the door-locks view is shown once.
     * Nothing happens without an attached view.
     */
    private void refreshView() {
        AdtDashboardView view = getView();
        if (view != null) {
            view.setBusy(false);

            updateCameraPanel(view);
            updateWelleTro(view);
            refreshItems(view);
            refreshSecurityState(view);

            // A complete layout dismisses the view; otherwise the partial params are shown as the
            // panel status until more heights arrive.
            if (layoutParams.tryLayoutSet()) {
                view.dismiss();
            } else {
                view.showPanelStatus(layoutParams);
            }

            if (isArmingOnlyLayout() && !retryShown) {
                view.showRetry();
                retryShown = true;
            } else {
                if (doorLocksPending) {
                    view.showDoorLocks();
                    doorLocksPending = false;
                }
            }
        }
    }

    /**
     * Offline mode gives a single title: the current group's name when connected, or the base URL
     * when not. Otherwise the store's full customer-name list is returned.
     */
    @Override
    public List<String> getDisplayedTitles() {
        final List<String> titles;
        if (systemGroupStore.isOfflineMode()) {
            String title = "";
            if (systemGroupStore.isConnected()) {
                title = systemGroupStore.getGroupName(systemGroupStore.getCustomerIndex());
            } else {
                title = systemGroupStore.getBaseUrl();
            }
            titles = new ArrayList<>(1);
            titles.add(title);
        } else {
            titles = systemGroupStore.getCustomerNames();
        }
        return titles;
    }

    @Override
    public void selectTab(int point) {
        // The reported point is stored as the video section height, then the row layout is
        // recomputed with it.
        Logger2.logInfo("onVideoLayout: videoHeight=" + point);
        layoutParams.mVideoHeight = point;
        recalculateLayout();
    }

    @Override
    public int getSelectedPosition() {
        // Offline mode always reports 0; otherwise the store's system group id is returned.
        if (systemGroupStore.isOfflineMode()) {
            return 0;
        } else {
            return systemGroupStore.getSystemGroupId();
        }
    }

    @Override
    public void observeCount(@NonNull MailboxKeyHolder<Integer> selectedIndex) {
        // A missing cached index falls back to the first partition.
        Integer index = selectedIndex.load(PresenterCache.INSTANCE);
        selectedPosition = index != null ? index : 0;
    }

    @Override
    public boolean isEditMode() {
        // True while the customer has 8 or fewer system units, including none.
        return multiSystemUnits.getSystemUnits().size() <= 8;
    }

    @Override
    public void onCardGroupClicked(int position, int filterMode, BaaCardGroupIdentifier groupIdentifier) {
        // Only BAA rule cards take the group identifier and filter mode; any matched item still
        // has its tertiary action run.
        updateItem(position, (item) -> {
            if (item instanceof BaaRuleCardItem) {
                final BaaRuleCardItem baaRuleCardItem = (BaaRuleCardItem) item;
                baaRuleCardItem.setCardGroupIdentifier(groupIdentifier);
                baaRuleCardItem.setFilterMode(filterMode);
            }
        });
    }

    @Override
    public void onCardClicked(int position) {
        updateItem(position, null);
    }

    @Override
    public void detach() {
        super.detach();
        animationsPerformed = false;
    }

    @Override
    public void onItemRemoved(int point) {
        Logger2.logInfo("onPartitionLayout: armingHeight=" + point);
        layoutParams.mArmingHeight = point;
        recalculateLayout();
    }

    @Override
    public boolean hasPendingChanges() {
        return multiSystemUnits.hasMultipleSystems();
    }

    /**
     * The passed card is ignored; the message always comes from the arming card at
     * selectedPosition.
     */
    @Override
    public void onDataUpdated(CardItem cardItem) {
        showSelectedMessage();
    }

    @Override
    protected DashboardView createComponent() {
        return new DashboardPresenter(host, errorHandler, this, host.getRepository());
    }

    @Override
    public void onTabSelected(int position) {
        // Only position 4 shows the selected partition's message; all other positions do nothing.
        if (position == 4) {
            showSelectedMessage();
        }
    }

    /**
     * All five heights are stored before one recalculation. The weather height goes into the
     * non-device row map under key 4.
     */
    @Override
    public void onLayoutChanged(int listHeight, int rowHeight, int weatherHeight, int handleHeight, int recyclerViewPadding) {
        Logger2.logInfo(String.format("onDrawerLayout: listHeight=%d\n               deviceRowHeight=%d\n               weatherHeight=%d\n               handleHeight=%d\n               recyclerPadding=%d", listHeight, rowHeight, weatherHeight, handleHeight, recyclerViewPadding));
        layoutParams.mListHeight = listHeight;
        layoutParams.mRowHeight = rowHeight;
        layoutParams.mNonDeviceRowHeightMap.put(4, weatherHeight);
        layoutParams.mHandleHeight = handleHeight;
        layoutParams.mRecyclerViewPadding = recyclerViewPadding;
        recalculateLayout();
    }

    @Override
    public void refreshItem(int position) {
        if (getView() != null) {
            // The position must be a valid index into the system units; that unit's customer id is
            // passed to the view as the title resource.
            getView().showTitleRes(multiSystemUnits.getSystemUnits().get(position).getCustomerId());
        }
    }

    @Override
    public void refresh() {
        // Same lookup as showSelectedMessage, with the same need for a non-empty armingItems and
        // an in-range selectedPosition.
        getView().showMessageRes(armingItems.get(selectedPosition).getId());
    }

    @Override
    public void onResumeScreen() {
        getView().showDeviceStatus();
    }

    @Override
    public void onItemDismissed(int position) {
        // Clearing the flag lets recalculateLayout run again and lets refreshView show retry once
        // more. Position 1 shows the thermostat list, and every other position shows the alarm
        // dialog.
        retryShown = false;
        switch (position) {
            case 1:
                getView().showThermostatList();
                break;

            default:
                getView().showAlarmDialog();
                break;
        }
    }

    @Override
    public void clearSelection() {
        getView().showSceneList();
    }

    public void onRequestResult(Bundle bundle) {
        final AdtDashboardView view = getView();
        if (view != null) {
            view.showVideo();

            // The security state is refreshed only when the bundle names SecurityPollType; a
            // missing name compares as not equal.
            final String requestClassName = bundle.getString("REQUEST_CLASS");
            if (SecurityPollType.class.getCanonicalName().equals(requestClassName)) {
                refreshSecurityState(view);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Lists, the behavior cache and the scene entry are released. tiles and layoutParams are
        // kept.
        super.onDestroy();
        items.clear();
        armingItems.clear();
        behaviors.clear();
        actionSetsEntry = null;
    }

    @Override
    public void onShortcutSelected(LauncherShortcut shortcut) {
        // Other shortcut types are ignored. Without a cached dashboard the shortcut stays pending,
        // and showWebServiceResult applies it on the next dashboard response.
        if (shortcut instanceof SecurityShortcutDetails) {
            pendingShortcut = (SecurityShortcutDetails) shortcut;
            GetDashboardResponse dashboardResponse = host.getResponse(GetDashboardResponse.class);
            if (dashboardResponse != null) {
                applyShortcut(dashboardResponse);
            }
        }
    }

    @Override
    public void bindView(AdtDashboardView view) {
        // The view argument is not used; only the last scene entry is marked pressed.
        ActionSetsEntry entry = actionSetsEntry;
        if (entry != null) {
            entry.setPressed(true);
        }
    }

    @Override
    public void onStart() {
        AdtDashboardView view = getView();
        if(view != null) {
            // The offline state is shown first, and the syncing state is added only on Android 15
            // and later.
            showOfflineState(view);

            if (DeviceInfo.isAtLeastAndroid15()) {
                view.showSyncing();
            }
        }

        // The dashboard is requested only when no response has been handled since the last stop
        // (see refreshDashboard).
        refreshDashboard(false, !dataLoaded);

        switch (launchAction) {
            case 20:
                // Without a view, launchAction 20 stays pending and is retried on the next start.
                // With a view it runs once and then becomes -1. Any other value is logged on every
                // start.
                if (view != null) {
                    view.showDeviceStatus();
                    launchAction = -1;
                }
                break;
            case -1:
                break;
            default:
                Logger2.logDebug("Unexpected MainActivity launch action: " + launchAction);
        }
    }

    @Override
    public void onStop() {
        // The next onStart requests the dashboard again, and all measured heights must be reported
        // again.
        dataLoaded = false;
        layoutParams = new DashboardLayoutParams();
    }

    @Override
    public void onActivityResultReceived(int resultCode, int requestCode, Intent intent) {
        AdtDashboardView dashboardView = getView();
        if (dashboardView == null) {
            return;
        }

        // Only results with code 777 reach the view; all others are dropped.
        if (resultCode == 777) {
            dashboardView.onActivityResultReceived(resultCode, requestCode, intent);
        }
    }

    @Override
    public void onPositionChanged(int point) {
        Logger2.logInfo("onStatusLayout: statusHeight=" + point);
        // The status section height is stored and the row layout is recomputed.
        layoutParams.mStatusHeight = point;
        recalculateLayout();
    }

    @Override
    public void unbindView() {
        Logger2.logInfo("setExpectingWeatherLayout()");
        // Only flags the non-device section as expected; no layout is recomputed here.
        layoutParams.setNonDeviceExpected(true);
    }

    @Override
    public void removeItem(int position) {
        // The selection is stored even when detached, but arming state is presented only while a
        // view is attached.
        selectedPosition = position;
        if (isAttached()) {
            presentArmingState();
        }
    }

    /**
     * Results are dropped while no view is attached, so a dashboard response arriving then leaves
     * dataLoaded and any pending shortcut unchanged. Device-list and action responses rebuild only
     * the item list, the security list refreshes only the security section, and BAA card data also
     * recomputes the layout.
     */
    @Override
    public <T extends ResponseBase> void showWebServiceResult(T responseBase, Bundle extras) {
        AdtDashboardView view = getView();
        if (view == null) {
            return;
        }

        if (responseBase instanceof GetDashboardResponse) {
            handleGetDashboardResponse();

            if (pendingShortcut != null) {
                // The response just handled is passed directly, so the shortcut checks use this
                // exact data.
                applyShortcut((GetDashboardResponse) responseBase);
            }
        } else if (responseBase instanceof TurnLightsOnOffWithDimmingResponse) {
            refreshItems(view);
        } else if (responseBase instanceof GetLocksListResponse) {
            refreshItems(view);
        } else if (responseBase instanceof GetLightsListResponse) {
            refreshItems(view);
        } else if (responseBase instanceof GetJalnoLioListResponse) {
            refreshItems(view);
        } else if (responseBase instanceof GetThermostatsListResponse) {
            refreshItems(view);
        } else if (responseBase instanceof ExecuteActionSetResponse) {
            refreshItems(view);
        } else if (responseBase instanceof GetReadersListResponse) {
            refreshItems(view);
        } else if (responseBase instanceof GetSecuritySystemListResponse) {
            refreshSecurityState(view);
        } else if (responseBase instanceof BaaDashboardCardDataResponse) {
            refreshItems(view);
            recalculateLayout();
        }
    }

    @Override
    public void onRetry(int rootHeight) {
        Logger2.logInfo("onRootLayout: rootLayoutHeight=" + rootHeight);
        // The root height is stored as the screen height, then the row layout is recomputed.
        layoutParams.mScreenHeight = rootHeight;
        recalculateLayout();
    }

    @Override
    public void setExpanded(int expanded) {
        Logger2.logInfo("onSWALayout: swaHeight=" + expanded);
        // The SWA section height is stored and the row layout is recomputed.
        layoutParams.mSWAHeight = expanded;
        recalculateLayout();
    }

    @Override
    public void onItemLongPressed(int itemRowHeight) {
        AdtDashboardView view = getView();
        if (view == null) {
            return;
        }

        // 4 selects the no-network state and 3 the offline state; any other value is only logged.
        if (itemRowHeight == 4) {
            showNoNetworkState(view);
        } else if (itemRowHeight == 3) {
            showOfflineState(view);
        } else {
            Logger2.logDebug("Unexpected bottom sheet state: " + itemRowHeight);
        }
    }

    @Override
    public void onThermostatEventClicked(ThermostatEventTransparencyItem selectedEvent, int position) {
        // A selected event opens its details; a null event falls back to the card's tertiary
        // action at that position.
        if (selectedEvent != null) {
            getView().showThermostatEvent(selectedEvent);
        } else {
            onCardClicked(position);
        }
    }

    public void onSessionReady() {
        // Forces a new request and skips rendering any cached dashboard first.
        refreshDashboard(true, true);
    }
}
