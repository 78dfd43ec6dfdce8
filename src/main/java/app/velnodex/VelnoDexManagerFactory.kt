package app.velnodex

import app.core2.AlarmAppContract

interface VelnoDexManagerFactory {

    /**
     * Null dependencies are allowed; VelnoDexManagerFactoryImpl then uses the defaults.
     */
    fun create(
            alarmApplication: AlarmAppContract,
            velnoDexManagerDependencyProvider: VelnoDexDependencies?
    ): VelnoDexManager2
}
