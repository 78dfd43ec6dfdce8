/*
 * Shows the SVR video full screen by reusing the base fragment's layout with a black background
 * and a minimize icon on the fullscreen button. Both back presses and minimizeView lead out of
 * full screen: back goes through the presenter's fullScreenClicked, while minimizeView finishes
 * the hosting activity. The fragment always reports itself as fullscreen and locked to landscape.
 * Its presenter is a FullScreenSVRVideoPresenterImpl built around the player returned by
 * getPlayerToHandoff.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.video.svr.model.PersistentSvrStreamPlayer;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.util.PresenterMailboxDelegate;

public class FullScreenSVRVideoFragment extends SVRVideoFragment {

    public static FullScreenSVRVideoFragment newInstance(Bundle args) {
        FullScreenSVRVideoFragment fragment = new FullScreenSVRVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lines below use viewBinding after this base call, and the binding's root is returned
        // in place of the base call's result.
        super.onCreateView(inflater, container, savedInstanceState);

        viewBinding.svrFrameLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));

        viewBinding.fullscreenVideoButton.getRoot().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icn_video_minimize));

        return viewBinding.getRoot();
    }

    @Override
    public boolean handleBackButton() {
        // Returning true reports the back press as handled, leaving the exit from full screen to
        // the presenter.
        getPresenter().fullScreenClicked();
        return true;
    }

    /**
     * Does nothing here, since this fragment always reports itself as full screen.
     */
    @Override
    public void startFullScreenVideoView(PresenterMailboxDelegate presenterMailboxDelegate) {
        // No implementation
    }

    @Override
    public void minimizeView(PresenterMailboxDelegate presenterMailboxDelegate) {
        Activity activity = getAlarmActivity();

        // When no activity is returned, finish is skipped and nothing else happens.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public boolean locksToLandscape() {
        return true;
    }

    @Override
    public SVRVideoPresenter createPresenter() {
        PersistentSvrStreamPlayer playerToHandoff = getPlayerToHandoff();
        // Each call builds new MultiSystemAccessManager and RequestProcessor instances and passes
        // them in with the player to hand off.
        return new FullScreenSVRVideoPresenterImpl(getAlarmApplication(), new MultiSystemAccessManager(), new RequestProcessor(), playerToHandoff);
    }
}
