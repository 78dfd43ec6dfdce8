/*
 * Gives typed access to a wellness sensor activity screen inside a ScrollView. It holds by-room
 * and by-sensor toggles, a legend of three LegendItemViews, previous and next arrow layouts, a
 * time frame label, a progress bar and a frame meant to host the activity graph. inflate creates
 * the screen from its layout and passes it to bind. bind finds fifteen children in a fixed order
 * and throws naming the first missing one, so either every field is set or no binding is returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.wellness.ui.views.LegendItemView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class WellnessSensorActivityBinding implements ViewBinding {
  /**
   * The ScrollView is the layout root; scrollableContent is a separate descendant found by id, not
   * this root.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final AlarmTextView byRoomButton;

  @NonNull
  public final AlarmTextView bySensorButton;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final LegendItemView legendItem1;

  @NonNull
  public final LegendItemView legendItem2;

  @NonNull
  public final LegendItemView legendItem3;

  @NonNull
  public final ConstraintLayout legendView;

  @NonNull
  public final LinearLayout navigationButtonsLayout;

  /**
   * Typed only as View, so any view class with the room_sensor_divider id is accepted.
   */
  @NonNull
  public final View roomSensorDivider;

  /**
   * Several field names drop the wellness_ prefix their ids carry. For example,
   * activityProgressBar comes from wellness_activity_progress_bar, and the same holds for the
   * arrows, scrollable content, graph container and time frame.
   */
  @NonNull
  public final BrandedProgressBar activityProgressBar;

  /**
   * Both arrows are LinearLayouts. If the layout gave either id to another view class, bind would
   * throw ClassCastException at that assignment instead of reporting a missing id.
   */
  @NonNull
  public final LinearLayout nextArrow;

  @NonNull
  public final LinearLayout prevArrow;

  @NonNull
  public final LinearLayout scrollableContent;

  /**
   * Only the container is bound; whatever graph view is later placed in it is not part of this
   * binding.
   */
  @NonNull
  public final FrameLayout sensorActivityGraphContainer;

  @NonNull
  public final AlarmTextView timeFrame;

  private WellnessSensorActivityBinding(@NonNull ScrollView root,
      @NonNull AlarmTextView byRoomButton, @NonNull AlarmTextView bySensorButton,
      @NonNull ConstraintLayout controlLayout, @NonNull LegendItemView legendItem1,
      @NonNull LegendItemView legendItem2, @NonNull LegendItemView legendItem3,
      @NonNull ConstraintLayout legendView, @NonNull LinearLayout navigationButtonsLayout,
      @NonNull View roomSensorDivider, @NonNull BrandedProgressBar activityProgressBar,
      @NonNull LinearLayout nextArrow, @NonNull LinearLayout prevArrow,
      @NonNull LinearLayout scrollableContent,
      @NonNull FrameLayout sensorActivityGraphContainer, @NonNull AlarmTextView timeFrame) {
    this.root = root;
    this.byRoomButton = byRoomButton;
    this.bySensorButton = bySensorButton;
    this.controlLayout = controlLayout;
    this.legendItem1 = legendItem1;
    this.legendItem2 = legendItem2;
    this.legendItem3 = legendItem3;
    this.legendView = legendView;
    this.navigationButtonsLayout = navigationButtonsLayout;
    this.roomSensorDivider = roomSensorDivider;
    this.activityProgressBar = activityProgressBar;
    this.nextArrow = nextArrow;
    this.prevArrow = prevArrow;
    this.scrollableContent = scrollableContent;
    this.sensorActivityGraphContainer = sensorActivityGraphContainer;
    this.timeFrame = timeFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static WellnessSensorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the screen's own root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.wellness_fragment_sensor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WellnessSensorActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The toggles are checked first, so a layout missing by_sensor_button and
      // wellness_time_frame reports by_sensor_button.
      id = ViewIds.by_room_button;
      AlarmTextView byRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (byRoomButton == null) {
        break missingId;
      }

      id = ViewIds.by_sensor_button;
      AlarmTextView bySensorButton = ViewBindings.findChildViewById(rootView, id);
      if (bySensorButton == null) {
        break missingId;
      }

      id = ViewIds.control_layout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      // The legend items are checked before legend_view. findChildViewById searches all
      // descendants of the root, so each item is found wherever it sits, not only inside
      // legend_view.
      id = ViewIds.legend_item_1;
      LegendItemView legendItem1 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem1 == null) {
        break missingId;
      }

      id = ViewIds.legend_item_2;
      LegendItemView legendItem2 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem2 == null) {
        break missingId;
      }

      id = ViewIds.legend_item_3;
      LegendItemView legendItem3 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem3 == null) {
        break missingId;
      }

      id = ViewIds.legend_view;
      ConstraintLayout legendView = ViewBindings.findChildViewById(rootView, id);
      if (legendView == null) {
        break missingId;
      }

      id = ViewIds.navigation_buttons_layout;
      LinearLayout navigationButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtonsLayout == null) {
        break missingId;
      }

      id = ViewIds.room_sensor_divider;
      View roomSensorDivider = ViewBindings.findChildViewById(rootView, id);
      if (roomSensorDivider == null) {
        break missingId;
      }

      id = ViewIds.wellness_activity_progress_bar;
      BrandedProgressBar activityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityProgressBar == null) {
        break missingId;
      }

      id = ViewIds.wellness_next_arrow;
      LinearLayout nextArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      id = ViewIds.wellness_prev_arrow;
      LinearLayout prevArrow = ViewBindings.findChildViewById(rootView, id);
      if (prevArrow == null) {
        break missingId;
      }

      id = ViewIds.wellness_scrollable_content;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = ViewIds.wellness_sensor_activity_graph_container;
      FrameLayout sensorActivityGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (sensorActivityGraphContainer == null) {
        break missingId;
      }

      id = ViewIds.wellness_time_frame;
      AlarmTextView timeFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeFrame == null) {
        break missingId;
      }

      // The constructor order must be followed exactly: four LinearLayouts, three LegendItemViews
      // and three AlarmTextViews share types, so a swap would compile and put views in the wrong
      // fields.
      return new WellnessSensorActivityBinding((ScrollView) rootView, byRoomButton, bySensorButton,
          controlLayout, legendItem1, legendItem2, legendItem3, legendView, navigationButtonsLayout,
          roomSensorDivider, activityProgressBar, nextArrow, prevArrow, scrollableContent,
          sensorActivityGraphContainer, timeFrame);
    }
    // id is the first id in lookup order whose view was not found; getResourceName expands it to
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
