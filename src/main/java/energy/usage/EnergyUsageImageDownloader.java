/*
 * Lazily created singleton that fills an energy usage view with a graph image and legend, taken
 * from a file cache or fetched by web request. showEnergyImage first cancels any request still
 * tied to the same ImageView. It then builds a request from the dates and the view's measured
 * size, and uses the cached response if readCachedResponse accepts it. Otherwise it tags the view
 * with the request, records it as pending, submits it and shows the progress bar. Results come
 * back through the listener callbacks: showResultWithState posts decoding onto the energy view,
 * and restoreState hides the progress bar.
 */
package energy.usage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorvirio.alarmmobile.android.view.EnergyUsageView;
import com.lorvirio.alarmmobile.android.feature.energy.webservice.response.GetEnergyUsageImageResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.ambient.data2.SessionManager2;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import app.http.HttpException2;
import app.teldezo.MwsRequest;
import app.torvavio.RequestClient;
import app.resources2.ViewIds;
import app.response.dispatch.TellaDorListener;
import app.security.WebRequest;
import app.util2.AnalyticsEvents;
import app.util4.DateUtils2;
import app.util4.Logger2;
import app.webservice.coroutine.ResponseBase;

import io.EnergyUsageImageRequest;
import io.EnergyUsageImageRequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EnergyUsageImageDownloader implements TellaDorListener {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static EnergyUsageImageDownloader mInstance;
    /**
     * Set once in the constructor and shared by every request as the place its cache file lives.
     */
    private final File cacheDir;
    private final AlarmAppContract client;
    /**
     * The view from the latest showEnergyImage call; every later response updates this view,
     * whichever call it came from.
     */
    private EnergyUsageView energyView;
    /**
     * ImageViews whose tag holds a submitted request; cancelRequest removes them one by one,
     * clearCache all at once.
     */
    private final ArrayList<ImageView> pendingViews;
    private final RequestClient scheduler;

    /**
     * Registers this object as a listener on the app before choosing the cache directory.
     */
    private EnergyUsageImageDownloader() {
        this.client = new AppHolder().getAppInstance();
        this.scheduler = new SessionManager2();
        this.pendingViews = new ArrayList<>();
        this.client.addListener(this);
        // "mounted" is the state string Android reports when external storage is usable.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Logger2.logInfo("EnergyUsageImageDownloader will use external storage");
            this.cacheDir = new File(this.client.getContext().getExternalCacheDir(), "EnergyUsageImageCache");
        } else {
            Logger2.logInfo("EnergyUsageImageDownloader will use application cache directory");
            // In this branch the files sit directly in the app cache directory, so clearCache
            // deletes every plain file there, not just images.
            this.cacheDir = this.client.getContext().getCacheDir();
        }
        if (!this.cacheDir.exists()) {
            Logger2.logInfo("Creating cache directory " + this.cacheDir.getAbsolutePath());
            this.cacheDir.mkdirs();
        }
    }

    /**
     * Compares by reference, and expects the tag of a matching view to be an
     * EnergyUsageImageRequest, otherwise the cast throws.
     */
    private void cancelRequest(ImageView imageView) {
        Logger2.logInfo("mImageViewsWithPendingRequests size=" + this.pendingViews.size());
        int i = 0;
        while (i < this.pendingViews.size()) {
            ImageView elem = this.pendingViews.get(i);
            if (elem == imageView) {
                EnergyUsageImageRequest event = (EnergyUsageImageRequest) elem.getTag();
                elem.setTag(null);
                Logger2.logInfo("Canceling event=");
                event.cancel();
                this.pendingViews.remove(i);
                // Stepping back keeps the element that shifted into slot i from being skipped on
                // the next pass.
                i--;
            }
            i++;
        }
    }

    /**
     * Does nothing if no energy view has been set or it has no child with the progress bar id.
     */
    private void hideProgressBar() {
        if (this.energyView != null) {
            final ProgressBar progressBar = (ProgressBar) this.energyView.findViewById(ViewIds.progress_bar);
            if (progressBar != null) {
                // Posted to the view so the change runs on the UI thread.
                progressBar.post(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Returns null when the end date does not parse, the file is too old, or reading and parsing
     * fail. The cached flag is set before parsing, so after a failed parse it stays true until
     * showEnergyImage clears it.
     */
    private GetEnergyUsageImageResponse readCachedResponse(EnergyUsageImageRequest energyUsageImageRequest) {
        // A file that does not exist reports a last-modified time of 0, so it only passes the date
        // test below if the end date is earlier still.
        File cacheFile = energyUsageImageRequest.getCacheFile();
        Date date = new Date(cacheFile.lastModified());
        DateFormat dateFormat = DateUtils2.ISO_DATE_FORMAT_MILLIS;
        Date requestedEndDate;
        try {
            requestedEndDate = dateFormat.parse(energyUsageImageRequest.getParams().getEndDate());
        } catch (ParseException e) {
            Logger2.logDebug(e.getMessage());
            return null;
        }
        // the cached image is reused if it is less than an hour old or newer than the requested end date
        if (date.after(new Date(new Date().getTime() - 3600000L)) || date.after(requestedEndDate)) {
            try {
                FileInputStream input = new FileInputStream(cacheFile);
                energyUsageImageRequest.setCached(true);
                return energyUsageImageRequest.parseStream2(input);
            } catch (Exception e2) {
                Logger2.logDebug(e2.getMessage());
            }
        }
        return null;
    }

    /**
     * There is no locking around the null check.
     */
    public static EnergyUsageImageDownloader getInstance() {
        if (mInstance == null) {
            mInstance = new EnergyUsageImageDownloader();
        }
        return mInstance;
    }

    private void handleResponse(GetEnergyUsageImageResponse response) {
        Logger2.logInfo("Got image from web service");
        // Only status 0 decodes the image; any other status just hides the progress bar.
        if (response.getTokenStatus() == 0) {
            Logger2.logInfo("Size in bytes=" + response.getRawBytes().length);
            Bitmap bitmap = BitmapFactory.decodeByteArray(response.getRawBytes(), 0, response.getRawBytes().length);
            // A decode failure is only logged, and the view is not updated.
            if (bitmap == null) {
                Logger2.logDebug("Failed to decode byte array");
            } else if (this.energyView != null) {
                this.energyView.updateGraphAndLegend(bitmap, response.getLegend());
            }
            // Runs for status 0 even when decoding failed.
            AnalyticsEvents.trackFlush();
        } else if (this.energyView != null) {
            ProgressBar progressBar = (ProgressBar) this.energyView.findViewById(ViewIds.progress_bar);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The cast has no check of its own; showResultWithState tests the type before posting.
     */
    private void handleResponseEvent(ResponseBase response) {
        handleResponse((GetEnergyUsageImageResponse) response);
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithCallback(T request) {
    }

    /**
     * Only records an analytics event; the bundle is ignored.
     */
    @Override
    public void showFragmentWithState(Bundle b) {
        AnalyticsEvents.trackEvent("Polling", "Energy", "Feature Screen", this.client.getContext());
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(final T response, Bundle b) {
        // A response that arrives before any energy view is set is dropped.
        if (response instanceof GetEnergyUsageImageResponse && this.energyView != null) {
            this.energyView.post(new Runnable() {
                public void run() {
                    EnergyUsageImageDownloader.this.handleResponseEvent(response);
                }
            });
        }
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(T request, HttpException2 excp) {
    }

    /**
     * Forgets the pending views without cancelling their requests or clearing their tags.
     */
    public synchronized void clearCache() {
        this.pendingViews.clear();
        // listFiles gives null when the directory cannot be read, so that case deletes nothing;
        // delete() does not remove non-empty subdirectories.
        File[] listFiles = this.cacheDir.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                file.delete();
            }
        }
    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceResult(T response, Bundle b) {
    }

    /**
     * Must run after layout, since the request uses the view's measured height and width, which
     * are 0 before measuring.
     */
    public void showEnergyImage(Activity activity, int customerId, int deviceId, Calendar startDate, Calendar endDate, Calendar compareDate, final ImageView imageView, final ProgressBar progressBar, EnergyUsageView energyUsageView) {
        cancelRequest(imageView);
        String startString = DateUtils2.formatIsoDate(startDate.getTime());
        String endString = DateUtils2.formatIsoDate(endDate.getTime());
        // With no compare date, the request carries null for it.
        String compareString = compareDate != null ? DateUtils2.formatIsoDate(compareDate.getTime()) : null;
        // The time zone is sent as its long display name in US English, such as "Pacific Standard
        // Time".
        String displayName = TimeZone.getDefault().getDisplayName(Locale.US);
        final EnergyUsageImageRequest request = new EnergyUsageImageRequest(new EnergyUsageImageRequestParams(customerId, deviceId, imageView.getMeasuredHeight(), imageView.getMeasuredWidth(), displayName, startString, endString, compareString, this.cacheDir, this.client.getContext()));
        GetEnergyUsageImageResponse response = readCachedResponse(request);
        // Set before either path, so later web responses go to this view.
        this.energyView = energyUsageView;
        // The cache is used only when it parsed, has a legend and holds at least one byte.
        if (response != null && response.getLegend() != null && response.getRawBytes().length != 0) {
            energyUsageView.updateGraphAndLegend(BitmapFactory.decodeByteArray(response.getRawBytes(), 0, response.getRawBytes().length), response.getLegend());
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Clears the flag readCachedResponse may have left set after a failed parse.
        request.setCached(false);
        request.setListener(new MwsRequest<>(request, this.client));
        // The tag lets cancelRequest find and cancel this request when the same view asks again.
        imageView.setTag(request);
        this.pendingViews.add(imageView);
        this.scheduler.submitRequest(request);
        if (progressBar != null) {
            // Set on the UI thread through the activity.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    progressBar.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Exact canonical-name match, as in the other callbacks; a null name throws.
     */
    @Override
    public boolean canHandle(String className) {
        return className.equals(EnergyUsageImageRequest.class.getCanonicalName());
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceProgress(T response, Bundle b) {
    }

    @Override
    public void restoreState(Bundle b) {
        // Expects the bundle to hold REQUEST_CLASS; if it is missing, getString gives null and
        // this line throws.
        if (b.getString("REQUEST_CLASS").equals(EnergyUsageImageRequest.class.getCanonicalName())) {
            hideProgressBar();
        }
    }
}
