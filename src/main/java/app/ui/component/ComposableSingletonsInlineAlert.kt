/*
 * Holds fixed composable lambdas that lay out sample inline alerts. alertContent stacks several
 * InlineAlert variants in a padded column. One of those variants receives buttonsContent, through
 * buttonsLambda, as its button slot. emptyLambda is the only public member, and it draws nothing.
 * Every click handler here is a no-op, so the sample buttons do nothing when pressed.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.res.DrawableRes

object ComposableSingletonsInlineAlert {
    /**
     * Public content lambda for callers that need a ColumnScope slot filled with nothing.
     */
    val emptyLambda: @Composable ColumnScope.() -> Unit =
        { emptyContent() }

    /**
     * Passed below as the buttons slot of defaultActionable, which supplies the ColumnScope these
     * buttons are emitted into.
     */
    private val buttonsLambda: @Composable ColumnScope.() -> Unit =
        { buttonsContent() }

    private val alertLambda: @Composable () -> Unit = {
        alertContent()
    }

    @Composable
    private fun ColumnScope.emptyContent() = Unit

    @Composable
    private fun ColumnScope.buttonsContent() {
        // Both buttons pass fillMaxWidth = false and route their clicks to empty handlers.
        Button2.branded(
            text = "PRIMARY BUTTON",
            onClick = ::primaryClick,
            fillMaxWidth = false
        )

        Button2.secondary(
            text = "SECONDARY BUTTON",
            onClick = ::secondaryClick,
            fillMaxWidth = false
        )
    }

    private fun primaryClick() = Unit

    private fun secondaryClick() = Unit

    @Composable
    private fun alertContent() {
        // The 32 dp padding surrounds the whole stack and the 16 dp spacing separates each alert
        // from the next. Alignment.Start places any alert narrower than the column at its leading
        // edge.
        Column(
            modifier = Modifier.padding(all = 32.dp),
            verticalArrangement = Arrangement.spacedBy(space = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The first four alerts each use a different TabShapePosition: bottom-center,
            // bottom-leading, top-leading and top-trailing.
            InlineAlert.defaultAlert(
                title = "Alert Title",
                body = "This is the Alert Body Text. Lorem ipsum dolor sit amet.",
                icon = DrawableRes.icn_warning,
                shape = TabShapePosition.BottomCenter
            )

            InlineAlert.actionableWithButton(
                text = "ACTIONABLE BUTTON",
                onClick = ::actionableClick,
                title = "Alert Title",
                body = "This is the Alert Body Text. Lorem ipsum dolor sit amet.",
                icon = DrawableRes.icn_warning,
                shape = TabShapePosition.BottomLeading
            )

            InlineAlert.defaultActionable(
                title = "Alert Title",
                body = "This is the Alert Body Text. Lorem ipsum dolor sit amet.",
                icon = DrawableRes.icn_warning,
                shape = TabShapePosition.TopLeading,
                buttons = buttonsLambda
            )

            // Leaves out the title, giving a body-only alert with a longer message.
            InlineAlert.defaultAlert(
                body = "Your current privacy zone intersects with one of your analytics rules. This may cause your rule to miss some activity.",
                icon = DrawableRes.icn_warning,
                shape = TabShapePosition.TopTrailing
            )

            // Leaves out both body and shape and adds a trailing chevron icon next to the title.
            InlineAlert.defaultAlert(
                title = "Alert Title",
                icon = DrawableRes.icn_warning,

                trailingIcon = DrawableRes.icn_chevron_right
            )

            // The dismiss click is routed to dismissClick, which does nothing.
            InlineAlert.dismissable(
                onClick = ::dismissClick,
                title = "Alert Title",
                icon = DrawableRes.icn_warning,
            )
        }
    }

    private fun actionableClick() = Unit

    private fun dismissClick() = Unit
}
