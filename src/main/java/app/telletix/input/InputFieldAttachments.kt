/*
 * Shows a horizontal, scrollable strip of pending attachments, each with a removal badge. A
 * LaunchedEffect keyed on the list size scrolls the strip to the top whenever the count changes,
 * unless a badge tap set the shared pendingScroll flag to false first. Images and videos appear as
 * a fitted preview in a card, and any other type shows a file icon. Removal only reports the
 * index, so the caller owns the list and must drop the item itself.
 */
package app.telletix.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex

import app.attachment.Attachment
import app.attachment.renderAttachment
import app.color.scrollToTop
import app.messaging.ui.SmiStrings
import app.theme.branding
import app.theme.icons
import app.theme.Spacing
import app.throttle.AttachmentTypes

/**
 * The list is only read here; an item disappears only after the caller handles onIndexRemoved and
 * passes a shorter list, which also reruns the size effect.
 */
@Composable
internal fun InputFieldAttachments(
    attachments: List<Attachment>,
    onIndexRemoved: (Int) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // Cleared when an attachment is removed so the next size change does not scroll.
    val pendingScroll = remember { mutableStateOf(true) }
    // Runs on first composition and again only when the count changes, so replacing an item at the
    // same size never scrolls. The flag is read and then reset to true, so it suppresses exactly
    // one change: going from 3 to 2 by a tap skips the scroll, and a later add from 2 to 3
    // scrolls.
    LaunchedEffect(attachments.size) {
        if (pendingScroll.value) {
            lazyListState.scrollToTop()
        }
        pendingScroll.value = true
    }
    // The whole strip is one traversal group and an assertive live region, so accessibility
    // services may announce changes to it at once; the test tag lets UI tests find it.
    LazyRow(
        modifier = Modifier
            .semantics {
                isTraversalGroup = true
                liveRegion = LiveRegionMode.Assertive
                testTag = "INPUT_FIELD_ATTACHMENTS_TEST_TAG"
            }
            .padding(
                start = Spacing.MediumSpacing.spacing8,
                top = Spacing.MediumSpacing.spacing8,
                end = Spacing.MediumSpacing.spacing8,
                bottom = Spacing.MediumSpacing.spacing4
            ),
        state = lazyListState
    ) {
        // Items are keyed by position only, so after removing index 1 of 3, the former index 2 is
        // composed as index 1 and its click lambda captures the new index.
        items(attachments.size) { index ->
            Box(
                modifier = Modifier.sizeIn(maxHeight = Spacing.SizeTokens.size96),
                contentAlignment = Alignment.TopEnd
            ) {
                // The index is always in range because the item count comes from this same list.
                val attachment = attachments[index]
                // A null mimeType still leaves the outer Box in the row, but it is empty, with no
                // preview and no removal badge.
                attachment.mimeType?.let { mimeType ->
                    BadgedBox(
                        badge = {
                            Badge(
                                modifier = Modifier.size(Spacing.SizeTokens.size24),
                                containerColor = MaterialTheme.branding.colors.badgeContainer,
                                contentColor = MaterialTheme.branding.colors.badgeContent
                            ) {
                                // The flag is cleared before the callback, so the effect sees
                                // false when the removal shrinks the list.
                                IconButton(
                                    onClick = {
                                        pendingScroll.value = false
                                        onIndexRemoved(index)
                                    }
                                ) {
                                    // The icon, the badge and the content all get the item's index
                                    // as traversalIndex, so focus order inside the group follows
                                    // list position.
                                    Icon(
                                        modifier =
                                            Modifier.fillMaxSize()
                                                .semantics { traversalIndex = index.toFloat() },
                                        painter = MaterialTheme.icons.cancel,
                                        contentDescription =
                                            stringResource(SmiStrings.smi_action_cancel)
                                    )
                                }
                            }
                        },
                        modifier =
                            Modifier.padding(Spacing.MediumSpacing.spacing8)
                                .semantics { traversalIndex = index.toFloat() }
                    ) {
                        if (AttachmentTypes.isImage(attachment.mimeType) || AttachmentTypes.isVideo(attachment.mimeType)) {
                            Card {
                                    // The uri is the image model, drawn with ContentScale.Fit and
                                    // bounded by the 96 height cap of the outer Box; videos get
                                    // the same preview description as images.
                                    renderAttachment(
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .semantics { traversalIndex = index.toFloat() },
                                        model = attachment.uri,
                                        contentScale = ContentScale.Fit,
                                        contentDescription =
                                            stringResource(
                                                SmiStrings.smi_image_preview_accessibility
                                            )
                                    )
                            }
                        } else {
                            Box(
                                modifier =
                                    Modifier.wrapContentSize()
                                        .semantics { traversalIndex = index.toFloat() },
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Any non-media type shows a fixed-size icon chosen by its MIME
                                // type, with that raw MIME string as the description.
                                FileIcon(
                                    modifier = Modifier.size(Spacing.SizeTokens.size64),
                                    mimeType = mimeType,
                                    contentDescription = attachment.mimeType
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
