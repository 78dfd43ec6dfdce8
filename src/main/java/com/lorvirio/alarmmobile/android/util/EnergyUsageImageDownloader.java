/*
 * Loads energy usage graph images for one device and date range, reusing a file from the cache
 * directory when it is fresh enough and otherwise submitting a web request whose result comes back
 * through the application's model delegate callbacks. displayImage first cancels any request still
 * pending for the same image view, then builds the request and tries getCachedResponse. On a miss
 * it tags the view with the request, records the view and submits the request. handleUpdate later
 * decodes the returned bytes on the UI thread and passes the bitmap and legend to the
 * EnergyUsageView given in the latest displayImage call, while doRequestFinished hides that view's
 * progress bar.
 */
package com.lorvirio.alarmmobile.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.EnergyUsageView;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate;
import teldezo.request.BaseSessionRequest;
import io.EnergyUsageImageRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.feature.energy.webservice.response.GetEnergyUsageImageResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import app.torvavio.RequestClient;
import app.security.WebRequest;

import java.io.File;
import java.io.FileInputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EnergyUsageImageDownloader implements ModelDelegate {
	private Context mContext;

	private File mCacheDir;
	private RequestClient mRequestProcessor;

	/**
	 * Image views whose tag holds a submitted request; displayImage adds entries,
	 * clearPendingRequests cancels and removes them, and clearCache empties the list.
	 */
	private ArrayList<ImageView> mImageViewsWithPendingRequests;

	/**
	 * Static, so the last decoded bitmap is shared by every instance of this class.
	 */
	private static Bitmap sBitmap;

	private AlarmApplication mApplication;

	/**
	 * Replaced on each displayImage call, so responses only ever update the view from the most
	 * recent call.
	 */
	private EnergyUsageView mEnergyUsageView;

	public EnergyUsageImageDownloader(Context context, RequestClient requestProcessor) {
		mContext = context;
		mRequestProcessor = requestProcessor;
		mImageViewsWithPendingRequests = new ArrayList<ImageView>();

		// The context must be the AlarmMobile application object or this cast throws
		// ClassCastException; registering as a delegate is what routes the request callbacks below
		// to this object.
		mApplication = (AlarmMobile) mContext;
		mApplication.addModelDelegate(this);

		// Find the dir to save cached images
		String sdCardStatus = Environment.getExternalStorageState();
		// A subfolder of the external cache is used only when external storage is mounted;
		// otherwise files go directly into the internal cache directory, and clearCache then
		// deletes every file in that directory.
		if (sdCardStatus.equals(Environment.MEDIA_MOUNTED)) {
			BaseLogger.i("EnergyUsageImageDownloader will use external storage");
			mCacheDir = new File(mContext.getExternalCacheDir(), "EnergyUsageImageCache");
		} else {
			BaseLogger.i("EnergyUsageImageDownloader will use application cache directory");
			mCacheDir = mContext.getCacheDir();
		}

		if (!mCacheDir.exists()) {
			BaseLogger.i("Creating cache directory " + mCacheDir.getAbsolutePath());
			mCacheDir.mkdirs();
		}
	}

	public void displayImage(Activity activity, int deviceId, int energyUsageOption, Calendar sDate, Calendar eDate, Calendar compareDate, ImageView imageView, final ProgressBar progressBar, EnergyUsageView mView) {
		// Runs before the new request is built, so at most one request per image view stays
		// pending.
		clearPendingRequests(imageView);

		// Create the request
		String startDateString = BaseStringUtils.getGmtDateFormatted(sDate.getTime());
		String endDateString = BaseStringUtils.getGmtDateFormatted(eDate.getTime());
		String compareDateString = null;
		if (compareDate != null) {
			compareDateString = BaseStringUtils.getGmtDateFormatted(compareDate.getTime());
		}

		String timeZoneCode = TimeZone.getDefault().getDisplayName(Locale.US); // The time zone name is sent in US English

		// Measured size is sent, so the view should already be laid out; before measuring, both
		// values are 0.
		EnergyUsageImageRequest req = new EnergyUsageImageRequest(deviceId, energyUsageOption, imageView.getMeasuredHeight(), imageView.getMeasuredWidth(),
				timeZoneCode, startDateString, endDateString, compareDateString, mCacheDir, mContext);

		GetEnergyUsageImageResponse res = getCachedResponse(req);

		mEnergyUsageView = mView;

		// A cache hit needs both a legend and non-empty image bytes; anything less falls through
		// to a network request.
		if (res != null && res.getLegend() != null && res.getRawBytes().length != 0){
			mView.updateGraphAndLegend(BitmapFactory.decodeByteArray(res.getRawBytes(), 0, res.getRawBytes().length), res.getLegend());
			if (progressBar != null) progressBar.setVisibility(View.GONE);
		}else{
			// getCachedResponse may have set this flag after reading a file whose contents were
			// unusable, so it is reset before submitting.
			req.setCached(false);

			req.setListener(new BaseModelRequestListener<GetEnergyUsageImageResponse>(req, mApplication));

			// Associate the request with the image view so that it can be canceled later
			imageView.setTag(req);

			// Keep track of the image views with pending requests so that they can be canceled programmatically
			mImageViewsWithPendingRequests.add(imageView);
			mRequestProcessor.submitRequest(req);

			if (progressBar != null) {
				// Shown through runOnUiThread so this also works when displayImage runs off the UI
				// thread.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						progressBar.setVisibility(View.VISIBLE);
					}

				});
			}
		}
	}

	/**
	 * Returns the response stored in the request's cache file if that file was modified within the
	 * last hour (3600000 ms) or after the requested end date, else null; a parse or read error
	 * also gives null. Example: end date is yesterday and the file was written two hours ago, so
	 * the first test fails, the second passes, and the file is used. A missing file has
	 * lastModified 0, which fails both tests.
	 */
	private GetEnergyUsageImageResponse getCachedResponse(EnergyUsageImageRequest req) {
		File cachedFile = req.getCacheFile();

		Date cacheDate = new Date(cachedFile.lastModified());
		DateFormat df = BaseStringUtils.GMT_DATE_FORMAT;
		Date requestDate;
		try {
			requestDate = df.parse(req.getEndDate());
		} catch (ParseException e) {
			BaseLogger.e(e.getMessage());
			return null;
		}

		Date nowDate = new Date();

		// Use the cached image if it is less than an hour old or newer than the requested end date
		if (cacheDate.after(new Date(nowDate.getTime() - 3600000)) || cacheDate.after(requestDate)) {
			FileInputStream imageStream;
			try {
				imageStream = new FileInputStream(cachedFile);
				// Set before extraction, so it stays true if extraction throws; displayImage
				// resets it on the network path.
				req.setCached(true);
				return req.doExtractResponseDeprecated(imageStream);
			} catch (Exception e) {
				BaseLogger.e(e.getMessage());
				return null;
			}

		}

		return null;
	}

	/**
	 * Compares views by reference and expects each matching view's tag to hold the request set in
	 * displayImage.
	 */
	private void clearPendingRequests(ImageView image) {
		BaseLogger.i("mImageViewsWithPendingRequests size=" + mImageViewsWithPendingRequests.size());
		for (int i = 0; i < mImageViewsWithPendingRequests.size(); ++i) {
			ImageView imageView = mImageViewsWithPendingRequests.get(i);

			// If this is the supplied image view, cancel the corresponding request
			if (imageView == image)
			{
				BaseRequest request = (EnergyUsageImageRequest) imageView.getTag();
				imageView.setTag(null); // Clear the reference to the request object so that it can be garbage collected later
				BaseLogger.i("Canceling event=");
				request.cancel();

				// Remove the image view from the list of image views with pending requests, so they
				// don't build up indefinitely.
				mImageViewsWithPendingRequests.remove(i);
				i--; // Compensate for the list being one shorter where it used to be
			}
		}
	}

	/**
	 * Forgets pending views without cancelling their requests, so those views keep their tags.
	 */
	public synchronized void clearCache() {
		mImageViewsWithPendingRequests.clear();

		File[] cachedFiles = mCacheDir.listFiles();
		if (cachedFiles != null) {
			for (File f : cachedFiles) {
				f.delete();
			}
		}
	}

	/**
	 * Matches only the exact canonical name of the request class, so a subclass name is not
	 * treated as relevant.
	 */
	@Override
	public boolean isUpdateRelevant(String className) {
		// Check for the request class name
		boolean isRelevantUpdate = className.equals(EnergyUsageImageRequest.class.getCanonicalName());
		return isRelevantUpdate;
	}
	
	@Override
	public void handlePollingStarted(Bundle data) {
		// Starts a timed analytics event when polling begins on the energy screen.
		ADCAnalyticsUtilsActions.startTimeEvent_eventName("Polling", "Energy", "Feature Screen", mContext);
	}

	@Override
	public void doRequestFinished(Bundle data) {
		// The bundle is expected to carry REQUEST_CLASS; a null value here would throw on equals.
		String requestClassName = data.getString("REQUEST_CLASS");

		// Check for the request class name
		if (requestClassName.equals(EnergyUsageImageRequest.class.getCanonicalName())) {
			doEnergyUsageImageRequestFinished();
		}
	}
	
	/**
	 * Hides the progress bar through post, so the change runs on the UI thread whatever thread
	 * reported completion.
	 */
	private void doEnergyUsageImageRequestFinished() {
		if (mEnergyUsageView != null){
			final ProgressBar progressBar = (ProgressBar)mEnergyUsageView.findViewById(R.id.progress_bar);
			
			if (progressBar != null){
				progressBar.post(new Runnable(){
					
					public void run() {
						progressBar.setVisibility(View.GONE);
					};
					
				});
			}
		}
	}

	@Override
	public <T extends BaseMwsResponse> void uberPollingSucceeded(T response, Bundle data) {
		// No-Op
	}

	@Override
	public <T extends BaseMwsResponse> void uberPollingTimedOut(T response, Bundle data) {
		// No-Op
	}

	@Override
	public <T extends BaseSessionRequest> void handleNoConnection(T request) {
		// No-Op
	}

	@Override
	public void onRetryDialogCanceled(String tagForCurrentListener) {
		// No-Op
	}

	@Override
	public void onRetryDialogConfirmed(String tagForCurrentListener) {
		// No-Op
	}

	@SuppressWarnings("static-access")
	@Override
	public <T extends BaseMwsResponse> void handleUpdate(final T response, Bundle data) {
		// Other response types are ignored, and with no view set the response is dropped without
		// being decoded.
		if (response instanceof GetEnergyUsageImageResponse) {
			// Handle the response on the UI thread
			if (mEnergyUsageView != null) {
				mEnergyUsageView.post(new Runnable() {

					@Override
					public void run() {
						handleGetEnergyUsageImageResponse((GetEnergyUsageImageResponse) response);
					}

				});
			}
		}
	}

	private void handleGetEnergyUsageImageResponse(GetEnergyUsageImageResponse response) {
		BaseLogger.i("Got image from web service");

		// Only a token status of 0 leads to decoding and display; any other value just hides the
		// progress bar.
		if (response.getTokenStatus() == 0) {
			BaseLogger.i("Size in bytes=" + response.getRawBytes().length);
			sBitmap = BitmapFactory.decodeByteArray(response.getRawBytes(), 0, response.getRawBytes().length);

			// decodeByteArray returns null for bytes it cannot decode as an image, and the view is
			// then left unchanged.
			if (sBitmap == null) {
				BaseLogger.e("Failed to decode byte array");
			} else {

				// Update the associated image view
				if (mEnergyUsageView != null) {
					mEnergyUsageView.updateGraphAndLegend(sBitmap, response.getLegend());
				}

			}
			// Reached after every status-0 response, whether or not decoding succeeded.
			ADCAnalyticsUtilsActions.endTimeEventRefresh();
		} else if (mEnergyUsageView != null) {
			final ProgressBar progressBar = (ProgressBar)mEnergyUsageView.findViewById(R.id.progress_bar);
			if (progressBar != null){
				progressBar.setVisibility(View.GONE);
			}
		}
	}
}
