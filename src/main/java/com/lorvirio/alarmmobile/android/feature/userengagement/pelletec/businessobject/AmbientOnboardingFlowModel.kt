/*
 * Holds the state of an onboarding page sequence and moves through it. Builder.build reads cached
 * responses, permission checks and stored settings into flags before returning the model.
 * advancePage steps to the next page and keeps stepping past pages whose flag says they can be
 * skipped. createFragment hands the current page to the factory to get a screen. The model is
 * Parcelable so it can travel in a Bundle, and writeToParcel and the Parcel constructor must
 * handle fields in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import app.core2.AlarmAppContract
import app.di2.DependencyModule
import app.permissions.talsaren.TalsaRenManagerOrEssencePermission
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFragmentFactory as SessionRepository
import engagement.UserEngagementState

class AmbientOnboardingFlowModel() : Parcelable {
    private var fragmentFactory: SessionRepository = SessionRepository()
    /**
     * -1 means the builder found no unassociated participant.
     */
    private var gartaNiaId: Int = -1
    var title: String = ""
    private var staySignedIn: Boolean = false
    var pushNotificationEnabled: Boolean = false
    private var locationSharingEnabled: Boolean = false
    private var activitySharingEnabled: Boolean = false
    var sharingAllowed: Boolean = false
    var isFeatureAvailable: Boolean = false
    var managerSetupAccepted: Boolean = false
    /**
     * Becomes true whenever advanceOrSkip stops on a page, so at PROTECTING_PRIVACY it is true
     * only once some page after the starting page has been shown; the starting page itself does
     * not set it.
     */
    private var welcomeSkipped: Boolean = false
    /**
     * Null means the flow has run past its last page.
     */
    private var page: AmbientOnboardingPage? = null
    var engagementState: UserEngagementState? = null
        private set
    private var privacyDone: Boolean = false
    private var microphoneEnabled: Boolean = false
    private var myCircleWelcome: Boolean = false
    private var sendInviteDone: Boolean = false

    /**
     * Used only by Builder.build; millis becomes pushNotificationEnabled, and every other flag
     * keeps its default until the builder's setters run.
     */
    private constructor(
        fragmentFactory: SessionRepository,
        page: AmbientOnboardingPage,
        initialPage: UserEngagementState,
        millis: Boolean
    ) : this() {
        this.fragmentFactory = fragmentFactory
        this.page = page
        engagementState = initialPage
        pushNotificationEnabled = millis
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. fragmentFactory, staySignedIn
     * and managerSetupAccepted are not in the parcel, so a restored model has a new default
     * factory and those two flags false.
     */
    constructor(parcel: Parcel) : this() {
        pushNotificationEnabled = parcel.readByte() != 0.toByte()
        locationSharingEnabled = parcel.readByte() != 0.toByte()
        sharingAllowed = parcel.readByte() != 0.toByte()
        activitySharingEnabled = parcel.readByte() != 0.toByte()
        isFeatureAvailable = parcel.readByte() != 0.toByte()
        welcomeSkipped = parcel.readByte() != 0.toByte()
        title = parcel.readString() ?: ""
        // A null page is written as 0, which matches no page code, so it comes back as null.
        page = AmbientOnboardingPage.Companion.findByPageCode(parcel.readInt())
        engagementState = UserEngagementState.fromValue(parcel.readInt())
        privacyDone = parcel.readByte() != 0.toByte()
        microphoneEnabled = parcel.readByte() != 0.toByte()
        myCircleWelcome = parcel.readByte() != 0.toByte()
        gartaNiaId = parcel.readInt()
        sendInviteDone = parcel.readByte() != 0.toByte()
    }

    // A set flag skips the page just entered; otherwise the page is shown and that is recorded.
    private fun advanceOrSkip(millis: Boolean) {
        // This method and advancePage call each other until a page with a false flag is reached,
        // or until the else branch in advancePage ends the flow with a null page.
        if (millis) {
            advancePage()
        } else {
            welcomeSkipped = true
        }
    }

    fun createFragment(bundle: Bundle? = null): AlarmFragment? {
        return fragmentFactory.createFragment(this.page, this, bundle)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isPastSetupComplete(): Boolean {
        // A null page counts as SETUP_COMPLETE, so a finished flow reports false. The check
        // compares declaration order, not pageCode, so only STAY_LOGGED_IN and SEND_INVITE
        // (ordinals 10 and 11, against 9) report true.
        val ambientPage = this.page ?: AmbientOnboardingPage.SETUP_COMPLETE
        return ambientPage.ordinal > AmbientOnboardingPage.SETUP_COMPLETE.ordinal
    }

    fun advancePage() {
        // Each branch sets the next page and yields that page's skip flag, where true means skip
        // it. For example, from WELCOME with pushNotificationEnabled true and
        // activitySharingEnabled false, the page moves to PUSH_NOTIFICATIONS, is skipped, and
        // stops on ACTIVITY_SHARING.
        val boolean = when(this.page) {
            AmbientOnboardingPage.WELCOME, AmbientOnboardingPage.WELCOME_BACK, AmbientOnboardingPage.WELCOME_FROM_CREATE_PROFILE -> {
                this.page = AmbientOnboardingPage.PUSH_NOTIFICATIONS
                pushNotificationEnabled
            }

            AmbientOnboardingPage.PUSH_NOTIFICATIONS -> {
                this.page = AmbientOnboardingPage.ACTIVITY_SHARING
                activitySharingEnabled
            }

            AmbientOnboardingPage.ACTIVITY_SHARING -> {
                this.page = AmbientOnboardingPage.LOCATION_SHARING
                locationSharingEnabled
            }

            AmbientOnboardingPage.LOCATION_SHARING -> {
                this.page = AmbientOnboardingPage.MICROPHONE
                microphoneEnabled
            }

            AmbientOnboardingPage.MICROPHONE -> {
                this.page = AmbientOnboardingPage.PROTECTING_PRIVACY
                // Inverted: the privacy page is shown once privacyDone is true and skipped while
                // it is false.
                !privacyDone
            }

            AmbientOnboardingPage.PROTECTING_PRIVACY -> {
                this.page = if (myCircleWelcome) {
                    AmbientOnboardingPage.WELCOME_TO_MY_CIRCLE
                } else {
                    AmbientOnboardingPage.SETUP_COMPLETE
                }
                // Whichever of the two pages was chosen is skipped when no page has been shown
                // since the start, because welcomeSkipped is still false then.
                !welcomeSkipped
            }

            AmbientOnboardingPage.SETUP_COMPLETE, AmbientOnboardingPage.WELCOME_TO_MY_CIRCLE -> {
                this.page = AmbientOnboardingPage.STAY_LOGGED_IN
                staySignedIn
            }

            AmbientOnboardingPage.STAY_LOGGED_IN -> {
                this.page = AmbientOnboardingPage.SEND_INVITE
                // When sendInviteDone is false the invite page is skipped, which falls into the
                // else branch and ends the flow with a null page.
                !sendInviteDone
            }
            else -> {
                // Reached from SEND_INVITE or from a null page; returning here stops the recursion
                // without calling advanceOrSkip.
                this.page = null
                return
            }

        }

        advanceOrSkip(boolean)
    }

    fun setLocationSharingEnabled(millis: Boolean) {
        locationSharingEnabled = millis
    }

    fun setActivitySharingEnabled(millis: Boolean) {
        activitySharingEnabled = millis
    }

    fun setGartaNiaId(millis: Int) {
        gartaNiaId = millis
    }

    fun setMyCircleWelcome(millis: Boolean) {
        myCircleWelcome = millis
    }

    fun setStaySignedIn(millis: Boolean) {
        staySignedIn = millis
    }

    fun setPrivacyDone(millis: Boolean) {
        privacyDone = millis
    }

    fun setMicrophoneEnabled(millis: Boolean) {
        microphoneEnabled = millis
    }

    fun setSendInviteDone(millis: Boolean) {
        sendInviteDone = millis
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (this.pushNotificationEnabled) 1 else 0)
        parcel.writeByte(if (this.locationSharingEnabled) 1 else 0)
        parcel.writeByte(if (this.sharingAllowed) 1 else 0)
        parcel.writeByte(if (this.activitySharingEnabled) 1 else 0)
        parcel.writeByte(if (this.isFeatureAvailable) 1 else 0)
        parcel.writeByte(if (this.welcomeSkipped) 1 else 0)
        parcel.writeString(this.title)
        // A null page and a null engagement state are both written as 0.
        parcel.writeInt(this.page?.pageCode ?: 0)
        parcel.writeInt(this.engagementState?.value ?: 0)
        parcel.writeByte(if (this.privacyDone) 1 else 0)
        parcel.writeByte(if (this.microphoneEnabled) 1 else 0)
        parcel.writeByte(if (this.myCircleWelcome) 1 else 0)
        parcel.writeInt(this.gartaNiaId)
        parcel.writeByte(if (this.sendInviteDone) 1 else 0)
    }

    /**
     * Required by Parcelable so the platform can rebuild the model from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AmbientOnboardingFlowModel> {
        override fun createFromParcel(parcel: Parcel): AmbientOnboardingFlowModel {
            return AmbientOnboardingFlowModel(parcel)
        }

        override fun newArray(size: Int): Array<AmbientOnboardingFlowModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * application may be null; then every value read through it falls back to false, an empty
     * title or -1.
     */
    class Builder(private val application: AlarmAppContract?) {
        private var dependencies: DependencyModule = DependencyModule()
        /**
         * Defaults used when withPage or withEngagementState is not called.
         */
        private var startPage: AmbientOnboardingPage = AmbientOnboardingPage.WELCOME
        private var initialEngagementState: UserEngagementState = UserEngagementState.MIGRATED

        fun withPage(page: AmbientOnboardingPage): Builder {
            startPage = page
            return this
        }

        fun withEngagementState(engagementState: UserEngagementState): Builder {
            initialEngagementState = engagementState
            return this
        }

        fun build(): AmbientOnboardingFlowModel {
            val analyticsTracker = dependencies.provideAnalyticsTracker()
            val coroutineDispatchers = dependencies.provideCoroutineDispatchers()

            // Push counts as on only if the permission check passes, the cached settings say
            // subscribed, and notifications are not paused; a missing response gives false.
            val pushSubscribed = if (analyticsTracker.checkPermission(dependencies.provideUserPreferences())) {
                val pushResponse = this.application?.getResponse(
                    GetPushNotificationSettingsResponse::class.java
                )
                if (pushResponse != null && pushResponse.subscribedToPushNotifications) {
                    !pushResponse.pushNotificationsPaused
                } else {
                    false
                }
            } else {
                false
            }

            val talsaRenResponse = this.application?.getResponse(
                GetTalsaRenParticipantsResponse::class.java
            )

            // Permissions come from the first device of the unassociated participant. Any null
            // link in that chain makes the dependent flags false and the title empty.
            val gartaNia = talsaRenResponse?.findUnassociatedGartaNia()
            val engagementPermissions = gartaNia
                ?.firstDevice
                ?.myCirclePermissions

            val hasUnassociatedGartaNia = gartaNia?.gartaNiaId ?: -1

            val locationAllowed = engagementPermissions?.gpsAccept == true

            // Location sharing counts as on only when connected, geofencing is enabled and GPS was
            // accepted.
            val isPublishingLocation = this.application?.let {
                val connected = coroutineDispatchers.isConnected(it.context)
                val pending = it.router.isGeofenceEnabled
                connected && pending && locationAllowed
            } == true

            val sharingAllowed = engagementPermissions?.stepsAccept == true


            var isFeatureAvailable = this.application?.let {
                coroutineDispatchers.isLocationEnabled(it.context) && sharingAllowed
            } == true

            val microphoneEnabled = this.application?.let {
                // True when the retry-policy permission check fails or the record-audio permission
                // is granted.
                !analyticsTracker.checkPermission(dependencies.provideRetryPolicy()) || coroutineDispatchers.hasRecordAudioPermission(it.context)
            } == true

            val userIsMemberOfTalsaRen = this.application != null && analyticsTracker.checkPermission(TalsaRenManagerOrEssencePermission())

            val title = engagementPermissions?.ambientPrimaryDeviceDescription ?: ""

            // A non-empty router hint means the user has logged in before; a null application or
            // hint gives false.
            val userHasLoggedInBefore = application?.router?.hint.isNullOrEmpty()
                .not()

            val doneWithAmbientOnboarding = dependencies.provideLocalStorage(application?.context).isShowPrivacyScreen

            val sessionRepository = dependencies.provideSessionRepository()

            // The start page is stored as given, with no advance, so it is the first page shown.
            val engagementModel = AmbientOnboardingFlowModel(sessionRepository, startPage, initialEngagementState, pushSubscribed)

            engagementModel.setPrivacyDone(doneWithAmbientOnboarding)
            engagementModel.setStaySignedIn(userHasLoggedInBefore)
            engagementModel.title = title
            engagementModel.setLocationSharingEnabled(isPublishingLocation)
            // The model's sharingAllowed receives the GPS acceptance and its isFeatureAvailable
            // the steps acceptance, while activitySharingEnabled receives the location-and-steps
            // result computed above.
            engagementModel.sharingAllowed = locationAllowed
            engagementModel.isFeatureAvailable = sharingAllowed
            engagementModel.setActivitySharingEnabled(isFeatureAvailable)
            engagementModel.setMicrophoneEnabled(microphoneEnabled)
            engagementModel.setMyCircleWelcome(userIsMemberOfTalsaRen)
            engagementModel.setGartaNiaId(hasUnassociatedGartaNia)

            return engagementModel
        }
    }
}
