/*
 * Holds Compose content as lambdas on an object, so each lambda is built once when the object is
 * initialised and the same instance is returned on every read. The public lambdas draw an info
 * icon or a chevron. The private row lambda renders a whole CytaFenScreen from a fixed state with
 * two subscriptions, and every callback it passes is wired to an empty method.
 */
package app.notifications.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.events.model.IconIds
import app.icons.ChevronEndIcon
import app.notifications.model.CytaFenMvvmUiState
import app.resources2.ColorResources
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.commonui.compose.modifier.autoMirror
import kotlinx.collections.immutable.toImmutableList

/**
 * Composable lambdas held as singletons so they are created once and not created anew on every
 * use.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
  val iconLambda: @Composable () -> Unit = { iconContent() }

  val titleLambda: @Composable () -> Unit = { titleSectionContent() }

  val enableSectionLambda: @Composable () -> Unit = { enableSectionContent() }

  val pushSectionLambda: @Composable () -> Unit = { pushSectionContent() }

  /**
   * Unlike the four lambdas above, this one is private, so it can only be reached from inside this
   * object.
   */
  private val rowListLambda: @Composable () -> Unit = { notificationRowsContent() }

  @Composable
  private fun iconContent() {
    // A null contentDescription makes accessibility services skip the icon. The size is fixed at
    // 24dp and the tint comes from a color resource rather than the theme.
    Icon(
      painter = painterResource(IconIds.info),
      contentDescription = null,
      modifier =
        Modifier
          .size(24.dp)
          .autoMirror(),
      tint = colorResource(ColorResources.action_icon_blue),
    )
  }

  @Composable
  private fun titleSectionContent() {
    ChevronEndIcon()
  }

  @Composable
  private fun enableSectionContent() {
    ChevronEndIcon()
  }

  @Composable
  private fun pushSectionContent() {
    ChevronEndIcon()
  }

  @Composable
  private fun notificationRowsContent() {
    // The state grants edit permission, reports push notifications as enabled and the test
    // notification as available, and carries no error, so the screen shows its normal content.
    CytaFenScreen(
      viewModelState =
        CytaFenMvvmUiState(
          hasViewEditNotificationPermissions = true,
          subscriptions =
            listOf(
              createSubscription(1, "Notification 1", "Description 1", true),
              createSubscription(2, "Notification 2", "Description 2", false),
            ).toImmutableList(),
          errorMessage = null,
          arePushNotificationsEnabled = true,
          isTestNotificationAvailable = true,
        ),
      showPauseNotificationDialog = ComposableSingletons::ignoreSubscription,
      subscribeToNotification = ComposableSingletons::ignoreSubscriptionChange,
      goToDeviceSettingsAction = ComposableSingletons::placeholderActionFive,
      recheckPushStatusAction = ComposableSingletons::placeholderActionOne,
      clearNotificationsErrorAction = ComposableSingletons::placeholderActionTwo,
      onTestNotificationClicked = ComposableSingletons::placeholderActionThree,
      navigateBack = ComposableSingletons::placeholderActionFour,
    )
  }

  /**
   * The parameters are never read. They exist only so the signature matches the callback type the
   * screen expects.
   */
  private fun ignoreSubscription(subscription: NotificationSubscription) {
    // Do nothing
  }

  private fun ignoreSubscriptionChange(
    subscribe: Boolean,
    subscription: NotificationSubscription,
  ) {
    // Do nothing
  }

  private fun placeholderActionOne() {
    // Do nothing
  }

  private fun placeholderActionTwo() {
    // Do nothing
  }

  private fun placeholderActionThree() {
    // Do nothing
  }

  private fun placeholderActionFour() {
    // Do nothing
  }

  private fun placeholderActionFive() {
    // Do nothing
  }
}
