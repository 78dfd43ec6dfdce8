/*
 * Shows one doorbell camera page: either a darkened preview with a start button or a message that
 * live video is not allowed, as the listener decides. The holder remembers the MAC address of the
 * last bound camera and whether its thumbnail load has started, so binding the same camera again
 * does not download it again. Binding a different camera clears that state. A tap on the start
 * glyph is passed to the listener.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.databinding.DoorbellItemBinding;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;

class DoorbellPageViewHolder extends RecyclerView.ViewHolder {

    private final DoorbellItemBinding viewBinding;
    private final DoorbellListener mDoorbellListener;
    /**
     * Starts empty so the first bind counts as a new camera.
     */
    private String mLastMacAddress = "";
    /**
     * Set once a thumbnail load has started for mLastMacAddress; this stops repeated downloads
     * when the same camera is bound again.
     */
    private boolean mHaveShownImage = false;

    DoorbellPageViewHolder(@NonNull DoorbellItemBinding viewBinding,
                           @NonNull DoorbellListener doorbellListener) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        this.mDoorbellListener = doorbellListener;
        // Set once when the holder is created, because the action does not depend on which camera
        // is bound.
        viewBinding.videoCardCameraStartGlyph.setOnClickListener((view) -> mDoorbellListener.startVelnoDexActivity());
    }

    /**
     * position is zero-based and is spoken one-based. Example: position 0 of 3 is read as 1 of 3.
     */
    void showCameraPreviewDefault(@NonNull CameraListItem cameraListItem, int position, int listSize) {
        if (mDoorbellListener.hasStreamingPermission()) {
            viewBinding.videoCardCameraStartLayout.setVisibility(View.VISIBLE);
            viewBinding.videoNoLiveVideoPermissionsTextView.setVisibility(View.GONE);
            viewBinding.videoCardCameraFrame.setVisibility(View.VISIBLE);
            // When the holder is reused for another camera, the flag is cleared so that camera's
            // thumbnail loads.
            if (!mLastMacAddress.equals(cameraListItem.getMacAddress())) {
                mLastMacAddress = cameraListItem.getMacAddress();
                mHaveShownImage = false;
            }

            if(cameraListItem.hasLiveVideoFrameThumbnailUrl()) {
                if(!mHaveShownImage) {
                    // Shows the darkened placeholder while the frame downloads, then cross-fades
                    // to the darkened thumbnail.
                    AlarmMobile.getApplicationInstance()
                            .getUrlBuilder()
                            .getLiveVideoFrameUrl(cameraListItem.getLiveVideoFrameThumbnailUrl())
                            .downloadDrawableWith(itemView.getContext())
                            .placeholder(R.drawable.video_card_default_camera_preview_darken)
                            .crossFade()
                            .darken()
                            .into(viewBinding.videoCardCameraFrame);
                    mHaveShownImage = true;
                }
            }
            else {
                // Without a thumbnail URL only the placeholder is shown. The shown-image flag is
                // cleared so a later thumbnail is loaded again.
                viewBinding.videoCardCameraFrame.setImageResource(R.drawable.video_card_default_camera_preview_darken);
                mHaveShownImage = false;
            }

            viewBinding.videoCardCameraStartGlyph.setContentDescription(itemView.getResources().getString(R.string.accessibility_doorbell_card_camera_name, cameraListItem.getCameraDescription()));
            String cameraNameDes = itemView.getResources().getString(R.string.accessibility_doorbell_card_swipe_to_switch, position + 1, listSize, cameraListItem.getCameraDescription());
            itemView.setContentDescription(cameraNameDes);

        }
        else {
            showInsufficientStreamingPermissions();
        }
    }


    private void showInsufficientStreamingPermissions() {
        viewBinding.videoCardCameraStartLayout.setVisibility(View.GONE);
        viewBinding.videoNoLiveVideoPermissionsTextView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the frame's space in the layout, so the page keeps its
        // size.
        viewBinding.videoCardCameraFrame.setVisibility(View.INVISIBLE);
    }

    public interface DoorbellListener {

        void startVelnoDexActivity();
        boolean hasStreamingPermission();

    }

}
