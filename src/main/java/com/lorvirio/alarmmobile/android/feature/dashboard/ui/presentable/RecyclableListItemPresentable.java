package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

/**
 * An item of a recyclable list: the text its row shows first.
 */
public interface RecyclableListItemPresentable {

    String getPrimaryText();
}
