/*
 * Builds the ambient caregiver screen's collaborators as factory methods layered on
 * AmbientProvidersModule. Each call constructs a new instance from its arguments and nothing is
 * cached here. A caller that needs one shared object must therefore keep the first result.
 */
package ambient.caregiver.loginbutton

import app.core2.AlarmAppContract
import ambient2.AmbientProvidersModule
import ambient2.EventTimeFormatter
import pelletec.AmbientOnboardingPresenter
import android.content.Context
import app.ambient3.DeviceStateMapper
import app.ambient3.AmbientInitialSizeModel
import app.permissions.talsaren.TalsaRenManagerOrEssencePermission
import app.geocode.CountryCodeProvider
import app.geocode.CountryCodeResultListener
import app.permission.AlarmModePermissionChecker

class AmbientModule : AmbientProvidersModule() {

    fun provideCareView(context: Context) = AmbientCardMapper(context)

    fun provideDataCollector() = AmbientAccessHelper()

    fun provideAmbientConfig() = EventTimeFormatter()

    fun provideEventsProcessor() = AmbientEventProcessor()

    fun provideAvatarInitialsGenerator(initialSizeModel: AmbientInitialSizeModel) = AvatarInitialsGenerator(initialSizeModel)

    fun provideCountryCodeLookup(alarmApplication: AlarmAppContract, countryCodeResultListener: CountryCodeResultListener) =
        CountryCodeProvider(alarmApplication, countryCodeResultListener)

    fun provideSessionManager(mAlarmApplication: AlarmAppContract) = CreateLoginButtonClickHandler(mAlarmApplication)

    fun provideLocationTracker(application: AlarmAppContract) = ParticipantStateChecker(application)

    /**
     * Internal, so only code in the same module can obtain it; it is the same permission type that
     * AmbientAccessHelper.isMsaTermsAccepted checks.
     */
    internal fun provideMsaManager() = TalsaRenManagerOrEssencePermission()

    fun provideProfileRepository(application: AlarmAppContract) = AmbientOnboardingPresenter(application)

    fun provideAnalytics() = AlarmModePermissionChecker()

    fun provideFeelingsCalculator() = DeviceStateMapper()
}
