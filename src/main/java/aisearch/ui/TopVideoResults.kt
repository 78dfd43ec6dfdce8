/*
 * Renders an AI search card of top video results that switches between a collapsed thumbnail grid,
 * an expanded list with inline players, and a message for empty or failed results. TopVideoResults
 * holds the current ResultState in saveable state and picks which private composable to draw; each
 * user-driven change is reported through onViewStateChange before the local state is updated.
 * Tapping any collapsed thumbnail expands the card, and the header's remove icon, shown only while
 * expanded, collapses it. Each expanded row shows either a landscape thumbnail or a
 * PlayerContainer, which swaps its thumbnail for the supplied videoPlayer once played. A see-all
 * link is always drawn last, with wording chosen by state.
 */
package aisearch.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.aisearch.resources.AiSearchStrings
import app.aisearch.state.VideoResult
import app.commonui.theme.AlarmBrandingColors
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.icons.CommonIcon
import app.res.ColorRes
import app.res.DrawableRes
import app.ui.component.ListItem
import compose.host.isLandscape
import devicesettings.ui.ResultState

/**
 * The only assignments to the state set COLLAPSED or EXPANDED, so NO_RESULTS and ERROR can appear
 * only when they are passed as initialState.
 */
@Composable
fun TopVideoResults(
    results: List<VideoResult>,
    totalCount: Int,
    onViewStateChange: (ResultState) -> Unit,
    onHeaderClick: (VideoResult) -> Unit,
    onPlayVideoClick: (() -> Unit) -> Unit,
    onSeeAllClick: () -> Unit,
    modifier: Modifier = Modifier,
    initialState: ResultState = ResultState.COLLAPSED,
    videoPlayer: @Composable (eventId: Long, modifier: Modifier) -> Unit,
) {
    // initialState is read only when no saved value exists, so later changes to that parameter do
    // not move the card out of a state the user reached.
    var resultState by rememberSaveable { mutableStateOf(initialState) }

    AiSearchContainer(Alignment.Center, modifier = modifier.fillMaxWidth()) { shape ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The header's click handler always collapses the card; the icon that triggers it is
            // drawn only when the state is EXPANDED.
            TopVideoResultsHeader(
                resultState == ResultState.EXPANDED,
            ) {
                onViewStateChange(ResultState.COLLAPSED)
                resultState = ResultState.COLLAPSED
            }

            when (resultState) {
                // totalCount is passed separately from the trimmed list, so the grid can report
                // results beyond the four it draws.
                ResultState.COLLAPSED -> TopVideoResultsCollapsed(
                    results = results.take(4),
                    totalCount = totalCount,
                ) {
                    onViewStateChange(ResultState.EXPANDED)
                    resultState = ResultState.EXPANDED
                }

                // The same onHeaderClick handles both the row tap and the landscape thumbnail tap
                // for a result.
                ResultState.EXPANDED -> TopVideoResultsExpanded(
                    results = results.take(10),
                    onResultClick = onHeaderClick,
                    onPlayVideoClick = onPlayVideoClick,
                    videoPlayer = videoPlayer
                )

                // Both states share one text view and differ only in the string resource chosen
                // below.
                ResultState.NO_RESULTS, ResultState.ERROR -> NoVideoResults(
                    msg = stringResource(
                        if (resultState == ResultState.NO_RESULTS) {
                            AiSearchStrings.ai_search_no_video_results
                        } else {
                            AiSearchStrings.ai_search_video_results_error
                        },
                    )
                )
            }

            // The link is drawn in every state and is pushed to the trailing edge by
            // align(Alignment.End), which works because it sits inside a Column.
            SeeAllButton(
                text = stringResource(
                    if (resultState == ResultState.NO_RESULTS || resultState == ResultState.ERROR) {
                        AiSearchStrings.ai_search_see_all_potential_matches
                    } else {
                        AiSearchStrings.ai_search_see_all_matching_clips
                    },
                ),
                onClick = onSeeAllClick,
                modifier = Modifier.align(Alignment.End),
            )
        }
    }
}

/**
 * Every thumbnail calls the same onClick, so tapping any tile expands the card rather than opening
 * that result.
 */
@Composable
private fun TopVideoResultsCollapsed(
    results: List<VideoResult>,
    totalCount: Int,
    onClick: () -> Unit,
) {
    // hasMore compares against totalCount, not results.size; for example, totalCount 9 with four
    // results gives true.
    val hasMore = totalCount > 4
    @Suppress("MagicNumber")
    val columnCount =
        if (isLandscape()) 4 else if (totalCount == 1) 1 else 2 // Force single column for 1 result

    // Height is capped at the window container's width value converted with .dp, and both axes use
    // 8.dp gaps.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = LocalWindowInfo.current.containerSize.width.dp)
            .padding(horizontal = 16.dp),
    ) {
        // When more results exist, the fourth tile (index 3) shows a count overlay instead of its
        // timestamp. With totalCount 9, the overlay gets 9 - 3 = 6, because three tiles are fully
        // visible and the fourth stands in for the other six.
        items(results.size) { idx ->
            val show4thItemWithCount = hasMore && idx == 3
            AiSearchThumbnail(
                thumbnailUrl = results[idx].thumbnailUrl,
                timestamp = if (show4thItemWithCount) null else results[idx].timestampFormatted,
                count = if (show4thItemWithCount) stringResource(
                    AiSearchStrings.ai_search_overlay_count,
                    totalCount - 3,
                ) else null,
                onClick = onClick,
            )
        }
    }
}

/**
 * Draws every given result in a plain Column, with no lazy loading. Each result gets a list row
 * followed by either a thumbnail or an inline player.
 */
@Composable
internal fun TopVideoResultsExpanded(
    results: List<VideoResult>,
    onResultClick: (VideoResult) -> Unit,
    onPlayVideoClick: (() -> Unit) -> Unit,
    modifier: Modifier = Modifier,
    videoPlayer: @Composable (eventId: Long, modifier: Modifier) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth(),
    ) {
        results.forEach {
            // The leading icon comes from a shared lambda, so every row shows the same video icon.
            ListItem.Default(
                title = it.cameraName,
                subtitle = it.description,
                supporting = it.timestampFormatted,
                leading = TopVideoResultsComposables.videoIconContentLambda,
                modifier = Modifier.padding(bottom = 8.dp),
                onClick = { onResultClick(it) },
            )

            // Landscape shows only a thumbnail; otherwise an inline player container
            if (isLandscape()) {
                // The thumbnail takes a quarter of the available width after the 16.dp horizontal
                // padding.
                AiSearchThumbnail(
                    thumbnailUrl = it.thumbnailUrl,
                    onClick = { onResultClick(it) },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(0.25f),
                )
            } else {
                // No key() wraps the loop, so each player's saved show/hide state follows its
                // position in the list rather than its eventId.
                PlayerContainer(
                    eventId = it.eventId,
                    imageUrl = it.thumbnailUrl,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onPlayClick = onPlayVideoClick,
                    videoPlayer = videoPlayer,
                )
            }
        }
    }
}

/**
 * Shows the no-results or error message in primary text colour with 16.dp horizontal and 8.dp
 * vertical padding.
 */
@Composable
private fun NoVideoResults(
    msg: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = msg,
        color = colorResource(ColorRes.text_primary),
        style = AppTheme.bodySmall,
        fontWeight = AlarmFontWeights.normal,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/**
 * Shows a thumbnail until it is tapped, then hands control to the caller's videoPlayer.
 */
@Composable
private fun PlayerContainer(
    eventId: Long,
    imageUrl: String,
    onPlayClick: (() -> Unit) -> Unit,
    modifier: Modifier,
    videoPlayer: @Composable (eventId: Long, modifier: Modifier) -> Unit,
) {
    // Starts false, so a thumbnail is always shown first; the saved value keeps a started player
    // visible across recreation.
    var showPlayer by rememberSaveable { mutableStateOf(false) }

    if (showPlayer) {
        @Suppress("MagicNumber")
        videoPlayer(
            eventId,
            modifier
                .aspectRatio(16f / 9f) // Maintain aspect ratio
                .clip(RoundedCornerShape(4.dp)),
        )
        // allow for a placeholder before we decide to play the video
    } else {
        // onPlayClick receives a callback that hides the player again, so the caller can return
        // this slot to its thumbnail later. If the caller runs that callback right away, the
        // assignment to true that follows overrides it.
        AiSearchThumbnail(
            modifier = modifier,
            thumbnailUrl = imageUrl,
            onClick = {
                onPlayClick { showPlayer = false }
                showPlayer = true
            },
        )
    }
}

/**
 * The title takes weight 1f so it fills the row and leaves only the icon's width at the end.
 */
@Composable
private fun TopVideoResultsHeader(expanded: Boolean, onClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        AiSearchGradientText(
            text = stringResource(AiSearchStrings.ai_search_top_video_results),
            style = AppTheme.bodyMedium,
            fontWeight = AlarmFontWeights.bold,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
        )

        if (expanded) {
            CommonIcon(
                iconRes = DrawableRes.adt_icn_remove,
                color = colorResource(ColorRes.gray_60),
                modifier = Modifier.clickable(onClick = onClick),
            )
        }
    }
}

/**
 * Padding, clickable and padding are chained so the 16.dp horizontal margins fall outside the tap
 * area, while the 8.dp vertical padding falls inside it.
 */
@Composable
private fun SeeAllButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
    ) {
        Text(
            text = text,
            style = AppTheme.bodyMedium,
            color = AlarmBrandingColors.brandingColor.primary,
        )
        // Rotates the dropdown arrow 270 degrees clockwise, which is a quarter turn
        // counterclockwise.
        CommonIcon(
            iconRes = DrawableRes.icn_dropdown_arrow,
            modifier = Modifier.rotate(270f),
            color = colorResource(ColorRes.gray_100),
        )
    }
}
