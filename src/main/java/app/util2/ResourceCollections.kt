/*
 * Each collection is created on its first request from the given context and kept in a nullable
 * field of this singleton. Later calls return that same instance and ignore their context
 * argument. clearCaches nulls most of the fields, so the next getter call builds them again.
 * Several getters create a fresh collection on every call and store nothing, and the two adt
 * getters only log and return null. Getters that accept a nullable context need a non-null one on
 * their first call.
 */
package app.util2

import app.device.ToggleState
import android.content.Context
import app.ambient.lights.LightStateCatalog
import app.cache2.ActionStyle
import app.cache2.BoundedCache
import app.cache2.StateHolder
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection
import app.cars2.CarStateResources
import app.devices.ui.StateStyleMap
import app.tellalix.TellaLixStatusItem
import app.lights.LightsModeItems
import app.lights.LightsOffItem
import app.lock.LockStatusList
import app.reader.ReaderStatusButtons
import app.thermostat2.ThermostatModeStyles
import app.util4.Logger2
import app.wifi3.RouterTypeResources
import app.wifi3.WifiStatusResources
import accesscontrol2.LockStateItems
import drone.DroneOptionsList
import gates3.GateStatusOptions
import lights.LightControlStates
import security.display.ArmingOptionButtons
import security.display.ArmingStateButtons
import security.display.ArmingStateItemResolver
import shades.ShadeStatusItems
import water.status.ObtaViaStatusList
import water.status.WaterSensorStatusList
import water.status.ZalneRoStatusList

/**
 * Holds lazily created resource collections shared across the app.
 */
object ResourceCollections {

    /**
     * Field names do not always match what they hold: sirenResources gets a LockStatusList and
     * hubStatusResources a ThermostatModeStyles. Go by the getter that assigns each field.
     */
    private var armingStateItemResources: ArmingStateItemResolver? = null

    private var armingButtonResources: BoundedCache<ArmingButtonResource>? = null

    private var armedButtonResources: BoundedCache<ArmingButtonResource>? = null

    private var adtButtonResources: BoundedCache<ArmingButtonResource>? = null

    private var hubResources: BoundedCache<*>? = null

    private var lightResources: BoundedCache<*>? = null

    private var sirenResources: BoundedCache<*>? = null

    private var zoneResources: BoundedCache<ActionStyle>? = null

    private var panelResources: BoundedCache<*>? = null

    private var hubStatusResources: BoundedCache<*>? = null

    private var lightGroupResources: BoundedCache<*>? = null

    private var keypadResources: BoundedCache<*>? = null

    private var lightGroupResourcesUnsupported: BoundedCache<*>? = null

    private var sensorResources: BoundedCache<ActionStyle>? = null

    private var cameraResources: BoundedCache<ActionStyle>? = null

    private var doorResources: BoundedCache<*>? = null

    private var thermostatResources: BoundedCache<*>? = null

    private var cameraStatusResources: BoundedCache<*>? = null

    /**
     * Drops the cached collections so they are created again on next use.
     * zoneResources, lightGroupResources, sensorResources and cameraResources are kept.
     */
    @JvmStatic
    fun clearCaches() {
        StateHolder.reset()
        armingStateItemResources = null
        armingButtonResources = null
        armedButtonResources = null
        adtButtonResources = null
        hubResources = null
        lightResources = null
        sirenResources = null

        panelResources = null
        hubStatusResources = null
        keypadResources = null
        lightGroupResourcesUnsupported = null
        doorResources = null
        thermostatResources = null

        cameraStatusResources = null
    }

    /**
     * Only available in ADT builds; always null here.
     */
    @JvmStatic
    fun adtArmingButtonResources(context: Context): BoundedCache<ArmingButtonResource>? {
        // The context is never read, and the debug log is the only effect before null is returned.
        Logger2.logDebug(
            "Non adt build is retrieving an adt specific resource for security arming button"
        )
        return null
    }

    /**
     * Caches into armedButtonResources, while armingStateResources caches into
     * armingButtonResources. The two are built from different classes and cached separately.
     */
    @JvmStatic
    fun armingButtonResourcesCached(context: Context): BoundedCache<ArmingButtonResource>? =
        armedButtonResources ?: ArmingStateButtons(context).also {
            armedButtonResources = it
        }

    @JvmStatic
    fun armingStateResources(context: Context): BoundedCache<ArmingButtonResource>? =
        armingButtonResources ?: ArmingOptionButtons(context).also {
            armingButtonResources = it
        }

    @JvmStatic
    fun armingStateItemResourcesCollection(
        context: Context?,
        isPanelEbsCommunicator: Boolean
    ): ArmingStateItemResolver {
        // Once a resolver is cached, later calls ignore both their context and
        // isPanelEbsCommunicator. The flag from the first successful call holds until clearCaches.
        val cached = armingStateItemResources
        if (cached == null) {
            val created = context?.let {
                ArmingStateItemResolver(it, isPanelEbsCommunicator)
            }
            // A null result is stored as well, so a later call that passes a context still builds
            // the resolver.
            armingStateItemResources = created
            // Fails when no context was given to create the collection
            return created as ArmingStateItemResolver
        }
        return cached
    }

    /**
     * Follows the resolver's pattern: with a null context on the first call, the field stays null
     * and the cast of the null result throws. A later call with a context builds it.
     */
    @JvmStatic
    fun cameraStatusResources(context: Context?): BoundedCache<*>? {
        var resources = cameraStatusResources
        if (resources == null) {
            resources = context?.let { CarStateResources(it) }
            cameraStatusResources = resources
            return resources as BoundedCache<*>
        }
        return resources
    }

    fun lightGroupResources(context: Context): BoundedCache<*>? =
        lightGroupResources ?: LightsModeItems(context).also {
            lightGroupResources = it
        }

    /**
     * Builds a new collection on each call and stores nothing, so clearCaches does not touch it. A
     * caller that needs one shared instance must keep it itself.
     */
    fun readerStatusResources(context: Context): BoundedCache<*>? =
        ReaderStatusButtons(context)

    /**
     * Uncached, like readerStatusResources: a new ShadeStatusItems on every call.
     */
    fun shadeStatusResources(context: Context): BoundedCache<*>? =
        ShadeStatusItems(context)

    /**
     * Caches a StateStyleMap in doorResources. panelResourcesCollection builds its own separate
     * StateStyleMap rather than reusing this one.
     */
    fun doorResources(context: Context): BoundedCache<*>? =
        doorResources ?: StateStyleMap(context).also {
            doorResources = it
        }

    /**
     * Caches a DroneOptionsList in thermostatResources, with the same null-context rule as
     * cameraStatusResources.
     */
    @JvmStatic
    fun thermostatResources(context: Context?): BoundedCache<*>? {
        var resources = thermostatResources
        if (resources == null) {
            resources = context?.let { DroneOptionsList(it) }
            thermostatResources = resources
            return resources as BoundedCache<*>
        }
        return resources
    }

    /**
     * Caches LightControlStates in lightResources, with the same null-context rule as
     * cameraStatusResources.
     */
    @JvmStatic
    fun lightResources(context: Context?): BoundedCache<*>? {
        var resources = lightResources
        if (resources == null) {
            resources = context?.let { LightControlStates(it) }
            lightResources = resources
            return resources as BoundedCache<*>
        }
        return resources
    }

    /**
     * Cleared by clearCaches, while lightGroupResources survives it, so the two can hold instances
     * built at different times.
     */
    @JvmStatic
    fun lightGroupResourcesUnsupported(context: Context): BoundedCache<*>? =
        lightGroupResourcesUnsupported ?: LightStateCatalog(context).also {
            lightGroupResourcesUnsupported = it
        }

    /**
     * Only available in ADT builds; always null here.
     */
    @JvmStatic
    fun adtLightGroupResources(context: Context): BoundedCache<*>? {
        Logger2.logDebug(
            "Non adt build is retrieving an adt specific resource for light groups"
        )
        return null
    }

    /**
     * Holds a LockStatusList and is dropped by clearCaches.
     */
    @JvmStatic
    fun sirenResources(context: Context): BoundedCache<*>? =
        sirenResources ?: LockStatusList(context).also {
            sirenResources = it
        }

    /**
     * Caches GateStatusOptions in hubResources, with the null-context rule of
     * cameraStatusResources.
     */
    @JvmStatic
    fun hubResources(context: Context?): BoundedCache<*>? {
        var resources = hubResources
        if (resources == null) {
            resources = context?.let { GateStatusOptions(it) }
            hubResources = resources
            return resources as BoundedCache<*>
        }
        return resources
    }

    /**
     * Survives clearCaches, so the RouterTypeResources built from the first context stays for the
     * object's lifetime.
     */
    @JvmStatic
    fun sensorResources(context: Context): BoundedCache<ActionStyle>? =
        sensorResources ?: RouterTypeResources(context).also {
            sensorResources = it
        }

    /**
     * Also survives clearCaches, keeping the first WifiStatusResources.
     */
    @JvmStatic
    fun cameraResources(context: Context): BoundedCache<ActionStyle>? =
        cameraResources ?: WifiStatusResources(context).also {
            cameraResources = it
        }

    /**
     * Caches LockStateItems in keypadResources, with the null-context rule of
     * cameraStatusResources.
     */
    @JvmStatic
    fun keypadResources(context: Context?): BoundedCache<*>? {
        var resources = keypadResources
        if (resources == null) {
            resources = context?.let { LockStateItems(it) }
            keypadResources = resources
            return resources as BoundedCache<*>
        }
        return resources
    }

    /**
     * Uncached: a new TellaLixStatusItem on each call.
     */
    @JvmStatic
    fun tellaLixStatusResources(context: Context): BoundedCache<*>? =
        TellaLixStatusItem(context)

    /**
     * Uncached: a new WaterSensorStatusList on each call.
     */
    fun waterSensorStatusResources(context: Context): BoundedCache<*>? =
        WaterSensorStatusList(context)

    /**
     * Cleared by clearCaches. Its context is non-null, so no cast is needed after building.
     */
    @JvmStatic
    fun hubStatusResources(context: Context): BoundedCache<*>? =
        hubStatusResources ?: ThermostatModeStyles(context).also {
            hubStatusResources = it
        }

    /**
     * Uncached: a new ZalneRoStatusList on each call.
     */
    fun zalneRoStatusResources(context: Context): BoundedCache<ActionStyle>? =
        ZalneRoStatusList(context)

    /**
     * Uncached: a new ObtaViaStatusList on each call.
     */
    fun obtaViaStatusResources(context: Context): BoundedCache<*>? =
        ObtaViaStatusList(context)

    /**
     * The resources kept in panelResources (the light dialog's styles for a light with a custom
     * icon): the light states' styles (StateStyleMap, what a light with the default icon shows),
     * keyed by the same states. Kept across calls like doorResources.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun panelResourcesCollection(context: Context): BaseResourcesCollection<ActionStyle> =
        panelResources as? BaseResourcesCollection<ActionStyle>
            ?: BaseResourcesCollection<ActionStyle>(ToggleState.entries.size).also { collection ->
                val states = StateStyleMap(context)
                // The collection is sized for every ToggleState, but a state is added only when
                // StateStyleMap returns a style for its value. States without a style are left out
                // rather than stored as null.
                ToggleState.entries.forEach { state ->
                    states.get(state.getValue())?.let { collection.putResTuple(state.getValue(), it) }
                }
                // Assigned after the loop, so the field only ever receives a filled collection.
                // The as? check above sees only the raw class, and it rebuilds if the field holds
                // anything else.
                panelResources = collection
            }

    /**
     * Never cleared by clearCaches and never null once built, so callers get the first
     * LightsOffItem for the object's lifetime.
     */
    @JvmStatic
    fun zoneResources(context: Context): BoundedCache<ActionStyle> =
        zoneResources ?: LightsOffItem(context).also {
            zoneResources = it
        }
}
