/*
 * Web view screen that shows a URL given in its arguments. The three smaller factories fill in
 * defaults and all end in newInstanceFull, which writes every option to the arguments. onCreate
 * reads back the URL and the orientation flag. Because manual loading is requested, content
 * appears when doRefresh loads the stored URL.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;

public class LocalUrlWebViewBasicFragment extends WebViewBasicFragment
{
    /**
     * Null until onCreate reads the arguments; doRefresh loads whatever it holds.
     */
    String localUrl;

    private boolean lockToOrientation = true;

    @Override
    public boolean isTitleHidden()
    {
        // The orientation-lock flag also decides whether the title is hidden.
        return lockToOrientation;
    }

    public static LocalUrlWebViewBasicFragment newInstance(String localUrl, int titleResId)
    {
        // Defaults are no menu title (-1), orientation locked and no back arrow;
        // newInstanceWithOrientation then adds a shown bottom navigation.
        return newInstanceWithOrientation(localUrl, titleResId, -1, true, false);
    }

    public static LocalUrlWebViewBasicFragment newInstanceWithMenu(String localUrl, int titleResId, int menuTitleResId)
    {
        return newInstanceWithOrientation(localUrl, titleResId, menuTitleResId, true, false);
    }

    public static LocalUrlWebViewBasicFragment newInstanceWithOrientation(String localUrl, int titleResId, int menuTitleResId, boolean lockToCurrentOrientation, boolean showBackArrow)
    {
        return newInstanceFull(localUrl, titleResId, menuTitleResId, lockToCurrentOrientation, showBackArrow, true);
    }

    public static LocalUrlWebViewBasicFragment newInstanceFull(String localUrl, int titleResId, int menuTitleResId, boolean lockToCurrentOrientation, boolean showBackArrow, boolean showBottomNav)
    {

        LocalUrlWebViewBasicFragment fragment = new LocalUrlWebViewBasicFragment();
        Bundle args = new Bundle();
        args.putString("LOCAL_URL", localUrl);
        args.putInt("TITLE_RES_ID", titleResId);
        args.putInt("MENU_TITLE_RES_ID", menuTitleResId);
        args.putBoolean("LOCK_TO_CURRENT_ORIENTATION", lockToCurrentOrientation);
        args.putBoolean("SHOW_BACK_ARROW", showBackArrow);
        args.putBoolean("SHOW_BOTTOM_NAV", showBottomNav);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean needsManualLoad() {
        return true;
    }

    @Override
    public void doRefresh() {
        loadContent(localUrl, null);
    }

    @Override
    public void onCreate(Bundle args)
    {
        super.onCreate(args);

        // The parameter is replaced by getArguments(); keys must match those written in newInstanceFull.
        args = getArguments();
        if (args != null)
        {
            localUrl = args.getString("LOCAL_URL");
            // Falls back to true when the key is missing.
            lockToOrientation = args.getBoolean("LOCK_TO_CURRENT_ORIENTATION", true);
        }
    }

}
