/*
 * Builds a list row with a leading slot, a text area and a trailing slot, stacked over an optional
 * divider. ListItemFoundation sets up the row. TextRow lays out the title column and an optional
 * end value with ListItemMeasurePolicy, which splits the width between them. TitleText picks the
 * order and styling of title and subtitle from swapped. Spacing is shared by the row and the
 * measure policy.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.commonui.theme.AlarmFontWeights.medium as Medium
import app.commonui.theme.AlarmFontWeights.normal as Normal
import app.commonui.theme.AppTheme
import app.compose.ui.alphaIf
import app.res.ColorRes

/**
 * Used both as the gap between leading, text and trailing in the row and by ListItemMeasurePolicy
 * between the title column and the end value, so changing it moves both gaps.
 */
internal val Spacing = 12.dp

/** A 24dp container that centers its content */
@Composable
internal fun IconBox(content: @Composable () -> Unit) {
    Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
        content()
    }
}

/** Foundational list item container with leading/trailing, optional divider, and a11y */
@Composable
internal fun ListItemFoundation(
    title: String,
    leading: @Composable RowScope.() -> Unit,
    trailing: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    titleColor: Color = colorResource(ColorRes.text_primary),
    titleWeight: FontWeight = Medium,
    subtitle: String? = null,
    subtitleColor: Color = colorResource(ColorRes.text_secondary),
    subtitleWeight: FontWeight = Normal,
    endText: String? = null,
    endColor: Color = colorResource(ColorRes.text_primary),
    endWeight: FontWeight = Normal,
    swapped: Boolean = false,
    showDivider: Boolean = true,
    dividerEnabled: Boolean = true,
    enabled: Boolean = true,
) {
    // Background sits on the outer column so it also covers the divider. The empty semantics block
    // with mergeDescendants makes accessibility services treat the row's texts as one node.
    Column(
        modifier =
        modifier
            .background(backgroundColor)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
    ) {
        // Only this row receives alphaIf(enabled); the divider below takes dividerEnabled instead,
        // so the two can differ.
        Row(
            modifier =
            Modifier
                .heightIn(min = 48.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .alphaIf(enabled),
            horizontalArrangement = Arrangement.spacedBy(Spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leading()
            // TextRow is a RowScope extension so it can take weight(1f), filling whatever width
            // leading and trailing leave.
            TextRow(
                title = title,
                titleColor = titleColor,
                titleWeight = titleWeight,
                subtitle = subtitle,
                subtitleColor = subtitleColor,
                subtitleWeight = subtitleWeight,
                endText = endText,
                endColor = endColor,
                endWeight = endWeight,
                swapped = swapped,
            )
            trailing()
        }
        // showDivider decides whether the divider exists at all; dividerEnabled only feeds alphaIf
        // on its box.
        if (showDivider) {
            Box(modifier = Modifier.fillMaxWidth().alphaIf(dividerEnabled)) {
                ListItem.Divider(inset = true)
            }
        }
    }
}

@Composable
private fun RowScope.TextRow(
    title: String,
    titleColor: Color,
    titleWeight: FontWeight,
    subtitle: String?,
    subtitleColor: Color,
    subtitleWeight: FontWeight,
    endText: String?,
    endColor: Color,
    endWeight: FontWeight,
    swapped: Boolean,
) {
    // Child order matters: ListItemMeasurePolicy treats index 0 as the title column and index 1 as
    // the end value. For example, with 300px available, 12px spacing, a title of intrinsic width
    // 200 and a value of 80, halfWidth is 144. The value fits, so the title is capped at
    // 300-80-12=208 and the value at 80. The value is placed at max(200+12, 300-80)=220.
    Layout(
        {
            TitleText(
                title = title,
                titleColor = titleColor,
                titleWeight = titleWeight,
                subtitle = subtitle,
                subtitleColor = subtitleColor,
                subtitleWeight = subtitleWeight,
                swapped = swapped,
            )
            // A null endText leaves a single child, which the policy gives the full width.
            endText?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = endColor,
                    fontWeight = endWeight,
                    textAlign = TextAlign.End,
                    style = AppTheme.valueStyle(),
                )
            }
        },
        modifier = Modifier.weight(1f),
        measurePolicy = ListItemMeasurePolicy,
    )
}

@Composable
private fun TitleText(
    title: String,
    titleColor: Color,
    titleWeight: FontWeight,
    subtitleColor: Color,
    subtitleWeight: FontWeight,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    swapped: Boolean = false,
) {
    // Without a subtitle the single line gets 12dp above and below. With one, 4dp padding plus 4dp
    // between lines keeps the block compact.
    Column(
        modifier = modifier.padding(vertical = if (subtitle == null) 12.dp else 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // In swapped mode the title becomes a caption in text_secondary with Medium weight, and
        // the subtitle is drawn in Title style with titleColor. This branch does not use
        // titleWeight, subtitleColor or subtitleWeight.
        if (swapped) {
            Text(
                text = title,
                color = colorResource(ColorRes.text_secondary),
                fontWeight = Medium,
                style = AppTheme.captionStyle(),
            )
            // With swapped set and no subtitle, only the caption is shown.
            subtitle?.let {
                Title(
                    text = it,
                    color = titleColor,
                    weight = Medium,
                )
            }
        } else {
            Title(
                text = title,
                color = titleColor,
                weight = titleWeight,
            )
            subtitle?.let {
                Subtitle(
                    text = it,
                    color = subtitleColor,
                    weight = subtitleWeight,
                )
            }
        }
    }
}

@Composable
private fun Subtitle(
    text: String,
    color: Color,
    weight: FontWeight,
) {
    Text(
        text = text,
        color = color,
        fontWeight = weight,
        style = AppTheme.subtitleStyle(),
    )
}

@Composable
private fun Title(
    text: String,
    color: Color,
    weight: FontWeight,
) {
    Text(
        text = text,
        color = color,
        fontWeight = weight,
        style = AppTheme.titleStyle(),
    )
}
