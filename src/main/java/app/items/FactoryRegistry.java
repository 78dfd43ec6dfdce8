/*
 * Holds process-wide static caches of item factories, each built from an AlarmAppContract and
 * PresentableParams, and of the CardListBuilder wrapping each one. Most getters create their
 * instance on first call and return that same object afterwards, so arguments matter only on the
 * creating call. Builder getters obtain their factory through the matching factory getter, so a
 * builder and that getter share one factory instance. The arming pair is rebuilt whenever the
 * requested arming type changes, and reset nulls cached fields so the next getter call builds
 * fresh instances from the contract it receives.
 */
package app.items;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup;
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;

import java.util.HashMap;
import java.util.Map;

import app.accesscontrol.polling.ReaderPollingRequest;
import app.accesscontrol.polling.AdtReaderPollingRequest;
import app.accesscontrol2.ReaderItemPresenterFactory;
import app.cache2.BoundedCache;
import app.core2.AlarmAppContract;
import app.dashboard.items.ArmingDashboardItem;
import app.dashboard.items.LockDashboardItem;
import app.dashboard.items.ReaderDashboardItem;
import app.dashboard.items.SensorListItem;
import app.dashboard.items.ThermostatSummaryItem;
import app.dataitem.DataItemRow;
import app.mitera.GarageDoorPoller;
import app.mitera.LightPoller;
import app.mitera.LockPoller;
import tellalix.TellaLixDeviceGroupPoller;
import tellalix.TellaLixDeviceGroupPollerFactory;
import static app.garage.GarageDoorItemFactory.createGarageStatus;
import app.shades.Shade;
import app.thermostat3.ThermostatLoader;
import app.ui.card.BehaviorHolder;
import app.ui.card.CardListBuilder;
import app.ui.card.ComponentHolder;
import app.ui.card.PresentableParams;
import app.util2.ResourceCollections;
import security.display.ArmingStateHelper;

/**
 * Lazily created, cached item factories and the card list builders that wrap them.
 */
public class FactoryRegistry {

    /**
     * Two LockItemFactory classes are used: this one, from app.lock, backs lockSource, while
     * lockDeviceFactory below is this package's LockItemFactory and backs lockDeviceSource.
     */
    private static app.lock.LockItemFactory lockFactory;
    private static LockItemFactory lockDeviceFactory;
    private static GarageDoorItemFactory garageFactory;
    private static ReaderItemFactory readerTsFactory;
    private static ReaderItemPresenterFactory readerWsFactory;
    private static ArmingStateFactory armingFactory;
    private static ThermostatLoader thermostatFactory;
    private static LightGroupFactory lightGroupFactory;
    /**
     * lightFactory (LightItemFactory) is the factory lightItemSource wraps; lightItemFactory
     * (LightItemFactory2) has no builder in this class.
     */
    private static LightItemFactory lightFactory;
    private static LightItemFactory2 lightItemFactory;
    private static SourceItemFactory itemFactory;
    private static ItemModelFactory stateFactory;
    private static ReaderItemFactory2 readerFactory2;
    private static TellaLixDeviceGroupPollerFactory tellaLixFactory;

    /**
     * One factory per runtime class of the BoundedCache passed to getFactoryFor; the map itself is
     * created on first use.
     */
    private static Map<Class, BaaCardGroupItemFactory> factoriesByClass;

    private static CardListBuilder<ReaderItem, ReaderPollingRequest,
            ReaderItemFactory> readerTsSource;
    private static CardListBuilder<ReaderItem, AdtReaderPollingRequest,
            ReaderItemPresenterFactory> readerWsSource;
    private static CardListBuilder<DataItemRow, SensorListItem, ItemModelFactory> stateSource;
    private static CardListBuilder<TellaLixDeviceGroup, TellaLixDeviceGroupPoller,
            TellaLixDeviceGroupPollerFactory> tellaLixSource;

    private static CardListBuilder lockSource;
    private static CardListBuilder lockDeviceSource;
    private static CardListBuilder garageSource;
    private static CardListBuilder readerSource;
    private static CardListBuilder armingSource;
    /**
     * The factory armingSource was built around; getArmingSource compares it by reference to
     * decide whether the builder must be rebuilt.
     */
    private static ArmingStateFactory armingSourceFactory;
    private static CardListBuilder doorSource;
    private static CardListBuilder lightItemSource;
    private static CardListBuilder lightGroupSource;
    private static CardListBuilder itemSource;

    /** Reset to defaults */
    public static void reset() {
        // Clears BehaviorHolder and ComponentHolder, then nulls the cached instances below; each
        // nulled field is rebuilt by its getter on the next call, using the contract and
        // clickability given then.
        BehaviorHolder.clear();
        ComponentHolder.clear();
        lockFactory = null;
        lockSource = null;
        readerSource = null;
        readerFactory2 = null;
        armingFactory = null;
        armingSource = null;
        doorSource = null;
        thermostatFactory = null;
        lightGroupSource = null;
        lightGroupFactory = null;
        lightItemFactory = null;
        itemFactory = null;
        itemSource = null;
        stateFactory = null;
        stateSource = null;
        // Dropping the map discards all per-cache-class factories at once; getFactoryFor recreates
        // the map lazily.
        factoriesByClass = null;
        tellaLixFactory = null;
        tellaLixSource = null;
        readerWsFactory = null;
        readerWsSource = null;
    }

    /**
     * Keys by cache.getClass(), not by cache identity: two different caches of the same class
     * share the factory made for whichever came first, along with that first call's contract and
     * isClickable.
     */
    @Deprecated
    public static BaaCardGroupItemFactory getFactoryFor(AlarmAppContract contract,
                                                        boolean isClickable,
                                                        BoundedCache cache) {
        if (factoriesByClass == null) {
            factoriesByClass = new HashMap<>();
        }

        // A missing key creates and stores the factory, so the get below finds a value; a null
        // cache throws NullPointerException at getClass().
        if (!factoriesByClass.containsKey(cache.getClass())) {
            factoriesByClass.put(cache.getClass(),
                    new BaaCardGroupItemFactory(contract,
                            new PresentableParams(isClickable, cache)));
        }
        return factoriesByClass.get(cache.getClass());
    }

    /**
     * Private helper called only from getReaderTsSource; keypad resources are looked up once, from
     * the context of the first contract seen.
     */
    @Deprecated
    private static ReaderItemFactory createReaderTsFactory(AlarmAppContract contract,
                                                           boolean isClickable) {
        if (readerTsFactory == null) {
            readerTsFactory = new ReaderItemFactory(contract, new PresentableParams(isClickable,
                    ResourceCollections.keypadResources(contract.getContext())));
        }
        return readerTsFactory;
    }

    /**
     * Builder and factory are cached separately, so once readerTsSource exists later calls skip
     * the helper entirely.
     */
    @Deprecated
    public static CardListBuilder<ReaderItem, ReaderPollingRequest,
            ReaderItemFactory> getReaderTsSource(AlarmAppContract contract, boolean isClickable) {
        if (readerTsSource == null) {
            readerTsSource = new CardListBuilder<>(createReaderTsFactory(contract, isClickable));
        }
        return readerTsSource;
    }

    /**
     * Garage status resources come from the statically imported
     * GarageDoorItemFactory.createGarageStatus rather than from ResourceCollections.
     */
    @Deprecated
    public static GarageDoorItemFactory getGarageFactory(AlarmAppContract contract,
                                                         boolean isClickable) {
        if (garageFactory == null) {
            garageFactory = new GarageDoorItemFactory(contract,
                    new PresentableParams(isClickable,
                            createGarageStatus(contract.getContext())));
        }
        return garageFactory;
    }

    /**
     * Delegates to getGarageFactory, so the builder wraps the same instance that getGarageFactory
     * hands to other callers.
     */
    @Deprecated
    public static CardListBuilder<GarageDoorItem, GarageDoorPoller, GarageDoorItemFactory>
    getGarageSource(AlarmAppContract contract, boolean isClickable) {
        if (garageSource == null) {
            garageSource = new CardListBuilder<>(getGarageFactory(contract, isClickable));
        }
        return garageSource;
    }

    /**
     * Example: getLightFactory(c, true) then getLightFactory(c, false) returns the first instance,
     * still clickable, because the second call only reads the field.
     */
    @Deprecated
    public static LightItemFactory getLightFactory(AlarmAppContract contract, boolean isClickable) {
        if (lightFactory == null) {
            lightFactory = new LightItemFactory(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.sensorResources(contract.getContext())));
        }
        return lightFactory;
    }

    /**
     * Once cached, this builder keeps the factory it was made with; a later getLightFactory call
     * cannot swap it, since both getters just reuse their fields.
     */
    @Deprecated
    public static CardListBuilder<LightItem, LightPoller, LightItemFactory>
    getLightSource(AlarmAppContract contract, boolean isClickable) {
        if (lightItemSource == null) {
            lightItemSource = new CardListBuilder<>(getLightFactory(contract, isClickable));
        }
        return lightItemSource;
    }

    /**
     * This package's LockItemFactory with camera resources; getLockFactory builds a separate
     * app.lock factory from the same resource call.
     */
    @Deprecated
    public static LockItemFactory getLockDeviceFactory(AlarmAppContract contract,
                                                       boolean isClickable) {
        if (lockDeviceFactory == null) {
            lockDeviceFactory = new LockItemFactory(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.cameraResources(contract.getContext())));
        }
        return lockDeviceFactory;
    }

    /**
     * Typed on LockPoller as its second parameter, unlike lockSource, which is typed on
     * LockDashboardItem.
     */
    @Deprecated
    public static CardListBuilder<LockItem, LockPoller, LockItemFactory>
    getLockDeviceSource(AlarmAppContract contract, boolean isClickable) {
        if (lockDeviceSource == null) {
            lockDeviceSource = new CardListBuilder<>(getLockDeviceFactory(contract, isClickable));
        }
        return lockDeviceSource;
    }

    /**
     * Hub resources feed the TellaLix device group poller factory; getTellaLixSource wraps this
     * same instance.
     */
    @Deprecated
    public static TellaLixDeviceGroupPollerFactory getTellaLixFactory(AlarmAppContract contract,
                                                                        boolean isClickable) {
        if (tellaLixFactory == null) {
            tellaLixFactory = new TellaLixDeviceGroupPollerFactory(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.hubResources(contract.getContext())));
        }
        return tellaLixFactory;
    }

    @Deprecated
    public static CardListBuilder<TellaLixDeviceGroup, TellaLixDeviceGroupPoller,
            TellaLixDeviceGroupPollerFactory> getTellaLixSource(AlarmAppContract contract,
                                                                  boolean isClickable) {
        if (tellaLixSource == null) {
            tellaLixSource = new CardListBuilder<>(getTellaLixFactory(contract, isClickable));
        }
        return tellaLixSource;
    }

    /**
     * Uses light resources; getStateSource wraps this instance rather than building its own.
     */
    @Deprecated
    public static ItemModelFactory getStateFactory(AlarmAppContract contract,
                                                   boolean isClickable) {
        if (stateFactory == null) {
            stateFactory = new ItemModelFactory(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.lightResources(contract.getContext())));
        }
        return stateFactory;
    }

    @Deprecated
    public static CardListBuilder<DataItemRow, SensorListItem, ItemModelFactory>
    getStateSource(AlarmAppContract contract, boolean isClickable) {
        if (stateSource == null) {
            stateSource = new CardListBuilder<>(getStateFactory(contract, isClickable));
        }
        return stateSource;
    }

    /**
     * Uses ResourceCollections.lightGroupResourcesUnsupported; no getter in this class wraps it in
     * a builder.
     */
    @Deprecated
    public static LightGroupFactory getLightGroupFactory(AlarmAppContract contract,
                                                         boolean isClickable) {
        if (lightGroupFactory == null) {
            lightGroupFactory = new LightGroupFactory(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.lightGroupResourcesUnsupported(contract.getContext())));
        }
        return lightGroupFactory;
    }

    /**
     * Siren resources, cached in the lightItemFactory field, which reset also clears.
     */
    @Deprecated
    public static LightItemFactory2 getLightItemFactory(AlarmAppContract contract,
                                                        boolean isClickable) {
        if (lightItemFactory == null) {
            lightItemFactory = new LightItemFactory2(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.sirenResources(contract.getContext())));
        }
        return lightItemFactory;
    }

    /**
     * Fully qualified because the unqualified name LockItemFactory resolves to this package's
     * class of that name.
     */
    @Deprecated
    public static app.lock.LockItemFactory getLockFactory(AlarmAppContract contract,
                                                          boolean isClickable) {
        if (lockFactory == null) {
            lockFactory = new app.lock.LockItemFactory(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.cameraResources(contract.getContext())));
        }
        return lockFactory;
    }

    /**
     * Wraps the app.lock factory returned by getLockFactory.
     */
    @Deprecated
    public static CardListBuilder<LockItem, LockDashboardItem, app.lock.LockItemFactory>
    getLockSource(AlarmAppContract contract, boolean isClickable) {
        if (lockSource == null) {
            lockSource = new CardListBuilder<>(getLockFactory(contract, isClickable));
        }
        return lockSource;
    }

    /**
     * Unlike the other getters, this one rebuilds when called with a different arming type, and
     * its resource set depends on whether the stored GetSecuritySystemListResponse is valid at
     * build time.
     */
    @Deprecated
    public static ArmingStateFactory getArmingFactory(AlarmAppContract contract,
                                                      boolean isClickable, int armingType) {
        // Example: type 1 builds a factory; type 1 again reuses it; type 2 replaces it; returning
        // to 1 builds yet another, since only the latest factory is kept.
        if (armingFactory == null || armingFactory.differsFrom(armingType)) {
            // Response validity is read only here, so a later change to the stored response does
            // not alter the resources until the type changes or reset runs.
            armingFactory = new ArmingStateFactory(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.armingStateItemResourcesCollection(contract.getContext(),
                                    ArmingStateHelper.isListResponseValid(
                                            contract.getResponse(GetSecuritySystemListResponse.class)))),
                    armingType);
        }
        return armingFactory;
    }

    @Deprecated
    public static CardListBuilder<ArmingStateItem, ArmingDashboardItem, ArmingStateFactory>
    getArmingSource(AlarmAppContract contract, boolean isClickable, int armingType) {
        // Fetched first so that a type change has already swapped the factory before the builder
        // check below.
        ArmingStateFactory factory = getArmingFactory(contract, isClickable, armingType);
        // Reference comparison: the builder is rebuilt when missing or when getArmingFactory
        // returned a different object from the one it wraps.
        if (armingSource == null || armingSourceFactory != factory) {
            armingSource = new CardListBuilder<>(factory);
            // Recorded together with the new builder so the next call can detect a replaced
            // factory.
            armingSourceFactory = factory;
        }
        return armingSource;
    }

    /**
     * Camera status resources, the same kind readerWsFactory uses, but built as a separate
     * instance.
     */
    @Deprecated
    public static ReaderItemFactory2 getReaderFactory(AlarmAppContract contract,
                                                      boolean isClickable) {
        if (readerFactory2 == null) {
            readerFactory2 = new ReaderItemFactory2(contract, new PresentableParams(isClickable,
                    ResourceCollections.cameraStatusResources(contract.getContext())));
        }
        return readerFactory2;
    }

    /**
     * Wraps readerFactory2 from getReaderFactory; kept apart from readerTsSource and
     * readerWsSource, each with its own factory.
     */
    @Deprecated
    public static CardListBuilder<ReaderItem, ReaderDashboardItem,
            ReaderItemFactory2> getReaderSource(AlarmAppContract contract, boolean isClickable) {
        if (readerSource == null) {
            readerSource = new CardListBuilder<>(getReaderFactory(contract, isClickable));
        }
        return readerSource;
    }

    /**
     * Zone resources; getItemSource wraps this instance in a builder typed on Shade input and
     * ThermostatSummaryItem output.
     */
    @Deprecated
    public static SourceItemFactory getItemFactory(AlarmAppContract contract, boolean isClickable) {
        if (itemFactory == null) {
            itemFactory = new SourceItemFactory(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.zoneResources(contract.getContext())));
        }
        return itemFactory;
    }

    @Deprecated
    public static CardListBuilder<Shade, ThermostatSummaryItem, SourceItemFactory>
    getItemSource(AlarmAppContract contract, boolean isClickable) {
        if (itemSource == null) {
            itemSource = new CardListBuilder<>(getItemFactory(contract, isClickable));
        }
        return itemSource;
    }

    /**
     * Created lazily with hub status resources; no builder getter wraps it here.
     */
    @Deprecated
    public static ThermostatLoader getThermostatFactory(AlarmAppContract contract, boolean isClickable) {
        if (thermostatFactory == null) {
            thermostatFactory = new ThermostatLoader(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.hubStatusResources(contract.getContext())));
        }
        return thermostatFactory;
    }

    /**
     * Private helper called only from getReaderWsSource, cached in readerWsFactory.
     */
    @Deprecated
    private static ReaderItemPresenterFactory createReaderWsFactory(AlarmAppContract contract,
                                                                    boolean isClickable) {
        if (readerWsFactory == null) {
            readerWsFactory = new ReaderItemPresenterFactory(contract,
                    new PresentableParams(isClickable,
                            ResourceCollections.cameraStatusResources(contract.getContext())));
        }
        return readerWsFactory;
    }

    /**
     * A third reader builder, separate from readerTsSource and readerSource, with its own factory
     * and camera status resources.
     */
    @Deprecated
    public static CardListBuilder<ReaderItem, AdtReaderPollingRequest,
            ReaderItemPresenterFactory> getReaderWsSource(AlarmAppContract contract, boolean isClickable) {
        if (readerWsSource == null) {
            readerWsSource = new CardListBuilder<>(createReaderWsFactory(contract, isClickable));
        }
        return readerWsSource;
    }
}
