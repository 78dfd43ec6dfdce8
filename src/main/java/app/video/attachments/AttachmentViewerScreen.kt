/*
 * Shows a full-screen viewer that pages through a conversation's file attachments. The route
 * builds a view model from the navigation argument and the shared attachment list. It collects the
 * selected index and the list, and passes them to the screen only once the list is non-empty. The
 * screen creates the pager state at the selected index and wraps everything in an immersive
 * container. It shows an action bar for the current page except in immersive mode, and the pager
 * draws each page by asset type.
 */
package app.video.attachments

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.messaging.ui.SmiStrings
import app.messaging.ui2.SMIGlobalState as ChatGlobalState
import app.theme.Spacing
import app.telletix.input.FileIcon
import actionbutton.ImmersibleScreen
import attachment.preview.AttachmentBottomActionBar
import attachment.preview.PdfPager
import attachment.preview.attachmentViewport
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination

/**
 * The defaults take the attachment id from the back-stack entry's arguments, or null if it is
 * absent, and make close navigate to the chat destination with a null argument.
 */
@Composable
internal fun AttachmentViewerRoute(
    backStackEntry: NavBackStackEntry,
    globalState: ChatGlobalState,
    sharedViewModel: SharedViewModel,
    onNavigate: (TelleTixDestination) -> Unit = globalState::navigate,
    onClose: () -> Unit = { globalState.navigate(TelleTixDestination.TelleTix(null)) },
    attachmentId: String? = backStackEntry.arguments?.getString("attachmentId"),
    viewModel: AttachmentViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds an AttachmentViewerViewModel, so
            // the cast holds only because the viewModel parameter is declared with that type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AttachmentViewerViewModel(attachmentId, sharedViewModel.attachments) as T
        },
    ),
) {
    // Both flows are collected with lifecycle awareness, so updates pause while the lifecycle is
    // below STARTED.
    val selectedIndex = viewModel.selectedIndex.collectAsStateWithLifecycle()
    val attachments = viewModel.attachments.collectAsStateWithLifecycle()
    // Nothing is shown until there is at least one attachment
    attachments.value.takeIf { it.isNotEmpty() }?.let { attachmentList ->
        AttachmentViewerScreen(
            attachmentIndex = selectedIndex.value,
            attachmentList = attachmentList,
            onClose = onClose,
            onNavigate = onNavigate,
        )
    }
}

@Composable
internal fun AttachmentViewerScreen(
    attachmentIndex: Int,
    attachmentList: List<FileAsset>,
    onClose: () -> Unit,
    onNavigate: (TelleTixDestination) -> Unit,
) {
    // initialPage is used only when the state is first remembered, so a later attachmentIndex does
    // not move the pager. pageCount is a lambda and follows the list size, so a list of 5 with
    // index 2 opens on the third asset.
    val state = rememberPagerState(initialPage = attachmentIndex, pageCount = { attachmentList.size })
    val previewDescription = stringResource(SmiStrings.smi_image_preview_accessibility)
    ImmersibleScreen(
        Modifier.semantics { paneTitle = previewDescription },
        SmiStrings.smi_chat_feed_title,
        onClose,
        content = {
        Column(
            modifier = Modifier
                // Close the viewer on any vertical drag
                .pointerInput(Unit) { detectVerticalDragGestures { _, _ -> onClose() } }
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Tapping a page calls toggleMode rather than onClose, which flips immersive mode and
            // so hides or shows the action bar below.
            AttachmentPager(
                state = state,
                attachments = attachmentList,
                onClose = { this@ImmersibleScreen.toggleMode() },
            )
            // getOrNull passes a null asset instead of throwing if currentPage is outside the
            // list.
            if (!this@ImmersibleScreen.isInImmersiveMode) {
                AttachmentBottomActionBar(
                    asset = attachmentList.getOrNull(state.currentPage),
                    onNavigate = onNavigate,
                    showSnackBar = this@ImmersibleScreen.showSnackBar,
                )
            }
        }
    })
}

@Composable
private fun ColumnScope.AttachmentPager(
    state: PagerState,
    attachments: List<FileAsset>,
    onClose: () -> Unit,
) {
    // Paging between attachments is only enabled while the current preview reports a value of 1
    val isPreviewEnabled = remember { mutableStateOf(true) }
    // The pager uses a single scroll flag shared by all pages, so the page that reported last
    // decides whether swiping works. reverseLayout lays pages out in reverse order.
    HorizontalPager(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        state = state,
        userScrollEnabled = isPreviewEnabled.value,
        reverseLayout = true,
    ) { pageIndex ->
        val item = attachments[pageIndex]
        // PDF and icon pages use this label. Image pages instead combine the mime type with the
        // page index.
        val contentDescription = "${item.mimeType} ${item.id}"
        // An asset with a null file draws nothing, which leaves its page empty.
        item.file?.run {
            // Only image and PDF assets change the flag, and any reported value other than 1 turns
            // swiping off. For example, zooming an image to 2 locks paging until it returns to 1.
            // Every other asset type shows a padded file icon.
            when (item) {
                is FileAsset.ImageAsset -> attachmentViewport(
                    file = this,
                    onZoomChanged = { isPreviewEnabled.value = it == 1f },
                    onClick = onClose,
                    contentDescription = "${item.mimeType} $pageIndex",
                )

                is FileAsset.PdfAsset -> PdfPager(
                    file = this,
                    onProgress = { isPreviewEnabled.value = it == 1f },
                    onEvent = onClose,
                    label = contentDescription,
                )

                else -> FileIcon(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(Spacing.MediumSpacing.spacing16),
                    mimeType = item.mimeType.orEmpty(),
                    contentDescription = contentDescription,
                )
            }
        }
    }
}
