/*
 * Builds a rounded, themed card that stacks menu rows, plus a clickable text row meant to sit
 * inside it. CardMenu wraps caller content in a padded, centered Column, and each CardMenuItem
 * adds a full-width TextButton followed by an optional divider to that column. The row tracks its
 * own press state to tint its background while held. A second CardMenuItem overload takes a string
 * resource id, resolves it and delegates to the text version.
 */
package actionbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.Spacing
import app.theme.branding

/**
 * Vertical scrolling stays off unless enabled is true, so with the default false, content taller
 * than the card cannot be scrolled by the user.
 */
@Composable
fun CardMenu(modifier: Modifier = Modifier, enabled: Boolean = false, colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.branding.colors.menuBackground), content: @Composable ColumnScope.() -> Unit) {
  // Remembering the scroll state keeps the scroll position across recompositions.
  val scrollState = rememberScrollState()

  Card(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(Spacing.Corner.radius), colors = colors) {
    // Content is stacked from the bottom and centered horizontally, inside the card's horizontal
    // padding.
    Column(
      modifier = Modifier.padding(horizontal = Spacing.Padding.horizontal).verticalScroll(scrollState, enabled = enabled),
      verticalArrangement = Arrangement.Bottom,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      content()
    }
  }
}

/**
 * Each call emits two siblings into the parent layout: the button row and then, unless hideDivider
 * is true, a divider.
 */
@Composable
fun CardMenuItem(modifier: Modifier = Modifier, text: String, leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, onClick: () -> Unit, hideDivider: Boolean = false, textAlign: TextAlign = TextAlign.Center, textStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Normal), colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.colors.menuContent), backgroundColor: Color = Color.Unspecified, dividerColor: Color = DividerDefaults.color) {
  // The same interaction source goes to the TextButton, so presses on the button drive isPressed
  // below.
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()
  // While pressed, the item is drawn on the given background color
  val buttonModifier = if (isPressed) modifier.background(backgroundColor) else modifier

  val shape = RoundedCornerShape(Spacing.Corner.radius)
  TextButton(
    onClick = onClick,
    modifier = buttonModifier,
    shape = shape,
    colors = colors,
    interactionSource = interactionSource,
  ) {
    // The text gets weight 1f, so it takes all width left between the icons, which are pushed to
    // the row edges; textAlign applies within that remaining width.
    Row(modifier = Modifier.fillMaxWidth().padding(Spacing.Padding.content), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
      leadingIcon?.invoke()
      Text(text = text, modifier = Modifier.weight(1f, fill = true), textAlign = textAlign, style = textStyle)
      trailingIcon?.invoke()
    }
  }
  // The divider sits outside the button, so it is not part of the clickable or pressed area.
  if (!hideDivider) {
    HorizontalDivider(thickness = Spacing.Divider.thickness, color = dividerColor)
  }
}

/**
 * Arguments are passed by position, and backgroundColor and dividerColor are not exposed, so this
 * overload always uses their defaults.
 */
@Composable
fun CardMenuItem(modifier: Modifier = Modifier, textResId: Int, leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, onClick: () -> Unit, hideDivider: Boolean = false, textAlign: TextAlign = TextAlign.Center, textStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Normal), colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.colors.menuContent)) {
  CardMenuItem(modifier, stringResource(textResId), leadingIcon, trailingIcon, onClick, hideDivider, textAlign, textStyle, colors)
}
