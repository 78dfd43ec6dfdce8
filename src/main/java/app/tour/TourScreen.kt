/*
 * Builds an onboarding tour as a horizontal pager of picture pages, with an optional closing page
 * offering find-dealer and back-to-login actions, and a dot indicator underneath. TourScreen sizes
 * the pager from the title list, plus one page when showFindDealer is set. For each index it draws
 * either TourEndPage or a TourPage built from the same index of the title, subtitle and drawable
 * lists. TourPage stacks its texts above an ImageDropShadow that fills the remaining height. The
 * title list alone sets the page count, so the subtitle and drawable lists need at least as many
 * entries.
 */
package app.tour

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.commonui.theme.AlarmBrandingColors
import app.res.ColorRes
import app.resources2.StringResources
import app.resources2.ColorResources
import app.ui.component.Button2
import app.ui.component.PageIndicator
import kotlinx.collections.immutable.ImmutableList

/**
 * Each padding(1.dp) insets the next rounded background, so the seven steps leave the image 7 dp
 * inside the outer edge, with corner radii shrinking from 8 dp to 3 dp. The last two backgrounds
 * have no padding between them, so the rectangular branding colour sits directly behind the image
 * and shows wherever ContentScale.Fit leaves space.
 */
@Composable
fun ImageDropShadow(resId: Int, image: Modifier = Modifier) {
    // The caller's modifier sizes this Box (TourPage passes a weight and horizontal centring), and
    // the shadowed image is centred inside it.
    Box(modifier = image, contentAlignment = Alignment.TopStart) {

        // Layered translucent backgrounds with padding form the drop shadow around the image
        val shadowModifier = Modifier
            .align(Alignment.Center)
            .background(Color(0x01000000), shape = RoundedCornerShape(8.dp))
            .padding(1.dp)
            .background(Color(0x04000000), shape = RoundedCornerShape(7.dp))
            .padding(1.dp)
            .background(Color(0x05000000), shape = RoundedCornerShape(6.dp))
            .padding(1.dp)
            .background(Color(0x06000000), shape = RoundedCornerShape(5.dp))
            .padding(1.dp)
            .background(Color(0x07000000), shape = RoundedCornerShape(4.dp))
            .padding(1.dp)
            .background(Color(0x10000000), shape = RoundedCornerShape(3.dp))
            .padding(1.dp)
            .background(Color(0x20000000), shape = RoundedCornerShape(3.dp))
            .padding(1.dp)
            .background(Color(0x99cc), shape = RoundedCornerShape(3.dp))
            .background(AlarmBrandingColors.brandingColor.primary)
        // A null contentDescription keeps the image out of screen-reader announcements.
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = shadowModifier,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Closing tour page. It shows a title and subtitle, then a branded find-dealer button and a text
 * button. Both callbacks are passed through unchanged from TourScreen.
 */
@Composable
fun TourEndPage(
    findDealerAction: () -> Unit,
    returnToLoginAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The column is arranged from the top, so any height the fixed spacers and controls leave
    // unused collects at the bottom.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 50, 40 and 30 dp spacers set the vertical gaps between the heading block and
        // the two buttons.
        Spacer(Modifier.height(50.dp))
        // mergeDescendants makes the title and subtitle one accessibility node, so they are read
        // together; the empty block adds no properties.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Title text
            Text(
                stringResource(StringResources.tour_get_started_title),
                color = colorResource(ColorResources.tour_heading),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // Subtitle text
            Text(
                stringResource(StringResources.tour_get_started_subtitle),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                color = colorResource(ColorResources.tour_heading),
                fontSize = 16.sp
            )
        }
        // No align modifier is passed to the branded button, so its horizontal placement depends
        // on Button2's own sizing within this Start-aligned column.
        Spacer(Modifier.height(40.dp))
        // Find dealer button
        Button2.Branded(
            stringResource(StringResources.tour_get_started_find),
            findDealerAction,
            size = Button2.ButtonSize.Compact,
            wrapContent = true
        )
        // This label is a literal string, while the other texts come from StringResources.
        Spacer(Modifier.height(30.dp))
        // Return to login button
        TextButton(
            onClick = returnToLoginAction,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) { Text(text = "Back to Login", color = colorResource(ColorResources.tour_back)) }
    }
}

/**
 * One tour step: a title and subtitle over an image. The image's weight(1f) gives it all the
 * height left after the texts.
 */
@Composable
fun TourPage(title: String, subTitle: String, imageRes: Int, modifier: Modifier = Modifier) {
    // The string resource is formatted with title and then subTitle as its two arguments.
    val accessbilityText = stringResource(StringResources.accessibility_app_tour, title, subTitle)
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // clearAndSetSemantics drops the two Text nodes' own semantics and replaces them with
        // accessbilityText, so a screen reader speaks one announcement instead of the raw strings.
        Column(
            Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics { contentDescription = accessbilityText },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Title text
            Text(
                title,
                color = colorResource(ColorResources.tour_heading),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // Subtitle text
            Text(
                subTitle,
                color = colorResource(ColorResources.tour_heading),
                fontSize = 16.sp,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
        // Image
        ImageDropShadow(
            imageRes,
            Modifier
                .weight(1f)
                .align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * For example, 3 titles with showFindDealer true give 4 pages; with false they give 3.
 */
private fun countPages(
    titleResources: ImmutableList<String>,
    showFindDealer: Boolean
) = titleResources.size +
        if (showFindDealer) 1 else 0

/**
 * Tour entry point. The three lists are read by the same page index, and the end page appears only
 * when showFindDealer is true.
 */
@Composable
fun TourScreen(
    titleResources: ImmutableList<String>,
    subtitleResources: ImmutableList<String>,
    drawableResources: ImmutableList<Int>,
    showFindDealer: Boolean,
    findDealerAction: () -> Unit,
    returnToLoginAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The page count is given as a lambda over countPages, and the pager starts on page 0 by
    // default.
    val state = rememberPagerState { countPages(titleResources, showFindDealer) }

    // The background is applied before safeDrawingPadding, so the surface colour extends under the
    // system bars while the content stays inside the safe area.
    Column(
        modifier =
        modifier
            .fillMaxSize()
            .background(colorResource(ColorResources.background_surface))
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) gives the pager all the height the indicator does not use.
        HorizontalPager(
            state = state,
            modifier =
            Modifier
                .weight(1f)
                .padding(horizontal = 20.dp, vertical = 8.dp)
        ) { page ->
            // The last page is the end page when the find-dealer option is shown
            if ((page == state.pageCount - 1) && showFindDealer)
                // With 3 titles and showFindDealer true, pageCount is 4 and page 3 is the end
                // page, while pages 0 to 2 index the lists. With showFindDealer false, the last
                // page uses the lists' last entries.
                TourEndPage(findDealerAction, returnToLoginAction)
            else
                TourPage(
                    titleResources[page],
                    subtitleResources[page],
                    drawableResources[page]
                )
        }

        // pageCount includes the end page, so it gets its own dot, and the highlight follows
        // state.currentPage as the user swipes.
        PageIndicator(
            page = state.currentPage,
            pageCount = state.pageCount,
            showArrows = false,
            modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp),
            selectedColor = colorResource(ColorResources.tutorial_indicator_selected),
            unselectedColor = colorResource(ColorResources.tutorial_indicator_not_selected),
            spacing = 16.dp,
        )
    }
}
