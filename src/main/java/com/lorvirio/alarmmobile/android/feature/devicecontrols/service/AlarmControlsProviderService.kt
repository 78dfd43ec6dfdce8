/*
 * Connects the app's devices to the Android device controls framework. Discovery, publishing and
 * actions go to AlarmDeviceControlPresenterImpl, which calls back into this service through the
 * DeviceControlsView methods. The presenter first asks for presentables for each device kind. It
 * then asks for each DeviceControlParams to be turned into a framework Control: stateless,
 * stateful, detailed, or a disabled placeholder. Those builders share helpers that choose a
 * template, icon, tint, zone, texts and a PendingIntent to LoginActivity according to the
 * DeviceControlCategory. onCreate must run before any other member, because it sets the lateinit
 * fields; the ControlButton cache lives as long as the service.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.service

import app.devicecontrol.ControlAction2
import app.devicecontrol.DeviceControlBooleanAction
import app.devicecontrol.DeviceControlCategory
import app.devicecontrol.DeviceControlCategory.GARAGE_DOOR
import app.devicecontrol.DeviceControlCategory.LIGHT
import app.devicecontrol.DeviceControlCategory.LOCK
import app.devicecontrol.DeviceControlCategory.SCENE
import app.devicecontrol.DeviceControlCategory.THERMOSTAT
import app.devicecontrol.DeviceControlFloatAction
import app.devicecontrol.DeviceControlNoopAction
import app.devicecontrol.DeviceControlParams
import app.devicecontrol.DeviceControlStatus
import controls.DeviceControlsView
import app.ui.card.CardItem
import app.ui.card.CardListBuilder
import app.ui.card.PresentableParams
import app.core2.AlarmAppContract
import app.items.FactoryRegistry
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.dashboard.items.ActionSetItem
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.DevicePresentable
import app.dashboard.items.PresentableWrapper
import app.dashboard.items.ThermostatItemEntry
import thermostatview.TemperatureFormatter
import app.thermostat3.ThermostatLoader
import app.device2.ThermostatState
import app.util2.ResourceCollections
import app.playback.PlaybackUtils
import lights.LightControlStates
import thermostat.TemperatureMode
import socket.SocketManager
import devicecontrols2.AlarmDeviceControlPresenterImpl
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import android.service.controls.Control
import android.service.controls.ControlsProviderService
import android.service.controls.actions.BooleanAction
import android.service.controls.actions.CommandAction
import android.service.controls.actions.ControlAction
import android.service.controls.actions.FloatAction
import android.service.controls.templates.ControlButton
import android.service.controls.templates.ControlTemplate
import android.service.controls.templates.RangeTemplate
import android.service.controls.templates.StatelessTemplate
import android.service.controls.templates.ToggleRangeTemplate
import android.service.controls.templates.ToggleTemplate
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import java.util.concurrent.Flow
import java.util.function.Consumer

@SuppressLint("Registered")
class AlarmControlsProviderService : ControlsProviderService(), DeviceControlsView
{
    companion object
    {
        // Fallback tint for icons and control colours, used whenever a presentable's count is -1.
        private val defaultColorRes = commonui.R.color.gray_60
    }

    private lateinit var alarmApplication: AlarmAppContract
    private lateinit var presenter: AlarmDeviceControlPresenterImpl
    // Built once in onCreate from a ThermostatLoader, and reused for every
    // createThermostatPresentables call.
    private lateinit var thermostatPresentableListCreator: CardListBuilder<ThermostatItem, ThermostatItemEntry, ThermostatLoader>

    // Handed to the presenter at construction, so the presenter and this service hold the same
    // instance.
    private val subscriptions = SessionManager2()
    // Keyed by deviceId, and filled only by getOrCreateButton, so each device gets one
    // ControlButton for the service's lifetime.
    private val buttonCache = mutableMapOf<String, ControlButton>()

    override fun onCreate()
    {
        super.onCreate()

        // The application object must implement AlarmAppContract; if it does not, the cast throws
        // ClassCastException and the service cannot start.
        alarmApplication = (application) as AlarmAppContract;
        // Passing this as the view is how the presenter reaches the create*Presentables and
        // create*Control methods below.
        presenter = AlarmDeviceControlPresenterImpl(
                alarmApplication,
                subscriptions,
                SystemGroupStoreDelegate(),
                this
        )

        // While the service is alive, the presenter is taken off the repository's listeners and
        // SocketManager is set inactive; onDestroy undoes both.
        alarmApplication.repository.removeListener(presenter)
        SocketManager.instance.setActive(false)
        // The loader is built once, with the light group resources taken from the application
        // context at creation time.
        val loader = ThermostatLoader(alarmApplication, PresentableParams(true, ResourceCollections.lightGroupResourcesCached(alarmApplication.context)))

        thermostatPresentableListCreator = CardListBuilder(loader)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Restores the socket state and repository listener that onCreate turned off, and only
        // then shuts the presenter down.
        SocketManager.instance.setActive(true)
        alarmApplication.repository.addListener(presenter)
        presenter.shutdown()
    }

    override fun createPublisherFor(controlIds: List<String>): Flow.Publisher<Control>
    {
        // Preferences are reloaded before each publisher is created, so every new subscription
        // sees the current preference state.
        presenter.refreshPreferences()
        return presenter.createPublisherFor(controlIds)
    }

    override fun createPublisherForAllAvailable(): Flow.Publisher<Control>
    {
        presenter.refreshPreferences()
        return presenter.createPublisherForAllAvailable()
    }

    // The presenter receives the action converted to its own type; an unsupported action type
    // throws before it is called. Once the presenter has it, the framework is told the action went
    // through.
    override fun performControlAction(controlId: String, action: ControlAction, consumer: Consumer<Int>)
    {
        presenter.performAction(
                controlId,
                action.toControlAction()
        )
        consumer.accept(ControlAction.RESPONSE_OK)
    }

    override fun createLightPresentables(
            items: List<LightItem>
    ): List<PresentableWrapper<LightItem, Int>>
    {
        // A fresh source is fetched on each call. Each presentable is then wrapped together with
        // its own data value, giving one wrapper per item.
        val groupSource = FactoryRegistry.getLightSource(alarmApplication, true)
        return groupSource.createPresentableList(items).map {
            PresentableWrapper(it, it.data)
        }
    }

    override fun createLockPresentables(items: ArrayList<LockItem>): ArrayList<PresentableWrapper<LockItem, Int>>
    {
        // Same pattern as the light list, copied into an ArrayList to match the declared return
        // type.
        val groupSource = FactoryRegistry.getLockDeviceSource(alarmApplication, true)
        return ArrayList(groupSource.createPresentableList(items).map {
            PresentableWrapper(it, it.data)
        })
    }

    override fun createActionSetPresentables(items: ArrayList<ActionSet>, customerId: Int): ArrayList<ActionSetItem>
    {
        // Yields one ActionSetItem per action set, in input order, and every item gets the same
        // customerId.
        return ArrayList(items.map {
            ActionSetItem(customerId, it, alarmApplication.context)
        })
    }

    override fun createThermostatPresentables(items: List<ThermostatItem>): ArrayList<PresentableWrapper<ThermostatItem, ThermostatState>>
    {
        // Relies on the builder set in onCreate; calling this before onCreate would throw
        // UninitializedPropertyAccessException.
        val list = thermostatPresentableListCreator.createPresentableList(items).map {
            PresentableWrapper(it, it.data)
        }

        return ArrayList(list)
    }

    override fun createGaragePresentables(items: ArrayList<GarageDoorItem>): ArrayList<PresentableWrapper<GarageDoorItem, Int>>
    {
        val groupSource = FactoryRegistry.getGarageSource(alarmApplication, true)
        return ArrayList(groupSource.createPresentableList(items).map {
            PresentableWrapper(it, it.data)
        })
    }

    private fun DeviceControlParams.buildTemplate(): ControlTemplate
    {
        // Scenes get no state, so tapping one sends a CommandAction. Locks, garage doors and
        // thermostats get an on/off toggle, which sends a BooleanAction. Any category not listed
        // also falls back to a stateless template.
        return when (deviceType)
        {
            SCENE -> StatelessTemplate(this.deviceId)

            LOCK,
            GARAGE_DOOR,
            THERMOSTAT -> ToggleTemplate(this.deviceId, getOrCreateButton(this))

            LIGHT ->
            {
                // LIGHT params must carry a LightItem as the presentable's item, or this cast
                // throws.
                if ((presentable.item as LightItem).supportsDimming)
                {
                    // A dimmable light gets a 0 to 100 range with step 1, starting at its current
                    // level. For example, a light at 40 percent shows 40, and dragging the slider
                    // sends a FloatAction that toControlAction converts.
                    ToggleRangeTemplate(
                            this.deviceId,
                            getOrCreateButton(this),
                            RangeTemplate(
                                    this.deviceId,
                                    0f,
                                    100f,
                                    (presentable.item as LightItem).lightLevelPercent.toFloat(),
                                    1f, ""))
                }
                else
                {
                    ToggleTemplate(this.deviceId, getOrCreateButton(this))
                }
            }

            else -> StatelessTemplate(this.deviceId)
        }
    }

    private fun CardItem<*>.createIcon(): Icon?
    {
        val iconRes = icon
        // Despite its name, count holds a colour int here. The value -1 means no colour, and the
        // gray fallback is used instead.
        val count = count.takeIf { it != -1 } ?: getColor(defaultColorRes)

        // If the drawable cannot be loaded this returns null, and the control is built without a
        // custom icon.
        val drawable = ResourcesCompat.getDrawable(resources, iconRes, null)
        drawable?.setTint(count)
        return drawable?.let { Icon.createWithBitmap(it.toBitmap()) }
    }

    private fun createPendingIntent(id: String, type: DeviceControlCategory): PendingIntent
    {
        // The customer id is the second ':'-separated part of the control id
        val idSplit = id.split(":")
        val intent = Intent(
                this,
                LoginActivity::class.java
        )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Every non-empty id must have at least one ':' with an integer after it. For example,
        // "x:17" stores 17 as CUSTOMER_ID, while an id with no ':' or a non-numeric second part
        // throws here. An empty id, as passed for disabled controls, adds no customer extra.
        if (id.isNotEmpty()) intent.putExtra(
                "CUSTOMER_ID",
                idSplit[1].toInt()
        )

        // The request code is the category ordinal, and Intent matching ignores extras. All
        // controls of one category therefore share a single PendingIntent, and FLAG_UPDATE_CURRENT
        // replaces its extras with those from the latest call. FLAG_IMMUTABLE keeps senders from
        // changing the intent.
        return PendingIntent.getActivity(
                this,
                type.ordinal,
                intent.putActivityExtra(type),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Converts a framework [ControlAction] to the internal action type.
     */
    private fun ControlAction.toControlAction(): ControlAction2
    {
        // Each framework action type maps to one internal action type; this is the only conversion
        // path that performPerformAction uses.
        return when (this)
        {
            is BooleanAction -> DeviceControlBooleanAction(newState)
            is FloatAction -> DeviceControlFloatAction(newValue)
            is CommandAction -> DeviceControlNoopAction()
            else -> error("Unknown action")
        }
    }

    private fun DeviceControlParams.getSubtitleText(): String
    {
        return when (status)
        {
            // Status is checked before device type, so an offline thermostat shows the offline
            // text and not its temperature.
            DeviceControlStatus.STATUS_OFFLINE -> getString(mobile.R.string.offline)

            DeviceControlStatus.STATUS_DISABLED -> getString(mobile.R.string.unknown)

            DeviceControlStatus.STATUS_HIDDEN -> getString(
                    mobile.R.string.device_controls_feature_unavailable
            )

            else ->
            {
                when (deviceType)
                {
                    THERMOSTAT ->
                    {
                        // Only thermostats get a subtitle when the status is not offline, disabled
                        // or hidden. Every other category gets an empty subtitle.
                        String.format(
                                getString(mobile.R.string.device_controls_current),
                                TemperatureFormatter.format((presentable.item as ThermostatItem).minTemperature, (presentable.item as ThermostatItem).outdoorTemperature)
                        )
                    }
                    else -> ""
                }
            }
        }
    }

    /**
     * Display status text information
     */
    private fun DeviceControlParams.getStatusText(): String
    {
        return when (deviceType)
        {
            SCENE -> resources.getString(mobile.R.string.device_controls_run_scene)
            LOCK,
            GARAGE_DOOR -> presentable.description.toString()

            THERMOSTAT ->
            {
                val thermostatItem = presentable.item as ThermostatItem
                // statusCode is compared with the raw TemperatureMode values, and any unmatched
                // code gives an empty status text. Heat and aux heat share a single branch.
                when (thermostatItem.statusCode)
                {
                    TemperatureMode.COOL_MODE.value ->
                    {
                        String.format(
                                getString(mobile.R.string.device_controls_cool_to),
                                TemperatureFormatter.format(thermostatItem.temperature, thermostatItem.outdoorTemperature)
                        )
                    }
                    TemperatureMode.HEAT_MODE.value, TemperatureMode.AUX_HEAT_MODE.value ->
                    {
                        String.format(
                                getString(mobile.R.string.device_controls_heat_to),
                                TemperatureFormatter.format(thermostatItem.setpoint, thermostatItem.outdoorTemperature)
                        )
                    }
                    TemperatureMode.AUTO_MODE.value ->
                    {
                        // The auto format string receives two values, in this order: the formatted
                        // setpoint, then the formatted temperature.
                        String.format(
                                getString(mobile.R.string.device_controls_auto),
                                TemperatureFormatter.format(thermostatItem.setpoint, thermostatItem.outdoorTemperature),
                                TemperatureFormatter.format(thermostatItem.temperature, thermostatItem.outdoorTemperature)
                        )
                    }
                    TemperatureMode.OFF_MODE.value ->
                    {
                        getString(mobile.R.string.thermostat_off)
                    }

                    else -> ""
                }
            }
            LIGHT ->
            {
                val lightItem = presentable.item as LightItem
                if (lightItem.supportsDimming)
                {
                    // A dimmable light's text gets both the state label for its index and its
                    // level. For example, a light at 40 percent passes that label and 40 to the
                    // format string.
                    String.format(
                            getString(mobile.R.string.device_controls_lights_status_text),
                            LightControlStates(this@AlarmControlsProviderService).stateFor(lightItem.index).label(),
                            lightItem.lightLevelPercent
                    )
                }
                else
                {
                    // A light that cannot dim shows only the label of its state.
                    LightControlStates(this@AlarmControlsProviderService).stateFor(lightItem.index).label()
                }
            }
            else -> ""
        }
    }

    private fun CardItem<*>.createColorStateList(): ColorStateList
    {
        // Uses the same -1 fallback as createIcon. The chosen colour keeps its RGB, and only its
        // alpha is replaced.
        val count = count.takeIf { it != -1 } ?: getColor(defaultColorRes)

        // Alpha 38 of 255, about 15% opacity
        return ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(
                        count,
                        38
                )
        )
    }

    private fun getZoneName(type: DeviceControlCategory): String
    {
        // The zone groups controls by category in the system UI. Categories outside the five
        // listed get an empty zone.
        return when (type)
        {
            SCENE -> resources.getString(
                    mobile.R.string.action_set_title
            )
            LOCK -> resources.getString(
                    mobile.R.string.menu_locks
            )
            GARAGE_DOOR -> resources.getString(
                    mobile.R.string.menu_garage
            )
            THERMOSTAT -> resources.getString(
                    mobile.R.string.menu_thermostats
            )
            LIGHT -> resources.getString(
                    mobile.R.string.menu_lights
            )
            else -> ""
        }
    }

    private fun DeviceControlParams.getStatusLabel(): CharSequence
    {
        return when (deviceType)
        {
            // Scenes always report the running-scene label; every other category reuses the
            // presentable's description.
            SCENE -> getString(mobile.R.string.scenes_running_scene)
            else -> presentable.description
        }
    }

    private fun getDifferentAccountMessage(disabledControlType: DeviceControlCategory): String
    {
        return when (disabledControlType)
        {
            // Only the different-account case gets a subtitle, telling the user to switch
            // accounts.
            DeviceControlCategory.DIFFERENT_ACCOUNT -> {
                getString(mobile.R.string.device_controls_switch_account)
            }
            else -> ""
        }
    }

    override fun createDisabledControl(disabledControlId: String, disabledControlType: DeviceControlCategory): Control
    {
        // An empty id means the intent carries no CUSTOMER_ID, so tapping a disabled control opens
        // LoginActivity with just the category's activity extra. The status is disabled and the
        // template is stateless, so the control accepts no actions.
        return Control.StatefulBuilder(
            disabledControlId,
            createPendingIntent(
                    "",
                    disabledControlType
            )
        )
                .setTitle(getDisabledMessage(disabledControlType))
                .setSubtitle(getDifferentAccountMessage(disabledControlType))
                .setStatus(Control.STATUS_DISABLED)
                .setControlTemplate(StatelessTemplate(disabledControlId))
                .build()
    }

    override fun createStatelessControl(params: DeviceControlParams): Control
    {
        // Stateless controls carry no status, template or colour. The presentable must be a
        // DevicePresentable, or the cast throws.
        return Control.StatelessBuilder(params.deviceId, createPendingIntent(params.deviceId, params.deviceType))
                .setTitle((params.presentable as DevicePresentable<*>).title)
                .setDeviceType(params.deviceType.ordinal)
                .setCustomIcon(params.presentable.createIcon())
                .setZone(getZoneName(params.deviceType))
                .setStructure(params.structure)
                .build()
    }

    override fun createStatefulControl(params: DeviceControlParams): Control
    {
        return with(params)
        {
            // Differs from createDetailedControl in what it shows. Its status text comes from
            // getStatusLabel, and it sets no subtitle and no authentication flag.
            Control.StatefulBuilder(deviceId, createPendingIntent(deviceId, deviceType))
                    .setCustomColor((presentable as DevicePresentable<*>).createColorStateList())
                    .setTitle((presentable as DevicePresentable<*>).title)
                    .setDeviceType(deviceType.ordinal)
                    .setStatus(status.statusCode)
                    .setControlTemplate(buildTemplate())
                    .setCustomIcon(presentable.createIcon())
                    .setStatusText(getStatusLabel())
                    .setStructure(structure)
                    .build()
        }
    }

    override fun createDetailedControl(params: DeviceControlParams): Control
    {
        // The builder is made here with the device's own PendingIntent, and buildControl fills in
        // every field, including subtitle and status text.
        return params.buildControl(Control.StatefulBuilder(params.deviceId, createPendingIntent(params.deviceId, params.deviceType)))
    }

    private fun getDisabledMessage(disabledControlType: DeviceControlCategory): String
    {
        return when(disabledControlType)
        {
            DeviceControlCategory.LOGGED_OUT -> getString(mobile.R.string.device_controls_login_required)
            // A different account and a removed device show the same not-found title; only the
            // different-account case also gets a subtitle.
            DeviceControlCategory.DIFFERENT_ACCOUNT -> getString(mobile.R.string.device_controls_device_not_found)
            DeviceControlCategory.SYSTEM_DISABLED -> getString(mobile.R.string.device_controls_enable_system)
            DeviceControlCategory.REMOVED_DEVICE -> getString(mobile.R.string.device_controls_device_not_found)
            else -> getString(commonui.R.string.empty_string)
        }
    }

    private fun Intent.putActivityExtra(type: DeviceControlCategory): Intent
    {
        return when (type)
        {
            // Each of the five device categories puts its own fixed ACTIVITY_TO_LAUNCH value in
            // the intent. Any other category leaves the intent unchanged, so disabled-control
            // categories get no such extra.
            SCENE -> putExtra("ACTIVITY_TO_LAUNCH", 70)
            LOCK -> putExtra("ACTIVITY_TO_LAUNCH", 7)
            GARAGE_DOOR -> putExtra("ACTIVITY_TO_LAUNCH", 6)
            THERMOSTAT -> putExtra("ACTIVITY_TO_LAUNCH", 15)
            LIGHT -> putExtra("ACTIVITY_TO_LAUNCH", 14)
            else -> this
        }
    }

    private fun getOrCreateButton(params: DeviceControlParams): ControlButton
    {
        // The button is created enabled, with the title at first creation. Later calls for the
        // same deviceId get that same button back, so a changed title is not picked up.
        return buttonCache.getOrPut(params.deviceId) {
            ControlButton(true, (params.presentable as DevicePresentable<*>).title)
        }
    }

    private fun DeviceControlParams.buildControl(builder: Control.StatefulBuilder): Control
    {
        // Fills the builder supplied by createDetailedControl and builds it. Casts, templates and
        // texts follow the same category rules as the helpers above.
        return builder.apply {

            setCustomColor((presentable as DevicePresentable<*>).createColorStateList())

            //Title section
            setTitle((presentable as DevicePresentable<*>).title)

            //Subtitle section
            setSubtitle(getSubtitleText())

            //DeviceType
            setDeviceType(deviceType.ordinal)

            // Control State
            setStatus(status.statusCode)

            // Control Template
            setControlTemplate(this@buildControl.buildTemplate())

            //Icon section
            setCustomIcon(presentable.createIcon())

            //Dynamic text
            setStatusText(getStatusText())

            //Structure section
            setStructure(structure)

            //Authentication
            if (PlaybackUtils.isAndroid13OrLater())
            {
                // On Android 13 and later, authentication is required unless
                // canControlFromLockScreen is set. On older versions the flag is never set, so the
                // builder's default applies.
                setAuthRequired(!canControlFromLockScreen)
            }
        }.build()
    }
}
