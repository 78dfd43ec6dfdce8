/*
 * Shows a list of image uploads with a summary of remaining uploads, and acts as the view for the
 * presenter built in createPresenter. The presenter drives the screen through the show* methods,
 * which switch visibility between the progress bar, the error text and the list. The time-frame
 * filter is stored in the default SharedPreferences under "uploads_time_frame_filter" and is read
 * and written only through readTimeFrameFilter and saveTimeFrameFilter. Dialog results come back
 * through onActivityResult: request code 3 for the filter and 4 for upload confirmation. The inner
 * adapter renders date header rows and event rows, and a click on a clickable event row is
 * forwarded to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.DalleLioUploadsPresenter;
import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.DalleLioUploadsPresenterImpl;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import app.analytics5.PendoAnalytics;
import app.util4.ColorUtils;
import app.events.model.TimeFrameFilter;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.UploadsAdapterItem;
import app.presenter.SpanListListener;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ambient.data.SystemGroupStoreDelegate;
import app.util2.AnalyticsEvents;
import app.util2.DateTimeUtils;
import dialogs.DialogFactory;

public class DalleLioUploadsFragment
        extends BaseDalleLioFragment<SpanListListener, DalleLioUploadsView, DalleLioUploadsPresenter>
        implements DalleLioUploadsView {
	
	private SwipeRefreshLayout swipeRefreshLayout;
	private ProgressBar progressBar;
	private TextView errorMessageText;
	private TextView remainingUploadsText;
	private TextView remainingCellularUploadsText;
	private ImageView remainingUploadsGlyph;
	private RecyclerView recyclerView;
	private UploadsAdapter adapter;
	
	/**
	 * Falls back to the LAST_25_EVENTS value when no filter has been saved yet, so the first visit
	 * shows that range.
	 */
	private int readTimeFrameFilter() {
		return PreferenceManager.getDefaultSharedPreferences(getActivityHost()).getInt("uploads_time_frame_filter", TimeFrameFilter.LAST_25_EVENTS.getValue());
	}

	public static String getUploadsTitle() {
		return AlarmMobile.getInstance().getString(StringResources.image_sensor_uploads);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is created once per fragment instance rather than per view, so it outlives
		// view recreation and each new RecyclerView built in onCreateView is attached to the same
		// adapter.
		adapter = new UploadsAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// attachToRoot is false because the fragment returns the view and the framework adds it to
		// the container.
		View view = inflater.inflate(LayoutIds.image_sensor_uploads_fragment, container, false);
		swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(ViewIds.swipe_refresh_view);
		progressBar = (ProgressBar)view.findViewById(ViewIds.image_sensor_uploads_progress_bar);
		errorMessageText = (TextView)view.findViewById(ViewIds.error_message_text);
		remainingUploadsText = (TextView)view.findViewById(ViewIds.remaining_uploads);
		remainingCellularUploadsText = (TextView)view.findViewById(ViewIds.remaining_cellular_uploads);
		remainingUploadsGlyph = (ImageView)view.findViewById(ViewIds.remaining_uploads_glyph);
		recyclerView = (RecyclerView)view.findViewById(ViewIds.recycler_view);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
		ListDividerDecoration dividerDecoration = new ListDividerDecoration(getHostContext());

		// The decoration is added to a freshly inflated RecyclerView each time, so dividers do not
		// stack across view recreations.
		recyclerView.addItemDecoration(dividerDecoration);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResumeInternal() {
		super.onResumeInternal();
		// Each resume asks the presenter to reload, so the list is rebuilt every time the fragment
		// comes back to the foreground.
		getSensorPresenter().reloadItems();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// menu is null until a menu is created and again after onDestroyOptionsMenu, so
		// there is nothing to invalidate then.
		if (menu != null) {
			invalidateOptionsMenu();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// Detaching the adapter before the view is destroyed unregisters the RecyclerView's
		// observer, because the adapter lives on with the fragment while this RecyclerView does
		// not.
		recyclerView.setAdapter(null);
		super.onDestroyView();
	}

	@Override
	public SwipeRefreshLayout getRefreshLayout() {
		return swipeRefreshLayout;
	}

	@Override
	public boolean isSwipeRefreshEnabled() {
		return true;
	}
	
	@Override
	public void onDestroyOptionsMenu() {
		// Clearing and nulling the menu here is what makes the null check in onResume skip
		// invalidation until a new menu exists.
		if (menu != null) {
			menu.clear();
			menu = null;
		}
		
		super.onDestroyOptionsMenu();
	}

	@Override
	public int getTimeFrameFilter() {
		return readTimeFrameFilter();
	}
	
	@Override
	public void showTimeFrameDialog() {
		// Starts the dialog with the currently saved filter and request code 3, which
		// onActivityResult routes to onTimeFrameResult.
		super.onDialogDismissed(DialogFactory.createDalleLioFilterDialog(readTimeFrameFilter(), getListenerTag(), 3));
	}
	
	private void saveTimeFrameFilter(int newTimeFrameFilter) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivityHost());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("uploads_time_frame_filter", newTimeFrameFilter);
		// apply updates the in-memory preferences immediately and writes to disk later, so a read
		// through readTimeFrameFilter right after this already sees the new value.
		editor.apply();
	}
	
	private void onTimeFrameResult(int resultCode, Intent data) {
		// Only result code 1 carries a selection; any other code leaves the saved filter
		// unchanged. A result of 1 requires data with an "extra_args" bundle.
		if (resultCode == 1) {
			Bundle args = data.getBundleExtra("extra_args");
			
			// If the dialog returned no selection key, the LAST_25_EVENTS value is saved, the same
			// default used when reading.
			int timeFrameFilter = args.getInt("selected_time_frame_filter", TimeFrameFilter.LAST_25_EVENTS.getValue());
			saveTimeFrameFilter(timeFrameFilter);
			// Saved before the reload, so anything that reads getTimeFrameFilter during the reload
			// gets the new value.
			getSensorPresenter().forceReload();
			
			AnalyticsEvents.trackFilterChange(true, timeFrameFilter, "Images", "Image Events Only", this.getActivityHost());
		}
	}

	private void onUploadResult(int resultCode, Intent data) {
		if (resultCode == 1) {
			Bundle args = data.getBundleExtra("extra_args");
			// getLong yields 0 when the key is absent; the id is the one put into the dialog args
			// by showUploadDialog.
			long correlatedId = args.getLong("correlated_id");
			
			// Result code 1 confirms the upload and hands the id to the presenter, 0 only records
			// a cancel event, and any other code does nothing.
			getSensorPresenter().deleteUpload(correlatedId);
			
			PendoAnalytics.trackLocationEvent("Images", "Feature Screen", "Image Upload");
		} else if (resultCode == 0) {
			PendoAnalytics.trackLocationEvent("Images", "Feature Screen", "Cancel Image Upload");
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 3 and 4 match those passed to DialogFactory in showTimeFrameDialog and
		// showUploadDialog; other request codes reach only the superclass.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 3:
				onTimeFrameResult(resultCode, data);
				break;
			case 4:
				onUploadResult(resultCode, data);
				break;
		}
	}
	
	@Override
	public void showUploadDialog(UploadsAdapterItem uploadEvent) {
		// Three labelled parts separated by blank lines: the event description, the full date, and
		// the time in 24-hour or 12-hour form depending on the device setting, for example "label
		// description", blank line, "label date", blank line, "label time".
		String message = getString(StringResources.is_upload_dialog_camera) + " " + uploadEvent.getEventDescription() + "\n\n" +
				getString(StringResources.is_upload_dialog_date) + " " +
				DateTimeUtils.formatFullDateTime(getActivityHost(), uploadEvent.getEventDate().getTime()) + "\n\n" +
				getString(StringResources.is_upload_dialog_time) + " " +
				DateTimeUtils.formatDateTimeMillisDefaultZone(uploadEvent.getEventDate().getTime(), false, DateFormat.is24HourFormat(getActivityHost()));
		
		Bundle args = new Bundle();
		// The correlated id rides in the dialog args and comes back under "extra_args" in
		// onUploadResult.
		args.putLong("correlated_id", uploadEvent.getEventHistoryItem().getCorrelatedId());
		
		super.onDialogDismissed(DialogFactory.createUploadConfirmationDialog(this, message, args, 4));
	}

	@Override
	public DalleLioUploadsPresenter createPresenter() {
		return new DalleLioUploadsPresenterImpl(getAppComponent(),
				new SystemGroupStoreDelegate());
	}

	@Override
	public void showWarningIcon() {
		// Each icon method sets the image and then tints it; here red marks a warning, orange
		// marks an issue and gray marks the normal feature icon.
		remainingUploadsGlyph.setImageResource(DrawableRes.icn_warning);
		ColorUtils.setDrawableTint(remainingUploadsGlyph, this.getThemeColor(ColorRes.adc_accent_red));
	}

	@Override
	public void showIssueIcon() {
		remainingUploadsGlyph.setImageResource(DrawableResources.icn_issue);
		ColorUtils.setDrawableTint(remainingUploadsGlyph, this.getThemeColor(ColorResources.adc_accent_orange));
	}

	@Override
	public void showLoading() {
		// The remaining-uploads text is left as is; only the error, list and progress visibility
		// change.
		errorMessageText.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void showNoRemainingUploads() {
		// With no uploads left, the cellular line is hidden so only the "no remaining" text shows.
		remainingUploadsText.setText(StringResources.image_sensor_no_remaining_uploads);
		remainingCellularUploadsText.setVisibility(View.GONE);
	}
	
	@Override
	public void showRemainingCellularUploads(int remainingCellularUploads) {
		// The count is substituted into the resource string before HTML parsing, so markup in the
		// resource is rendered as styled text around the number.
		String cellularUploadsText = String.format(getString(StringResources.image_sensor_remaining_uploads_cell), remainingCellularUploads);
		remainingCellularUploadsText.setText(new SpannableString(Html.fromHtml(cellularUploadsText)));
		remainingCellularUploadsText.setVisibility(View.VISIBLE);
	}

	@Override
	public void showTotalRemainingUploads(int remainingUploads, int maxUploads) {
		// Arguments fill the format in order, remaining first and maximum second, e.g. 3 and 10;
		// the cellular line is hidden again here.
		String remainingUploadsStr = String.format(getString(StringResources.image_sensor_total_remaining_uploads), remainingUploads, maxUploads);
		remainingUploadsText.setText(new SpannableString(Html.fromHtml(remainingUploadsStr)));
		remainingCellularUploadsText.setVisibility(View.GONE);
	}

	@Override
	public void showImageFeatureIcon() {
		remainingUploadsGlyph.setImageResource(DrawableResources.icn_feature_images);
		ColorUtils.setDrawableTint(remainingUploadsGlyph, this.getThemeColor(ColorRes.gray_80));
	}
	
	@Override
	public void showNoMatchingUploads() {
		// showErrorState hides the summary, and the next line shows it again, so unlike the other
		// error states the remaining-uploads text stays visible beside the filter-miss message.
		showErrorState();
		this.remainingUploadsText.setVisibility(View.VISIBLE);
		this.errorMessageText.setText(StringResources.no_uploads_matching_filters);
	}

	@Override
	public void showNoImageSupport() {
		showErrorState();
		this.errorMessageText.setText(StringResources.no_support_for_image_upload);
	}

	@Override
	public void showUploadsList() {
		// Counterpart of showErrorState: hides progress and error and shows both the summary and
		// the list.
		this.progressBar.setVisibility(View.GONE);
		this.errorMessageText.setVisibility(View.GONE);
		this.remainingUploadsText.setVisibility(View.VISIBLE);
		this.recyclerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void openImageDetails(UploadsAdapterItem uploadEvent) {
		PendoAnalytics.trackLocationEvent("Images", "Feature Screen", "View Image");
		this.openFragment(DalleLioDetailsFragmentMvp.newInstanceFromEvent(uploadEvent.getEventHistoryItem(), getHostContext()), true);
	}

	@Override
	public void showUploads(List<UploadsAdapterItem> uploadEvents) {
		adapter.setUploads(uploadEvents);
		// The whole list reference is replaced, so a full data-set change is signalled rather than
		// per-item updates.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void stopRefreshing() {
		swipeRefreshLayout.setRefreshing(false);
	}
	
	/**
	 * Shared by the error states: leaves only the error text visible; callers set its message
	 * afterwards.
	 */
	private void showErrorState() {
		progressBar.setVisibility(View.GONE);
		remainingUploadsText.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		errorMessageText.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void showNoPermission() {
		showErrorState();
		errorMessageText.setText(StringResources.no_view_uploads_permission);
	}

	@Override
	public void showOverLimitError() {
		showResource(StringResources.upload_failed_over_upload_limit);
	}

	@Override
	public void showUploadSent() {
		showResource(StringResources.upload_command_was_sent);
	}
	
	/**
	 * Holds a mixed list of date header rows and event rows. setUploads stores the caller's list
	 * reference as given, and getItemCount treats a null list as empty.
	 */
	private class UploadsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private List<UploadsAdapterItem> uploads = new ArrayList<>();
		
		public UploadsAdapter() {
			// no-op
		}
		
		public void setUploads(List<UploadsAdapterItem> uploads) {
			this.uploads = uploads;
		}

		@Override
		public int getItemViewType(int position) {
			// The item's own type is the view type: 1 builds a date header, any other value builds
			// an event row.
			return uploads.get(position).getType();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			
			// view type 1 is a date header row
			if (viewType == 1) {
				return new DateViewHolder(inflater.inflate(LayoutIds.image_sensor_uploads_date_item,
					parent, false));
			} else {
				return new EventViewHolder(inflater.inflate(LayoutIds.image_sensor_uploads_event_item,
					parent, false));
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// Header rows index by the bound position, while event rows look up by
			// getBindingAdapterPosition; both read the same uploads list.
			if (holder.getItemViewType() == 1) {
				bindDate((DateViewHolder) holder, DateTimeUtils.formatDateWithWeekday(getActivityHost(),
						uploads.get(position).getEventDate().getTime()));
			} else {
				UploadsAdapterItem event = uploads.get(holder.getBindingAdapterPosition());

				bindEvent((EventViewHolder) holder, event);
			}
		}

		@Override
		public int getItemCount() {
			return uploads == null ? 0 : uploads.size();
		}
		
		private void bindDate(DateViewHolder holder, String formattedDate) {
			holder.setDate(formattedDate);
		}
		
		private void bindEvent(EventViewHolder holder, UploadsAdapterItem uploadEvent) {
			// hideDetails first resets a recycled holder to disabled, with no listener and hidden
			// views, so each later bind call restores only what this item needs.
			holder.hideDetails();
			holder.bindClickAction(uploadEvent);
			holder.bindGlyph(uploadEvent);
			holder.bindDescription(uploadEvent);
			holder.bindTime(uploadEvent);
		}
	}
	
	private static class DateViewHolder extends RecyclerView.ViewHolder {
		TextView dateText;

		public DateViewHolder(View v) {
			super(v);
			
			// Marking each date header as an accessibility heading lets screen-reader users jump
			// between date groups.
			ViewCompat.setAccessibilityHeading(v, true);
			
			dateText = (TextView)v.findViewById(ViewIds.date);
		}
		
		public void setDate(String date) {
			dateText.setText(date);
		}
	}
	
	private class EventViewHolder extends RecyclerView.ViewHolder {
		ImageView glyph;
		TextView description;
		TextView time;

		public EventViewHolder(View v) {
			super(v);

			glyph = (ImageView)v.findViewById(ViewIds.upload_event_glyph);
			description = (TextView)v.findViewById(ViewIds.upload_event_description);
			time = (TextView)v.findViewById(ViewIds.upload_event_time);
		}

		public void bindGlyph(UploadsAdapterItem uploadEvent) {
			glyph.setVisibility(View.VISIBLE);
			glyph.setImageResource(uploadEvent.getGlyph());
		}

		public void bindClickAction(final UploadsAdapterItem uploadEvent) {
			// Non-clickable items stay disabled and without a listener from hideDetails, so a
			// recycled row never keeps a previous item's click.
			if (uploadEvent.isClickable()) {
				itemView.setEnabled(true);
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The item captured at bind time is passed to the presenter.
						getSensorPresenter().onUploadAdded(uploadEvent);
					}
				});
			}
		}

		public void bindDescription(UploadsAdapterItem eventItem) {
			description.setVisibility(View.VISIBLE);
			description.setText(eventItem.getEventDescription());
			
			// Items of type 4 get an italic description.
			if (eventItem.getType() == 4) {
				description.setTypeface(null, Typeface.ITALIC);
			}
		}

		public void bindTime(UploadsAdapterItem eventItem) {
			time.setVisibility(View.VISIBLE);
			time.setText(eventItem.getEventTime());
		}

		public void hideDetails() {
			itemView.setEnabled(false);
			itemView.setOnClickListener(null);
			
			glyph.setVisibility(View.GONE);
			description.setVisibility(View.GONE);
			time.setVisibility(View.GONE);
		}
	}
}
