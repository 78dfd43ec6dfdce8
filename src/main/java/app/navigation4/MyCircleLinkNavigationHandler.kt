package app.navigation4

import android.content.Intent
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.permissions.talsaren.TalsaRenParticipantPermission
import app.util4.Logger2
import ambient.charts.AmbientOnboardingNavigator.showAmbientOnboarding
import gartania.CustomerPermissionsClient
import gartania.CustomerPermissionsService
import gartania.EmptyRequestListener
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.applinknavigation.OnboardingAlreadyDoneException
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.applinknavigation.PermissionDeniedException
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.applinknavigation.WrongUserException
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment.MyCircleLinkNavigationErrorFragment
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.Navigator

/**
 * A [Navigator] implementation for handling My Circle link navigation.
 *
 * With this [Navigator], it's possible to deep link into the Ambient Onboarding flow if certain
 * conditions are met.
 *
 * @param myCircleLinkNavigationClientImpl A [CustomerPermissionsService] used to perform certain network checks
 * before continuing the onboarding navigation flow.
 * @param multiSystemAccessManager A [SystemGroupStoreDelegate] used to check if the user has multi-system access after refreshing the necessary response.
 */
class MyCircleLinkNavigationHandler(
   private val alarmApplication: AlarmAppContract,
   private val myCircleLinkNavigationClientImpl: CustomerPermissionsService = CustomerPermissionsClient(
      alarmApplication, SessionManager2(), EmptyRequestListener(),
   ),
   private val multiSystemAccessManager: SystemGroupStoreDelegate = SystemGroupStoreDelegate(),
) : Navigator {

   /**
    * Checks if the user has multi-system access, which is a prerequisite for starting the onboarding
    * navigation flow.
    *
    * @return True if the user has the family circle participant permission, false otherwise.
    */
   private fun hasMultiSystemAccess() =
      multiSystemAccessManager.checkPermission(TalsaRenParticipantPermission())

   /**
    * Checks if the user is an invited participant, which will determine if they can perform ambient
    * onboarding or not based on the data provided in the My Circle link.
    *
    * @return True if the cached participant's username matches the invited login, False otherwise.
    */
   private fun isInvitedParticipant(
      alarmApplication: AlarmAppContract,
      invitedLogin: String?,
   ) =
      alarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)?.findUnassociatedGartaNia()?.let {
         // Gives false when no response is cached, no unassociated care receiver is found, or the
         // usernames differ. A null invitedLogin only matches a null username.
         it.username == invitedLogin
      } ?: false

   /**
    * Checks if the cached AmbientGartaNiaDataResponse contains AmbientGartaNiaData
    * with a device registration status of 1.
    *
    * @return True if the user has ambientGartaNiaData in the cache and
    * its device registration status is 1
    * False otherwise
    */
   private fun hasAmbientGartaNiaData(alarmApplication: AlarmAppContract): Boolean {
      val ambientGartaNiaData =
         alarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)?.ambientGartaNiaData
      if (ambientGartaNiaData != null) {
         // Any status other than 1 counts as no data. A missing response or missing data gives
         // false.
         return ambientGartaNiaData.deviceRegistrationStatus == 1
      }
      return false
   }

/**
 * Handles the onboarding navigation flow based on the provided link intent.
 *
 * @param activity The activity performing the navigation.
 * @param intent The intent containing the deep link information.
 * @param coroutineScope The coroutine scope to use for launching navigation operations.
 */
   private fun handleOnboardingIntent(
      activity: BaseAlarmFragmentActivity,
      intent: Intent,
      coroutineScope: CoroutineScope,
   ) {
      // Kept as a lambda so the "login" extra is read from the intent each time. It is read during
      // each participant check and again when the error fragment is built.
      val login: () -> String? = {
         intent.getStringExtra("login")
      }


      // Calling cancel() here does not stop this block; the code keeps running. That is why each
      // later step is wrapped in an isActive check, so a cancelled job skips it. The cause passed
      // to cancel() is what onOnboardingFinished receives.
      val navigationJob = coroutineScope.launch {
         if (!hasMultiSystemAccess()) {
            // The permission check is retried once after this request. Only a second failure
            // cancels navigation.
            myCircleLinkNavigationClientImpl.getCustomerPermissions(alarmApplication.customerId)

            if (!hasMultiSystemAccess()) {
               // If the user still doesn't have multi-system access after refreshing, cancel navigation.
               cancel(PermissionDeniedException())
            }
         }

         if (isActive) {
            if (!isInvitedParticipant(alarmApplication, login())) {
               // As with permissions, the participant check is retried once after this request
               // before the job is cancelled.
               myCircleLinkNavigationClientImpl.getTalsaRenParticipants()

               if (!isInvitedParticipant(alarmApplication, login())) {
                  cancel(WrongUserException())
               }
            }
         }

         // Do not navigate to the onboarding screen if the cached care receiver data is missing or not
         // in the expected registration state, or if onboarding has already been launched.
         if (isActive) {
            // Either condition stops navigation with the same cause, whether the data is missing
            // or ONBOARDING_LAUNCHED_EXTRA is set. Neither case shows an error fragment.
            if (!hasAmbientGartaNiaData(alarmApplication) ||
               intent.getBooleanExtra(
                  "ONBOARDING_LAUNCHED_EXTRA",
                  false,
               )
            ) {
               cancel(OnboardingAlreadyDoneException())
            }
         }

         if (isActive) {
            showAmbientOnboarding(
               alarmApplication,
               AmbientOnboardingPage.WELCOME,
            ) { fragment -> activity.showFragment(fragment, true, true) }
         }
      }

      // Runs on every completion of the job. The value is null when the block finished without
      // cancelling and holds the cancel cause otherwise.
      navigationJob.invokeOnCompletion {
         onOnboardingFinished(activity, login, it)
      }
   }

   /**
    * This method is invoked after the onboarding job has completed. It will handle any errors by
    * rendering [MyCircleLinkNavigationErrorFragment]
    */
   private fun onOnboardingFinished(
      activity: BaseAlarmFragmentActivity,
      loginProvider: () -> String?,
      e: Throwable?,
   ) {
      // Only the permission and wrong-user causes show the error fragment.
      // OnboardingAlreadyDoneException and any other cause are only logged.
      when (e) {
         is PermissionDeniedException,
         is WrongUserException, -> {
            activity.showFragment(
               MyCircleLinkNavigationErrorFragment.newInstance(loginProvider()),
               true,
               true,
            )
         }

         null -> Logger2.logVerbose("Navigation successfully handled")

         else -> Logger2.logVerbose("Navigation error: $e")
      }
   }

   override fun navigate(
      baseAlarmFragmentActivity: BaseAlarmFragmentActivity,
      intent: Intent,
      coroutineScope: CoroutineScope,
   ) {
      // Only the "Onboarding" target is handled. A missing extra or any other value is ignored
      // without navigating.
      if (intent.getStringExtra("target") == "Onboarding") {
         handleOnboardingIntent(baseAlarmFragmentActivity, intent, coroutineScope)
      }
   }

   companion object
}
