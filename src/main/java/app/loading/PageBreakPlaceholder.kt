/*
 * Renders a page break with a predefined row placeholder as its content.
 */
package app.loading

import androidx.compose.runtime.Composable
import app.attachment.pageBreak

@Composable
fun PageBreakPlaceholder() {
    pageBreak(content = PageBreakPlaceholderComposables.rowPageBreak)
}
