/*
 * Draws one row of an icon, a bold single-line title and a secondary-colored single-line value,
 * with the icon passed as a drawable resource id and tinted with the card text color. The row is
 * never shorter than the icon and exposes none of its content to accessibility services.
 */
package app.cars.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.commonui.theme.AppTheme
import app.res.ColorRes
import app.res.DimenRes

@Composable
internal fun CarIndicatorItem(
    icon: Int,
    title: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // An empty clearAndSetSemantics block removes the semantics of the row and all its children,
    // so nothing here is read aloud and any description has to come from an enclosing element.
    Row(
        modifier = modifier
            .padding(vertical = dimensionResource(id = DimenRes.margin_small))
            .heightIn(min = dimensionResource(id = DimenRes.glyph_size_extra_extra_small))
            .clearAndSetSemantics {},
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = DimenRes.glyph_size_extra_extra_small)),
            tint = colorResource(id = ColorRes.card_text_color)
        )

        // weight(1f, false) makes the Row measure this title after the unweighted value, so the
        // value keeps its full width and the title gets only what remains, ellipsizing when too
        // long; fill = false keeps a short title at its natural width so the value sits right
        // after it.
        Text(
            modifier = Modifier
                .padding(start = dimensionResource(id = DimenRes.margin_small))
                .weight(1f, false),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.valueStyle,
            text = title
        )

        Text(
            modifier = Modifier.padding(start = dimensionResource(id = DimenRes.margin_micro)),
            color = colorResource(id = ColorRes.text_secondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.valueStyle,
            text = value
        )
    }
}
