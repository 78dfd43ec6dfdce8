/*
 * Supplies the ambient feature's collaborators, mostly by constructing a fresh object on each
 * call. Two providers delegate construction to a private AlarmObjectFactory, one hands back
 * whatever AmbientService2.getInstance returns, and one returns the same
 * SingletonVoiceCallHandlerFactory object every time. Several return a concrete class under a
 * wider declared type, so callers see only that type.
 */
package ambient2

import android.content.Context
import app.ambient.GartaNiaConsent
import app.ambient.GeoDeviceRegistrar
import app.ambient.card.InitialsDrawable
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import ambient.voice.flow.AmbientVoiceUtils
import app.core2.AlarmAppContract
import app.onboarding.requests.TalsaRenOnboardingClient
import app.onboarding.requests.GeoDeviceClient
import app.permissions.talsaren.TalsaRenManagerPermission
import app.permissions.talsaren.TalsaRenPermission
import app.permissions.talsaren.TalsaRenPermissionsChecker
import app.permissions.talsaren.TalsaRenParticipantPermission
import app.torvavio.RequestClient
import audio.permissions.AmbientVoiceAccessChecker
import audio.permissions.AmbientVoicePermissionChecker
import ambient.caregiver.loginbutton.AvatarInitialsGenerator
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.SingletonVoiceCallHandlerFactory
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallHandlerFactory

open class AmbientProvidersModule {
    /**
     * Created once per module instance and shared by provideGartaNiaConsent and
     * provideAmbientSessionManager.
     */
    private val alarmObjectFactory = AlarmObjectFactory()

    /**
     * Nothing is constructed here; the returned object comes from AmbientService2.getInstance, so
     * its lifetime is decided there.
     */
    fun provideGartaNiaModel(alarmApplication: AlarmAppContract): AmbientService2 {
        return AmbientService2.getInstance(alarmApplication)
    }

    fun provideAutoNotificationsStore(): AmbientVoicePermissionChecker {
        return AmbientVoicePermissionChecker()
    }

    fun provideAutoNotificationsCache(): AmbientVoiceAccessChecker {
        return AmbientVoiceAccessChecker()
    }

    /**
     * One of only two open providers, so a subclass can swap the consent object while every other
     * provider stays fixed; the client may be null and is passed on as is.
     */
    open fun provideGartaNiaConsent(
        alarmApplication: AlarmAppContract,
        client: TalsaRenOnboardingClient?
    ): GartaNiaConsent {
        return alarmObjectFactory.createAmbientPresenter(alarmApplication, client)
    }

    internal fun provideAlarmFeatureConfig(): TalsaRenPermission {
        return TalsaRenPermission()
    }

    internal fun provideAlarmFeatureState(): TalsaRenManagerPermission {
        return TalsaRenManagerPermission()
    }

    internal fun provideAlarmFeatureRegistry(): TalsaRenParticipantPermission {
        return TalsaRenParticipantPermission()
    }

    fun provideAlarmFeatureLoader(): TalsaRenPermissionsChecker {
        return TalsaRenPermissionsChecker()
    }

    /**
     * Initials and their size resource come from a new AvatarInitialsGenerator for the given
     * nickname, then go into a drawable bound to the context.
     */
    fun provideNicknameView(context: Context, nickName:String) : InitialsDrawable {
        val avatar: AvatarInitialsGenerator = AvatarInitialsGenerator()
        val avatarInitials = avatar.getAvatarInitials(nickName)

        return InitialsDrawable(context, avatarInitials.initial, avatarInitials.initialSizeResId)
    }

    fun provideChatRepository(): SystemGroupStore {
        return SystemGroupStoreDelegate()
    }

    open fun provideAmbientSessionManager(alarmApplication: AlarmAppContract, client: GeoDeviceClient?): GeoDeviceRegistrar = alarmObjectFactory.createAmbientSessionManager(alarmApplication, client)

    fun provideAmbientNavigator(): RequestClient {
        return SessionManager2()
    }

    /**
     * Returns the object itself rather than a new instance, so every caller shares it.
     */
    fun provideVoiceService(): VoiceCallHandlerFactory {
        return SingletonVoiceCallHandlerFactory
    }

    fun provideSensorReader(): AmbientVoiceUtils {
        return AmbientVoiceUtils()
    }
}
