/*
 * Hosts an image-overlay screen. A parcelled LordaNixData arrives in the launch intent, and
 * onCreate validates it and splits its stamp list into stamps and watermarks. It then builds an
 * ImageBlenderConfig and attaches an ImageBlenderFragment into the frame layout. The fragment
 * reports back through the ImageBlenderListener callbacks, which record the chosen image path, log
 * analytics events, share or register saved files and handle a storage permission refusal. The
 * selected image path is the only state kept across recreation: it is saved in onSaveInstanceState
 * and restored in onCreate before it is handed to the fragment. Any missing or empty input ends
 * the activity with finish().
 */
package com.lorvirio.alarmmobile.android.feature.lordanix.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.analytics5.PendoAnalytics;
import app.ui.binding2.LordaNixBinding;
import callback.ImageBlenderError;
import callback.ImageBlenderListener;
import branding.Branding;
import branding.BrandingDelegate;
import dialogs.DialogFactory;
import app.util2.WhatsNewHelper;
import app.events.model.IconIds;
import app.camera.images.ImageFileHelper;
import app.insets.InsetConfig;
import app.insets.InsetType;
import app.insets.PanelTabletDelegate;
import app.insets.WindowInsetsHelper;
import app.intent.IntentUtils;
import fragment.nav.AttachFragmentParams;
import app.security.WebRequest;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.snackbar.SnackbarUtilsKt;
import app.util4.DeviceInfo;
import app.util4.Logger2;
import app.util4.StringUtils;
import com.lorvirio.alarmmobile.android.feature.video.sdm.ErrorResult;
import webservice.WebServiceListener;
import teldezo.request.BaseSessionRequest;

import com.lorvirio.alarmmobile.graphicblender.image.ImageBlenderConfig;
import com.lorvirio.alarmmobile.graphicblender.image.ImageBlenderFragment;
import com.lorvirio.alarmmobile.graphicblender.image.model.OverlayData;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public class LordaNixActivity
        extends BaseAlarmFragmentActivity
        implements WebServiceListener,
        ImageBlenderListener {

    /**
     * Set once in onCreate from the intent extra. The share callback reads its subject and body,
     * so it relies on onCreate having passed its null checks.
     */
    private LordaNixData overlayData;
    /**
     * Path of the image the user picked in the fragment, null until a pick or a restore. It is
     * kept across recreation under the "Image Path" key and sent with every analytics event.
     */
    private String imagePath;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Inflated in onCreate and cleared in onDestroy. The toolbar, the root and the coordinator
     * layout are all reached through it.
     */
    private LordaNixBinding binding;

    /**
     * The title comes from the overlay data and the window colours from branding, with the
     * branding text colour passed for both text arguments. All action-bar setup is skipped if no
     * action bar is installed after setSupportActionBar.
     */
    private void setupToolbar(Branding branding, LordaNixData overlayData) {
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(overlayData.getTitle());
            WhatsNewHelper.applyWindowColors(this, getWindow(), supportActionBar,
                    getResources(), branding.getBackgroundColor(this),
                    branding.getTextColor(this), branding.getTextColor(this));
        }
    }

    private HashMap<String, String> buildAnalyticsParams() {
        HashMap<String, String> params = new HashMap<>();
        // A null path is sent as an empty string, so the map always holds the key.
        params.put("Image Path", imagePath == null ? "" : imagePath);
        return params;
    }


    public static Intent newIntent(Context context, LordaNixData lordaNixData) {
        Intent intent = new Intent(context, LordaNixActivity.class);
        // The key must match the one onCreate reads back. LordaNixData is Parcelable, which is
        // what lets it travel as an extra.
        intent.putExtra("SEASONAL_OVERLAY_DATA", lordaNixData);
        return intent;
    }

    @Override
    public String getListenerTag() {
        return getClass().getCanonicalName();
    }

    @Override
    public CoordinatorLayout getSnackbarContainer() {
        return coordinatorLayout;
    }

    @Override
    public <T extends WebRequest<?>> void onRequestSubmitted(T request) { }

    @Override
    public void onBackStackChanged() { }

    @Override
    public boolean handleError(String message) {
        return false;
    }

    @Override
    public void onDownloadTap() {
        trackEvent("Santa Downloaded");
    }

    @Override
    public void onShareableImagePathReady(final String imagePath) {
        // Wraps the prepared file in a share intent carrying the overlay's subject and body, then
        // lets the user pick the target app through a chooser titled from a string resource.
        Intent shareIntent = ImageFileHelper.createShareIntent(this, new File(imagePath));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, overlayData.getSubject());
        shareIntent.putExtra(Intent.EXTRA_TEXT, overlayData.getBody());
        startActivity(Intent.createChooser(shareIntent, getString(StringResources.image_sensor_share_with)));
    }

    @Override
    public void onShareTap() {
        trackEvent("Santa Shared");
    }

    // Returns null when no cache directory is available
    private String getCachePath() {
        File cacheDirectory = ImageFileHelper.getCacheDirectory(this, "LordaNixCache");
        if (cacheDirectory != null) {
            return cacheDirectory.getAbsolutePath();
        } else {
            return null;
        }
    }

    @Override
    public int getFragmentContainerId() {
        return ViewIds.frame_layout;
    }

    @Override
    public void updateForFragmentProperties(AlarmFragment alarmFragment) { }

    @Override
    public void setFooterVisibility(int visibility) { }

    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code given to the settings dialog in onStoragePermissionDenial. Only
        // result code 1 opens the app's details settings.
        if (requestCode == 1001) {
            if (resultCode == 1) {
                Intent intent = IntentUtils.createAppDetailsSettingsIntent(this);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestFailed(ErrorResult result) {
        Logger2.logDebug(result.getMessage());
    }

    @Override
    public void onError(ImageBlenderError error) {
        Logger2.logError("onError = " + error.getMessage());
    }

    @Override
    public void onImageSelect(String selectedPath) {
        // Stores the pick before logging, so the event's parameters already carry the new path.
        imagePath = selectedPath;
        trackEvent("Santa Selected");
    }

    @Override
    public void onStoragePermissionDenial() {
        Logger2.logError("Storage permission denied");
        showFragmentDialog(DialogFactory.createGoToSettingsDialog(this, 1001, StringResources.image_sensor_need_storage_permission));
    }

    @Override
    public void onDialogCancelled(int requestCode) { }

    @Override
    protected PanelTabletDelegate createInsetsDelegate() {
        // The toolbar takes top padding and height from the top inset, and the root takes
        // start/end padding and a bottom margin. Both views come from binding, so this needs
        // binding to be inflated already.
        return new PanelTabletDelegate(List.of(
                new InsetConfig(EnumSet.of(InsetType.TOP_PADDING, InsetType.TOP_HEIGHT), binding.toolbar),
                new InsetConfig(EnumSet.of(InsetType.START_END_PADDING, InsetType.BOTTOM_MARGIN), binding.getRoot())
        ));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because coordinatorLayout, setupToolbar and the fragment
        // container all use its views.
        binding = LordaNixBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the activity open when the user touches outside its window.
        setFinishOnTouchOutside(false);

        coordinatorLayout = binding.coordinatorLayout;

        // A non-null bundle means the activity is being recreated. The path is restored before the
        // fragment is built below, so the earlier pick is passed back in.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("Image Path");
        }

        Bundle extras = getIntent().getExtras();
        // Each early exit below calls finish() and then returns, so no partly configured fragment
        // is ever attached.
        if (extras != null) {
            overlayData = extras.getParcelable("SEASONAL_OVERLAY_DATA");
            if (overlayData == null) {
                Logger2.logError("No seasonal mData passed to the activity");
                finish();
                return;
            }

            Branding branding = new BrandingDelegate();
            setupToolbar(branding, overlayData);

            List<String> stampImages = new ArrayList<>();
            List<String> watermarks = new ArrayList<>();
            splitStampImages(stampImages, watermarks, overlayData);

            // The screen is abandoned only when both lists are empty. Stamps alone or watermarks
            // alone are enough to continue.
            if(stampImages.isEmpty() && watermarks.isEmpty()) {
                Logger2.logError("Empty stamp image list");
                finish();
                return;
            }

            OverlayData imageData = new OverlayData(stampImages, watermarks);

            // The background path is the public Pictures directory. The stamp path is null when no
            // cache directory is available.
            ImageBlenderConfig imageBlenderConfig = new ImageBlenderConfig.Builder()
                    .setLabelText(overlayData.getSubject())
                    .setSubtitle(overlayData.getBody())
                    .setPrimaryColor(DrawableResources.seasonal_overlay_watermark)
                    .setBackgroundImagePath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .setStampImagePath(getCachePath())
                    .setHintText(overlayData.getCaption())
                    .setOverlayData(imageData)
                    .setShareIconRes(IconIds.share)
                    .setDownloadIconRes(IconIds.download)
                    .setTintColor(branding.getPrimaryColor(this))
                    .setOverlaySize((int) (overlayData.getOffsets()[0] * 0.1f), (int) (overlayData.getOffsets()[1] * 20f))
                    .build();

            Uri imageUri = overlayData.getImageUri();
            // Both the URI and its path part must be present, and only the path part is given to
            // the fragment.
            if (imageUri == null || imageUri.getPath() == null) {
                Logger2.logError("No uri was set for the background image");
                finish();

                return;
            }

            String imagePathParam = imageUri.getPath();

            // The first argument is the restored pick, which is null on a fresh start.
            ImageBlenderFragment imageBlenderFragment = ImageBlenderFragment.newInstance(imagePath, imagePathParam, imageBlenderConfig);

            // Replaces whatever is in frame_layout without adding to the back stack, and tags the
            // fragment with a fixed name.
            AttachFragmentParams params = new AttachFragmentParams(ViewIds.frame_layout, imageBlenderFragment, false, true, "SEASONAL_OVERLAY_FRAGMENT");
            attachFragment(params.getFragmentContainerId(), params.getFragment(), params.getAddToBackStack(), params.getReplace(), params.getFragmentName(), params.isPrimaryNavigationFragment());

        } else {
            // Reached when the activity was launched without any extras.
            Logger2.logError("Nothing sent to overlay screen");
            finish();
        }
    }

    /**
     * The input list alternates stamp and watermark: even indices are stamps and odd indices are
     * watermarks, and null or empty entries are dropped. For example, ["a","w1","","w2","b"] gives
     * stamps [a, b] and watermarks [w1, w2]. A null list leaves both outputs empty.
     */
    private void splitStampImages(List<String> stampImages, List<String> watermarks, LordaNixData overlayData) {
        ArrayList<String> tempStamps = overlayData.getStampImages();

        if(tempStamps != null) {
            for (int i = 0, tempStampsCount = tempStamps.size(); i < tempStampsCount; i += 2) {
                if(!StringUtils.isNullOrEmpty(tempStamps.get(i))) {
                    stampImages.add(tempStamps.get(i));
                }

                // The bounds check stops an odd-length list from reading past its end for the last
                // stamp's watermark.
                if (i + 1 < tempStampsCount && !StringUtils.isNullOrEmpty(tempStamps.get(i + 1))) {
                    watermarks.add(tempStamps.get(i + 1));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references after the base teardown, so the destroyed views are no longer
        // held.
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home/up button is handled here, and it just closes the screen. Every
        // other item goes to the base class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate.
        outState.putString("Image Path", imagePath);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only on Android 15 and later are the status bar icons recoloured to the branding text
        // colour, and this happens on every start.
        if (DeviceInfo.isAtLeastAndroid15()) {
            WindowInsetsHelper.INSTANCE.updateStatusBarIcons(this, new BrandingDelegate().getTextColor(this));
        }
    }

    /**
     * ModelDelegate declares this with a raw bound that the Kotlin base cannot write; the erased
     * form overrides both, so javac sees the base's handling as the implementation.
     */
    @Override
    public void handleNoConnection(BaseSessionRequest request) {
        super.handleNoConnection((BaseSessionRequest<?>) request);
    }

    private void openFile(File f, View v) {
        // Launches a view intent for the saved file, built by ImageFileHelper.
        startActivity(ImageFileHelper.createViewIntent(this, f));
    }

    @Override
    public void onImageDownload(final String imagePath) {
        final File f = new File(imagePath);
        // Broadcasts a media scan for the saved file, then shows a snackbar whose action opens
        // that same file.
        Intent scanIntent = ImageFileHelper.createMediaScanIntentForFile(f);
        sendBroadcast(scanIntent);
        SnackbarUtilsKt.showActionSnackbar(this, StringResources.image_download, StringResources.view, v -> openFile(f, v));
    }

    private void trackEvent(String action) {
        // Every event shares the same feature and screen names. Only the action differs, and the
        // current image path is sent with it.
        PendoAnalytics.trackLocationEventWithParameters("Seasonal Overlay", "Feature Screen",
                action, buildAnalyticsParams());
    }

}
