/*
 * Shows a PDF file as a vertical pager with one full-size PdfPageImage per page, built from a page
 * reference created for that file and page index. When the page count is null or 0, nothing is
 * drawn. Progress reported by any page turns user scrolling for the whole pager on or off and is
 * then passed on to the caller.
 */
package attachment.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.color.countPages
import app.color.createPageReferenceOrNull
import java.io.File

@Composable
private fun PdfPage(
    file: File,
    page: Int,
    onProgress: (Float) -> Unit,
    onEvent: () -> Unit,
    label: String? = null
) {
    val context = LocalContext.current
    PdfPageImage(
        Modifier.fillMaxSize(),
        context.createPageReferenceOrNull(file, page),
        onProgress,
        onEvent,
        label
    )
}

@Composable
fun PdfPager(
    modifier: Modifier = Modifier,
    file: File,
    onProgress: (Float) -> Unit = {},
    onEvent: () -> Unit = {},
    label: String? = null
) {
    // This state is remembered across recompositions and shared by every page, so one page
    // reporting 0.5f disables swiping until a page reports 1f.
    val isPagerEnabled = remember { mutableStateOf(true) }

    val pageSize = file.countPages() ?: 0
    if (pageSize > 0) {
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = {
                pageSize
            }
        )
        // Page indices start at 0, so the label "Doc" becomes "Doc - 0" on the first page; a null
        // label stays null.
        VerticalPager(
            modifier = modifier.background(Color.White),
            state = pagerState,
            userScrollEnabled = isPagerEnabled.value
        ) { page ->
            PdfPage(file, page, onProgress = {
                // Paging is only allowed while the page reports a value of exactly 1f.
                isPagerEnabled.value = it == 1f
                onProgress(it)
            }, onEvent, label?.let { "$it - $page" })
        }
    }
}
