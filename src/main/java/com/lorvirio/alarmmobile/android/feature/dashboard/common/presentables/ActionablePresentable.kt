package com.lorvirio.alarmmobile.android.feature.dashboard.common.presentables

import app.ui.card.Presentable
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.TilePresentable

/**
 * A tile that the edit-dashboard screen adds or removes: its priority is the drawable of its add
 * or remove icon, its behavior the add or remove callback.
 */
interface ActionablePresentable : TilePresentable, Presentable
