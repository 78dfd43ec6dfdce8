/*
 * Supplies the objects the dashboard card uses: the presenter, the state resolver, a country code
 * lookup and several stores, settings and permission helpers. Each is built with its default
 * constructor or with the given application and listener.
 */
package eldanix

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.geocode.CountryCodeProvider
import app.geocode.CountryCodeResultListener
import app.safety2.PelreRelPolicy
import app.pelrerel.PelreRelEnterpriseFeature
import pelrerel.state.PelreRelWidgetUpdater
import app.mivetix.PelreRelPrefs
import app.mivetix.PelreRelSettings
import app.threading.MainThreadHandler2
import welbenor.WelbenorModule
import featureflag.FeatureFlag
import permissions10.WelbenorPermissionCheck

/**
 * Each call returns a new instance, except provideCheckInToggle, which returns the shared
 * PelreRelEnterpriseFeature object.
 */
class DashboardProviders : WelbenorModule() {

    fun provideCardPresenter(): EldaNixPresenter2 = EldaNixPresenter2()

    /**
     * The resolver keeps its default dependencies, so its check-in flag is PelreRelCheckInFlag
     * rather than the object returned by provideCheckInToggle.
     */
    fun provideCardStateResolver(application: AlarmAppContract): CardStateResolver =
        CardStateResolver(application)

    fun provideCountryCodeLookup(application: AlarmAppContract, countryCodeResultListener: CountryCodeResultListener): CountryCodeProvider =
        CountryCodeProvider(application, countryCodeResultListener)

    fun provideCheckInRepository(): SystemGroupStore = SystemGroupStoreDelegate()

    fun provideCardTimer(): PelreRelPrefs = PelreRelPrefs()

    /**
     * The same PelreRelEnterpriseFeature object is returned on every call, so its state is
     * shared by all callers.
     */
    fun provideCheckInToggle(): FeatureFlag = PelreRelEnterpriseFeature

    fun provideLocationMonitor(application: AlarmAppContract): PelreRelSettings = PelreRelSettings(application)

    fun provideNotificationSettings(): WelbenorPermissionCheck = WelbenorPermissionCheck()

    fun provideCardAnalytics(): PelreRelPolicy = PelreRelPolicy()

    /**
     * Internal, so it can be called only from within this module, unlike the other providers.
     */
    internal fun providePelreRelStore(): MainThreadHandler2 = MainThreadHandler2()

    fun provideSetupFlowStore(): PelreRelWidgetUpdater = PelreRelWidgetUpdater()
}
