/*
 * Holds the shimmer placeholder for a page break. rowPageBreak is the public hook: a RowScope
 * lambda that forwards its receiver to PageBreakRowContent.render. The private preview lambda
 * calls PageBreakPlaceholder through PageBreakPlaceholderPreview.
 */
package app.loading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation.shimmerBackground
import app.theme.Spacing
import app.theme.branding

object PageBreakPlaceholderComposables {
    val rowPageBreak: @Composable RowScope.() -> Unit = {
        PageBreakRowContent.render(this)
    }

    private val pageBreakPreview: @Composable () -> Unit = {
        PageBreakPlaceholderPreview.render()
    }

    object PageBreakPlaceholderPreview {
        @Composable
        fun render() {
            PageBreakPlaceholder()
        }
    }

    object PageBreakRowContent {
        @Composable
        fun render(scope: RowScope) {
            // Brings the RowScope that rowPageBreak passed in as this into scope for the body.
            with(scope) {
                // Padding comes before size, so the row reserves spacing4 above and below while
                // the shimmer fills only the inner 128 by 12 bar.
                val row = Modifier.padding(vertical = Spacing.MediumSpacing.spacing4)
                Spacer(
                    modifier = row.size(width = Spacing.SizeTokens.size128, height = Spacing.SizeTokens.size12)
                        .shimmerBackground(
                            MaterialTheme.branding.skeleton.shimmerBrush,
                            RoundedCornerShape(Spacing.SmallSpacing.spacing4)
                        )
                )
            }
        }
    }
}
