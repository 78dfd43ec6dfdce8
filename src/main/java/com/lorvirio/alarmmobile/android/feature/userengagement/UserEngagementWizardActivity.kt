/*
 * Hosts the user engagement wizards in one fragment container. On a fresh launch, onCreate reads
 * the extras written by createIntent or createStatusIntent and picks the first fragment. A
 * registration status of 1, 2 or 3 starts an ambient onboarding page. Otherwise the wizard type
 * starts either new user setup or the app settings migration, and any other type finishes the
 * activity with RESULT_OK. Afterwards the activity serves its fragments as title bar listener and
 * TellaDor view: they set the toolbar title, back arrow, cancel button and loading bar, and web
 * request errors are shown through showMessage. System back and the home button both go through
 * handleBackPress.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement

import app.analytics.prefs.AnalyticsPreferences
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import branding.BrandingDelegate
import app.callback.TitleBarListener
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationStartPageFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.ui.fragment.NewUserSetupFragmentMVP
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.ui.binding2.UserEngagementWizardBinding
import engagement.UserEngagementState
import app.ui2.ErrorMessageFormatter
import app.http.HttpException2
import app.insets.InsetConfig
import app.insets.InsetType
import app.insets.PanelTabletDelegate
import app.insets.WindowInsetsHelper
import app.intent.createLoginActivityIntentWithActionCode
import fragment.nav.AttachFragmentParams
import res.CommonRes
import app.callbacks4.ResultListener
import app.mibelia.TellaDorView
import snackbar.showMessage
import app.analytics5.FirebaseAnalyticsTracker
import app.util4.DeviceInfo
import app.util4.Logger2
import app.security.WebRequest
import app.util2.WhatsNewHelper
import wizardres.Dimens
import app.resources2.ViewIds
import java.util.EnumSet

/**
 * Top-level activity that kicks off the user engagement wizards
 */
class UserEngagementWizardActivity : BaseAlarmFragmentActivity(), TellaDorView, TitleBarListener {

    /**
     * Inflated on first access with no synchronization, so it must be touched only on the main
     * thread; onCreate forces it before setContentView, and createToolbarConfig reads it later.
     */
    private val binding: UserEngagementWizardBinding by lazy(LazyThreadSafetyMode.NONE) {
        UserEngagementWizardBinding.inflate(layoutInflater)
    }

    /**
     * Dimension converted to whole pixels by truncation (for example, 16.7 becomes 16). It is used
     * as the toolbar's start padding whenever no back arrow or cancel button takes that space.
     */
    private val toolbarLeftPadding: Int by lazy {
        resources.getDimension(Dimens.user_engagement_toolbar_left_padding).toInt()
    }

    /**
     * Each attached fragment decides the screen orientation while it is shown.
     */
    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) {
        requestedOrientation = getOrientationForFragment(alarmFragment)
    }

    /**
     * @see [getFragmentContainerId]
     */
    private val containerId = ViewIds.fragment_container

    /**
     * showFragment attaches every wizard page into this container.
     */
    override fun getFragmentContainerId(): Int {
        return containerId
    }

    override fun onCancel() {
        // Opens the login screen with action code 100; this activity is not finished here.
        val intent = createLoginActivityIntentWithActionCode(this, 100)
        startActivity(intent)
    }

    override fun setFooterVisibility(visibility: Int) { /* Not Used */ }

    /**
     * Unlike setTitleAndBackButton, this always makes the title visible, even for empty text.
     */
    override fun updateTitle(titleText: String) {
        val titleTextView = binding.toolbarLayout.titleContainer.titleText
        titleTextView.text = titleText
        titleTextView.visibility = View.VISIBLE
    }

    /**
     * A null or empty title hides the title view and leaves its previous text in place. The action
     * bar's own title is turned off so only the custom title view shows, and the up arrow always
     * uses the common back icon.
     */
    override fun setTitleAndBackButton(title: String?, showBack: Boolean) {
        val titleTextView = binding.toolbarLayout.titleContainer.titleText
        val trimmedTitle = title ?: ""
        if (trimmedTitle.isNotEmpty()) {
            titleTextView.text = trimmedTitle
        }

        val showTitle = trimmedTitle.isNotEmpty()
        val visibility = if (showTitle) View.VISIBLE else View.GONE
        titleTextView.visibility = visibility

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeButtonEnabled(showBack)
            actionBar.setDisplayHomeAsUpEnabled(showBack)
            actionBar.setHomeAsUpIndicator(CommonRes.back_button)
        }

        // With a back arrow the start padding is 0, otherwise toolbarLeftPadding; top padding is
        // kept while end and bottom are reset to 0.
        val startPadding = if (showBack) 0 else toolbarLeftPadding
        val padding = binding.toolbarLayout.toolbar
        padding.setPadding(startPadding, padding.paddingTop, 0, 0)
    }

    override fun showToolBarCancelButton(showCancelButton: Boolean, showBackButton: Boolean) {
        val cancelButton = binding.toolbarLayout.cancelButton
        cancelButton.visibility = if (showCancelButton) View.VISIBLE else View.GONE

        // This writes the same toolbar start padding as setTitleAndBackButton, so whichever of the
        // two runs last decides it.
        val startPadding = if (showCancelButton) 0 else toolbarLeftPadding
        val padding = binding.toolbarLayout.toolbar
        padding.setPadding(startPadding, padding.paddingTop, 0, 0)
    }

    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {
        // no-op
    }

    override fun <T : WebRequest<*>> showDialog(request: T, exception: HttpException2) {
        // The HTTP failure is turned into readable text and shown as a message rather than a
        // dialog.
        val message = ErrorMessageFormatter.getErrorMessage(exception, this)
        showMessage(this, message)
    }

    override fun <T : WebRequest<*>> showFragment(request: T) {
        // The request is not inspected; a fixed token error text with " (Error code: 10)" appended
        // is shown.
        val codeError = getString(CommonRes.generic_dialog_token_error) + " (Error code: 10)"
        showMessage(this, codeError)
    }

    override fun showError(newVersionDownloadUrl: String) {
        // no-op
    }

    // The outage message that the application posts to its login views, shown as this screen's other messages are.
    override fun showMessage(message: String?) {
        // A null message is dropped; otherwise the top-level showMessage is called with this
        // activity as context.
        message?.let { showMessage(this, it) }
    }

    override fun isUpdateRelevant(requestClass: String): Boolean {
        // No request class is treated as relevant to this screen.
        return false
    }

    override fun onRetry() {
        // no-op
    }

    override fun onLoginStarted() {
        // Opens the login screen with action code 102.
        val intent = createLoginActivityIntentWithActionCode(this, 102)
        startActivity(intent)
    }

    override fun onLoginData(loginData: TellaDorData) {
        // no-op
    }

    override fun showLoadingBar() {
        // The base class handles its own loading state, and this also shows the wizard's own bar;
        // hideLoadingBar uses INVISIBLE, so the bar keeps its layout space.
        super.showLoadingBar()
        binding.loadingBar.visibility = View.VISIBLE
    }

    override fun hideLoadingBar() {
        super.hideLoadingBar()
        binding.loadingBar.visibility = View.INVISIBLE
    }

    override fun requestRefresh() {
        // no-op
    }

    override fun getToolBarCancelButton(): ActionBarItem {
        return binding.toolbarLayout.cancelButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        // The content view and support action bar are set before the window colors are applied,
        // because applyWindowColors receives supportActionBar and the check below reads it.
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.toolbar)

        val branding = alarmApplication.accountInfo
        // The accent color is passed for both of the last two color parameters.
        val accentColor = branding.getAccentColor(this)
        WhatsNewHelper.applyWindowColors(
            this,
            window,
            supportActionBar,
            resources,
            branding.getBackgroundColor(this),
            accentColor,
            accentColor
        )
        if (supportActionBar != null) {
            // The title text takes the branding text color only when an action bar was installed.
            binding.toolbarLayout.titleContainer.titleText.setTextColor(branding.getTextColor(this))
        }

        applyInsets()

        // Fragment selection runs only when there is no saved state, which leaves restored
        // fragments in place instead of attaching a second start page.
        if (savedInstanceState == null) {
            // A missing status reads as 0, which falls through to the wizard type branch.
            val ambientOnboardingStatus = intent.getIntExtra(
                AMBIENT_DEVICE_REGISTER_STATUS, 0
            )
            // A missing type reads as -1. Any result of fromValue other than ONBOARDING or
            // MIGRATE_READY, null included, ends in the else branch below, but the ambient
            // branches require a non-null type.
            val wizardType = UserEngagementState.fromValue(
                intent.getIntExtra(
                    EXTRA_WIZARD_TYPE, -1
                )
            )
            // Ambient device registration status as passed to createStatusIntent
            when (ambientOnboardingStatus) {
                // Status 1 maps to WELCOME, 2 to STAY_LOGGED_IN and 3 to WELCOME_BACK.
                1 -> {
                    showAmbientOnboarding(wizardType!!, AmbientOnboardingPage.WELCOME, null)
                }

                2 -> {
                    showAmbientOnboarding(wizardType!!, AmbientOnboardingPage.STAY_LOGGED_IN, null)
                }

                3 -> {
                    // Only WELCOME_BACK forwards the whole intent extras bundle to the flow's
                    // fragment.
                    showAmbientOnboarding(wizardType!!, AmbientOnboardingPage.WELCOME_BACK, intent.extras)
                }

                else -> {
                    when (wizardType) {
                        UserEngagementState.ONBOARDING -> {
                            // Android 13 and later use the typed getParcelableExtra, older
                            // versions the untyped one; a missing value is passed on as null.
                            showFragment(
                                NewUserSetupFragmentMVP.newInstance(
                                    if (DeviceInfo.isAtLeastAndroid13())
                                        intent.getParcelableExtra(
                                            EXTRA_NEW_USER_SETUP_DATA,
                                            NewUserSetupData::class.java
                                        )
                                    else intent.getParcelableExtra(EXTRA_NEW_USER_SETUP_DATA),
                                    false
                                )
                            )
                        }
                        UserEngagementState.MIGRATE_READY -> {
                            // A missing device list becomes an empty list, so the builder always
                            // gets a non-null list.
                            val pushGeoDevices: ArrayList<PushGeoDevice> = (
                                if (DeviceInfo.isAtLeastAndroid13())
                                    intent.getParcelableArrayListExtra(
                                        EXTRA_PUSH_GEO_DEVICE,
                                        PushGeoDevice::class.java
                                    )
                                else
                                    intent.getParcelableArrayListExtra(EXTRA_PUSH_GEO_DEVICE)
                                ) ?: ArrayList()
                            val newUserSetupData: NewUserSetupData? = if (DeviceInfo.isAtLeastAndroid13())
                                intent.getParcelableExtra(
                                    EXTRA_NEW_USER_SETUP_DATA,
                                    NewUserSetupData::class.java
                                ) else intent.getParcelableExtra(EXTRA_NEW_USER_SETUP_DATA)

                            // The migration controller is given the application, whether Firebase
                            // analytics is enabled, the setup data, the devices and an analytics
                            // preferences adapter, and is then handed to the start page.
                            val controller = AppSettingsMigrationFlowController.AppSettingsMigrationFlowControllerBuilder(
                                alarmApplication,
                                FirebaseAnalyticsTracker.isEnabled()
                            )
                                .setNewUserSetupData(newUserSetupData)
                                .setPushGeoDevices(pushGeoDevices)
                                .setFirebaseAnalyticsPreferencesAdapter(AnalyticsPreferences(applicationContext))
                                .build()
                            showFragment(AppSettingsMigrationStartPageFragment.newInstance(controller))
                        }
                        else -> {
                            // An unsupported or missing type is logged and the activity finishes
                            // as a success.
                            Logger2.logDebug("UserEngagementWizardActivity launched but UserEngagementStateEnum found was: $wizardType")
                            finishWithSuccess()
                        }
                    }
                }
            }
        }
        // Registered on every creation, including recreation, with this activity as lifecycle
        // owner.
        registerBackHandler()
    }

    private fun registerBackHandler() {
        // This enabled callback takes every system back press, and because handleBackPress(false)
        // never pops, system back neither pops the stack nor finishes the activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress(false)
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onStart() {
        super.onStart()
        // Only on Android 15 and later are the status bar icons tinted from a fresh
        // BrandingDelegate's text color.
        if (DeviceInfo.isAtLeastAndroid15()) {
            WindowInsetsHelper.updateStatusBarIcons(
                this,
                BrandingDelegate().getTextColor(this)
            )
        }
    }

    /**
     * The title and back arrow are cleared before the ambient flow fragment is attached. The
     * bundle is forwarded to createFragment and is null for statuses 1 and 2.
     */
    private fun showAmbientOnboarding(
        wizardType: UserEngagementState,
        page: AmbientOnboardingPage,
        bundle: Bundle?
    ) {
        setTitleAndBackButton("", false)
        val flowBuilder = AmbientOnboardingFlowModel.Builder(alarmApplication).withPage(page).withEngagementState(wizardType)
        showFragment(flowBuilder.build().createFragment(bundle))
    }

    fun finishWithSuccess() {
        // RESULT_OK is set before finish so the caller receives it.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Returns false only when the activity is not active. A current fragment with a visible panel
     * swallows the press. For the home button, the back stack is popped only when the fragment
     * reports home as not enabled; for example, home tapped with isHomeEnabled false pops the
     * stack. Every other case returns true without navigating.
     */
    private fun handleBackPress(isActionBarButton: Boolean): Boolean {
        if (!isActive()) {
            return false
        }
        val fragment = getCurrentFragment()
        fragment?.let {
            if (it.isPanelVisible()) {
                return true
            }

            if (isActionBarButton && !it.isHomeEnabled()) {
                supportFragmentManager.popBackStack()
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val currentFragment = getCurrentFragment()
        // Request code 20 goes to the current fragment only if it is a ResultListener. Only
        // resultCode is forwarded, and super is skipped; every other case goes to super.
        if (requestCode == 20 && currentFragment is ResultListener) {
            (currentFragment as ResultListener).onResult(resultCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The return value is ignored, and false is returned even for home, so default menu
            // handling still runs.
            handleBackPress(true)
        }
        return false
    }

    override fun onBackStackChanged() {
        // no - op
    }

    /**
     * Built once, on the first call to createInsetsDelegate; it reads binding, which the lazy then
     * inflates if needed.
     */
    private val toolbarConfig by lazy { createToolbarConfig(this) }

    override fun createInsetsDelegate(): PanelTabletDelegate {
        return toolbarConfig
    }

    fun showFragment(frag: Fragment?) {
        // The flags are packed into AttachFragmentParams and unpacked field by field into
        // attachFragment. The tag is the fragment class's canonical name, or null when frag is
        // null.
        val params = AttachFragmentParams(getFragmentContainerId(), frag, false, true, frag?.javaClass?.canonicalName)
        attachFragment(params.fragmentContainerId, params.fragment, params.addToBackStack, params.replace, params.fragmentName, params.isPrimaryNavigationFragment)
    }

    companion object {
        const val AMBIENT_DEVICE_REGISTER_STATUS = "AMBIENT_DEVICE_REGISTER_STATUS"

        const val EXTRA_AMBIENT_CARE_GIVER_NAME = "EXTRA_AMBIENT_CARE_GIVER_NAME"

        const val EXTRA_NEW_USER_SETUP_DATA = "EXTRA_NEW_USER_SETUP_DATA"

        const val EXTRA_WIZARD_TYPE = "EXTRA_WIZARD_TYPE"

        const val EXTRA_PUSH_GEO_DEVICE = "EXTRA_PUSH_GEO_DEVICE"

        /**
         * Create the intent with the ambient device registration status
         *
         * @param context                this is needed to create the intent
         * @param registrationStatus     this is the way to let UserEngagementWizardActivity know if it is
         * newly registered or already registered
         * @param caregiverLastName      this is the caregiver's anme
         * @param launchIntentExtras     the extras block
         *
         * @return user engagement activity intent
         */
        @JvmStatic
        fun createStatusIntent(context: Context, registrationStatus: Int, caregiverLastName: String?, launchIntentExtras: LaunchIntentExtras): Intent {
            // A normal launch intent, plus the registration status that onCreate switches on and
            // the caregiver name.
            val intent = createIntent(context, launchIntentExtras)
            intent.putExtra(AMBIENT_DEVICE_REGISTER_STATUS, registrationStatus)
            intent.putExtra(EXTRA_AMBIENT_CARE_GIVER_NAME, caregiverLastName)
            return intent
        }

        /**
         * Create the intent for the user engagement activity
         *
         * @param context                this is needed to create the intent
         * @param launchIntentExtras     the extras block
         *
         * @return user engagement activity intent
         */
        @JvmStatic
        fun createIntent(context: Context, launchIntentExtras: LaunchIntentExtras): Intent {
            val intent = Intent(context, UserEngagementWizardActivity::class.java)
            // Devices are written only for MIGRATE_READY, while setup data and the wizard type's
            // int value are always written.
            if (launchIntentExtras.userEngagementStateEnum == UserEngagementState.MIGRATE_READY) {
                intent.putParcelableArrayListExtra(EXTRA_PUSH_GEO_DEVICE, launchIntentExtras.pushGeoDevices)
            }
            intent.putExtra(EXTRA_NEW_USER_SETUP_DATA, launchIntentExtras.newUserSetupData)
            intent.putExtra(EXTRA_WIZARD_TYPE, launchIntentExtras.userEngagementStateEnum.value)
            return intent
        }

        /**
         * The toolbar takes the top inset as padding and height, and the root takes the bottom
         * inset as margin plus start and end padding.
         */
        private fun createToolbarConfig(activity: UserEngagementWizardActivity): PanelTabletDelegate {
            return PanelTabletDelegate(
                listOf(
                    InsetConfig(
                        EnumSet.of(InsetType.TOP_PADDING, InsetType.TOP_HEIGHT),
                        activity.binding.toolbarLayout.root
                    ),
                    InsetConfig(
                        EnumSet.of(InsetType.BOTTOM_MARGIN, InsetType.START_END_PADDING),
                        activity.binding.root
                    )
                )
            )
        }
    }

    /**
     * The extras block used to start the user engagement wizard
     *
     * @param userEngagementStateEnum the user engagement state used to start off user engagement wizard in the correct fashion
     * @param pushGeoDevices          a list of push geolocation devices
     * @param newUserSetupData        the object used in new user setup
     */
    class LaunchIntentExtras(
        val userEngagementStateEnum: UserEngagementState = UserEngagementState.NOT_SET,
        val pushGeoDevices: ArrayList<PushGeoDevice>? = ArrayList(),
        val newUserSetupData: NewUserSetupData? = null
    ) {

        /**
         * Two extras are equal when state, device list and setup data are all equal; the lists are
         * compared by their contents through ArrayList.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LaunchIntentExtras) return false

            if (userEngagementStateEnum != other.userEngagementStateEnum) return false
            if (pushGeoDevices != other.pushGeoDevices) return false
            if (newUserSetupData != other.newUserSetupData) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same three fields with the factor 31, counting null as 0, so equal
            // objects hash alike.
            var result = userEngagementStateEnum.hashCode()
            result = 31 * result + (pushGeoDevices?.hashCode() ?: 0)
            result = 31 * result + (newUserSetupData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LaunchIntentExtras(" +
                "userEngagementStateEnum=$userEngagementStateEnum, " +
                "pushGeoDevices=$pushGeoDevices, " +
                "newUserSetupData=$newUserSetupData" +
                ")"
        }
    }
}
