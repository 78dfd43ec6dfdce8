/*
 * Opens a web page in a WebViewBasicFragment and adds one configurable toolbar menu item to it.
 * newInstance packs the title, screen id, menu data, event id and history flag into the fragment
 * arguments, and readArguments pulls the menu data, event id and history flag back out.
 * inflateMenu creates the item hidden, and showLoadResult shows it only when loading did not fail,
 * so the item appears only after a successful load. A click on the item restores the base
 * fragment's state with a menu flag and the event id, then clears filters.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import app.screen2.ScreenId;

import com.lorvirio.alarmmobile.android.businessobject.ParcelableMenuItem;
import com.lorvirio.alarmmobile.android.fragment.WebViewBasicFragment;

/**
 * Loads and displays content from a URL in a web view. A menu item
 * is provided by the information passed through this fragment's arguments.
 */
public class CustomizableMenuWebViewFragment extends WebViewBasicFragment {

    /**
     * Set by inflateMenu, and stays null until then or when no menu data was passed; this is why
     * showLoadResult checks it.
     */
    private MenuItem menuItem;

    private ParcelableMenuItem menuItemData;
    /**
     * This is -1 when built through newInstanceWithoutEventId, and 0 if the arguments hold no
     * EVENT_ID entry, since getLong defaults to 0.
     */
    private long eventId;
    private boolean showHistory;

    public static CustomizableMenuWebViewFragment newInstance(int titleResId, String title,
                                                              ParcelableMenuItem menuItem, long eventId,
                                                              ScreenId screenId, boolean showHistory) {
        CustomizableMenuWebViewFragment webViewFragment = new CustomizableMenuWebViewFragment();
        Bundle arguments = new Bundle();
        // Only MENU_ITEM, EVENT_ID and SHOW_HISTORY are read back by this class's readArguments.
        arguments.putInt("WEB_VIEW_URL_ENUM", screenId.getValue());
        arguments.putInt("TITLE_RES_ID", titleResId);
        arguments.putParcelable("MENU_ITEM", menuItem);
        arguments.putLong("EVENT_ID", eventId);
        arguments.putBoolean("SHOW_HISTORY", showHistory);
        arguments.putString("TITLE_STRING", title);

        webViewFragment.setArguments(arguments);
        return webViewFragment;
    }

    public static CustomizableMenuWebViewFragment newInstanceWithoutEventId(int titleResId, String title,
                                                                            ParcelableMenuItem menuItem,
                                                                            ScreenId screenId, boolean showHistory) {
        return newInstance(titleResId, title, menuItem, -1L, screenId, showHistory);
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);

        // Values come from the fragment's own arguments, not the bundle passed in. With no
        // arguments the fields keep their defaults of null, 0 and false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.menuItemData = arguments.getParcelable("MENU_ITEM");
            this.eventId = arguments.getLong("EVENT_ID");
            this.showHistory = arguments.getBoolean("SHOW_HISTORY", true);
        }
    }

    /**
     * Shows the menu item unless loading failed.
     */
    @Override
    public void showLoadResult() {
        super.showLoadResult();

        if (this.menuItem != null) {
            this.menuItem.setVisible(!loadFailed);
        }
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater menuInflater) {
        if (this.menuItemData != null) {

            // An enabled item takes its title and icon from the data. Otherwise a default item is
            // added, and the click listener goes on its action view instead. Both paths route the
            // click to onMenuItemSelected.
            if (this.menuItemData.isEnabled()) {
                this.menuItem = addMenuItemWithIcon(menu,
                        this.menuItemData.getItemId(),
                        this.menuItemData.getGroupId(),
                        this.menuItemData.getTitleResId(),
                        this.menuItemData.getIconResId(),
                        this.menuItemData.getShowAsAction(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onMenuItemSelected();
                            }
                        });
            } else {
                this.menuItem = addDefaultMenuItem(menu, this.menuItemData.getItemId(), this.menuItemData.getGroupId());
                this.menuItem.getActionView().setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onMenuItemSelected();
                            }
                        });
            }

            // Stays hidden until the load result is shown.

            this.menuItem.setVisible(false);
        }
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        return showHistory;
    }

    /**
     * Reuses the MENU_ITEM key as a boolean flag, sent with the current event id in the bundle
     * handed to restoreState. Filters are cleared only after that restore.
     */
    private void onMenuItemSelected() {
        Bundle restoredArguments = new Bundle();
        restoredArguments.putBoolean("MENU_ITEM", true);
        restoredArguments.putLong("EVENT_ID", this.eventId);

        restoreState(restoredArguments);

        clearFilters();
    }
}
