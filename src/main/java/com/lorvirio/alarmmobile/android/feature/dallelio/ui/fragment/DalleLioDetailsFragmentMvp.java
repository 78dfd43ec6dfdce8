/*
 * Shows one image event in full, with a paging overlay of large frames above a horizontal
 * thumbnail strip and share, download and delete actions. Static factories fill the arguments
 * Bundle, and private getters read it back. startDetailsLoad hands those values to the presenter
 * on every resume and every state restore. The presenter then drives the screen through the
 * DalleLioDetailsView callbacks, while dialog, permission and file-save results are sent back to
 * it by request code or result value. In landscape with the navigation feature off, compactMode
 * hides the action rows and is also the value isRecording returns.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.DalleLioDetailsPresenter;
import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.DalleLioDetailsPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.AutoPagingViewPagerOverlay;
import com.lorvirio.alarmmobile.android.view.EventHistoryActions;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.eventhistory.model.EventHistoryItem2;

import app.image.ImageUrl;

import app.camera.images.ImageFileHelper;

import app.ui.TextBlinkUtils;
import app.ui.ViewUtils;

import app.snackbar.SnackbarUtilsKt;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import app.ui.resource_ids.ErrorIds;

import app.util2.AccessibilityUtilsKt;
import app.util2.DateTimeUtils;
import dialogs.DialogFactory;

import app.presenter.SpanListener;

import app.activityhistory.timeline2.TimelineHelper;

import app.intent.IntentUtils;

import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;

import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.ImageRecyclerViewAdapter;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.ImageRecyclerViewHolder;

import app.security.WebRequest;

import app.viewholders.StateSavable;

import java.io.File;
import java.util.ArrayList;
import java.util.TimeZone;

import androidx.core.content.ContextCompat;

public class DalleLioDetailsFragmentMvp extends AlarmMvpFragment<SpanListener, DalleLioDetailsView, DalleLioDetailsPresenter>
    implements DalleLioDetailsView, StateSavable, ImageRecyclerViewAdapter.OnThumbnailClickedListener {
    private TextView timestampText;
    private TextView deviceNameText;
    /**
     * Computed on each onCreateView from orientation and navigationCallback; isRecording returns
     * it, so it also switches tap, paging, name and image scale behaviour.
     */
    private boolean compactMode;
    private ImageView closeIcon;
    private LinearLayout downloadLayout;
    private LinearLayout shareLayout;
    private LinearLayout trashLayout;
    private AutoPagingViewPagerOverlay pagingOverlay;
    private RecyclerView thumbnailsRecyclerView;
    /**
     * Null until the first showPager, which onImageClicked and scrollToPosition rely on having
     * run; replaced by each later showPager call.
     */
    ImageRecyclerViewAdapter thumbnailAdapter;
    /**
     * Kept so that onDestroyView can unregister it from accessibilityManager.
     */
    private AccessibilityManager.AccessibilityStateChangeListener accessibilityListener;
    private AccessibilityManager accessibilityManager;

    @Override
    public DalleLioDetailsPresenter createPresenter() {
        // Reads the customer id from the arguments, so the factories must set the arguments before
        // the presenter is created.
        return new DalleLioDetailsPresenterImpl(getAppComponent(), new SystemGroupStoreDelegate(), new SessionManager2(), getCustomerIdArg());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void restoreState2(Bundle extras) {
        // Extras are merged into the existing arguments, so the following startDetailsLoad reads
        // the restored event; when there are no arguments the extras are not kept and the load
        // uses the getters' defaults.
        if (getArguments() != null) {
            getArguments().putAll(extras);
        }
        getActivityHost().updateForFragmentProperties(this);
        startDetailsLoad();
    }

    @Override
    public Context getViewContext() {
        return super.getViewContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Compact mode needs landscape, a non-null navigationCallback and that callback's feature
        // switched off; a null callback keeps the full layout even in landscape.
        compactMode = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
            && navigationCallback != null && !navigationCallback.isFeatureEnabled();

        View view = inflater.inflate(LayoutIds.image_sensor_details_fragment_mvp, container, false);

        closeIcon = (ImageView) view.findViewById(ViewIds.image_details_close_icon_holder);
        pagingOverlay = (AutoPagingViewPagerOverlay) view.findViewById(ViewIds.image_details_auto_pager);
        downloadLayout = (LinearLayout) view.findViewById(ViewIds.image_details_download_layout);
        shareLayout = (LinearLayout) view.findViewById(ViewIds.image_details_share_layout);
        trashLayout = (LinearLayout) view.findViewById(ViewIds.image_details_trash_layout);
        deviceNameText = (TextView) view.findViewById(ViewIds.image_details_device_name);
        timestampText = (TextView) view.findViewById(ViewIds.image_details_timestamp);

        thumbnailsRecyclerView = (RecyclerView) view.findViewById(ViewIds.image_details_thumbnails_recycler_view);
        // Horizontal, non-reversed layout for the thumbnail strip.
        thumbnailsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityHost(), RecyclerView.HORIZONTAL, false));
        thumbnailsRecyclerView.addItemDecoration(new ListDividerDecoration(getActivityHost()));
        closeIcon.setOnClickListener(v -> onCloseClick(v));

        // Compact mode leaves only the images, the timestamp and the close icon visible, and it
        // starts the close icon blinking.
        if (compactMode) {
            downloadLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            trashLayout.setVisibility(View.GONE);
            deviceNameText.setVisibility(View.GONE);
            blinkCloseIcon();
        }

        // The accessibility listener is attached only when there is an activity and the overlay
        // view was found; otherwise accessibilityListener stays null and onDestroyView skips the
        // removal.
        if (getActivity() != null) {
            accessibilityManager = (AccessibilityManager) getActivity()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);

            if (accessibilityManager != null && pagingOverlay != null) {
                accessibilityListener = AccessibilityUtilsKt.addAccessibilityListener(accessibilityManager, pagingOverlay);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Details are reloaded on every resume, not only on first creation, so returning to the
        // screen sends the argument values to the presenter again.
        startDetailsLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration for the image target is paired with the unregister call in onStop.
        EventHistoryActions.register(EventHistoryActions.ActivityTarget.IMAGE,
            this);
        getPresenter().onReady2();
    }

    @Override
    public void onStop() {
        // Dismissing the current snackbar before stopping means its action, which calls back into
        // this fragment, cannot be tapped after the fragment has stopped.
        hideProgress();
        EventHistoryActions.unregister(EventHistoryActions.ActivityTarget.IMAGE);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        // Clearing the click listener and stopping auto paging keeps the overlay from calling into
        // this fragment once its view is gone; the accessibility listener is removed because the
        // manager is a system service that outlives the view.
        pagingOverlay.setOnClickListener(null);
        pagingOverlay.stopAutoPaging();
        if (accessibilityListener != null && accessibilityManager != null) {
            accessibilityManager.removeAccessibilityStateChangeListener(accessibilityListener);
        }
        accessibilityListener = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onImageClicked(ImageRecyclerViewHolder holder) {
        // In compact mode a tap is sent to the presenter as the same onNetworkChanged call the
        // overlay makes on play/pause; otherwise it moves the pager to the tapped position and
        // highlights that thumbnail.
        if (isRecording()) {
            getPresenter().onNetworkChanged(isRecording());
        } else {
            pagingOverlay.setCurrentFrame(holder.getBindingAdapterPosition());
            thumbnailAdapter.setSelectedItem(holder);
        }
    }

    @Override
    public void requestStoragePermission() {
        // 1004 is the only request code that onPermissionsResult acts on.
        requestPermission(1004, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 1004) {
            return;
        }

        // When permission is granted the download goes ahead; a denial is handed to the
        // presenter's markPending.
        if (handlePermissionResult(permissions, grantResults, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            getPresenter().downloadFiles();
        } else {
            getPresenter().markPending();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1: delete confirmation dialog, 2: storage permission settings dialog
        switch (requestCode) {
            // The event id comes back from the arguments set by buildDeleteDialog; only result
            // code 1 leads to a delete, and any other value does nothing.
            case 1:
                if (resultCode == 1) {
                    long eventId = data.getBundleExtra("extra_args").getLong("EVENT_ID");
                    getPresenter().requestDeleteEvent(eventId);
                }
                break;
            case 2:
                // Request code 2 belongs to the go-to-settings dialog opened by
                // showStoragePermissionNeeded; a result of 1 goes to the presenter's
                // onPlayClicked.
                if (resultCode == 1) {
                    getPresenter().onPlayClicked();
                }
                break;
        }
    }

    /**
     * Retry from the download-failed snackbar starts again at the permission request, not at the
     * download itself.
     */
    private void onRetryClick(View view) {
        requestStoragePermission();
    }

    @Override
    public void setTimestampText(String timestamp) {
        timestampText.setText(timestamp);
        // The content description is built from the same timestamp string, so screen readers get a
        // spoken form of the shown text.
        timestampText.setContentDescription(DateTimeUtils.formatAccessibleTime(
            getContext(), timestamp, -1L, false));
    }

    @Override
    public void setDeviceName(String name) {
        // Skipped in compact mode, where onCreateView has already hidden the name view.
        if (!isRecording()) {
            deviceNameText.setText(name);
        }
    }

    @Override
    public void showPager(int selectedFrame, long correlatedId, int[] uploadedFrames) {
        // Both adapters share the event id, the frame list and the starting frame. This one fills
        // the large pager, cropping in the full layout and fitting in compact mode, while
        // thumbnailAdapter fills the strip; both report taps to onImageClicked.
        ImageRecyclerViewAdapter thumbnailGallery =
            new ImageRecyclerViewAdapter(LayoutIds.image_sensor_details_content_page,
                isRecording() ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP, false, correlatedId,
                getAlarmApplication(), uploadedFrames, selectedFrame, this);

        thumbnailAdapter = new ImageRecyclerViewAdapter(LayoutIds.image_thumbnail, ImageView.ScaleType.FIT_CENTER,
            true, correlatedId, getAlarmApplication(), uploadedFrames, selectedFrame,
            this);

        pagingOverlay.bindAdapter(thumbnailGallery, isRecording(), true);
        pagingOverlay.setCurrentPage(selectedFrame);
        thumbnailsRecyclerView.setAdapter(thumbnailAdapter);
        // Page changes update the presenter's index only outside compact mode; play/pause toggles
        // always reach onNetworkChanged.
        pagingOverlay.setAutoPagingListener(new AutoPagingViewPagerOverlay.AutoPagingListener() {
            @Override
            public void onPlayPauseToggled() {
                getPresenter().onNetworkChanged(isRecording());
            }

            @Override
            public void onPageSelected(int index) {
                if (!isRecording()) {
                    getPresenter().setCurrentIndex(index);
                }
            }
        });

        // Runs after binding, so auto paging is paused right away when touch exploration is
        // already on.
        if (accessibilityManager != null && pagingOverlay != null) {
            AccessibilityUtilsKt.pauseIfTouchExplorationEnabled(accessibilityManager, pagingOverlay);
        }
    }

    @Override
    public void scrollToPosition(int selectedFrame) {
        // Marks the thumbnail at that position as selected only when its view holder is currently
        // bound; for a row that is not laid out the lookup returns null and nothing changes. The
        // list itself is not scrolled here.
        if (thumbnailsRecyclerView.findViewHolderForAdapterPosition(selectedFrame) != null) {
            thumbnailAdapter.setSelectedItem((ImageRecyclerViewHolder) thumbnailsRecyclerView.findViewHolderForAdapterPosition(selectedFrame));
        }
    }

    @Override
    public void onImageDeleted() {
        // An IMAGE_DELETED flag is passed to the inherited restoreState before the filters are
        // cleared.
        Bundle extras = new Bundle();
        extras.putBoolean("IMAGE_DELETED", true);
        restoreState(extras);
        clearFilters();
    }

    @Override
    public void blinkCloseIcon() {
        TextBlinkUtils.blink(closeIcon, 900, 3000);
    }

    @Override
    public void showShareButton() {
        // Each show method enables its row and attaches a handler, and each hide method disables
        // it and detaches the handler, so a hidden action cannot fire from a stray click.
        ViewUtils.setViewEnabled(shareLayout, true);
        shareLayout.setOnClickListener(v -> onShareClick(v));
    }

    @Override
    public void hideShareButton() {
        ViewUtils.setViewEnabled(shareLayout, false);
        shareLayout.setOnClickListener(null);
    }

    @Override
    public void showDownloadButton() {
        ViewUtils.setViewEnabled(downloadLayout, true);
        downloadLayout.setOnClickListener(v -> onDownloadClick(v));
    }

    @Override
    public void hideDownloadButton() {
        ViewUtils.setViewEnabled(downloadLayout, false);
        downloadLayout.setOnClickListener(null);
    }

    @Override
    public void showTrashButton() {
        ViewUtils.setViewEnabled(trashLayout, true);
        trashLayout.setOnClickListener(v -> onTrashClick(v));
    }

    @Override
    public void hideTrashButton() {
        ViewUtils.setViewEnabled(trashLayout, false);
        trashLayout.setOnClickListener(null);
    }

    @Override
    public void onShareFiles(ArrayList<File> previouslyDownloaded) {
        // When the helper gives no intent, the share-failed message is shown instead of a chooser.
        Intent shareIntent = ImageFileHelper.createShareMultipleIntent(getContext(), previouslyDownloaded);
        if (shareIntent != null) {
            startActivityFromIntent(Intent.createChooser(shareIntent, getString(StringResources.image_sensor_share_with)));
        } else {
            showMessageResource(StringResources.image_sensor_share_failed);
        }
    }

    @Override
    public void showFileAction(File previouslyChecked, ImageUrl url, ArrayList<File> previouslyDownloaded) {
        // Saves the image to previouslyChecked and routes the numeric result to onFileActionResult
        // together with the list of files already downloaded.
        url.asFile(getContext())
            .setListener(result -> onFileActionResult(previouslyDownloaded, previouslyChecked, result))
            .saveTo(previouslyChecked, getContext());
    }

    /**
     * Target of the View action on the download-complete snackbar; opens the saved file with a
     * view intent.
     */
    private void onOpenFileClick(File file, View view) {
        startActivityFromIntent(ImageFileHelper.createViewIntent(getContext(), file));
    }

    @Override
    public void closeScreen() {
        // Closing the screen here does nothing except clear the filters.
        clearFilters();
    }

    @Override
    public void prepareDownload(File previouslyChecked, ImageUrl url) {
        // Builds the file request with the application component's context and saves with the
        // fragment's context; the result is handled by onDownloadResult.
        url
            .asFile(getAppComponent().getContext())
            .setListener(result -> onDownloadResult(previouslyChecked, result))
            .saveTo(previouslyChecked, getContext());
    }

    @Override
    public void showDownloadStarted() {
        showMessageResource(StringResources.image_sensor_download_started);
    }

    @Override
    public void showDownloadCompleteSnackbar(File file) {
        showSnackbar(StringResources.image_sensor_download_complete, StringResources.view, v -> onOpenFileClick(file, v));
    }

    @Override
    public void onDownloadFailed() {
        showSnackbar(StringResources.image_sensor_download_failed, ErrorIds.retry, v -> onRetryClick(v));
    }

    @Override
    public void hideProgress() {
        // Dismisses whichever snackbar is current, not only a progress one; onStop and
        // onDestroyView call it as well.
        SnackbarUtilsKt.dismissCurrentSnackbar(getActivityHost());
    }

    @Override
    public void showStoragePermissionNeeded() {
        // Request code 2 brings this dialog's result back to onActivityResult.
        showDialog(DialogFactory.createGoToSettingsDialog(DalleLioDetailsFragmentMvp.this,
            2, StringResources.image_sensor_need_storage_permission));
    }

    @Override
    public void openAppSettings() {
        Intent localIntent = IntentUtils.createAppDetailsSettingsIntent(getContext());
        startActivityFromIntent(localIntent);
    }

    @Override
    public void showDeleteDialog(long correlatedId) {
        showDialog(buildDeleteDialog(correlatedId));
    }

    @Override
    public void showStorageFullError() {
        showMessageResource(StringResources.image_sensor_download_storage_full);
    }

    /**
     * Shows the same message as showStorageFullError.
     */
    @Override
    public void onStorageFullError() {
        showMessageResource(StringResources.image_sensor_download_storage_full);
    }

    @Override
    public void showShareFailed() {
        showMessageResource(StringResources.image_sensor_share_failed);
    }

    @Override
    public String getTitleString2() {
        // The title is the DATE_FORMATTED argument, or an empty string when there are no
        // arguments.
        return getDateFormatted();
    }

    @Override
    public boolean isRecording() {
        // Returns compactMode directly, so every recording check in this class follows the
        // landscape compact layout.
        return compactMode;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithCallback(T webRequest) {
        super.showDialogWithCallback(webRequest);
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    @Override
    public String getPresenterKey() {
        return super.getPresenterKey();
    }

    // Falls back to the default customer when the arguments carry none.
    public int getCustomerIdArg() {
        // Bundle.getInt gives 0 for a missing key, so 0 means no id: arguments with CUSTOMER_ID 42
        // give 42, while newInstanceFromEvent stores 0 and therefore always falls back.
        int id = getArguments() != null ? getArguments().getInt("CUSTOMER_ID") : 0;
        return id != 0 ? id : super.getCustomerId();
    }

    private void onDownloadResult(File previouslyChecked, Integer result) {
        // Each known result value maps to one presenter call; any other value is ignored.
        switch (result) {
            case 0:
                getPresenter().onFileDownloaded(previouslyChecked);
                break;
            case 1:
                getPresenter().showProgress();
                break;
            case 2:
                getPresenter().showEmptyState();
                break;
        }
    }

    private void onFileActionResult(ArrayList<File> previouslyDownloaded, File previouslyChecked, Integer fileResult) {
        // Each known result value maps to one presenter call, keeping the file list for the share
        // path; any other value is ignored.
        switch (fileResult) {
            case 0:
                getPresenter().onFileAdded(previouslyDownloaded, previouslyChecked);
                break;
            case 1:
                getPresenter().onReloadRequested();
                break;
            case 2:
                getPresenter().onShowDetails();
                break;
        }
    }

    private void onShareClick(View view) {
        getPresenter().prepareFileList();
    }

    private void onDownloadClick(View view) {
        // Only the current write-storage permission state is passed; what happens next is decided
        // in the presenter.
        getPresenter().onUploadStateChanged(ContextCompat.checkSelfPermission(getActivityHost(),
            "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
    }

    private void onTrashClick(View view) {
        getPresenter().deleteEvent();
    }

    private void onCloseClick(View view) {
        // The close icon goes through the presenter's showMenu rather than leaving the screen from
        // here.
        getPresenter().showMenu();
    }

    private void startDetailsLoad() {
        // Reads every value from the arguments at call time, so values merged in by restoreState2
        // take effect on this load.
        getPresenter().startDetails(getEventId(), getTimestamp(), getUploadedFrames(), getSensorName(), getTimeFormatted());
    }

    public static DalleLioDetailsFragmentMvp newInstance(Bundle savedState) {
        DalleLioDetailsFragmentMvp fragment = new DalleLioDetailsFragmentMvp();
        // The bundle becomes the arguments as given; keys it lacks fall back to the getters' and
        // Bundle's defaults.
        fragment.setArguments(savedState);
        return fragment;
    }

    public static DalleLioDetailsFragmentMvp newInstanceFromEvent(EventHistoryItem item, Context context) {
        DalleLioDetailsFragmentMvp fragment = new DalleLioDetailsFragmentMvp();
        // Stores customer id 0, so getCustomerIdArg falls back, and formats the date and time in
        // the default time zone.
        fragment.setArguments(buildDetailsArgs(item, context, 0, DateTimeUtils.defaultTimeZone().getID()));
        return fragment;
    }

    public static Bundle buildDetailsArgs(EventHistoryItem2 item, Context context, int customerId, String timeZoneId) {
        // Date and time strings are both formatted in the given zone; the raw event time is stored
        // next to them as epoch milliseconds.
        TimeZone timeZoneToUse = TimeZone.getTimeZone(timeZoneId);
        Bundle args = new Bundle();
        args.putString("SENSOR_NAME", item.getDeviceDescription());
        args.putString("DATE_FORMATTED", TimelineHelper.formatEventDateWithZone(item, context, timeZoneToUse));
        args.putString("TIME_FORMATTED", TimelineHelper.getEventTimeInZone(item, context, timeZoneToUse));
        args.putLong("EXTRA_TIMESTAMP", item.getEventDate().getTime());
        args.putLong("EVENT_ID", item.getCorrelatedId());
        args.putIntArray("UPLOADED_FRAMES", item.getUploadedFrames());
        args.putInt("CUSTOMER_ID", customerId);
        return args;
    }

    public static DalleLioDetailsFragmentMvp newInstanceWithValues(String deviceName, String timeFormatted, long timestamp,
                                                                      long correlatedId, Context context, int customerId) {
        DalleLioDetailsFragmentMvp dalleLioDetailsFragment = new DalleLioDetailsFragmentMvp();

        Bundle args = new Bundle();
        args.putString("SENSOR_NAME", deviceName);
        // The caller's timeFormatted string is stored as DATE_FORMATTED, which becomes the title,
        // while the time string is formatted here from the timestamp in the default zone.
        args.putString("DATE_FORMATTED", timeFormatted);
        args.putString("TIME_FORMATTED", DateTimeUtils.formatTimeInZone(context, timestamp, true, DateTimeUtils.defaultTimeZone()));
        args.putLong("EXTRA_TIMESTAMP", timestamp);
        args.putLong("EVENT_ID", correlatedId);
        // A fixed frame array is stored here instead of frames taken from an event.
        args.putIntArray("UPLOADED_FRAMES", new int[]{1, 2});
        args.putInt("CUSTOMER_ID", customerId);

        dalleLioDetailsFragment.setArguments(args);
        return dalleLioDetailsFragment;
    }

    private long getEventId() {
        return getArguments() != null ? getArguments().getLong("EVENT_ID") : 0L;
    }

    private long getTimestamp() {
        return getArguments() != null ? getArguments().getLong("EXTRA_TIMESTAMP") : 0L;
    }

    private int[] getUploadedFrames() {
        // Bundle.getIntArray returns null for a missing key, so the empty-array default applies
        // only when there are no arguments at all.
        return getArguments() != null ? getArguments().getIntArray("UPLOADED_FRAMES") : new int[0];
    }

    private String getSensorName() {
        return getArguments() != null ? getArguments().getString("SENSOR_NAME") : "";
    }

    private String getDateFormatted() {
        return getArguments() != null ? getArguments().getString("DATE_FORMATTED") : "";
    }

    private String getTimeFormatted() {
        return getArguments() != null ? getArguments().getString("TIME_FORMATTED") : "";
    }

    private AlarmDialogFragmentNew buildDeleteDialog(long correlatedId) {
        Bundle args = new Bundle();
        args.putLong("EVENT_ID", correlatedId);
        // Request code 1 sends the confirm result to onActivityResult, which reads EVENT_ID back
        // from the returned extras.
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this,
            1)
            .setTitleResourceId(StringResources.is_image_dialog_delete_title)
            .setMessageResourceId(StringResources.is_image_dialog_delete_message)
            .setPositiveButtonResourceId(StringResources.is_image_dialog_delete_confirm)
            .setNegativeButtonResourceId(StringResources.generic_dialog_cancel_button_negative)
            .setArguments(args)
            .build();
    }
}
