/*
 * Holds the top video search results with a customer id and a starting result state, and compares
 * them by value as a data class would.
 */
package activityhistory2

import app.aisearch.state.VideoResult
import devicesettings.ui.ResultState
import kotlinx.collections.immutable.ImmutableList

class TopVideoResultsModel(

    // Top N search results
    val videoResults: ImmutableList<VideoResult>,

    val customerId: Int,

    // Initial view state of the results
    val initialViewState: ResultState
) {

    /* Object overrides */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopVideoResultsModel) return false
        // List equality compares element by element, so models with equal results in the same
        // order match.
        if (this.videoResults != other.videoResults) return false
        if (this.customerId != other.customerId) return false
        if (this.initialViewState != other.initialViewState) return false
        return true
    }

    override fun hashCode(): Int {

        var result = videoResults.hashCode()

        // Multiplying by 31 at each step mixes in the same three fields that equals checks, so
        // equal models hash equally.
        result = 31 * result + customerId.hashCode()

        result = 31 * result + initialViewState.hashCode()

        return result
    }

    override fun toString(): String {
        return "TopVideoResultsModel(videoResults=${videoResults}, customerId=${customerId}, initialViewState=${initialViewState})"
    }
}
