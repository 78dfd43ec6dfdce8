/*
 * Runs the troubleshooting wizard web prompt for the specific id given to newInstance, which
 * stores it in the arguments bundle. The menu holds a single Close item at order value 2. Tapping
 * it calls finish(), so this screen moves to no other step.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.resources2.StringResources;

import app.screen2.ScreenId;

/**
 * Displays the video troubleshooting web view prompts.
 */
public class WebViewVideoTroubleshootingFragment extends BaseWebViewInstallationFragment {

    //region Factory
    @NonNull
    public static WebViewVideoTroubleshootingFragment newInstance(String specificId) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_SPECIFIC_ID", specificId);
        WebViewVideoTroubleshootingFragment fragment = new WebViewVideoTroubleshootingFragment();
        fragment.setArgumentsBundle(bundle);
        return fragment;
    }
    //endregion

    @Override
    protected ScreenId getWizardType() {
        return ScreenId.INSTALL_TROUBLESHOOTING_WIZARD;
    }

    @Override
    protected void inflateMenu(Menu menu, MenuInflater inflater) {
        // The listener is attached to the action view returned by addDefaultMenuItem, not to the
        // menu item itself.
        addDefaultMenuItem(menu, 2, StringResources.close)
                .getActionView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
