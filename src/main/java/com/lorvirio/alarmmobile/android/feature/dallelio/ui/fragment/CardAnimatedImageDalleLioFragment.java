/*
 * Dashboard card for camera images. Each refresh requests the camera list when online, then
 * redraws from the cached dashboard response: it shows the first upload's frames in an auto-paging
 * pager or a no-uploads message, and hides the card when there are neither uploads nor cameras.
 * The camera list response arrives later through doHandleUpdate and sets mRemainingUploads, which
 * decides whether the peek-in button is enabled. A peek-in runs as two dialogs in order, a camera
 * selection dialog with request code 0 and then a confirmation dialog with request code 1, both
 * answered in onDialogFinished. After confirmation one peek request is sent per checked camera,
 * and its status comes back as a toast or a log entry.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.android.feature.dallelio.permission.DalleLioPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.dialog.DalleLioPeekInDialog;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.AutoPagingViewPagerOverlay;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.ImagePagerAdapter;
import com.lorvirio.alarmmobile.android.feature.dallelio.util.DalleLioUtils;
import dallelio.DalleLioCameraListRequest;
import dallelio.DalleLioPeekRequest;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioPeekResponse;
import com.lorvirio.alarmmobile.android.fragment.AlarmCardFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.Connectivity;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.util.Utils;
import com.lorvirio.alarmmobile.android.util.ViewUtils;
import com.lorvirio.alarmmobile.android.view.BaseEventHistoryAdapterItem;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.ArrayList;

public class CardAnimatedImageDalleLioFragment extends AlarmCardFragment implements ReorderableCard {

    private AutoPagingViewPagerOverlay mCustomViewPager;

    private TextView mTimeStamp;
    private TextView mNoRecentUploads;
    private FrameLayout mMainImageSection;

    private TextView mDeviceDescTextView;

    private ImageView mFullScreenButton;
    private ImageView mPeekInButton;
    private ImagePagerAdapter mImagePagerAdapter;

    /**
     * Remaining image uploads from the last camera list response. It stays 0 until that response
     * arrives, which keeps the peek-in button disabled.
     */
    private int mRemainingUploads;

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_animated_image_image_sensor_fragment;
    }

    @Override
    protected void init(View rootView) {
        mCustomViewPager = rootView.findViewById(R.id.card_image_sensor_auto_paging_view_pager);
        mNoRecentUploads = rootView.findViewById(R.id.card_image_sensor_no_recent_uploads);
        mMainImageSection = rootView.findViewById(R.id.card_image_sensor_image_section);
        mTimeStamp = rootView.findViewById(R.id.card_image_sensor_timestamp);
        mPeekInButton = rootView.findViewById(R.id.card_image_sensor_peek_in_button);
        mDeviceDescTextView = rootView.findViewById(R.id.device_desc_text_view);
        mFullScreenButton = rootView.findViewById(R.id.card_goto_feature_screen);

        // The device description starts hidden and is shown only for a while after the pager's
        // play/pause is clicked.
        mDeviceDescTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void doRefreshCard() {
        // Check for and request camera list if online
        if (Connectivity.isConnected(getAlarmActivity())) {
            // The response is delivered later through doHandleUpdate, so this refresh still draws
            // from cached data. When offline, the remaining-uploads count keeps its last value.
            DalleLioCameraListRequest cameraRequest =
                    new DalleLioCameraListRequest(getSelectedCustomerId());
            cameraRequest.setListener(new BaseModelRequestListener<>(cameraRequest,
                    getApplicationInstance()));
            getApplicationInstance().getRequestProcessor().submitRequest(cameraRequest);
        }

        final GetDashboardResponse cachedResponse = getCachedResponse(GetDashboardResponse.class);
        // With no cached dashboard data, or with empty upload and camera lists, the card is hidden
        // and nothing below runs, including the peek-in button setup.
        if (cachedResponse == null
                || (cachedResponse.getLastImageUploads().size() <= 0
                    && cachedResponse.getDalleLioCameraItems().size() <= 0)) {
            toggleCard(false);
            return;
        }

        if (cachedResponse.getLastImageUploads().size() > 0) {
            // Only the first entry of the upload list is shown. Its correlated id and frames build
            // the pager pages, with center-crop card styling.
            final EventHistoryItem item = cachedResponse.getLastImageUploads().get(0);
            final BaseEventHistoryAdapterItem lastUpload =
                    new BaseEventHistoryAdapterItem(item, StringUtils.getDalleLioDetailDateFormatted(
                            getAlarmActivity(), item.getEventDateParsed().getTime()));
            mTimeStamp.setText(lastUpload.getEventDateFormatted());
            mImagePagerAdapter =
                    new ImagePagerAdapter(DalleLioUtils.getImageResources(getContext(),
                            lastUpload.getCorrelatedId(), lastUpload.getUploadedFrames(),
                            mCustomViewPager.getViewPager(), this,
                            ImageView.ScaleType.CENTER_CROP, true));
            mCustomViewPager.initViewPager(mImagePagerAdapter, true, true, true);
            mDeviceDescTextView.setText(item.getDeviceDescription());
            mCustomViewPager.setCurrentPage(0);
            mCustomViewPager.setAutoPagingListener(new AutoPagingViewPagerOverlay.AutoPagingListener() {
                @Override
                public void onFrameChanged(int frame) {

                }

                @Override
                public void onPlayPauseClick() {
                    ViewUtils.show(mDeviceDescTextView, 900, 3000);
                }
            });

            // Set explicitly because the no-uploads branch may have changed these views on an
            // earlier refresh.
            mTimeStamp.setVisibility(View.VISIBLE);
            mNoRecentUploads.setVisibility(View.GONE);
            mMainImageSection.setVisibility(View.VISIBLE);
            mFullScreenButton.setVisibility(View.VISIBLE);
            // The listener captures this refresh's upload, so the details screen opens with the
            // frames, id and labels that were on the card when it was last drawn.
            mFullScreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DalleLioDetailsFragmentMvp fragment = new DalleLioDetailsFragmentMvp();

                    Bundle args = new Bundle();
                    initializeBundle(args,
                            lastUpload.getUploadedFrames(),
                            lastUpload.getCorrelatedId(),
                            item.getDeviceDescription(),
                            lastUpload.getDateFormattedOnly(getContext()),
                            lastUpload.getTimeFormatted(getContext()));

                    fragment.setArguments(args);

                    ADCAnalyticsUtilsActions.feature("Images", "Dashboard", "View Image");

                    startNewFragment(fragment, true);
                }
            });

        } else {
            // This branch means cameras but no uploads: the image area and its controls are hidden
            // and the no-uploads text is shown, while the peek-in button is still handled below.
            mTimeStamp.setVisibility(View.GONE);
            mNoRecentUploads.setVisibility(View.VISIBLE);
            mMainImageSection.setVisibility(View.GONE);
            mFullScreenButton.setVisibility(View.GONE);
        }

        // The button appears only when showPeekInButton accepts the cameras. The click listener is
        // attached only when a peek-in may be requested, and enableDisablePeekInButton then sets
        // the enabled state from the same check plus the upload count.
        boolean showButton = DalleLioUtils.showPeekInButton(getApplicationInstance(), cachedResponse.getDalleLioCameraItems());
        if (showButton) {
            if (DalleLioUtils.canRequestPeekIn(getApplicationInstance())) {
                mPeekInButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is built from this cached response's camera items, which
                        // createPeekInDialog narrows to the peekable ones.
                        showFragmentDialog(createPeekInDialog(cachedResponse.getDalleLioCameraItems()));
                    }
                });
            }
            setButtonFade(mPeekInButton);
            enableDisablePeekInButton();
        }
        mPeekInButton.setVisibility(showButton ? View.VISIBLE : View.GONE);

    }

    /**
     * Packs the details screen's arguments; the launched fragment receives each value under these
     * keys.
     */
    private void initializeBundle(Bundle bundle, int[] frames, long eventId, String deviceName,
                                  String date, String time) {
        bundle.putIntArray("UPLOADED_FRAMES", frames);
        bundle.putLong("EVENT_ID", eventId);
        bundle.putString("SENSOR_NAME", deviceName);
        bundle.putString("DATE_FORMATTED", date);
        bundle.putString("TIME_FORMATTED", time);
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public int getCardTitleResource() {
        return R.string.menu_images;
    }

    @Override
    public int getCardTypeEnum() {
        return 1;
    }

    @Override
    protected boolean shouldRefreshCard() {
        return true;
    }

    @Override
    protected AlarmFragment getFragmentToLaunch() {
        return new DalleLioFragmentMvp();
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    public int getContainerId() {
        return R.id.card_animated_image_image_sensor_fragment_container;
    }

    @Override
    public int getContainerParentId() {
        return R.id.card_animated_image_image_sensor_fragment_container_parent;
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new DalleLioPermissionsChecker();
    }

    @Override
    public Class getCardDataClass() {
        return GetDalleLioCameraListResponse.class;
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(final T data) {
        // Only a camera list response with at least one camera counts as data for this card; any
        // other response type gives false.
        return data instanceof GetDalleLioCameraListResponse
                && ((GetDalleLioCameraListResponse) data).getDalleLioCameraItems().size() > 0;
    }

    @Override
    public void onDialogFinished(final int requestCode, final int resultCode, final Intent data) {
        // Request codes match the dialogs built in this class: 0 comes from createPeekInDialog and
        // 1 from createPeekInConfirmationDialog.
        switch (requestCode) {
            // Peek-in camera selection dialog
            case 0:
                switch (resultCode) {
                    // Result 1 continues with peek-in now and result 0 with peek-in on next
                    // motion. Both pass the selection on to the confirmation step, and other
                    // results do nothing.
                    case 1:
                        ADCAnalyticsUtilsActions.feature("Images", "Dashboard", "Peek-In Now");
                        preparePeekInRequest(data, true);
                        break;

                    case 0:
                        ADCAnalyticsUtilsActions.feature("Images", "Dashboard", "Peek-In Next Motion");
                        preparePeekInRequest(data, false);
                        break;

                    default:
                        break;
                }
                break;

            // Peek-in confirmation dialog
            case 1:
                switch (resultCode) {
                    // Only result 1 sends commands; result 0 is just recorded in analytics, and
                    // anything else is ignored.
                    case 1:
                        prepareConfirmPeekIn(data);
                        break;

                    case 0:
                        ADCAnalyticsUtilsActions.feature("Images", "Dashboard", "Close Peek-In");
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    private void preparePeekInRequest(Intent data, boolean peekNow) {
        // The selection dialog returns one flag per camera it listed, in the same order.
        boolean[] checkedItems = data.getBooleanArrayExtra("selected_multi_choice_items");
        doPeekIn(checkedItems, peekNow);
    }

    private void prepareConfirmPeekIn(Intent data) {

        // Reads back the mode and camera flags that createPeekInConfirmationDialog stored in its
        // extras under the same keys.
        Bundle extras = data.getParcelableExtra("extra_args");

        // DalleLioPeekRequest takes the mode as an int, with 1 for now and 0 for next motion.
        int peekIn = extras.getBoolean("peek_in_now") ? 1 : 0;
        boolean[] checkedItems = extras.getBooleanArray("checked_sensors");

        // Cameras come from the cached camera list response, filled by the request made in
        // doRefreshCard. The list is filtered with the same getPeekableCameras call as the
        // selection dialog's list, so flag i is taken to mean camera i of this list.
        GetDalleLioCameraListResponse cachedResponse = getCachedResponse(GetDalleLioCameraListResponse.class);
        ArrayList<DalleLioCameraItem> items =
                DalleLioUtils.getPeekableCameras(cachedResponse.getDalleLioCameraItems());

        // A missing flag array sends nothing. Otherwise one command goes out per true flag; for
        // example, flags true, false, true send to the first and third peekable cameras.
        if (checkedItems != null) {
            for (int i = 0; i < items.size(); i++) {
                if (checkedItems[i]) {
                    DalleLioCameraItem item = items.get(i);
                    sendPeekInCommand(item.getDeviceId(), peekIn);
                }
            }
        }
    }

    /**
     * The button is enabled only when uploads remain and a peek-in may be requested, and alpha is
     * changed only when uploads remain. For example, 3 uploads and allowed gives alpha 255 and
     * enabled; 3 uploads and not allowed gives 127 and disabled; 0 uploads leaves alpha unchanged
     * and disabled.
     */
    private void enableDisablePeekInButton() {
        final boolean enabled = mRemainingUploads > 0;
        final boolean canRequestPeekIn = DalleLioUtils.canRequestPeekIn(getApplicationInstance());
        if (enabled) {
            mPeekInButton.getDrawable().setAlpha(canRequestPeekIn ? 255 : 127);
        }
        mPeekInButton.setEnabled(enabled && canRequestPeekIn);
    }

    private AlarmDialogFragmentNew createPeekInDialog(ArrayList<DalleLioCameraItem> cameras) {
        String format;
        format = getString(R.string.card_image_sensor_peek_in_dialog_title);
        // A newline joins the title and the remaining-uploads line, and the span below uses that
        // newline to find where the second line starts.
        format = format + "\n" + String.format(getString(R.string.peek_in_uploads_remaining_format), mRemainingUploads);

        // Make the description text smaller.
        SpannableString spannable = new SpannableString(format);
        // The span covers everything after the first newline at 70% size. For a 4-character title
        // and a 6-character second line, start is 5 and end is 11.
        int start = format.indexOf("\n") + 1;
        int end = format.length();
        spannable.setSpan(new RelativeSizeSpan(0.7f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Request code 0 sends the selection result back to the first case of onDialogFinished.
        return DalleLioPeekInDialog.newInstance(this,
                0, DalleLioUtils.getPeekableCameras(cameras), spannable);
    }

    private AlarmDialogFragmentNew createPeekInConfirmationDialog(boolean[] items, boolean peekIn) {

        // The mode and selection travel in the dialog's extras so that prepareConfirmPeekIn can
        // recover them after confirmation.
        Bundle extras = new Bundle();
        extras.putBoolean("peek_in_now", peekIn);
        extras.putBooleanArray("checked_sensors", items);

        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)
                .message(peekIn ? R.string.peek_in_now_confirmation : R.string.peek_in_next_motion_confirmation)
                .positiveButton(R.string.peek_in_dialog_confirmation_button_positive)
                .negativeButton(R.string.generic_dialog_cancel_button_negative)
                .extraArgs(extras)
                .build();
    }

    private void doPeekIn(boolean[] selectedCheckedItems, boolean peekIn) {
        // When no camera is checked, an error dialog is shown instead and the flow stops here.
        if (Utils.areAllFalse(selectedCheckedItems)) {
            showGenericFragmentDialog(R.string.peek_in_select_at_least_one_camera);
        } else {
            showFragmentDialog(createPeekInConfirmationDialog(selectedCheckedItems, peekIn));
        }
    }

    /**
     * Each camera gets its own request, and its response comes back through doHandleUpdate as a
     * peek response.
     */
    private void sendPeekInCommand(int deviceId, int peekIn) {
        DalleLioPeekRequest peekRequest =
                new DalleLioPeekRequest(getSelectedCustomerId(), deviceId, peekIn);
        peekRequest.setListener(new BaseModelRequestListener<>(peekRequest, getApplicationInstance()));
        getApplicationInstance().getRequestProcessor().submitRequest(peekRequest);
    }

    @Override
    public boolean isUpdateRelevant(String requestType) {
        // Requests are matched by canonical class name, so only camera list and peek requests
        // reach doHandleUpdate.
        return DalleLioCameraListRequest.class.getCanonicalName().equals(requestType)
               || DalleLioPeekRequest.class.getCanonicalName().equals(requestType);
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(final T dataResponse, final Bundle updateBundle) {
        if (dataResponse instanceof GetDalleLioCameraListResponse) {
            handleGetDalleLioCameraListResponse((GetDalleLioCameraListResponse) dataResponse);

        } else if (dataResponse instanceof DalleLioPeekResponse) {
            handleDalleLioPeekResponse((DalleLioPeekResponse) dataResponse);
        }
    }

    private void handleGetDalleLioCameraListResponse(GetDalleLioCameraListResponse response) {
        // The stored count also fills the uploads line in the next peek-in dialog title.
        mRemainingUploads = response.getRemainingImageUploads();
        enableDisablePeekInButton();
    }

    private void handleDalleLioPeekResponse(DalleLioPeekResponse response) {
        // Status 0 shows a success toast, 1 is only logged, and 2 shows the upload-limit toast;
        // any other status is ignored.
        if (response.getDalleLioPeekStatus() == 0) {
            showToastFromBackground(getString(R.string.peek_in_command_was_sent));
        } else if (response.getDalleLioPeekStatus() == 1) {
            BaseLogger.w("Camera not found for image sensor peekin response.");
        } else if (response.getDalleLioPeekStatus() == 2) {
            showToastFromBackground(R.string.peek_in_command_failed_over_upload_limit);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the auto pager when the view goes away; the null check skips this when init never
        // assigned the pager.
        if (mCustomViewPager != null) {
            mCustomViewPager.stopAutoPager();
        }
    }
}
