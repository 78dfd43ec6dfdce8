/*
 * Holds a tile's icon, title and the fragment it opens. Tiles are ordered only by their private
 * index.
 */
package quararel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Structure that contain data for displaying the tile
 */
class CardTile(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val fragmentToLaunch: AlarmFragment,
        private val index: Int
) : Comparable<CardTile> {
    /**
     * Two tiles with equal indices compare as 0, even if their content differs.
     */
    override fun compareTo(other: CardTile) = index.compareTo(other.index)
}
