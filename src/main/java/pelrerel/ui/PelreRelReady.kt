/*
 * Lays out a Jetpack Compose screen section: a tall accent-colored panel that holds an inline
 * alert and a circular target, with a two-button action bar below it. PelreRelReady is the public
 * entry point. It sizes the panel from availableHeight, stacks AlertBox and the target inside it,
 * and puts ActionBar underneath. ActionBar builds ActionButtons that send their clicks to the
 * PelreRelListener. The target reports its root-relative bounds through onBoundsChanged whenever
 * it is positioned, and showPlanAhead picks which second button the bar shows.
 */
package pelrerel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.checkin.InlineAlert
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableRes
import inlinealert.showInlineAlert
import pelrerel.PelreRelListener
import app.pelrerel.res.ColorResources
import app.pelrerel.res.DimenResources
import app.pelrerel.res.DrawableResources
import app.pelrerel.res.PelreRelStringIds
import app.commonui.theme.AppTheme

/**
 * Builds a row of a notes button, a thin divider and one more button. Both buttons use weight 1f,
 * so they split the width left over after the fixed 1dp divider.
 */
@Composable
private fun ActionBar(
    actions: PelreRelListener,
    modifier: Modifier = Modifier,
    showPlanAhead: Boolean = false,
    planAheadTintRes: Int? = null,
) {
    // The padding comes after the caller's height modifier and before the background. So the
    // rounded gray_0 background is inset horizontally and is shorter than the row's height by
    // margin_small.
    Row(
        modifier
            .padding(top = dimensionResource(id = DimenRes.margin_small))
            .padding(horizontal = dimensionResource(id = DimenRes.margin_normal))
            .background(
                color = colorResource(id = ColorRes.gray_0),
                shape = RoundedCornerShape(12.dp)
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionButton(
            icon = painterResource(id = DrawableResources.icn_timeline_notes),
            text = stringResource(id = PelreRelStringIds.safety_button_timeline),
            badgeColor = null,
            modifier = Modifier.weight(1f),
            onClick = actions::onNotesClicked
        )
        // The divider's height is the action bar height minus twice the small padding. For
        // example, a 56dp bar with 8dp padding gives a 40dp divider.
        Divider(
            modifier = Modifier
                .width(1.dp)
                .height(dimensionResource(id = DimenResources.safety_button_action_bar_height)
                    .minus(
                        dimensionResource(id = DimenResources.safety_button_padding_small)
                            .times(2)
                    )),
            color = colorResource(id = ColorRes.gray_10),
            thickness = 1.dp
        )
        // Plan-ahead replaces the guide button rather than adding a third button. It is the only
        // button that can carry a badge, and only when planAheadTintRes is non-null; that value is
        // resolved as a color resource id.
        if (showPlanAhead) {
            ActionButton(
                icon = painterResource(id = DrawableResources.icn_date_day),
                text = stringResource(id = PelreRelStringIds.safety_button_check_in_plan_ahead),
                badgeColor = planAheadTintRes?.let { colorResource(id = it) },
                modifier = Modifier.weight(1f),
                onClick = actions::onPlanAheadClicked
            )
        } else {
            ActionButton(
                icon = painterResource(id = DrawableRes.icn_help),
                text = stringResource(id = PelreRelStringIds.safety_button_guide),
                badgeColor = null,
                modifier = Modifier.weight(1f),
                onClick = actions::onHowToUseClicked
            )
        }
    }
}

/**
 * Draws an icon above a label in a column, and the whole column is the click target. The icon is
 * always tinted gray_60, whatever colors the painter has.
 */
@Composable
private fun ActionButton(
    icon: Painter,
    text: String,
    badgeColor: Color?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box wraps the icon's width, and TopEnd alignment pins the optional badge over the
        // icon's top-right corner.
        Box(
            modifier = Modifier.wrapContentWidth(),
            contentAlignment = Alignment.TopEnd
        ) {
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = DimenRes.glyph_size_button)),
                colorFilter = ColorFilter.tint(colorResource(id = ColorRes.gray_60))
            )

            // The badge is a circle of safety_button_padding_medium size with a 2dp gray_0 ring.
            // The inner fill is padded by 2dp so it sits inside the ring rather than under it.
            badgeColor?.let {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(id = DimenResources.safety_button_padding_medium))
                        .border(
                            width = 2.dp,
                            color = colorResource(id = ColorRes.gray_0),
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .padding(2.dp)
                            .background(
                                color = it,
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The size asked for here is bounded by the inner box's constraints, so it
                        // fills that box without enlarging the badge.
                        Spacer(
                            modifier = Modifier
                                .size(dimensionResource(id = DimenResources.safety_button_padding_medium))
                        )
                    }
                }
            }
        }
        Text(
            text = text,
            modifier = Modifier.wrapContentSize(),
            color = colorResource(id = ColorRes.gray_100),
            style = AppTheme.body1,
        )
    }

}

/**
 * Centers the inline alert at the top of whatever area the caller gives it, with 8dp padding. The
 * acknowledge callback is passed through unchanged.
 */
@Composable
fun AlertBox(
    inlineAlertModel: InlineAlert,
    modifier: Modifier = Modifier,
    onCheckInOpAlertAck: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        showInlineAlert(
            inlineAlertModel = inlineAlertModel,
            onAcknowledge = onCheckInOpAlertAck,
            modifier = Modifier.padding(8.dp)
        )
    }
}


/**
 * Composes the ready state as a sized panel above the action bar. The caller supplies the height
 * budget, the listener for bar clicks, an optional alert with its acknowledge callback, and a
 * callback that receives the target's bounds.
 */
@Composable
fun PelreRelReady(
    availableHeight: Dp,
    actionBarActions: PelreRelListener,
    modifier: Modifier = Modifier,
    showPlanAhead: Boolean = false,
    planAheadTintRes: Int? = null,
    inlineAlert: InlineAlert = InlineAlert.NoInlineAlert,
    onCheckInOpAlertAck: () -> Unit = {},
    onBoundsChanged: (Rect) -> Unit = {},
) {
    // make sure we have at least a min size
    val p4 = dimensionResource(id = DimenResources.safety_button_padding_medium)
    // The same bar height is used in the panel's height calculation and for ActionBar itself, so
    // the two together fill the budget when the floor is not hit.
    val ab_height = dimensionResource(id = DimenResources.safety_button_action_bar_height)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = ColorRes.gray_10)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The panel height is max(380dp, availableHeight - p4 - ab_height). With 700dp available,
        // p4 = 16dp and a 56dp bar, that gives 628dp. With 400dp available the result would be
        // 328dp, so the 380dp floor applies and the column overflows the budget. The top padding
        // p4 falls inside this height, so the blue background is p4 shorter than the panel.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(max(380.dp, availableHeight - p4 - ab_height))
                .padding(horizontal = dimensionResource(id = DimenRes.margin_small))
                .padding(top = p4)
                .background(colorResource(id = ColorRes.adc_accent_blue), RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            // AlertBox fills the panel and is composed first. The target that follows is drawn
            // above it at the panel's center.
            AlertBox(
                inlineAlertModel = inlineAlert,
                modifier = Modifier.fillMaxSize(),
                onCheckInOpAlertAck = onCheckInOpAlertAck
            )
            // The outer circle is the full ready-button size and draws a 4dp border in the button
            // border color.
            Box(
                modifier = Modifier
                    .size(dimensionResource(id = DimenResources.safety_button_ready_button_size))
                    .border(
                        width = 4.dp,
                        color = colorResource(id = ColorResources.safety_button_button_border_color),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // onGloballyPositioned follows the margin_small padding, so the reported Rect is
                // the inner white circle and not the bordered outer one. The Rect is in root
                // coordinates and is sent on first layout and on each later position or size
                // change.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(dimensionResource(id = DimenRes.margin_small))
                        .background(
                            color = colorResource(id = ColorRes.gray_0),
                            shape = CircleShape
                        )
                        .onGloballyPositioned { onBoundsChanged(it.boundsInRoot()) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = PelreRelStringIds.safety_button_hold_until_safe),
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(id = ColorRes.gray_100),
                        style = AppTheme.body1,
                    )
                }
            }
        }
        // The caller's modifier fixes the bar at full width and ab_height. ActionBar's own padding
        // is then applied inside that height.
        ActionBar(
            actionBarActions,
            modifier = Modifier
                .fillMaxWidth()
                .height(ab_height),
            showPlanAhead = showPlanAhead,
            planAheadTintRes = planAheadTintRes
        )

    }
}
