/*
 * Shows continuous-recording playback in fullscreen by reusing the parent fragment's layout. It
 * recolors the background and message text for dark viewing, sends both the close button and the
 * back button to the presenter's maximizeMinimizeScreenButtonClicked, and adds a camera spinner
 * over the video when the presenter allows it. The overlay methods always act on two views as a
 * pair: the general video overlay and the close button. When the presenter asks to minimize, this
 * screen finishes its hosting activity.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.FullscreenLiveCameraFragment;
import com.lorvirio.alarmmobile.android.feature.video.live.view.FullscreenVideoSpinnerAdapter;
import com.lorvirio.alarmmobile.android.listener.FireOnceOnItemSelectedListener;
import com.lorvirio.alarmmobile.android.util.ScreenUtils;
import com.lorvirio.alarmmobile.android.view.wrapper.DynamicWidthSpinner;

import java.util.List;

public class FullscreenContinuousRecordingFragment extends ContinuousRecordingFragment {
    /**
     * One listener per fragment; it is attached to the overlay spinner only when the spinner is
     * set up.
     */
    private final SpinnerOnItemSelectedListener spinnerOnItemSelectedListener = new SpinnerOnItemSelectedListener() ;
    /**
     * Created only when the presenter allowed the spinner in initCameraSpinnerOverlayOnVideo;
     * otherwise it stays null, and the update method uses it without a check.
     */
    private FullscreenVideoSpinnerAdapter mCameraSpinnerOverlayOnVideoAdapter;

    public static FullscreenContinuousRecordingFragment newInstance(Bundle args) {
        FullscreenContinuousRecordingFragment frag = new FullscreenContinuousRecordingFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent must inflate first because mBinding is filled there and every line below
        // reads it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mBinding.svrFrameLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black));
        mBinding.svrMessageText.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray));

        getCloseButton().setOnClickListener(
                v -> getPresenter().maximizeMinimizeScreenButtonClicked(this));

        initCameraSpinnerOverlayOnVideo();
        // Runs after the spinner setup; this only changes the bottom sheet margins.
        setLayoutMarginParams(mBinding.bottomSheetParent);

        return view;
    }

    private View getCloseButton() {
        return mBinding.videoCloseFullscreenButton.getRoot();
    }

    private View getGeneralOverlay() {
        return mBinding.generalVideoOverlayContainer;
    }

    private void setLayoutMarginParams(View view) {
        // Views whose layout params carry no margins are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Sets 8 dp left and right and 0 dp top and bottom, converted to pixels and truncated
            // to int; requestLayout then applies the new margins.
            params.setMargins((int) ScreenUtils.dpToPixels(8), (int) ScreenUtils.dpToPixels(0), (int) ScreenUtils.dpToPixels(8), (int) ScreenUtils.dpToPixels(0));
            view.requestLayout();
        }
    }

    @Override
    public void showFullscreenButtons(boolean isFullyVisible) {
        // With isFullyVisible false, the overlay is GONE but the close button stays shown, so the
        // user can always leave fullscreen.
        getGeneralOverlay().setVisibility(isFullyVisible ? View.VISIBLE : View.GONE);
        getCloseButton().setVisibility(View.VISIBLE); //We always want to show the close button, even when semi transparent
    }

    @Override
    public void hideFullscreenButtons() {
        // INVISIBLE keeps both views' space in the layout, unlike the GONE used in
        // showFullscreenButtons.
        getGeneralOverlay().setVisibility(View.INVISIBLE);
        getCloseButton().setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearFullscreenAnimations() {
        getGeneralOverlay().clearAnimation();
        getCloseButton().clearAnimation();
    }

    @Override
    public void startFullscreenAnimationsIfVisible(Animation anim) {
        // Each view is checked on its own, so a hidden overlay is not animated while the close
        // button is.
        if (getGeneralOverlay().getVisibility() == View.VISIBLE) {
            getGeneralOverlay().startAnimation(anim);
        }
        if (mBinding.videoCloseFullscreenButton.getRoot().getVisibility() == View.VISIBLE) {
            mBinding.videoCloseFullscreenButton.getRoot().startAnimation(anim);
        }
    }

    // Camera spinner overlaid on video
    @Override
    public void setCameraSpinnerOverlayOnVideoSelection(int selection) {
        mBinding.generalVideoOverlay.videoCameraSpinner.setSelection(selection);
    }

    @Override
    public void updateCameraSpinnerOverlayOnVideo(List<String> camSpinnerTitles) {
        // Replaces the whole list and then notifies the adapter; the spinner is enabled only with
        // more than one title, for example disabled for one camera and enabled for three.
        mCameraSpinnerOverlayOnVideoAdapter.clear();
        mCameraSpinnerOverlayOnVideoAdapter.addAll(mCameraSpinnerOverlayOnVideoAdapter.getSpinnerItemsWithoutIcons(camSpinnerTitles));
        mCameraSpinnerOverlayOnVideoAdapter.notifyDataSetChanged();

        mCameraSpinnerOverlayOnVideoAdapter.setEnabled(camSpinnerTitles.size() > 1);
    }

    // Go to Fullscreen Live View
    @Override
    public void goToLiveLandscapeFullscreen() {
        // Replaces this screen with the live fullscreen fragment, created with a fixed name
        // string.
        getAlarmActivity().attachFragment(FullscreenLiveCameraFragment.newInstance("Continuous Cloud"), false, true);
    }

    @Override
    public boolean isLandscapeFullscreen() {
        // Always true; initCameraSpinnerOverlayOnVideo relies on it to make the spinner
        // interactive.
        return true;
    }

    @Override
    public void startCameraSettingsView() {
        //Stub
    }

    @Override
    public void setCameraList(List<String> camSpinnerTitles, int index) {
        //stub
    }

    @Override
    public boolean hasFragmentActionBarSpinner() {
        // No action bar spinner here; camera choice goes through the overlay spinner instead.
        return false;
    }

    @Override
    public void disableSettingsButton() {
        // Stub
    }

    @Override
    public void minimizeView() {
        // The activity can be null once the fragment is detached, so finish is skipped then.
        if (getAlarmActivity() != null) {
            getAlarmActivity().finish();
        }
    }

    @Override
    public boolean handleBackButton() {
        // Back behaves like the close button, and returning true marks the press as handled.
        getPresenter().maximizeMinimizeScreenButtonClicked(this);

        return true;
    }

    private class SpinnerOnItemSelectedListener extends FireOnceOnItemSelectedListener {

        @Override
        public void onNewItemSelected(View v, int position) {
            // Passes only the position to the presenter, along with this fragment as the view.
            getPresenter().onSpinnerItemSelected(FullscreenContinuousRecordingFragment.this, position);
        }
    }

    private void initCameraSpinnerOverlayOnVideo() {
        DynamicWidthSpinner spinner = mBinding.generalVideoOverlay.videoCameraSpinner;

        // The presenter decides whether the spinner appears; if not, the whole overlay is GONE and
        // no adapter is created.
        if (getPresenter().shouldShowFullscreenSpinner(this)) {
            // The adapter takes the branding accent color and a fixed spinner color resource, and
            // holds the spinner it serves.
            mCameraSpinnerOverlayOnVideoAdapter = new FullscreenVideoSpinnerAdapter(getAlarmApplication().getBrandingManager().getAccentColor(), R.color.fullscreen_video_spinner_color, spinner);
            spinner.setAdapter(mCameraSpinnerOverlayOnVideoAdapter);
            spinner.setOnItemSelectedListener(spinnerOnItemSelectedListener);
            spinner.setIsInteractable(isLandscapeFullscreen());
            spinner.setBackground(ContextCompat.getDrawable(spinner.getContext(), R.drawable.background_camera_button));

            getGeneralOverlay().setVisibility(View.VISIBLE);
        } else {
            getGeneralOverlay().setVisibility(View.GONE);
        }
    }
}
