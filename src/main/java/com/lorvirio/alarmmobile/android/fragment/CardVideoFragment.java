/*
 * Runs a dashboard video card that hosts a nested LiveCameraFragment in its child fragment manager
 * and passes refresh, permission results and header button clicks on to it. onViewCreated creates
 * or restores the child and then registers the inner header button. onSaveInstanceState stores the
 * child in the bundle under FRAGMENT_TAG so the next onViewCreated can reuse it, and onDestroyView
 * unregisters the button and drops the reference. getFragmentToLaunch chooses a doorbell screen or
 * the general video screen from the child's selected camera group.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoViewHolderTypeEnum;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupModel;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.VideoPermissionsChecker;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse;

/**
 * Dashboard card fragment for Video.
 */
public class CardVideoFragment extends AlarmCardFragment implements ReorderableCard, CardHeaderInnerButtonDelegate.CardHeaderInnerButtonListener {


    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

		// Registration must come after creation, because registerCardHeaderInnerButton does
		// nothing unless the child fragment is already added.
		if (view != null) {

            createLiveCameraFragment(savedInstanceState);
            registerCardHeaderInnerButton(this);
		}
    }

    private void createLiveCameraFragment(Bundle savedInstanceState) {

        FragmentManager childFragmentManager = getChildFragmentManager();
        // On recreation the child fragment manager has already restored the child, so it is
        // fetched from the bundle instead of building a second instance under the same tag.
        if (savedInstanceState != null) {

            liveCameraFragment = (LiveCameraFragment) childFragmentManager.getFragment(savedInstanceState, FRAGMENT_TAG);
        }

        // Still null on first creation, or when the saved bundle held no child because it was not
        // added at save time.
        if (liveCameraFragment == null) {

            liveCameraFragment = LiveCameraFragment.newInstance("Dashboard", false, false);
        }

        if (!liveCameraFragment.isAdded()) {

            FragmentTransaction ft = childFragmentManager.beginTransaction();
            ft.add(R.id.live_camera_fragment, liveCameraFragment, FRAGMENT_TAG);
            // commitNow rather than commit adds the child synchronously, so
            // isNestedFragmentAvailable is already true when onViewCreated registers the header
            // button straight after.
            ft.commitNow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering goes through the child, so it has to happen before the reference is
        // cleared.
        unregisterCardHeaderInnerButton();
        liveCameraFragment = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        FragmentManager childFragmentManager = getChildFragmentManager();

        // FragmentManager.putFragment throws for a fragment that is not currently in the manager,
        // so only an added child is saved.
        if (liveCameraFragment != null && liveCameraFragment.isAdded()) {

            childFragmentManager.putFragment(outState, FRAGMENT_TAG, liveCameraFragment);
        }
    }

    @Override
    protected boolean shouldRefreshCard() {

        // With no child yet, the card always refreshes; otherwise the child's live video state
        // decides.
        if (liveCameraFragment != null) {

            return liveCameraFragment.shouldRefreshLiveVideo();
        }

        return true;
    }

    @Override
    protected void doRefreshCard() {

        // A card that should not be shown is hidden without touching the child.
        if (!shouldShowCard(this)) {
            toggleCard(false);
            return;
        }

        if (liveCameraFragment != null) {

            liveCameraFragment.doRefreshLiveVideoCalled();

            // After the child refreshes, the card is hidden if the child has no cameras; nothing
            // here shows it again.
            if (!liveCameraFragment.hasCameraItems()) {

                toggleCard(false);
            }
        }
    }

    @Override
    protected boolean isComposedWithChildFragments() {
        return true;
    }

	@Override
	public int getCardTitleResource() {
		return R.string.menu_video;
	}

	@Override
	protected boolean shouldShowCardTitle() {
        return true;
	}

	@Override
	public int getRootLayoutResId() {
		return super.getRootLayoutResId();
	}

	@Override
	protected int getContentLayoutResource() {
		return R.layout.card_video_fragment;
	}

    @Override
    public int getCardTypeEnum() {
    	return 2;
    }

    @Override
    protected void init(View view) {
    }

    @Override
    public Class getCardDataClass() {
        return GetCameraListResponse.class;
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T response) {

        // A response counts as data only if it is a camera list with at least one camera.
        return response instanceof GetCameraListResponse
                && ((GetCameraListResponse) response).getCameraList().size() > 0;
    }

    @Override
    protected AlarmFragment getFragmentToLaunch() {

        // With a selected view holder: no selected group but a doorbell presenter opens the
        // doorbell tabs with no device; a group of DOORBELL view type opens them for its single
        // member's device id. Every other case, including no child or no view holder, opens
        // VideoFragmentMvp.
        if (liveCameraFragment != null) {

            VideoPageViewHolder viewHolder = liveCameraFragment.getSelectedViewHolder();

            if (viewHolder != null) {

                CameraGroupModel groupModel = viewHolder.getPresenter().getSelectedCameraGroup();

                if (groupModel == null && viewHolder.getPresenter().isDoorbellGroupPresenter()) {

                    return DoorbellTabsFragment.newInstance();

                } else if (groupModel != null && groupModel.getViewType() == VideoViewHolderTypeEnum.DOORBELL) {

                    return DoorbellTabsFragment.newInstance(groupModel.getSingleMember().getDeviceId());
                }
            }
        }

        return VideoFragmentMvp.newInstance();
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    public int getContainerParentId() {
        return 2097152009;
    }

    @Override
    public int getContainerId() {
        return 2113929225;
    }

    /**
     * The same tag names the child in the add transaction and keys it in the saved bundle, so both
     * must match for restoration.
     */
    private static final String FRAGMENT_TAG = "live_video_fragment";

    private LiveCameraFragment liveCameraFragment;

    @Override
    public PermissionsChecker getPermissionsChecker() {

        return new VideoPermissionsChecker();
    }

    @Override
    public void onNestedRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Results are dropped when no child exists.
        if (liveCameraFragment != null) {
            liveCameraFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Both header button paths and registration require the child to be non-null and added.
     */
    private boolean isNestedFragmentAvailable() {

        return liveCameraFragment != null && liveCameraFragment.isAdded();
    }

    @Override
    protected void onCardHeaderOuterButtonClicked() {

        if (isNestedFragmentAvailable()) {

            liveCameraFragment.onCardHeaderOuterButtonClicked();
        }
    }

    @Override
    public void onCardHeaderInnerButtonClicked() {

        if (isNestedFragmentAvailable()) {

            liveCameraFragment.onCardHeaderInnerButtonClicked();
        }
    }

    /**
     * The delegate gets this card as its listener, so inner button clicks arrive at
     * onCardHeaderInnerButtonClicked and are passed on to the child.
     */
    public void registerCardHeaderInnerButton(CardHeaderInnerButtonDelegate parentFragment) {

        if (isNestedFragmentAvailable()) {

            liveCameraFragment.registerCardHeaderInnerButton(parentFragment);

            parentFragment.setCardHeaderInnerButtonListener(this);
        }
    }

    public void unregisterCardHeaderInnerButton() {

        if (isNestedFragmentAvailable()) {

            liveCameraFragment.unregisterCardHeaderInnerButton();
        }
    }
}
