package com.lorvirio.alarmmobile.android.feature.dashboard.common.presentables

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.TilePresentable

/**
 * Marker interface. It adds no members to TilePresentable.
 */
interface ActionablePresentable : TilePresentable
