/*
 * Base RecyclerView holder for one setting row: the constructor looks up the shared title,
 * subtitle, container and warning views by id. The warning icon and the required-warning layout
 * are null-checked later because a row layout may lack them. bind sets the title and then takes
 * one of two paths. Submittable items show the clickable title container, with the current value
 * as a subtitle only for display-only items. Other items hide the container and call the
 * bindContent hook and then updateRequiredWarning. Container clicks go to onSettingClicked, which
 * subclasses can override.
 */
package app.devicesettings.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.devicesettings.SettingItem;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter;

/** ViewHolder that is the base for the other different kinds of viewholder. */
public class SettingItemViewHolder<T extends SettingItem> extends RecyclerView.ViewHolder {

    /**
     * Receives the row's click and selection events.
     */
    protected SettingsFrameworkPresenter presenter;
    protected ViewGroup container;
    private final TextView titleView;
    protected TextView subtitleView;
    private final ImageView warningIcon;
    private final LinearLayout requiredWarningLayout;

    public SettingItemViewHolder(SettingsFrameworkPresenter presenter, ViewGroup parent) {
        super(parent);
        this.presenter = presenter;

        titleView = parent.findViewById(ViewIds.settings_title);
        subtitleView = parent.findViewById(ViewIds.settings_subtitle);
        container = parent.findViewById(ViewIds.title_layout);
        warningIcon = parent.findViewById(ViewIds.setting_group_warning_icon);
        requiredWarningLayout = parent.findViewById(ViewIds.setting_required_warning_layout);
    }

    private void onContainerClick(SettingItem item, View view) {
        onSettingClicked(item);
    }

    /**
     * For an available item, the title is formatted into a string resource and only the last
     * character is colored with the warning color; for example, a formatted text of length 8 is
     * colored from 7 to 8. Otherwise the plain name is used.
     */
    protected SpannableString buildTitleText(T item) {
        if (item.isAvailable()) {
            String text = container.getContext().getString(StringResources.document_storage_setting_name_required, item.getTitle());
            SpannableString spannable = new SpannableString(text);
            int startingLocation = text.length() - 1;
            int endingLocation = text.length();
            int color = container.getContext().getColor(ColorResources.required_field_warning_color);
            spannable.setSpan(new ForegroundColorSpan(color), startingLocation, endingLocation, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannable;
        }

        return new SpannableString(item.getName());
    }

    /**
     * Hook that runs on the submittable path before the click listener is set; it does nothing by
     * default.
     */
    public void prepareExtras() {
        // do nothing here
    }

    /** Called when the title row of the setting is clicked on. */
    protected void onSettingClicked(SettingItem item) {
        presenter.onSettingSelected(item.getDescription());
    }

    /** Bind this viewholder to the setting item. */
    public void bind(T item) {
        // The title is set on every bind because recycled holders still show the previous item's
        // text.
        titleView.setText(item.getName());
        if (item.isSubmittable()) {
            prepareExtras();

            // The listener is replaced on each bind and captures the current item, so clicks never
            // report a previously bound item.
            container.setOnClickListener(view -> onContainerClick(item, view));
            container.setVisibility(View.VISIBLE);

            if (!item.isDisplayOnly()) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(item.getCurrentValue());
            }
        } else {
            container.setVisibility(View.GONE);
            bindContent(item);
            updateRequiredWarning(item);
        }

        if (warningIcon != null) {
            if (item.isAdvanced()) {
                warningIcon.setVisibility(View.VISIBLE);
            } else {
                warningIcon.setVisibility(View.GONE);
            }
        }
    }

    /** Bind the content specific to this kind of setting. */
    public void bindContent(T item) {}

    /** Updates the required warning on a setting. */
    protected void updateRequiredWarning(T item) {
        if (requiredWarningLayout != null) {
            // The warning shows only when the item is both available and changed; it is hidden
            // otherwise, so a recycled row does not keep it.
            if (item.isAvailable() && item.hasChanged()) {
                requiredWarningLayout.setVisibility(View.VISIBLE);
            } else {
                requiredWarningLayout.setVisibility(View.GONE);
            }
        }
    }
}
