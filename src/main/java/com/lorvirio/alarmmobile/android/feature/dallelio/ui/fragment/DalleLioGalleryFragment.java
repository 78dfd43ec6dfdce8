/*
 * Shows a grid of image items with swipe-to-refresh and switches between a progress bar, the grid
 * and a message text for the loading, no-match and no-permission states. The presenter passes
 * items through setItems into a GalleryAdapter created once in onCreate. Each GalleryViewHolder
 * binds a date, an accessibility description and, when the view-images permission check passes, a
 * frame image. A time-frame filter is picked in a dialog opened with request code 2. Its result
 * comes back through onActivityResult, is saved to default shared preferences and forces the
 * presenter to reload.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.DalleLioGalleryPresenter;
import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.DalleLioGalleryPresenterImpl;
import com.lorvirio.alarmmobile.android.view.AutofitGridRecyclerView;
import com.lorvirio.alarmmobile.android.view.SpacingItemDecoration;

import app.util4.DateUtils2;
import app.res.DrawableRes;
import app.events.model.TimeFrameFilter;
import app.image.ImageLoader;
import app.dallelio.DalleLioUtils;
import app.util2.ImageRequestsKt;
import app.presenter.ListListener;
import app.permissions.dallelio.ViewSensorImagesGrantCheck;
import app.resources2.DimenRes;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import imagesensoritem.DalleLioItem;
import app.analytics5.PendoAnalytics;
import app.util2.AnalyticsEvents;
import app.util2.DateTimeUtils;
import dialogs.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class DalleLioGalleryFragment
        extends BaseDalleLioFragment<ListListener, DalleLioGalleryView, DalleLioGalleryPresenter>
        implements DalleLioGalleryView {

    private ProgressBar progressBar;
    private TextView messageText;
    private AutofitGridRecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;
    private GalleryAdapter adapter;

    /**
     * Package-visible entry point for the spoken date-and-time text. GalleryAdapter calls it with
     * each item's timestamp in milliseconds.
     */
    static String getAccessibilityDescription(Context context, long eventTimestamp) {
        return buildDescription(context, eventTimestamp);
    }

    /**
     * Fills the accessibility string from two parts: the numeric date from formatDate, and the
     * date-time in the default zone, in 24-hour form when the device uses it.
     */
    private static String buildDescription(Context context, long eventTimestamp) {
        return context.getString(StringResources.accessibility_image_sensor_date_and_time,
                formatDate(context, eventTimestamp),
                DateTimeUtils.formatDateTimeMillisDefaultZone(eventTimestamp, false, DateUtils2.is24HourFormat(context)));
    }

    // Numeric date including the year (DateUtils format flags)
    private static String formatDate(Context context, long eventTimestamp) {
        return DateTimeUtils.formatDateRange(context, eventTimestamp, 131092);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and not in onCreateView, so the same adapter and its item list outlast a
        // destroyed and recreated view.
        adapter = new GalleryAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(LayoutIds.image_sensor_gallery_fragment, container, false);
        refreshLayout = v.findViewById(ViewIds.swipe_refresh_view);
        progressBar = v.findViewById(ViewIds.image_sensor_gallery_progress_bar);
        messageText = v.findViewById(ViewIds.error_message_text);
        recyclerView = v.findViewById(ViewIds.recycler_view);

        recyclerView.addItemDecoration(new SpacingItemDecoration(getHostContext(), DimenRes.gallery_item_padding));
        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The menu field is inherited. Nothing is rebuilt until a menu has been stored.
        if (menu != null) {
            invalidateOptionsMenu();
        }
    }

    @Override
    public DalleLioGalleryPresenter createPresenter() {
        return new DalleLioGalleryPresenterImpl(getAppComponent());
    }

    public static String getGalleryTitle() {
        return AlarmMobile.getInstance().getString(StringResources.image_sensor_gallery);
    }

    @Override
    public void showGallery() {
        progressBar.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMatchingImages() {
        // Applies the shared error layout first and then the specific message. The two public
        // error states differ only in their text.
        showErrorState();
        messageText.setText(StringResources.no_images_matching_filters);
    }

    @Override
    public void showNoPermission() {
        showErrorState();
        messageText.setText(StringResources.no_view_image_permission);
    }

    /**
     * Leaves only the message visible; the callers set its text afterwards.
     */
    private void showErrorState() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setItems(List<DalleLioItem> dalleLioItems) {
        // Keeps the caller's list object as it is, then redraws every row.
        adapter.setItems(dalleLioItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Items are reloaded on every start. doRefresh and dispatchRefresh also run, but only when
        // the session bundle exists and its IMAGE_DELETED flag is true.
        getSensorPresenter().reloadItems();

        BaseBundle args = getSessionBundle();
        if (args != null && args.getBoolean("IMAGE_DELETED")) {
            doRefresh();
            dispatchRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClicked(DalleLioItem item) {
        PendoAnalytics.trackLocationEvent("Images", "Feature Screen", "View Image");
        // The details fragment is built from the item's sensor, not from the item itself.
        openFragment(DalleLioDetailsFragmentMvp.newInstanceFromEvent(item.getSensor(), getHostContext()), true);
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public int getTimeFrameFilter() {
        return DalleLioUtils.getTimeFrameFilter(getActivity());
    }

    @Override
    public void showFilterDialog() {
        // Request code 2 must match the case in onActivityResult, or the chosen filter is never
        // applied.
        showDialog(DialogFactory.createDalleLioFilterDialog(DalleLioUtils.getTimeFrameFilter(getActivity()),
                getListenerTag(),
                2));
    }

    @Override
    public void showLoading() {
        messageText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2 is handled here; the superclass call above has already seen every
        // result.
        switch (requestCode) {
            case 2:
                handleFilterResult(resultCode, data);
                break;
        }
    }

    private void handleFilterResult(int resultCode, Intent data) {
        // Result code 1 means a filter was chosen. Any other result leaves the saved filter
        // unchanged.
        if (resultCode == 1) {
            // If the key is missing from the bundle, the value of LAST_25_EVENTS is used.
            int timeFrameFilter = data.getBundleExtra("extra_args").getInt("selected_time_frame_filter", TimeFrameFilter.LAST_25_EVENTS.getValue());
            // The steps run in order: save the filter, force the presenter to reload, then report
            // the change to analytics.
            saveTimeFrameFilter(timeFrameFilter);
            getSensorPresenter().forceReload();

            AnalyticsEvents.trackFilterChange(false, timeFrameFilter, "Images", "Images", getActivityHost());
        }
    }

    private void saveTimeFrameFilter(int selectedTimeFrameFilter) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivityHost());
        SharedPreferences.Editor editor = prefs.edit();
        // Stored as a string, so the value 3 becomes "3". apply writes to storage asynchronously.
        editor.putString("gallery_time_frame_filter", String.valueOf(selectedTimeFrameFilter));
        editor.apply();
    }

    @Override
    public void onDestroyView() {
        // The menu is cleared and its reference dropped along with the view, so a stale menu is
        // not reused after the view is recreated.
        if (menu != null) {
            menu.clear();
            menu = null;
        }

        if (recyclerView != null) {
            // Detaching lets the long-lived adapter drop its tie to the RecyclerView being
            // destroyed.
            recyclerView.setAdapter(null);
        }

        super.onDestroyView();
    }

    private class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty. setItems may replace it with any list, including null, which getItemCount
         * counts as zero rows.
         */
        private List<DalleLioItem> items = new ArrayList<>();

        public GalleryAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((GalleryViewHolder) holder, items.get(holder.getBindingAdapterPosition()));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new GalleryViewHolder(inflater.inflate(LayoutIds.image_sensor_gallery_item, parent, false));
        }

        private void bindItem(GalleryViewHolder holder, DalleLioItem item) {
            // Holders are recycled, so the old click listener and loading spinner are cleared
            // before the new item is bound.
            holder.clearClickListener();
            holder.bindClickListener(item);
            holder.bindDateTime(item);
            holder.bindImage(item);
            // Set on the date text so screen readers announce the full date and time built by
            // getAccessibilityDescription.
            holder.dateTimeText.setContentDescription(getAccessibilityDescription(getHostContext(), item.getSensor().getTimestamp().getTime()));
        }

        public void setItems(List<DalleLioItem> dalleLioItems) {
            this.items = dalleLioItems;
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }
    }

    private class GalleryViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView dateTimeText;
        ProgressBar progressBar;

        public GalleryViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(ViewIds.image);
            dateTimeText = itemView.findViewById(ViewIds.date_time);
            progressBar = itemView.findViewById(ViewIds.progress_bar);
        }

        private void onItemClick(DalleLioItem dalleLioItem, View view) {
            getSensorPresenter().onItemSelected(dalleLioItem);
        }

        public void bindImage(DalleLioItem dalleLioItem) {
            // Called before the permission branch, so it runs for permitted and unpermitted rows
            // alike.
            ImageLoader.intoFragment(DalleLioGalleryFragment.this, imageView);

            // Without the view-images grant, the stub drawable is set directly and no request is
            // made.
            if (checkPermission(new ViewSensorImagesGrantCheck())) {
                // Requests a frame for this customer and the item's device. The stub shows until
                // the frame loads, and the holder's spinner shows while it loads.
                ImageRequestsKt
                        .buildFrameRequest(getCustomerId(), dalleLioItem.getSensor().getDeviceId(), 1, false)
                        .asDrawableFrom(DalleLioGalleryFragment.this)
                        .placeholder(DrawableRes.image_sensor_stub)
                        .setLoadingViews(progressBar)
                        .intoView(imageView);
            }
            else
            {
                imageView.setImageResource(DrawableRes.image_sensor_stub);
            }
        }

        public void bindDateTime(DalleLioItem dalleLioItem) {
            dateTimeText.setText(dalleLioItem.formatDateTime(getHostContext()));
        }

        public void bindClickListener(DalleLioItem dalleLioItem) {
            // The lambda captures this item, so each rebind must replace the listener, as bindItem
            // does.
            itemView.setOnClickListener(view -> onItemClick(dalleLioItem, view));
        }

        public void clearClickListener() {
            itemView.setOnClickListener(null);
            // Reset here so a recycled row does not keep showing an earlier load's spinner.
            progressBar.setVisibility(View.GONE);
        }
    }
}
