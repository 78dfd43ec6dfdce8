/*
 * Draws an elevator's floors as a grid of status tiles, with unlock, buzz and lock actions inside
 * a bordered box. The entry composable checks the screen orientation. It uses a six-column grid in
 * landscape, where the spacer and action buttons are full-width grid items. In portrait it uses a
 * three-column grid inside a Column, with the buttons placed below it. Both layouts render each
 * floor through FloorItem, which takes its colours from the floor's status only while interaction
 * is allowed and reports taps by deviceId.
 */
package app.elevators.floors

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.elevator.resources.ElevatorColors
import app.elevator.resources.ElevatorDrawables
import app.elevator.resources.ElevatorStrings
import app.elevators.presentable.FloorItemPresentable
import app.icons.CommonIcon
import app.res.ColorRes
import app.res.DrawableRes
import app.ui.asComposableString

@Composable
fun ElevatorFloorsManagementScreen(
    uiState: FloorsUiState,
    onFloorClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onLockAll: () -> Unit = {},
    onUnlockAll: () -> Unit = {},
    lockButtonsEnabled: Boolean = false,
    buzzEnabled: Boolean = false,
) {
    // The orientation comes from LocalConfiguration, so a rotation triggers recomposition and
    // switches between the two layouts without any state held here.
    val isLandscape = LocalConfiguration.current.orientation == ORIENTATION_LANDSCAPE
    // While loading, nothing is emitted at all, not even a placeholder, so the caller's space
    // stays empty until the state changes.
    if (uiState.loading) {
        return
    } else {
        if (isLandscape) {
            ElevatorFloorsManagementContentLandscape(
                modifier = modifier,
                uiState = uiState,
                onFloorClicked = onFloorClicked,
                onLockAll = onLockAll,
                onUnlockAll = onUnlockAll,
                lockButtonsEnabled = lockButtonsEnabled,
                buzzEnabled = buzzEnabled
            )
        } else {
            ElevatorFloorsManagementContentPortrait(
                modifier = modifier,
                uiState = uiState,
                onFloorClicked = onFloorClicked,
                onLockAll = onLockAll,
                onUnlockAll = onUnlockAll,
                lockButtonsEnabled = lockButtonsEnabled,
                buzzEnabled = buzzEnabled,
            )
        }
    }
}

@Composable
private fun ElevatorFloorsManagementContentLandscape(
    modifier: Modifier = Modifier,
    uiState: FloorsUiState,
    onFloorClicked: (Int) -> Unit,
    onLockAll: () -> Unit,
    onUnlockAll: () -> Unit,
    lockButtonsEnabled: Boolean,
    buzzEnabled: Boolean,
) {
    // Floors and buttons share one lazy grid, so in landscape they all scroll together instead of
    // the buttons taking a fixed share of the short screen height.
    LazyVerticalGrid(
        modifier = modifier.fillMaxSize(),
        columns = GridCells.Fixed(6),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(16.dp),
    ) {
        // deviceId is the lazy item key, and lazy grids reject duplicate keys, so each floor in
        // the list needs a distinct deviceId.
        items(
            items = uiState.elevator.floors,
            key = { it.deviceId },
            itemContent = { floor ->
                FloorItem(
                    floor = floor,
                    canInteract = uiState.canInteractWithFloors,
                    onFloorClick = { onFloorClicked(it.deviceId) }
                )
            },
        )
        // The span of 6 matches GridCells.Fixed(6), so this item fills a whole row; changing the
        // column count means changing both spans as well.
        item(span = { GridItemSpan(6) }) {
            Spacer(modifier = Modifier.height(24.dp))
        }
        item(span = { GridItemSpan(6) }) {
            ElevatorActionButtons(
                onLockAll = onLockAll,
                onUnlockAll = onUnlockAll,
                lockButtonsEnabled = lockButtonsEnabled,
                buzzEnabled = buzzEnabled
            )
        }
    }
}

@Composable
private fun ElevatorFloorsManagementContentPortrait(
    modifier: Modifier = Modifier,
    uiState: FloorsUiState,
    lockButtonsEnabled: Boolean,
    buzzEnabled: Boolean,
    onFloorClicked: (Int) -> Unit,
    onLockAll: () -> Unit,
    onUnlockAll: () -> Unit,
) {
    // Only the width is filled; the height comes from the parent, which the weighted grid below
    // depends on.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the grid whatever height is left once the spacer and buttons are
        // measured, so the buttons stay below it and only the floors scroll.
        LazyVerticalGrid(
            modifier = Modifier.weight(1f),
            columns = GridCells.Fixed(3),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(
                items = uiState.elevator.floors,
                key = { it.deviceId },
                itemContent = { floor ->
                    FloorItem(
                        floor = floor,
                        canInteract = uiState.canInteractWithFloors,
                        onFloorClick = { onFloorClicked(it.deviceId) }
                    )
                },
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Centring here overrides the Column's Start alignment for this child alone.
        ElevatorActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onLockAll = onLockAll,
            onUnlockAll = onUnlockAll,
            lockButtonsEnabled = lockButtonsEnabled,
            buzzEnabled = buzzEnabled
        )
    }
}

@Composable
internal fun FloorItem(
    floor: FloorItemPresentable,
    canInteract: Boolean = true,
    onFloorClick: (FloorItemPresentable) -> Unit = {},
) {
    // When interaction is off, every tile gets the unknown colour whatever its status; the icon
    // and status text share this one tint.
    val tintColor = if (canInteract) colorResource(floor.statusColor)
    else colorResource(ElevatorColors.elevator_item_text_color_unknown)

    ConstraintLayout(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxHeight()
            .clickable(enabled = canInteract) { onFloorClick(floor) }
    ) {
        // Each ref ties one child to its constraints below; the name hangs from the icon and the
        // status hangs from the name.
        val (iconRef, nameRef, statusRef) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(iconRef) {
                    // Linking both start and end to the parent centres the icon horizontally
                    // within the tile.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .border(1.dp, colorResource(id = ElevatorColors.elevator_item_border), CircleShape)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CommonIcon(
                modifier = Modifier.size(40.dp),
                iconRes = floor.statusIcon,
                color = tintColor,
            )
        }

        Text(
            modifier = Modifier
                .constrainAs(nameRef) {
                    // The name is placed under the icon's bottom edge and centred across the full
                    // tile width.
                    top.linkTo(iconRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(top = 4.dp),
            text = floor.deviceName,
            textAlign = TextAlign.Center,
            style = AppTheme.captionStyle,
            color = colorResource(id = ColorRes.gray_80),
            fontWeight = AlarmFontWeights.semiBold
        )

        Text(
            modifier = Modifier
                .constrainAs(statusRef) {
                    top.linkTo(nameRef.bottom)
                    // The status text is centred on the icon's bounds rather than the parent's;
                    // since the icon is itself centred, the two match.
                    start.linkTo(iconRef.start)
                    end.linkTo(iconRef.end)
                },
            text = floor.statusText.asComposableString().uppercase(),
            textAlign = TextAlign.Center,
            style = AppTheme.bodyStyle,
            color = tintColor
        )
    }
}

@Composable
private fun ElevatorActionButtons(
    modifier: Modifier = Modifier,
    onLockAll: () -> Unit = {},
    onUnlockAll: () -> Unit = {},
    lockButtonsEnabled: Boolean,
    buzzEnabled: Boolean
) {
    // The border and fillMaxWidth apply to the caller's modifier, so the portrait centring
    // modifier is combined with them.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(id = ColorRes.gray_20), RoundedCornerShape(6.dp)),
    ) {
        // Five refs cover three buttons and the two divider spacers that sit between them.
        val (unlockBtnRef, unlockSpacerRef, buzzBtnRef, buzzSpacerRef, lockBtnRef) = createRefs()
        // Only the three buttons join the chain; the spacers are placed by their own constraints,
        // and Spread shares the free space among the chained buttons.
        createVerticalChain(unlockBtnRef, buzzBtnRef, lockBtnRef, chainStyle = ChainStyle.Spread)

        // Unlock button
        ActionButton(
            modifier = Modifier.constrainAs(unlockBtnRef) {
                // The unlock button is the top of the chain, anchored to the container's top edge.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            iconRes = DrawableRes.icn_lock_unlocked,
            label = stringResource(ElevatorStrings.floors_unlock_all),
            colorRes = ColorRes.adc_accent_green,
            enabled = lockButtonsEnabled,
            onClick = onUnlockAll,
        )

        // Spacer 1
        ButtonSpacer(
            modifier = Modifier.constrainAs(unlockSpacerRef) {
                // The first divider hangs below the unlock button, and the buzz button hangs from
                // this divider.
                top.linkTo(unlockBtnRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // Buzz button
        ActionButton(
            modifier = Modifier.constrainAs(buzzBtnRef) {
                // The buzz button's top follows the first divider's bottom rather than the unlock
                // button directly.
                top.linkTo(unlockSpacerRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            iconRes = ElevatorDrawables.icn_buzz_all,
            label = stringResource(ElevatorStrings.floors_buzz_all),
            colorRes = ColorRes.adc_accent_green,
            enabled = buzzEnabled,
            onClick = {},
        )

        // Spacer 2
        ButtonSpacer(
            modifier = Modifier.constrainAs(buzzSpacerRef) {
                // The second divider hangs below the buzz button and is centred horizontally like
                // the first.
                top.linkTo(buzzBtnRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // Lock Button
        ActionButton(
            modifier = Modifier.constrainAs(lockBtnRef) {
                // The bottom link to the parent anchors the lock button to the container's bottom
                // edge, which ends the chain.
                top.linkTo(buzzBtnRef.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            iconRes = DrawableRes.icn_lock_locked,
            label = stringResource(ElevatorStrings.floors_lock_all),
            colorRes = ColorRes.adc_accent_red,
            enabled = lockButtonsEnabled,
            onClick = onLockAll,
        )
    }
}

/**
 * All three buttons share this styling, differing only in icon, label, colour resource, enabled
 * flag and click action.
 */
@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    label: String,
    colorRes: Int,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // With zero elevation and a transparent background, only the icon and label show; both are
    // tinted by colorRes through contentColor.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = ColorRes.transparent),
            contentColor = colorResource(colorRes)
        ),
        enabled = enabled
    ) {
        // The Column starts its children at the left edge; the icon is then centred on its own,
        // while the label stays start-aligned.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The icon gets colorRes directly, while the label text inherits the button's content
            // colour, which the button can change when it is disabled.
            CommonIcon(
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.CenterHorizontally),
                iconRes = iconRes,
                color = colorResource(colorRes)
            )

            Text(
                text = label,
                textAlign = TextAlign.Center,
                style = AppTheme.captionStyle
            )
        }
    }
}

@Composable
private fun ButtonSpacer(
    modifier: Modifier = Modifier
) {
    // The divider is a 1dp-wide strip in the border's gray that tries to fill the height it is
    // given.
    Spacer(
        modifier = modifier
            .fillMaxHeight()
            .width(1.dp)
            .background(colorResource(id = ColorRes.gray_20))
    )
}
