/*
 * Factory methods that build a new object on each call; only provideViewModel and
 * provideDataSource use the application, passing its context or the application itself.
 */
package app.ambient.map

import ambient.caregiver.loginbutton.AmbientCardMapper
import ambient.caregiver.loginbutton.AvatarInitialsGenerator
import ambient.support.AmbientUtils
import app.core2.AlarmAppContract
import db.AmbientSettings

class PresenterModule {

    fun provideViewModel(
        application: AlarmAppContract
    ) = AmbientCardMapper(application.context)

    fun provideCache() = AmbientUtils()

    fun provideFeatureSource() = AvatarInitialsGenerator()

    fun provideSettings() = AmbientSettings()

    fun provideDataSource(application: AlarmAppContract) =
        GartaNiaDataSource(application)
}
