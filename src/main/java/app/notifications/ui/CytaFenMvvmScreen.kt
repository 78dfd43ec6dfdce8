/*
 * Renders a notification settings screen as a pull-to-refresh lazy list built entirely from one ui
 * state object plus callback lambdas. The root composable shows either an error message or the
 * list. The list holds a title and a push toggle. While push is enabled it also shows
 * do-not-disturb and sound rows and one row per subscription, each animated in and out, and it can
 * end with a manage-notifications entry. The private row composables read only the state fields
 * they need and forward clicks to the callbacks, so every change happens outside and returns as a
 * new ui state; a spinner can overlay the list.
 */
package app.notifications.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.commonui.theme.AppTheme
import app.notifications.model.CytaFenMvvmUiState
import app.notifications.model.DoNotDisturbStatus
import app.notifications.model.ErrorState
import app.resources2.StringResources
import app.subscriptions.SubscriptionItem
import app.ui.asComposableString
import app.ui.component.ListItem
import app.ui.component.ProgressIndicators
import app.ui.component.PullRefreshBox
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription

/**
 * Stateless screen: nothing here changes uiState itself, so each toggle, refresh or navigation
 * only has an effect if the caller updates the state or acts on the matching callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CytaFenMvvmScreen(
    uiState: CytaFenMvvmUiState,
    showPauseNotificationDialog: (NotificationSubscription) -> Unit,
    subscribeToNotification: (Boolean, NotificationSubscription) -> Unit,
    onPushEnabledDisabled: () -> Unit,
    launchDndSettings: () -> Unit,
    launchSoundSettings: () -> Unit,
    launchManageNotifications: () -> Unit,
    modifier: Modifier = Modifier,
    refresh: () -> Unit
) {
    // The pull gesture state follows uiState.refreshing directly, and a completed pull only
    // invokes refresh; the caller must flip refreshing back to false or the gesture stays in its
    // refreshing state.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.refreshing,
        onRefresh = { refresh() })

    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The indicator needs both flags: with refreshing true but pullToRefreshEnabled false the
        // indicator is hidden, even though the gesture state above still receives refreshing true.
        PullRefreshBox(
            refreshing = uiState.pullToRefreshEnabled && uiState.refreshing,
            state = pullRefreshState
        ) {
            // An error replaces the whole content: the early return skips the list and the
            // progress spinner, so a non-null errorState hides them even when showProgress is
            // true.
            if (uiState.errorState != null) {
                ErrorText(errorState = uiState.errorState)
                return@PullRefreshBox
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Fixed section keys keep item identity stable across recompositions, so
                    // scroll position and the visibility animations survive when the subscription
                    // list changes.
                    item(key = ScreenSection.TITLE_SECTION) {
                        TitleText(text = uiState.deviceNotificationSettingsDescription.asComposableString())
                    }

                    item(key = ScreenSection.ENABLE_PUSH_NOTIFICATIONS_SECTION) {
                        enablePushNotificationsRow(
                            uiState,
                            onPushEnabledDisabled = onPushEnabledDisabled
                        )
                        ListItem.divider(isBlocked = false)
                    }

                    // This item stays in the list while push is off; AnimatedVisibility collapses
                    // it to nothing, so switching push animates the rows instead of inserting or
                    // removing an item.
                    item(key = ScreenSection.PUSH_NOTIFICATIONS_ENABLED_SECTION) {
                        AnimatedVisibility(
                            visible = uiState.pushEnabled,
                            enter = expandVertically(animationSpec = tween(), expandFrom = Alignment.Top),
                            exit = shrinkVertically(animationSpec = tween(), shrinkTowards = Alignment.Top)
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                DoNotDisturbRow(
                                    doNotDisturbStatus = uiState.doNotDisturbStatus,
                                    launchDndSettings = launchDndSettings
                                )

                                ListItem.divider(isBlocked = false)

                                SoundRow(
                                    enabled = uiState.soundSettingsEnabled,
                                    onClick = launchSoundSettings
                                )
                            }
                        }
                    }

                    // Keys come from notificationId, so ids must be unique within
                    // notificationItems and must not collide with the section keys, because
                    // LazyColumn rejects duplicate keys; a null contentType puts every row in one
                    // reuse pool.
                    items(
                        items = uiState.notificationItems,
                        key = { it.item.notificationId },
                        contentType = { null }
                    ) { subscription ->
                        AnimatedVisibility(
                            visible = uiState.pushEnabled,
                            enter = expandVertically(animationSpec = tween(), expandFrom = Alignment.Top),
                            exit = shrinkVertically(animationSpec = tween(), shrinkTowards = Alignment.Top)
                        ) {
                            showSubscriptionRow(
                                hasViewEditPermissions = uiState.hasViewEditNotificationPermissions,
                                subscription = subscription,
                                showPauseNotificationDialog = showPauseNotificationDialog,
                                subscribeToNotification = subscribeToNotification
                            )
                        }
                    }

                    // Unlike the push-dependent rows, this entry is added or removed from the list
                    // outright, with no animation, and it does not depend on pushEnabled.
                    if (uiState.manageNotificationsVisible) {
                        item(key = ScreenSection.MANAGE_NOTIFICATIONS_SECTION) {
                            ManageNotifications(
                                uiState = uiState,
                                launchManageNotifications = launchManageNotifications
                            )
                        }
                    }
                }

                // Drawn after the LazyColumn in the same Box, so the spinner sits on top of the
                // list, centred, without moving it.
                if (uiState.showProgress) {
                    ProgressIndicators.CircularProgressIndicator(
                        modifier = Modifier
                            .size(28.dp)
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }
}

/**
 * The BoxScope receiver is what allows align(Alignment.Center), so the message is centred in the
 * enclosing box; the text comes from the error's string resource id.
 */
@Composable
private fun BoxScope.ErrorText(errorState: ErrorState) {
    Text(
        text = stringResource(id = errorState.resId),
        modifier = Modifier
            .align(Alignment.Center)
            .padding(12.dp),
        textAlign = TextAlign.Center,
        style = AppTheme.bodyStyle
    )
}

@Composable
private fun TitleText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        style = AppTheme.bodyStyle
    )
}

/**
 * Only DoNotDisturbStatus.ENABLED shows the enabled label; every other status value shows
 * disabled. The row opens the DND settings, and an explanatory header is drawn under it.
 */
@Composable
private fun DoNotDisturbRow(
    doNotDisturbStatus: DoNotDisturbStatus,
    launchDndSettings: () -> Unit
) {
    ListItem.defaultListItem(
        title = stringResource(id = StringResources.override_dnd_subtitle_text),
        modifier = Modifier,
        trailingText = stringResource(id = if (doNotDisturbStatus == DoNotDisturbStatus.ENABLED) {
            StringResources.enabled
        } else {
            StringResources.disabled
        }),
        endIcon = {
            Icon(imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null)
        },
        isBlocked = false,
        onClick = launchDndSettings
    )
    Text(
        text = stringResource(id = StringResources.override_dnd_header),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
        style = AppTheme.subtitleStyle
    )
}

/**
 * Two different enable rules apply. Row clicks need only pushInteractable, while the switch also
 * needs canViewDeviceNotificationSettings. For example, with pushInteractable true and canView
 * false the switch is greyed out, yet tapping the row still calls onPushEnabledDisabled. Both
 * paths ignore the new checked value, so the callback must toggle based on the current state.
 */
@Composable
private fun enablePushNotificationsRow(
    uiState: CytaFenMvvmUiState,
    onPushEnabledDisabled: () -> Unit = {},
) {
    // Resolved up front because stringResource is composable and cannot be called inside the
    // non-composable semantics block below.
    val enabledDesc = stringResource(StringResources.notification_accessibility_enabled)
    val disabledDesc = stringResource(StringResources.notification_accessibility_disabled)
    val pushEnabled = uiState.pushEnabled
    val hasPermissions = uiState.canViewDeviceNotificationSettings && uiState.pushInteractable
    // The state description announces the current state, while the click label describes the
    // opposite action; for example, when push is on it reads enabled and offers disable.
    val modifier = Modifier
        .semantics { stateDescription = if (uiState.pushEnabled) enabledDesc else disabledDesc }
        .clickable(
            enabled = uiState.pushInteractable,
            onClickLabel = if (uiState.pushEnabled) stringResource(StringResources.notification_accessibility_disable) else stringResource(StringResources.notification_accessibility_enable)
        ) { onPushEnabledDisabled() }
    ListItem.toggleItem(
        title = stringResource(id = StringResources.push_notifications_subtitle_text),
        checked = pushEnabled,
        onCheckedChange = { onPushEnabledDisabled() },
        modifier = modifier,
        isBlocked = false,
        enabled = hasPermissions
    )
}

@Composable
private fun SoundRow(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The accessibility label is resolved here so the clickable modifier can announce what tapping
    // the row does.
    val accessLabel = stringResource(StringResources.notification_accessibility_sounds_action_description)
    // The enabled flag gates the click on the modifier and is also passed to the list item, so the
    // same value governs both clickability and the item's enabled appearance.
    ListItem.defaultListItem(
        title = stringResource(id = StringResources.push_notification_sounds),
        modifier = Modifier.clickable(
            enabled = enabled,
            onClickLabel = accessLabel,
            onClick = onClick
        ),
        endIcon = {
            Icon(imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null)
        },
        isBlocked = true,
        isSelected = false,
        enabled = enabled
    )
}

/**
 * Each part of this entry has its own flag: the leading external-link icon, the trailing chevron
 * and the click. Passing a null onClick when manageNotificationsInteractable is false is what
 * makes the item non-clickable.
 */
@Composable
private fun ManageNotifications(
    uiState: CytaFenMvvmUiState,
    launchManageNotifications: () -> Unit
) {
    // The title is taken from the ui state, so it follows whatever description the state supplies.
    ListItem.defaultListItem(
        title = uiState.manageNotificationsActionDescription.asComposableString(),
        startIcon = if (uiState.manageNotificationsStartIconVisible) {
            {
                Icon(imageVector = Icons.AutoMirrored.Outlined.OpenInNew, contentDescription = null)
            }
        } else {
            null
        },
        endIcon = if (uiState.manageNotificationsChevronVisible) {
            {
                Icon(imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null)
            }
        } else {
            null
        },
        isBlocked = false,
        onClick = if (uiState.manageNotificationsInteractable) {
            launchManageNotifications
        } else {
            null
        }
    )
}

/**
 * Adapts a SubscriptionItem to the generic subscription row. The row model is rebuilt on every
 * recomposition, so its fields always reflect the latest subscription and permission flag.
 */
@Composable
private fun showSubscriptionRow(
    hasViewEditPermissions: Boolean,
    subscription: SubscriptionItem,
    showPauseNotificationDialog: (NotificationSubscription) -> Unit,
    subscribeToNotification: (Boolean, NotificationSubscription) -> Unit
) {
    // The row model derives the row's texts, state and callbacks from the subscription.
    val rowModel = NotificationSubscriptionRowModel(
        hasViewEditPermissions,
        subscription,
        showPauseNotificationDialog,
        subscribeToNotification
    )
    NotificationSubscriptionRow(
        rowModel.title,
        rowModel.description,
        rowModel.checked,
        rowModel.toggleEnabled,
        onCheckedChange = rowModel.onCheckedChange
    )
}

/**
 * Builds a SubscriptionItem around a NotificationSubscription from the given fields, with a blank
 * edit URL; the id becomes the key the list uses for the row.
 */
private fun createSubscription(id: Long, name: String, description: String, isSubscribed: Boolean) =
    SubscriptionItem(
        item = NotificationSubscription(
            name = name,
            description = description,
            notificationId = id,
            editUrl = "",
            isSubscribed = isSubscribed
        )
    )
