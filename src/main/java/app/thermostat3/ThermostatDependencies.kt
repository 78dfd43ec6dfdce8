/*
 * Supplies the thermostat data source, loader and card binder, each fetched through getOrCreate on
 * its own holder inherited from BaseStateHolder: intents, effects and commands. Each step builds
 * on the one before it: the binder asks for the loader, and the loader asks for the data source
 * using the application's context. Calling provideThermostatBinder first therefore also requests
 * the other two.
 */
package app.thermostat3

import android.content.Context
import app.cache2.BoundedCache
import app.core2.AlarmAppContract
import app.dashboard.items.ThermostatItemEntry
import app.thermostat2.ThermostatModeStyles
import app.ui.BaseStateHolder
import app.ui.card.CardListBuilder
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem

/**
 * Holds dependencies for Thermostats.
 *
 */
object ThermostatDependencies : BaseStateHolder<BoundedCache<*>, ThermostatLoader, CardListBuilder<ThermostatItem, ThermostatItemEntry, ThermostatLoader>>() {
    @JvmStatic
    fun provideThermostatLoader(
        alarmApplication: AlarmAppContract,
        hasWritePermission: Boolean,
    ): ThermostatLoader = effects.getOrCreate { createThermostatLoader(alarmApplication, hasWritePermission) }

    private fun createThermostatLoader(
        alarmApplication: AlarmAppContract,
        hasWritePermission: Boolean,
    ): ThermostatLoader {
        // Write permission and the data source travel together in PresentableParams into the
        // loader.
        val cache = provideThermostatDataSource(alarmApplication.context)
        val presentableParams = PresentableParams(hasWritePermission, cache)
        return ThermostatLoader(alarmApplication, presentableParams)
    }

    @JvmStatic
    fun provideThermostatDataSource(context: Context): BoundedCache<*> = intents.getOrCreate { createThermostatDataSource(context) }

    /**
     * ThermostatModeStyles is the BoundedCache implementation handed out as the data source.
     */
    private fun createThermostatDataSource(context: Context): BoundedCache<*> = ThermostatModeStyles(context)

    @JvmStatic
    fun provideThermostatBinder(
        alarmApplication: AlarmAppContract,
        hasWritePermission: Boolean,
    ): CardListBuilder<ThermostatItem, ThermostatItemEntry, ThermostatLoader> =
        commands.getOrCreate { createThermostatBinder(alarmApplication, hasWritePermission) }

    /**
     * Goes through provideThermostatLoader instead of constructing a loader, so the loader also
     * comes from the effects holder.
     */
    private fun createThermostatBinder(
        alarmApplication: AlarmAppContract,
        hasWritePermission: Boolean,
    ): CardListBuilder<ThermostatItem, ThermostatItemEntry, ThermostatLoader> = CardListBuilder(provideThermostatLoader(alarmApplication, hasWritePermission))
}
