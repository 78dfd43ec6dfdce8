package com.lorvirio.alarmmobile.android.feature.dashboard.common.presentables

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.TilePresentable

/**
 * A tile that the edit-dashboard screen adds or removes.
 */
interface ActionablePresentable : TilePresentable {
    /**
     * The drawable of the tile's add or remove icon.
     */
    fun getPriority(): Int
}
