/*
 * Renders a carousel of choice cards as a horizontal pager, with a row of page dots below it.
 * CarouselEntry finds which card holds the option chosen in the response message and opens the
 * pager on that page. It shares one PagerState with IndicatorDots, so swiping and tapping a dot
 * move the same state. Each page is built by CarouselCardItem, which looks up its image through
 * findImageByInteractionItem and stacks CarouselImage above CarouselTextColumn. The same message
 * reaches every card: its first selected option id decides which card is bordered and checked, and
 * any non-null message disables every card's action button.
 */
package ui.telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import coil3.compose.AsyncImage
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.branding
import app.theme.icons
import app.color.resolveTintColorFor
import app.imageloader.imageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Composable renders a carousel of cards based on the message format.
 *
 * @param carousel Message content defining a carousel.
 * @param onSelection Will be invoked when user selects the item.
 * @param message If this message has been selected this field represents the selected message.
 * @param pageNavigationIconColorSelected Color of the navigation dot of the current page
 * @param pageNavigationIconColor Color of the other navigation dots
 * @param pageNavigationIconDiameter Diameter of navigation dots
 */
@Composable
public fun CarouselEntry(
    modifier: Modifier = Modifier,
    carousel: ChoicesFormat.CarouselFormat,
    message: Message?,
    onSelection: (OptionItem) -> Unit,
    pageNavigationIconColorSelected: Color = MaterialTheme.branding.carouselConfig.pageNavigationIndicatorColor,
    pageNavigationIconColor: Color = MaterialTheme.branding.carouselConfig.pageNavigationIndicatorColorVariant,
    pageNavigationIconDiameter: Dp = 11.dp,
) {
    // Only the first selected option of a ChoicesResponseSelectionsFormat response counts. With no
    // message, or with content of another type, the start index falls back to 0; otherwise it is
    // the first card whose interactions contain that option id.
    val carouselItems = carousel.interactionItems
    // -1 when the selected option belongs to none of the cards
    val pageSelectionIndex = ((message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)?.selectedOptions?.firstOrNull()?.optionId)
        ?.let { optionId ->
            carouselItems.indexOfFirst { item ->
                item.interactions.any { it.optionId == optionId }
            }
        }
        ?: 0

    // The scope is tied to this composition and passed to IndicatorDots, because a dot's plain
    // click callback must start the suspending animateScrollToPage.
    val coroutineScope = rememberCoroutineScope()
    // The lambda gives the pager one page per interaction item. The initial page is used only when
    // the state is first remembered, not on later recompositions.
    val pagerState = rememberPagerState(pageSelectionIndex) { carouselItems.count() }

    // The fixed outer width bounds both the pager and the dot row beneath it.
    Column(Modifier.width(Spacing.SizeTokens.size256)) {
        Row(modifier.fillMaxWidth()) {
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .weight(1f)
                    .semantics {
                        // An assertive live region makes accessibility services announce the new
                        // page content as soon as the pager moves.
                        liveRegion = LiveRegionMode.Assertive
                        // The traversal group keeps each page's children together in screen reader
                        // order.
                        isTraversalGroup = true
                    },
            ) { page ->
                val pageOffset: Float =
                    abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)
                // Cards away from the current page shrink and fade out
                val scale = 0.75f + (1f - pageOffset) * 0.25f
                // For example, with currentPage 2 and an offset fraction of 0.5, page 3 gets
                // pageOffset abs(2 - 3 + 0.5) = 0.5 and scale 0.875. A page one full page away
                // gets 0.75 and one two pages away gets 0.5. At four or more pages away the scale
                // reaches zero or below, and the clamped alpha of 0 hides the card.
                Box(
                    modifier = modifier
                        .graphicsLayer {
                            // Scaling inside graphicsLayer changes only how the page is drawn, so
                            // neighbouring cards shrink without changing the pager's layout size.
                            scaleX = scale
                            scaleY = scale
                        }
                        .alpha(scale.coerceIn(0f, 1f))
                        .clip(RoundedCornerShape(Spacing.SmallSpacing.spacing16)),
                ) {
                    // The page index reads straight from carouselItems; it stays in range because
                    // the pager's page count comes from the same list.
                    CarouselCardItem(
                        radius = Spacing.SmallSpacing.spacing16,
                        modifier = modifier,
                        itemImage = carousel.findImageByInteractionItem(carouselItems[page]),
                        interactions = carouselItems[page],
                        onSelection = onSelection,
                        message = message,
                    )
                }
            }
        }

        // The dots share pagerState with the pager, so the active dot follows swipes and a tapped
        // dot scrolls the pager.
        IndicatorDots(
            modifier = modifier,
            inactiveColor = pageNavigationIconColor,
            activeColor = pageNavigationIconColorSelected,
            iconDiameter = pageNavigationIconDiameter,
            coroutineScope = coroutineScope,
            carouselItems = carouselItems,
            pagerState = pagerState,
        )
    }
}

/**
 * Draws one circular dot per carousel item, filled with activeColor for the pager's current page
 * and inactiveColor for the rest; tapping a dot animates the pager to that page.
 */
@Composable
private fun IndicatorDots(
    modifier: Modifier,
    carouselItems: List<TitleItem.TitleItemWithInteractions>,
    pagerState: PagerState,
    activeColor: Color,
    inactiveColor: Color,
    iconDiameter: Dp,
    coroutineScope: CoroutineScope,
) {
    // currentPage is zero-based, so 1 is added; on the first of three pages the description
    // receives 1 and 3.
    val indicatorDescription = stringResource(
        SmiStrings.smi_carousel_indicator_accessibility,
        pagerState.currentPage + 1,
        carouselItems.size,
    )
    // Passing true merges the dots' semantics into this row, so a screen reader can treat the row
    // as one element announcing the current position.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .semantics(true) { contentDescription = indicatorDescription },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // iteration is the zero-based page index, compared with currentPage to pick the colour and
        // used as the scroll target.
        carouselItems.indices.forEach { iteration ->
            val color = if (pagerState.currentPage == iteration) activeColor else inactiveColor
            val itemDescription = stringResource(
                SmiStrings.smi_carousel_indicator_dot_accessibility,
                iteration + 1,
                carouselItems.size,
            )
            // Padding sits outside the clip to leave gaps between dots, and clip comes before
            // background so the fill is drawn as a circle.
            Box(
                modifier = modifier
                    .padding(Spacing.MediumSpacing.spacing2)
                    .clip(CircleShape)
                    .size(iconDiameter)
                    .background(color)
                    .clickable {
                        // Clicking only launches the animation; it runs in the remembered scope
                        // and is not awaited here.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(iteration)
                        }
                    }
                    .semantics {
                        contentDescription = itemDescription
                    },
            )
        }
    }
}

/**
 * Builds one carousel card: its image area on top and its title, optional subtitle and action
 * button below, decorated when it holds the response's selected option.
 */
@Composable
private fun CarouselCardItem(
    radius: Dp,
    modifier: Modifier,
    itemImage: FileAsset.ImageAsset?,
    interactions: TitleItem.TitleItemWithInteractions,
    onSelection: (OptionItem) -> Unit,
    message: Message?,
) {
    // This repeats CarouselEntry's lookup, so the card that opens the pager is also the card
    // marked as selected.
    val selectedOptionId = (message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)
        ?.selectedOptions
        ?.firstOrNull()
        ?.optionId
    // The card counts as selected when any of its interactions carries the selected id; with no
    // message the id is null.
    val isSelected = interactions.interactions.any { it.optionId == selectedOptionId }
    // Unselected cards keep a zero-width, transparent border, so selection changes only the
    // border's width and colour.
    val borderWidth = if (isSelected) Spacing.HairlineSpacing.spacing3 else Spacing.zeroSpacing
    val localBorderColor = if (isSelected) MaterialTheme.branding.carouselConfig.carouselCardBorderColor else Color.Transparent
    // Padding follows the fixed width and height, so it insets the border and the card surface
    // inside that box rather than enlarging it.
    ElevatedCard(
        modifier = Modifier
            .width(Spacing.SizeTokens.size240)
            .height(Spacing.SizeTokens.size350)
            .padding(Spacing.MediumSpacing.spacing8)
            .border(borderWidth, localBorderColor, RoundedCornerShape(radius)),
        shape = RoundedCornerShape(radius),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.branding.carouselConfig.carouselCardBackgroundColor),
        elevation = CardDefaults.cardElevation(
            defaultElevation = Spacing.TinySpacing.tinySpacing,
        ),
    ) {
        // The card lays out its content in a column, so the image area is placed above the text
        // column.
        CarouselImage(modifier, itemImage, isSelected)
        CarouselTextColumn(
            interactions = interactions,
            modifier = modifier,
            onSelection = onSelection,
            message = message,
        )
    }
}

/**
 * Fills the top of a card with the item's image, or with a placeholder icon when there is none; on
 * a selected card it dims the image and overlays a check mark.
 */
@Composable
private fun CarouselImage(
    modifier: Modifier,
    itemImage: FileAsset.ImageAsset?,
    isSelected: Boolean,
) {

    val imageFile = itemImage?.file
    // The box takes 60 percent of the card's height, and the text column below takes what remains.
    Box(
        modifier = modifier
            .background(MaterialTheme.branding.carouselConfig.carouselCardMediaBoxBackgroundColor)
            .fillMaxHeight(0.6f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        val context = LocalContext.current
        // The placeholder is shown both when the card has no image asset and when the asset has no
        // file.
        if (imageFile != null) {
            // The image is drawn at 0.2 alpha on a selected card so the check mark stands out over
            // it.
            AsyncImage(
                model = imageFile,
                contentDescription = stringResource(SmiStrings.smi_carousel_image_accessibility),
                imageLoader = context.imageLoader(),
                modifier = modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alpha = if (isSelected) 0.2f else 1f,
            )
        } else {
            Icon(
                MaterialTheme.icons.placeholderImage,
                stringResource(SmiStrings.smi_carousel_image_placeholder_accessibility),
                modifier = Modifier.size(Spacing.LargeSpacing.spacing72),
                tint = MaterialTheme.branding.carouselConfig.carouselCardTextColor.resolveTintColorFor(MaterialTheme.icons.placeholderImage),
            )
        }

        // Drawn after the image inside the centred box, the check icon sits on top of the image,
        // in the middle.
        if (isSelected) {
            Icon(
                painter = MaterialTheme.icons.check,
                contentDescription = stringResource(SmiStrings.smi_carousel_selected_icon_accessibility),
                modifier = Modifier
                    .size(Spacing.LargeSpacing.spacing32)
                    .background(
                        color = MaterialTheme.branding.carouselConfig.carouselCardSelectionIconBackgroundColor,
                        shape = CircleShape,
                    )
                    .padding(Spacing.MediumSpacing.spacing4),
                tint = MaterialTheme.branding.carouselConfig.carouselCardSelectionIconColor.resolveTintColorFor(MaterialTheme.icons.check),
            )
        }
    }
}

/**
 * Lays out a card's text: the title and optional subtitle centred in the free space, with an
 * action button for the first title option pinned at the bottom.
 */
@Composable
private fun CarouselTextColumn(
    interactions: TitleItem.TitleItemWithInteractions,
    modifier: Modifier,
    onSelection: (OptionItem) -> Unit,
    message: Message?,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = Spacing.MediumSpacing.spacing8,
                top = Spacing.MediumSpacing.spacing8,
                end = Spacing.MediumSpacing.spacing8,
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f, true) makes this inner column fill the remaining height, which pushes the
        // button to the bottom and centres the text vertically.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is kept to one ellipsized line. A subtitle appears only for a
            // TitleImageItem and can run to three lines.
            Text(
                text = interactions.title,
                modifier = modifier.padding(bottom = Spacing.MediumSpacing.spacing2),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            (interactions.item as? TitleItem.TitleImageItem)?.subTitle?.let { subTitle ->
                Text(
                    text = subTitle,
                    modifier = modifier,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
        }

        // Only the first TitleOptionItem becomes a button; other option kinds and any further
        // title options get none. If the card has none, no button is drawn.
        interactions.interactions.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>().firstOrNull()?.let { itemToBuild ->
            TextButton(
                onClick = { onSelection(itemToBuild) },
                modifier = modifier,
                enabled = message == null,
            ) {
                // Once a message exists, the button is disabled and its label switches from the
                // action colour to the plain card text colour.
                val color = if (message == null) {
                    MaterialTheme.branding.carouselConfig.carouselCardActionButtonTextColor
                } else {
                    MaterialTheme.branding.carouselConfig.carouselCardTextColor
                }
                Text(
                    text = itemToBuild.titleItem.title,
                    color = color,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

/** The carousel image that an item names by its image id; null when it names none. */
private fun ChoicesFormat.CarouselFormat.findImageByInteractionItem(item: TitleItem.TitleItemWithInteractions): FileAsset.ImageAsset? =
    (item.item as? TitleItem.TitleImageItem)?.imageId?.let { imageId -> carouselImages.firstOrNull { it.id == imageId } }
