/*
 * Lays out two solar readings side by side in a full-width row, in three variants: icon plus
 * description only, icon plus value text, or a large number with an optional unit. Each public
 * composable builds two slot lambdas and hands them to SolarTwoValuesInternal, which arranges them
 * and can leave out the second. Every slot ends in SolarValueText, which stacks its content above
 * a description line, so the variants differ only in what goes inside that column. The private
 * first/second wrappers pass their arguments straight through to the shared builders.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.commonui.theme.AppTheme
import res.DimenRes
import app.resources2.ColorResources
import resources.DimenResources

@Composable
private fun firstSolarValueWithIcon(value: String, description: String, icon: @Composable () -> Unit) {
    SolarValueWithIcon(value, description, icon)
}

@Composable
private fun secondSolarValue(
    value: String,
    description: String,
    icon: @Composable () -> Unit
) {
    SolarValueWithIcon(value, description, icon)
}

@Composable
private fun firstSolarValue(
    description: String,
    icon: @Composable () -> Unit
) {
    SolarValueText(description = description, content = icon)
}

@Composable
private fun secondSolarValueWithIcon(
    description: String,
    icon: @Composable () -> Unit
) {
    SolarValueText(description = description, content = icon)
}

@Composable
private fun SolarTwoValuesInternal(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    showSecond: Boolean = true
) {
    // Merging descendants lets accessibility services read both values and their descriptions as
    // one node. SpaceAround puts equal space around each child, so a lone first slot ends up
    // centered in the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        first()
        // When false, the second slot is not composed at all rather than hidden, so it takes no
        // space.
        if (showSecond) {
            second()
        }
    }
}

@Composable
private fun SolarValueText(
    description: String,
    content: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Content is placed first, so the description always sits 8dp below whatever the caller
        // puts in the slot.
        content()
        Text(
            text = description,
            modifier = Modifier.padding(top = 8.dp),
            style = AppTheme.descriptionTextStyle
        )
    }
}

@Composable
private fun SolarValueWithIcon(
    value: String,
    description: String,
    icon: @Composable () -> Unit
) {
    SolarValueText(description = description) {
        icon()
        // The value text follows the icon in the column. Its 10dp top padding separates it from
        // the icon, and the solar text color distinguishes it from the description.
        Box(contentAlignment = Alignment.TopStart) {
            Text(
                text = value,
                modifier = Modifier.padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 4.dp),
                style = AppTheme.iconValueTextStyle,
                color = colorResource(id = ColorResources.solar_text_color)
            )
        }
    }
}

@Composable
fun SolarTwoValuesIcons(
    firstDescription: String,
    firstIcon: @Composable () -> Unit,
    secondDescription: String,
    secondIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Neither slot shows value text here, only each icon above its description.
    SolarTwoValuesInternal(
        first = { firstSolarValue(firstDescription, firstIcon) },
        second = { secondSolarValueWithIcon(secondDescription, secondIcon) },
        modifier = modifier
    )
}

@Composable
fun SolarTwoValues(
    firstValue: String,
    firstDescription: String,
    firstIcon: @Composable () -> Unit,
    secondValue: String,
    secondDescription: String,
    secondIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both slots show the icon, then the value, then the description.
    SolarTwoValuesInternal(
        first = { firstSolarValueWithIcon(firstValue, firstDescription, firstIcon) },
        second = { secondSolarValue(secondValue, secondDescription, secondIcon) },
        modifier = modifier
    )
}

@Composable
private fun SolarValue(
    value: String,
    size: Int,
    unit: String,
    description: String
) {
    SolarValueText(description = description) {
        Row(
            modifier = Modifier.padding(start = 8.dp, end = 4.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(DimenResources.solar_medium_margin)
            )
        ) {
            Text(
                text = value,
                modifier = Modifier
                    .padding(bottom = dimensionResource(DimenResources.solar_small_margin))
                    .alignByBaseline(),
                fontSize = dimensionResource(id = size).value.sp,
                color = colorResource(id = ColorResources.solar_text_color)
            )
            // A blank unit, whether empty or only spaces, skips the unit text entirely. Otherwise
            // the 22sp unit shares the value's baseline through alignByBaseline.
            if (unit.isNotBlank()) {
                Text(text = unit, fontSize = 22.sp, modifier = Modifier.alignByBaseline())
            }
        }
    }
}

@Composable
fun SolarTwoValuesWithUnit(
    unit: String,
    firstValue: String,
    firstDescription: String,
    modifier: Modifier = Modifier,
    large: Boolean = false,
    secondValue: String = "",
    secondDescription: String = ""
) {
    // large selects the bigger text size resource and also decides below whether the second value
    // is shown.
    val sizeRes = if (large) {
        DimenRes.text_size_extra_extra_large
    } else {
        DimenRes.text_size_xxxx_large
    }

    SolarTwoValuesInternal(
        first = {
            firstValueRow(
                value = firstValue,
                size = sizeRes,
                unit = unit,
                description = firstDescription
            )
        },
        second = {
            secondValueRow(
                value = secondValue,
                size = sizeRes,
                unit = unit,
                description = secondDescription
            )
        },
        modifier = modifier,
        showSecond = large
    )
}

@Composable
private fun firstValueRow(
    value: String,
    size: Int,
    unit: String,
    description: String
) {
    SolarValue(value, size, unit, description)
}

@Composable
private fun secondValueRow(
    value: String,
    size: Int,
    unit: String,
    description: String
) {
    SolarValue(value, size, unit, description)
}
