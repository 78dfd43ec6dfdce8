/*
 * Fullscreen landscape variant of CloudRecordingFragment: it reuses the parent's view and only
 * restyles it, recoloring the container and message text, swapping the maximize/minimize icon and
 * adding side margins to the bottom sheet. It turns off the spinner, reports itself as landscape
 * fullscreen, and switches to live video by attaching a fullscreen live fragment. It leaves by
 * finishing the hosting activity. Settings and camera-list calls are ignored here.
 */
package com.lorvirio.alarmmobile.android.feature.video.cloudrecording.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.FullscreenLiveCameraFragment;
import com.lorvirio.alarmmobile.android.util.ScreenUtils;

import java.util.List;

public class FullscreenCloudRecordingFragment extends CloudRecordingFragment {

    /**
     * Start and end margin of the bottom sheet in dp, converted to pixels in
     * setLayoutMarginParams.
     */
    private static int FULLSCREEN_BOTTOM_SHEETS_START_AND_END_MARGIN = 8;

    public static FullscreenCloudRecordingFragment newInstance(Bundle fragmentArgs) {
        FullscreenCloudRecordingFragment fullscreenCloudRecordingFragment = new FullscreenCloudRecordingFragment();
        fullscreenCloudRecordingFragment.setArguments(fragmentArgs);

        return fullscreenCloudRecordingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds and wires the view first; everything after this only changes its look,
        // so the ids looked up here must exist in the parent's layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        View layoutContainer = view.findViewById(R.id.layout_container);
        layoutContainer.setBackgroundColor(ContextCompat.getColor(getContext(), 2131689538));
        mSVRMessageText.setTextColor(ContextCompat.getColor(getContext(), 2131689710));

        ImageView maximizeMinimizeImage = (ImageView) mMaximizeMinimizeScreenButton.findViewById(R.id.maximize_minimize_screen_image_view);
        maximizeMinimizeImage.setImageDrawable(ContextCompat.getDrawable(getContext(),  2130838151));
        View bottomSheet = view.findViewById(R.id.bottom_sheet);
        setLayoutMarginParams(bottomSheet, FULLSCREEN_BOTTOM_SHEETS_START_AND_END_MARGIN, 0, FULLSCREEN_BOTTOM_SHEETS_START_AND_END_MARGIN, 0);

        return view;
    }

    /**
     * Values are in dp and are set as left, top, right and bottom pixels; a view whose params are
     * not MarginLayoutParams is left as it is. requestLayout makes the new margins take effect.
     */
    private void setLayoutMarginParams(View view, int start, int top, int end, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins((int) ScreenUtils.dpToPixels(start), (int) ScreenUtils.dpToPixels(top), (int) ScreenUtils.dpToPixels(end), (int) ScreenUtils.dpToPixels(bottom));
            view.requestLayout();
        }
    }

    @Override
    public boolean hasSpinner() {
        return false;
    }

    @Override
    public boolean isLandscapeFullscreen() {
        return true;
    }

    @Override
    public void goToLiveLandscapeFullscreen() {
        getAlarmActivity().attachFragment(FullscreenLiveCameraFragment.newInstanceForSource("Continuous Cloud"), false, true);
    }

    @Override
    public void minimizeView() {
        // A null activity means there is nothing to finish.
        Activity activity = getAlarmActivity();

        if (activity != null) {
            getAlarmActivity().finish();
        }
    }

    @Override
    public void startCameraSettingsView() {
        //no settings in this view - do nothing
    }

    @Override
    public void disableSettingsButton() {
        //no settings in this view - do nothing
    }

    @Override
    public void setCameraList(List<String> cameraIds, int startingPosition) {
        //do nothing
    }
}
