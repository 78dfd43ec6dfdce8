/*
 * Builds the app's list rows as composables grouped under one object. Most variants first attach
 * the row's interaction to the caller's modifier (a click, a radio-style selection or a switch
 * toggle). They then hand the title, optional subtitle and end text, the leading and trailing
 * slots and the enabled and divider flags to ListItemFoundation, which lays out the row. Default
 * only forwards to CustomizedText with the theme's colours and weights. Dropdown keeps its own
 * open/closed state, while Header and Divider draw directly without the shared foundation.
 */
package app.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.commonui.theme.AlarmBrandingColors
import app.res.ColorRes
import app.res.DrawableRes
import kotlinx.collections.immutable.ImmutableList

object ListItem {
    @Composable
    fun CustomizedText(
        title: String,
        modifier: Modifier = Modifier,
        titleColor: Color = colorResource(ColorRes.text_primary),
        titleWeight: FontWeight = AlarmFontWeights.medium,

        subtitle: String? = null,
        subtitleColor: Color = colorResource(ColorRes.text_secondary),
        subtitleWeight: FontWeight = AlarmFontWeights.normal,

        supporting: String? = null,
        supportingColor: Color = colorResource(ColorRes.text_primary),
        supportingWeight: FontWeight = AlarmFontWeights.normal,

        leading: (@Composable () -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,

        containerColor: Color = Color.Transparent,
        enabled: Boolean = true,
        showDivider: Boolean = true,
        clickable: Boolean = true,
        onClick: (() -> Unit)? = null,
    ): Unit {
        // The click handler is attached only when clickable is true and onClick is non-null;
        // otherwise the caller's modifier passes through unchanged, so the row gets no ripple or
        // click semantics. The click is always enabled here; the enabled flag only reaches
        // ListItemFoundation.
        val clickableModifier = if (clickable && onClick != null) {
            modifier.clickable(enabled = true, onClick = onClick)
        } else {
            modifier
        }

        // Both slot lambdas are always passed, even when the caller gave none; a null slot yields
        // a lambda that emits nothing. dividerEnabled follows clickable, so clickable = false with
        // an onClick set gives no click handler and dividerEnabled = false.
        ListItemFoundation(
            title = title,
            modifier = clickableModifier,
            leading = {
                if (leading != null) {
                    IconBox { leading() }
                }
            },
            trailing = {
                if (trailing != null) {
                    IconBox { trailing() }
                }
            },
            backgroundColor = containerColor,
            titleColor = titleColor,
            titleWeight = titleWeight,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            subtitleWeight = subtitleWeight,
            endText = supporting,
            endColor = supportingColor,
            endWeight = supportingWeight,
            enabled = enabled,
            showDivider = showDivider,
            dividerEnabled = clickable,
        )
    }

    /**
     * Same parameters as CustomizedText minus the colour and weight overrides, which fall back to
     * CustomizedText's defaults: primary/medium title, secondary/normal subtitle, primary/normal
     * supporting text.
     */
    @Composable
    fun Default(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        supporting: String? = null,

        leading: (@Composable () -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,

        containerColor: Color = Color.Transparent,
        enabled: Boolean = true,
        showDivider: Boolean = true,
        clickable: Boolean = true,
        onClick: (() -> Unit)? = null,
    ): Unit = CustomizedText(
        title = title,
        modifier = modifier,

        subtitle = subtitle,
        supporting = supporting,

        leading = leading,
        trailing = trailing,

        containerColor = containerColor,
        enabled = enabled,
        showDivider = showDivider,
        clickable = clickable,
        onClick = onClick,
    )

    /**
     * Lowercase alias that forwards to Divider with the default modifier; it produces the same
     * divider.
     */
    @Composable
    fun divider(isInset: Boolean = true): Unit = Divider(inset = isInset)

    /**
     * With inset, 16dp of horizontal padding is added on both sides after the caller's modifier,
     * so the line is shortened at each end; without it the divider spans the modifier's full
     * width.
     */
    @Composable
    fun Divider(
        modifier: Modifier = Modifier,
        inset: Boolean = true,
    ): Unit = androidx.compose.material.Divider(
        modifier = if (inset) modifier.padding(horizontal = 16.dp) else modifier,
        color = colorResource(ColorRes.ds_ui_divider),
    )

    @Composable
    fun Dropdown(
        title: String,
        items: ImmutableList<DropdownMenuItemData>,
        onDropdownMenuItemClick: (Int) -> Unit,
        modifier: Modifier = Modifier,

        subtitle: String? = null,
        leading: (@Composable () -> Unit)? = null,

        containerColor: Color = Color.Transparent,
        enabled: Boolean = true,
        showDivider: Boolean = true,
        clickable: Boolean = true,
    ): Unit {
        // Whether the dropdown menu is open; survives configuration changes
        val expanded: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        // Flips the state, so tapping the row while the menu is open closes it again.
        val onClick: (() -> Unit) = { expanded.value = !expanded.value }
        // The click modifier is always present; clickable = false only disables it, which leaves
        // the menu unreachable by tapping the row.
        val toggledModifier: Modifier = modifier.clickable(enabled = clickable, onClick = onClick)
        // The selected item's text is shown as the supporting line
        val supporting: String? = items.find { it.isSelected }?.text
        // find returns the first selected item, so with several selected only the first one's text
        // shows, and with none the supporting text is null. Its colour is fixed to the branding
        // action colour and cannot be overridden by the caller.
        val supportingColor: Color = AlarmBrandingColors.brandingColor.action

        ListItemFoundation(
            title = title,
            modifier = toggledModifier,
            leading = {
                if (leading != null) {
                    IconBox { leading() }
                }
            },
            trailing = {
                Box {
                    // Decorative arrow with no content description; the row's click semantics
                    // carry the interaction.
                    Icon(
                        painter = painterResource(DrawableRes.icn_dropdown_menu),
                        contentDescription = null,
                        tint = AlarmBrandingColors.brandingColor.action,
                    )
                    // Placed in the same Box as the arrow so the menu is anchored to the trailing
                    // slot. Dismissal only sets expanded to false, while item clicks are forwarded
                    // as an Int to the caller.
                    DropdownMenu(
                        items = items,
                        expanded = expanded.value,
                        onDropdownMenuItemClick = onDropdownMenuItemClick,
                        onDismissRequest = { expanded.value = false },
                    )
                }
            },
            backgroundColor = containerColor,
            subtitle = subtitle,
            endText = supporting,
            endColor = supportingColor,
            enabled = enabled,
            showDivider = showDivider,
            dividerEnabled = clickable,
        )
    }

    @Composable
    fun Header(
        text: String,
        modifier: Modifier = Modifier,
        trailing: (@Composable () -> Unit)? = null,
    ): Unit {
        // Header bypasses ListItemFoundation, so it has no divider, no click handling and no
        // enabled state. Padding is 16dp at the sides, 12dp at the top and 8dp at the bottom, with
        // 8dp between the text and the trailing content.
        Row(
            modifier = modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // uppercase() uses Kotlin's locale-invariant rules. weight(1f) lets the text take all
            // remaining width, which pushes any trailing content to the end of the row.
            Text(
                text = text.uppercase(),
                modifier = Modifier.weight(1f),
                color = colorResource(ColorRes.text_secondary),
                fontWeight = AlarmFontWeights.bold,
                style = AppTheme.labelStyle,
            )

            // The trailing content sits directly in the Row, without an IconBox wrapper.
            if (trailing != null) {
                trailing()
            }
        }
    }

    @Composable
    fun Radio(
        title: String,
        checked: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,

        subtitle: String? = null,
        label: String? = null,

        containerColor: Color = Color.Transparent,
        radioAtStart: Boolean = true,
        enabled: Boolean = true,
        showDivider: Boolean = true,
        clickable: Boolean = true,
        trailing: (@Composable RowScope.() -> Unit)? = null,
    ): Unit {
        // The button has no onClick, so taps are handled only by the row's selectable modifier and
        // the whole row acts as one radio target.
        val radioButton: @Composable () -> Unit = run {
            { RadioButton(selected = checked, onClick = null) }
        }

        // Selection uses clickable rather than enabled, so a row with enabled = false still
        // responds to taps unless clickable is also false.
        val selectableModifier: Modifier = modifier.selectable(
            selected = checked,
            onClick = onClick,
            role = Role.RadioButton,
            enabled = clickable,
        )

        // The radio button sits in the leading slot or the trailing slot depending on radioAtStart
        ListItemFoundation(
            modifier = selectableModifier,
            title = title,
            leading = {
                if (radioAtStart) radioButton()
                if (trailing != null) IconBox { trailing() }
            },
            trailing = {
                if (!radioAtStart) radioButton()
                if (label != null) {
                    // The label always follows the radio in the trailing slot. The trailing
                    // parameter is drawn in the leading slot inside an IconBox, after the radio
                    // when radioAtStart is true.
                    Text(
                        text = label,
                        modifier = Modifier.padding(end = 4.dp),
                        style = AppTheme.bodyStyle,
                    )
                }
            },
            subtitle = subtitle,
            backgroundColor = containerColor,
            enabled = enabled,
            showDivider = showDivider,
            dividerEnabled = clickable,
        )
    }

    /**
     * A row whose whole surface acts as a switch; the trailing Toggle only mirrors the checked
     * value.
     */
    @Composable
    fun Toggle(
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,

        subtitle: String? = null,
        containerColor: Color = Color.Transparent,
        enabled: Boolean = true,
        showDivider: Boolean = true,
        clickable: Boolean = true,
        leading: (@Composable () -> Unit)? = null,
    ): Unit {
        // toggleable calls onCheckedChange with the negated value, for example true when checked
        // is false. As in Radio, it is gated by clickable, not enabled.
        val toggleableModifier: Modifier = modifier.toggleable(
            value = checked,
            onValueChange = onCheckedChange,
            role = Role.Switch,
            enabled = clickable,
        )

        ListItemFoundation(
            title = title,
            modifier = toggleableModifier,
            leading = {
                if (leading != null) {
                    // The leading content is wrapped in IconBox as in the other variants; with no
                    // leading content the slot stays empty.
                    IconBox { leading() }
                }
            },
            trailing = {
                // The whole row handles toggling, so the switch itself has no callback
                app.ui.component.Toggle(
                    checked = checked,
                    onCheckedChange = null,
                    enabled = clickable,
                )
            },
            subtitle = subtitle,
            backgroundColor = containerColor,
            enabled = enabled,
            showDivider = showDivider,
            dividerEnabled = clickable,
        )
    }
}
