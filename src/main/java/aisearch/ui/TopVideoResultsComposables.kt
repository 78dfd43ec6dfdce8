/*
 * Builds preview fixtures for the top video results layouts: fixed lists of one, two, four and
 * five sample video results, each paired with a composable lambda that renders TopVideoResults or,
 * for the five-item list, TopVideoResultsExpanded. Each lambda wires its layout to private handler
 * functions passed by reference and to a per-result content lambda. All of those handler and
 * content bodies are empty, so interacting with these fixtures changes nothing. The only public
 * member is a lambda that draws the video feature icon.
 */
package aisearch.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.aisearch.state.VideoResult
import app.icons.CommonIcon
import app.res.ColorRes
import app.res.DrawableRes
import devicesettings.ui.ResultState

object TopVideoResultsComposables {
    /**
     * Passed as onHeaderClick for the single-result layout; the VideoResult it receives is not
     * read.
     */
    private fun onSingleResultClick(videoResult: VideoResult) {
    }

    /**
     * Receives the play-video action lambda for the single-result layout but never calls it, so
     * the passed actions do not run.
     */
    private fun onSingleResultAction(actions: () -> Unit) {
    }

    private fun onTwoResultsClick(videoResult: VideoResult) {
    }

    private fun onTwoResultsAction(actions: () -> Unit) {
    }

    private fun onFourResultClick(videoResult: VideoResult) {
    }

    private fun onFourResultAction(actions: () -> Unit) {
    }

    private fun onFiveResultClick(videoResult: VideoResult) {
    }

    private fun onFiveResultAction(actions: () -> Unit) {
    }

    /**
     * The dismiss handlers take no parameters because they are passed as onSeeAllClick, so that
     * slot's type is a function with no arguments.
     */
    private fun onSingleResultDismiss() {
    }

    private fun onTwoResultsDismiss() {
    }

    private fun onFourResultsDismiss() {
    }

    /**
     * Has the shape onViewStateChange expects, taking a ResultState, and drops the value.
     */
    private fun onSingleResultQueryChange(resultState: ResultState) {
    }

    private fun onTwoResultsQueryChange(resultState: ResultState) {
    }

    private fun onFourResultQueryChange(resultState: ResultState) {
    }

    // Generate sample video results for preview
    private val sampleSingleVideoResults = listOf(
        VideoResult(
            eventId = 1,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:21:00Z",
            timestampFormatted = "Oct 10, 8:21 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        )
    )

    /**
     * The two entries share camera, description and thumbnail and differ only in eventId and a
     * one-minute time step. The formatted text is the UTC time in 12-hour form: for example,
     * 20:21Z is shown as 8:21 PM and 20:22Z as 8:22 PM.
     */
    private val sampleTwoVideoResults = listOf(
        VideoResult(
            eventId = 1,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:21:00Z",
            timestampFormatted = "Oct 10, 8:21 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        ),
        VideoResult(
            eventId = 2,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:22:00Z",
            timestampFormatted = "Oct 10, 8:22 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        )
    )

    /**
     * Extends the same pattern to four entries, with eventIds 1 to 4 at 20:21Z through 20:24Z;
     * each list builds its own VideoResult objects instead of reusing another list's.
     */
    private val sampleFourVideoResults = listOf(
        VideoResult(
            eventId = 1,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:21:00Z",
            timestampFormatted = "Oct 10, 8:21 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        ),
        VideoResult(
            eventId = 2,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:22:00Z",
            timestampFormatted = "Oct 10, 8:22 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        ),
        VideoResult(
            eventId = 3,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:23:00Z",
            timestampFormatted = "Oct 10, 8:23 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        ),
        VideoResult(
            eventId = 4,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:24:00Z",
            timestampFormatted = "Oct 10, 8:24 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        )
    )

    /**
     * Five entries, with eventIds 1 to 5 ending at 20:25Z, shown as 8:25 PM; only the expanded
     * layout is given this list.
     */
    private val sampleFiveVideoResults = listOf(
        VideoResult(
            eventId = 1,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:21:00Z",
            timestampFormatted = "Oct 10, 8:21 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        ),
        VideoResult(
            eventId = 2,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:22:00Z",
            timestampFormatted = "Oct 10, 8:22 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        ),
        VideoResult(
            eventId = 3,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:23:00Z",
            timestampFormatted = "Oct 10, 8:23 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        ),
        VideoResult(
            eventId = 4,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:24:00Z",
            timestampFormatted = "Oct 10, 8:24 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        ),
        VideoResult(
            eventId = 5,
            thumbnailUrl = "https://images.example/assets/images_sync/assets/home-page-revamp/sssh-resi.png",
            timestamp = "2025-10-10T20:25:00Z",
            timestampFormatted = "Oct 10, 8:25 PM",
            cameraName = "Driveway",
            description = "Camera-triggered (Person)",
            isDeleted = false
        )
    )

    /**
     * Composable lambda with no parameters that draws the video feature drawable tinted with the
     * icon_primary color; colorResource needs a composition, which is why the color is looked up
     * inside the lambda body and not stored in a field.
     */
    val videoIconContentLambda = @Composable {
        CommonIcon(
            iconRes = DrawableRes.icn_feature_video,
            color = colorResource(ColorRes.icon_primary)
        )
    }

    /**
     * singleResultContentLambda is declared below this property, but it is read only when this
     * body runs during composition, after the object has finished initializing and that field has
     * been set.
     */
    private val singleResultsLambda = @Composable {
        TopVideoResults(
            results = sampleSingleVideoResults,
            totalCount = 1,
            onViewStateChange = ::onSingleResultQueryChange,
            onHeaderClick = ::onSingleResultClick,
            onPlayVideoClick = ::onSingleResultAction,
            onSeeAllClick = ::onSingleResultDismiss,
            videoPlayer = singleResultContentLambda
        )
    }
    // Previews draw no extra content per result
    private val singleResultContentLambda = @Composable { resultId: Long, _: Modifier ->
    }

    /**
     * Here totalCount equals the list size, 2, the same as in the single-result case where it is
     * 1.
     */
    private val twoResultsLambda = @Composable {
        TopVideoResults(
            results = sampleTwoVideoResults,
            totalCount = 2,
            onViewStateChange = ::onTwoResultsQueryChange,
            onHeaderClick = ::onTwoResultsClick,
            onPlayVideoClick = ::onTwoResultsAction,
            onSeeAllClick = ::onTwoResultsDismiss,
            videoPlayer = twoResultsContentLambda
        )
    }
    /**
     * Fits the videoPlayer slot's (Long, Modifier) shape; the underscore discards the Modifier.
     */
    private val twoResultsContentLambda = @Composable { resultId: Long, _: Modifier ->
    }

    /**
     * Passes a totalCount of 10 with only four listed results, so the layout receives a total
     * larger than the list it draws.
     */
    private val fourResultsLambda = @Composable {
        TopVideoResults(
            results = sampleFourVideoResults,
            totalCount = 10,
            onViewStateChange = ::onFourResultQueryChange,
            onHeaderClick = ::onFourResultClick,
            onPlayVideoClick = ::onFourResultAction,
            onSeeAllClick = ::onFourResultsDismiss,
            videoPlayer = fourResultsContentLambda
        )
    }
    private val fourResultsContentLambda = @Composable { resultId: Long, _: Modifier ->
    }

    /**
     * The expanded layout takes no totalCount, view-state or see-all callback here; result taps go
     * to onFiveResultClick and play actions go to onFiveResultAction.
     */
    private val fiveResultsLambda = @Composable {
        TopVideoResultsExpanded(
            results = sampleFiveVideoResults,
            onResultClick = ::onFiveResultClick,
            onPlayVideoClick = ::onFiveResultAction,
            videoPlayer = fiveResultsContentLambda
        )
    }
    /**
     * Same (Long, Modifier) shape as the other content lambdas, passed as the expanded layout's
     * videoPlayer.
     */
    private val fiveResultsContentLambda = @Composable { resultId: Long, _: Modifier ->
    }
}
