package location

import androidx.annotation.StringRes

/**
 * Why location can't be used yet, as the message the location error dialog shows.
 */
data class LocationErrorModel(@StringRes val messageResId: Int)
