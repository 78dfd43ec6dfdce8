package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

/**
 * Interface representing the data needed to display an item in most dashboard tile lists.
 */
public interface TilePresentable {

}
