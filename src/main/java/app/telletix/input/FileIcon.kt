/*
 * Shows an icon for a file based on its MIME type: the type is mapped to a FileType, which picks
 * both the icon and its branded tint, and a generic file icon covers every other type.
 */
package app.telletix.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.attachment.FileType
import app.color.resolveTintColorFor
import app.theme.branding
import app.theme.icons

@Composable
fun FileIcon(modifier: Modifier, mimeType: String, contentDescription: String) {
  // Any FileType other than the five matched below falls through to the generic file icon and
  // default colour.
  val fileType = FileType.fromMimeType(mimeType)
  when (fileType) {
    // Each branch passes resolveTintColorFor the same icon that it draws, so the tint is worked
    // out for that exact icon; keep the two in step when changing either.
    FileType.CSV -> Icon(MaterialTheme.icons.fileCsv, contentDescription, modifier, MaterialTheme.branding.colors.csvColor.resolveTintColorFor(MaterialTheme.icons.fileCsv))
    FileType.TEXT -> Icon(MaterialTheme.icons.fileTxt, contentDescription, modifier, MaterialTheme.branding.colors.textColor.resolveTintColorFor(MaterialTheme.icons.fileTxt))
    FileType.EXCEL -> Icon(MaterialTheme.icons.fileExcel, contentDescription, modifier, MaterialTheme.branding.colors.excelColor.resolveTintColorFor(MaterialTheme.icons.fileExcel))
    FileType.WORD -> Icon(MaterialTheme.icons.fileWord, contentDescription, modifier, MaterialTheme.branding.colors.wordColor.resolveTintColorFor(MaterialTheme.icons.fileWord))
    FileType.XML -> Icon(MaterialTheme.icons.fileXml, contentDescription, modifier, MaterialTheme.branding.colors.xmlColor.resolveTintColorFor(MaterialTheme.icons.fileXml))
    else -> Icon(MaterialTheme.icons.file, contentDescription, modifier, MaterialTheme.branding.colors.defaultColor.resolveTintColorFor(MaterialTheme.icons.file))
  }
}
