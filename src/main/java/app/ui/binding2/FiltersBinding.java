/*
 * Binds an inflated filter panel rooted at a LinearLayout. It exposes a radio group, two branded
 * radio buttons, a header text and a date-range section that is wrapped in its own
 * ScheduleRangeBinding. Only bind exists, so inflation happens elsewhere. bind finds each child by
 * id in order and builds the nested binding as soon as its view is found. It throws a
 * NullPointerException naming the first id that is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;
import app.resources2.ViewIds;

public final class FiltersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioGroup filtersRadioGroup;

  /**
   * Stores the nested binding, not a view; it is built from the view found under the id
   * filters_selected_date_range.
   */
  public final ScheduleRangeBinding dateRange;

  public final AlarmTextView timeframeHeader;

  public final BrandedRadioButton recentActivityButton;

  public final BrandedRadioButton specifiedDateRangeButton;

  private FiltersBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup filtersRadioGroup,
      @NonNull ScheduleRangeBinding dateRange, @NonNull AlarmTextView timeframeHeader,
      @NonNull BrandedRadioButton recentActivityButton,
      @NonNull BrandedRadioButton specifiedDateRangeButton) {
    this.rootView = rootView;
    this.filtersRadioGroup = filtersRadioGroup;
    this.dateRange = dateRange;
    this.timeframeHeader = timeframeHeader;
    this.recentActivityButton = recentActivityButton;
    this.specifiedDateRangeButton = specifiedDateRangeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.filters_radio_group;
      RadioGroup filtersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersRadioGroup == null) {
        break missingId;
      }

      id = ViewIds.filters_selected_date_range;
      // Looked up as a plain View because only the nested binding is kept; the null check must
      // come before ScheduleRangeBinding.bind is called.
      View dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }
      // Anything this nested bind throws leaves the method directly, never through the message at
      // the end. Later lookups run only if it returns.
      ScheduleRangeBinding binding_dateRange = ScheduleRangeBinding.bind(dateRange);

      // The id filters_timeframe_header feeds the field timeframeHeader; the radio button ids
      // below also differ from their field names.
      id = ViewIds.filters_timeframe_header;
      AlarmTextView timeframeHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeframeHeader == null) {
        break missingId;
      }

      id = ViewIds.recent_activity;
      BrandedRadioButton recentActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (recentActivityButton == null) {
        break missingId;
      }

      id = ViewIds.specified_date_range;
      BrandedRadioButton specifiedDateRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (specifiedDateRangeButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast here throws ClassCastException for
      // any root that is not a LinearLayout.
      return new FiltersBinding((LinearLayout) rootView, filtersRadioGroup, binding_dateRange,
          timeframeHeader, recentActivityButton, specifiedDateRangeButton);
    }
    // Names the id the failing lookup stored; with both radio buttons missing, that is
    // recent_activity, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
