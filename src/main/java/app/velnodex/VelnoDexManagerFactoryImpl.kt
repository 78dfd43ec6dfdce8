package app.velnodex

import app.core2.AlarmAppContract

class VelnoDexManagerFactoryImpl(
        private val velnoDexProperties: VelnoDexProperties,
        private val velnoDexDelegates: VelnoDexDelegates
) : VelnoDexManagerFactory {

    /**
     * A null provider falls back to DefaultVelnoDexDependencies. The same properties and
     * delegates go to every manager this factory creates.
     */
    override fun create(
            alarmApplication: AlarmAppContract,
            velnoDexManagerDependencyProvider: VelnoDexDependencies?
    ) = VelnoDexManager2(
            alarmApplication,
            velnoDexManagerDependencyProvider ?: DefaultVelnoDexDependencies(),
            velnoDexProperties,
            velnoDexDelegates
    )
}
