/*
 * Renders the Discover screen as a full-screen box that shows a centered spinner, a centered
 * empty-state message, or a vertically scrolling list of article sections, depending on the
 * DiscoverState it receives. For each section it builds its own Paging 3 Pager backed by
 * ArticleGroupPagingSource, and it shows the paged articles as fixed-size cards in a horizontal
 * LazyRow. A trailing loading card appears while that section is refreshing or appending. The
 * onLoadMoreContent callback is handed unchanged to every section's paging source, and
 * onArticleClick receives the tapped article's id and content type. All cards go through BaseCard,
 * so loading and article cards share one size, shape, border and elevation.
 */
package app.discover.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleGroupItem
import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleItem

import app.discover.state.DiscoverState

import app.discover.paging.ArticleGroupPagingSource

import kotlinx.collections.immutable.ImmutableList as DayList

import app.resources2.ColorResources
import app.resources2.DimenResources
import app.resources2.StringResources

import app.res.ColorRes
import app.res.DimenRes

import app.ui.component.ProgressIndicators

import imageloader.RemoteImage

import app.commonui.theme.AlarmFontWeights

import app.commonui.theme.AppTheme

/**
 * Entry composable: the caller's modifier is applied first, then the base background and full
 * size, so any size or padding the caller passes still combines with the full-screen fill rather
 * than replacing it.
 */
@Composable
fun DiscoverScreen(
    state: DiscoverState,
    onLoadMoreContent: suspend (groupId: String, page: Int) -> DiscoverArticleGroupItem?,
    onArticleClick: (articleId: String, contentType: String) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(color = colorResource(id = ColorRes.background_base))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Loading and Empty are matched by equality and Success by type check, and only Success
        // carries data, which is its list of groups.
        when (state) {
            DiscoverState.Loading -> {
                ProgressIndicators.CircularProgressIndicator(
                    Modifier.align(Alignment.Center)
                )
            }
            DiscoverState.Empty -> {
                Text(
                    text = stringResource(id = StringResources.no_discover_articles),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            is DiscoverState.Success -> {
                // Only the group list is taken from the state; both callbacks are forwarded as-is
                // to every section.
                DiscoverGrid(
                    groups = state.discoverGroups,
                    onLoadMoreContent = onLoadMoreContent,
                    onArticleClick = onArticleClick
                )
            }
        }
    }
}

/**
 * Placeholder card with BaseCard's default no-op click, so it takes exactly the same width and
 * height as an article card and sits in the row like one more item.
 */
@Composable
private fun LoadingCard() {
    BaseCard {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Small uppercase "new" chip: the first padding offsets the chip from the card edge, the
 * background is drawn after it, and the second padding sits inside the colored area, so reordering
 * these modifiers changes what gets colored.
 */
@Composable
private fun TagNew() {
    Text(
        text = stringResource(id = StringResources.discover_new_label).uppercase(),
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp)
            .background(
                color = colorResource(id = ColorResources.adc_accent_cyanblue),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 4.dp, vertical = 2.dp),
        color = colorResource(id = android.R.color.white),
        style = TextStyle(
            fontSize = 9.sp,
            fontWeight = AlarmFontWeights.bold
        )
    )
}

/**
 * Article card laid out as a 142dp image area, then the tag or a 24dp spacer, then a title fixed
 * to exactly two lines (minLines and maxLines both 2), so text-only and image cards of the same
 * size line up in a row.
 */
@Composable
private fun DiscoverArticleCard(
    altText: String,
    title: String,
    onClick: () -> Unit = {},
    thumbnailUrl: String? = null,
    isNewArticle: Boolean = false
) {
    BaseCard(onClick = onClick) {
        Column(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = DimenResources.discover_medium_padding))
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // thumbnail image or placeholder image w/ alt text in the center of the card
            Box(
                modifier = Modifier.fillMaxWidth().height(142.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Both a null and an empty URL fall back to the centered alt text instead of
                // loading an image.
                if (thumbnailUrl.isNullOrEmpty()) {
                    Text(
                        modifier = Modifier.align(Alignment.Center).padding(4.dp),
                        text = altText,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // The gray_10 background fills the whole 142dp area behind the remote image.
                    RemoteImage(
                        thumbnailUrl,
                        null,
                        Modifier
                            .fillMaxSize()
                            .background(colorResource(id = ColorRes.gray_10))
                    )
                }
            }

            // tag (i.e. label) for new content or just a spacer
            if (isNewArticle) {
                TagNew()
            } else {
                // Keeps the title roughly level with that of cards that do show the tag, so titles
                // line up across the row.
                Spacer(modifier = Modifier.height(24.dp))
            }

            // article title
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 8.dp),
                fontWeight = AlarmFontWeights.bold,
                maxLines = 2,
                minLines = 2,
                style = AppTheme.articleTitleStyle()
            )
        }
    }
}

/**
 * Lays out every group as a titled section with its own horizontally paged row; the outer Column
 * scrolls vertically with a remembered scroll state.
 */
@Composable
private fun DiscoverGrid(
    groups: DayList<DiscoverArticleGroupItem>,
    onLoadMoreContent: suspend (groupId: String, page: Int) -> DiscoverArticleGroupItem?,
    onArticleClick: (articleId: String, contentType: String) -> Unit
) {
    // This Column creates a vertical scroll of all sections.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because the outer Column is not lazy, every group's section, Pager and paging collection
        // is composed at once, whether or not it is on screen.
        groups.forEach { group ->
            // Pager for this section, remembered across recompositions
            val pager = remember(group) {
                // Keyed on the group, so a new Pager and paging source are made only when the
                // group value changes. The page size equals the number of articles the group
                // arrived with: a group of 10 articles gives pageSize 10, and prefetchDistance 1
                // asks for the next page once the row reaches the last loaded item.
                Pager(
                    config = PagingConfig(
                        pageSize = group.articleList.size,
                        prefetchDistance = 1
                    ),
                    pagingSourceFactory = {
                        ArticleGroupPagingSource(group, onLoadMoreContent)
                    }
                )
            }
            // Collecting here makes itemCount and loadState observable state, so the LazyRow
            // recomposes as pages arrive or as load states change.
            val lazyPagingItems: LazyPagingItems<DiscoverArticleItem> = pager.flow.collectAsLazyPagingItems()

            // This column represents a single section within the Discover screen
            Column(
                modifier = Modifier
                    .padding(dimensionResource(id = DimenRes.standard_card_top_bottom_margin))
                    .background(
                        color = colorResource(id = ColorRes.background_surface),
                        shape = RoundedCornerShape(3.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This provides the title of the section
                Text(
                    text = group.sectionName.uppercase(),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = colorResource(ColorRes.gray_60),
                    fontWeight = AlarmFontWeights.bold,
                    style = AppTheme.sectionLabelStyle()
                )

                // This row provides a horizontal scroll for the articles since the
                // sections are vertically scrolled.
                LazyRow(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Reading lazyPagingItems[index] is what tells Paging which items are being
                    // accessed, and this drives prefetch of the next page.
                    items(lazyPagingItems.itemCount) {
                        // A null entry, such as a not-yet-loaded position, renders nothing for
                        // that slot.
                        lazyPagingItems[it]?.let { articleItem ->
                            DiscoverArticleCard(
                                altText = articleItem.altText ?: stringResource(id = StringResources.no_discover_article_image),
                                title = articleItem.title,
                                onClick = { onArticleClick(articleItem.articleId, articleItem.contentType) },
                                thumbnailUrl = articleItem.thumbnailUrl,
                                isNewArticle = articleItem.isNewArticle
                            )
                        }
                    }

                    // Include a loading card that is only visible when loading new content
                    lazyPagingItems.loadState.refresh.let {
                        // One extra card is added at the end of the row while either the initial
                        // refresh or a later append is in progress, and it disappears once both
                        // leave the Loading state.
                        if (it == LoadState.Loading || lazyPagingItems.loadState.append == LoadState.Loading) {
                            item {
                                LoadingCard()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * OptIn is needed because this Card overload with onClick is marked ExperimentalMaterialApi. The
 * same dimension resource sets both the border width and the elevation, so changing it affects
 * both.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BaseCard(
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = Modifier
            .width(width = dimensionResource(id = DimenResources.discover_card_width))
            .height(dimensionResource(id = DimenResources.discover_card_height)),
        shape = RoundedCornerShape(dimensionResource(id = DimenRes.standard_card_corner_radius)),
        backgroundColor = colorResource(id = ColorRes.standard_card_background_color),
        border = BorderStroke(
            width = dimensionResource(id = DimenRes.standard_card_drop_shadow),
            color = colorResource(id = ColorResources.card_stroke_color)
        ),
        elevation = dimensionResource(id = DimenRes.standard_card_drop_shadow)
    ) {
        content()
    }
}
