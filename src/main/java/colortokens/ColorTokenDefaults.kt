package colortokens

import androidx.compose.ui.graphics.Color

/**
 * Written for the chat feed's file icons (no file holds these values): one distinct colour per kind
 * of file, dark enough for a white glyph.
 */
object ColorTokenDefaults {
    val spreadsheetFileIcon = Color(0xFF1E7145)
    val xmlFileIcon = Color(0xFFB35900)
    val documentFileIcon = Color(0xFF2B579A)
    val textFileIcon = Color(0xFF5F6368)
}
