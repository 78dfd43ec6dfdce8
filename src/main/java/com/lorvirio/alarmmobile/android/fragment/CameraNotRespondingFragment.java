/*
 * Screen shown when a camera does not respond, with a title and a live-video permission checker.
 * It inflates one layout and wires two buttons. The first button opens a fresh live video screen.
 * The second opens the contact-support help web view. Both buttons push the new fragment with
 * startNewFragment, passing true.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.permission.LiveVideoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;

public class CameraNotRespondingFragment extends AlarmFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.camera_not_responding_fragment, container, false);
        // The live video button builds a new video fragment on every click, so no instance is
        // reused.
        view.findViewById(R.id.camera_not_responding_live_video)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlarmFragment fragmentToLaunch = createVideoFragment();
                        startNewFragment(fragmentToLaunch, true);
                    }
                });
        view.findViewById(R.id.camera_not_responding_contact_support)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Contact support opens the help web view, titled with the contact-support
                        // menu string.
                        startNewFragment(EmberWebViewFragment.newInstance(WebViewItemEnum.EMBER_HELP, R.string.menu_contact_support), true);
                    }
                });
        return view;
    }

    private AlarmFragment createVideoFragment() {
        return new VideoFragmentMvp();
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        // A new LiveVideoPermissionsChecker is returned on each call, matching the live video this
        // screen can open.
        return new LiveVideoPermissionsChecker();
    }

    @Override
    public int getTitleResource() {
        return R.string.camera_not_responding_tab_text;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }
}
