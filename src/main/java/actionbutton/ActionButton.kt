/*
 * Two composable overloads draw an elevated Material 3 button with a single text label. The
 * overload taking a container and content color turns them into ButtonColors and passes every
 * other argument unchanged to the ButtonColors overload. That overload can stretch the button to
 * full width and places the label inside it. The padding argument is applied to the label text,
 * not to the button.
 */
package actionbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.Spacing

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fillWidth: Boolean = true,
    colors: ButtonColors,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
    shape: Shape = RoundedCornerShape(Spacing.SmallSpacing.spacing8),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(Spacing.MediumSpacing.spacing8),
    onClick: () -> Unit
) {
    // When fillWidth is true, fillMaxWidth is chained after the caller's modifier. Pass false to
    // let the caller's modifier alone decide the width.
    val buttonModifier = if (fillWidth) {
        modifier.then(Modifier.fillMaxWidth())
    } else {
        modifier
    }

    ElevatedButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
    ) {
        // contentPadding pads the Text inside the button's content slot. It is not passed as
        // ElevatedButton's own contentPadding, so it adds to the button's default inner padding.
        Text(
            text = text,
            modifier = Modifier.padding(contentPadding),
            style = textStyle
        )
    }
}

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fillWidth: Boolean = true,
    containerColor: Color,
    contentColor: Color,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
    shape: Shape = RoundedCornerShape(Spacing.SmallSpacing.spacing8),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(Spacing.MediumSpacing.spacing8),
    onClick: () -> Unit
) {
    // The colors start from ButtonDefaults.buttonColors(), and only the enabled container and
    // content colors are replaced. The disabled colors therefore stay at those defaults.
    ActionButton(
        modifier = modifier,
        text = text,
        fillWidth = fillWidth,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        textStyle = textStyle,
        shape = shape,
        border = border,
        enabled = enabled,
        contentPadding = contentPadding,
        onClick = onClick
    )
}
