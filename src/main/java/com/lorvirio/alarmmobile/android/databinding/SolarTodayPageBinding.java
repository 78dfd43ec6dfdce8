/*
 * Holds typed references to the views of the solar_today_page layout, whose root is an
 * AlarmSwipeRefreshLayout. An instance comes either from inflate, which builds the view tree and
 * then binds it, or from bind on a tree that already exists. bind looks up each child by id in a
 * fixed order and wraps the two included sections in their own binding objects. It stops at the
 * first absent view by throwing with that view's resource name. All fields are final and set once
 * in the private constructor, so a binding always reflects the tree it was built from.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.solar.ui.views.SunriseSunsetView;
import com.lorvirio.alarmmobile.android.feature.solar.ui.views.TwoValueView;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * The constructor is private, so instances come only from bind, which both inflate methods also
 * end in.
 */
public final class SolarTodayPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as swipeRefreshLayout, because bind fills both from
   * rootView.
   */
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final AlarmTextView currentTimeOfDayText;

  @NonNull
  public final AlarmTextView currentTitle;

  @NonNull
  public final TwoValueView currentTwoValueView;

  @NonNull
  public final Guideline middleVerticalLine;

  @NonNull
  public final LinearLayout pageContainerLinearLayout;

  @NonNull
  public final ScrollView pageContainerScrollView;

  /**
   * A nested binding rather than a view: bind hands the included view to
   * SolarSavingsLayoutBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final SolarSavingsLayoutBinding solarSavingsLayout;

  /**
   * Built by SolarTotalLayoutBinding.bind, which requires the included view to be a LinearLayout
   * holding total_title and total_two_value_view.
   */
  @NonNull
  public final SolarTotalLayoutBinding solarTotalLayout;

  @NonNull
  public final ImageView solarWeatherIcon;

  @NonNull
  public final SunriseSunsetView sunriseSunsetView;

  /**
   * Same instance as getRoot(); no separate id lookup is made for it.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View weatherBottomHorizontalDivider;

  @NonNull
  public final AlarmTextView weatherCondition;

  @NonNull
  public final ConstraintLayout weatherContainerConstraintLayout;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final AlarmTextView weatherTitle;

  /**
   * Only stores the arguments; every null case has already been turned into an exception in bind.
   */
  private SolarTodayPageBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AlarmTextView currentTimeOfDayText, @NonNull AlarmTextView currentTitle,
      @NonNull TwoValueView currentTwoValueView, @NonNull Guideline middleVerticalLine,
      @NonNull LinearLayout pageContainerLinearLayout, @NonNull ScrollView pageContainerScrollView,
      @NonNull SolarSavingsLayoutBinding solarSavingsLayout,
      @NonNull SolarTotalLayoutBinding solarTotalLayout, @NonNull ImageView solarWeatherIcon,
      @NonNull SunriseSunsetView sunriseSunsetView,
      @NonNull AlarmSwipeRefreshLayout swipeRefreshLayout,
      @NonNull View weatherBottomHorizontalDivider, @NonNull AlarmTextView weatherCondition,
      @NonNull ConstraintLayout weatherContainerConstraintLayout, @NonNull ImageView weatherImage,
      @NonNull AlarmTextView weatherTitle) {
    this.rootView = rootView;
    this.currentTimeOfDayText = currentTimeOfDayText;
    this.currentTitle = currentTitle;
    this.currentTwoValueView = currentTwoValueView;
    this.middleVerticalLine = middleVerticalLine;
    this.pageContainerLinearLayout = pageContainerLinearLayout;
    this.pageContainerScrollView = pageContainerScrollView;
    this.solarSavingsLayout = solarSavingsLayout;
    this.solarTotalLayout = solarTotalLayout;
    this.solarWeatherIcon = solarWeatherIcon;
    this.sunriseSunsetView = sunriseSunsetView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.weatherBottomHorizontalDivider = weatherBottomHorizontalDivider;
    this.weatherCondition = weatherCondition;
    this.weatherContainerConstraintLayout = weatherContainerConstraintLayout;
    this.weatherImage = weatherImage;
    this.weatherTitle = weatherTitle;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolarTodayPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolarTodayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so inflate returns the
    // layout's own root, which bind must receive, rather than the parent; the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.solar_today_page, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a null parent with attachToParent true fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolarTodayPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so when a break leaves this block, id names the view that
    // was not found; the first absent view in this order is the one reported, and later views are
    // not checked.
    missingId: {
      id = R.id.current_time_of_day_text;
      AlarmTextView currentTimeOfDayText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeOfDayText == null) {
        break missingId;
      }

      id = R.id.current_title;
      AlarmTextView currentTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTitle == null) {
        break missingId;
      }

      id = R.id.current_two_value_view;
      TwoValueView currentTwoValueView = ViewBindings.findChildViewById(rootView, id);
      if (currentTwoValueView == null) {
        break missingId;
      }

      id = R.id.middleVerticalLine;
      Guideline middleVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (middleVerticalLine == null) {
        break missingId;
      }

      id = R.id.page_container_linear_layout;
      LinearLayout pageContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.page_container_scroll_view;
      ScrollView pageContainerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pageContainerScrollView == null) {
        break missingId;
      }

      id = R.id.solar_savings_layout;
      // Looked up as a plain View because only its presence is tested here; its typed children are
      // resolved by SolarSavingsLayoutBinding.bind on the next line.
      View solarSavingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (solarSavingsLayout == null) {
        break missingId;
      }
      SolarSavingsLayoutBinding binding_solarSavingsLayout = SolarSavingsLayoutBinding.bind(solarSavingsLayout);

      id = R.id.solar_total_layout;
      View solarTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (solarTotalLayout == null) {
        break missingId;
      }
      // If the included total layout lacks one of its own children, this nested bind throws with
      // that child's id, so the outer solar_total_layout id is not the one reported.
      SolarTotalLayoutBinding binding_solarTotalLayout = SolarTotalLayoutBinding.bind(solarTotalLayout);

      id = R.id.solar_weather_icon;
      ImageView solarWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (solarWeatherIcon == null) {
        break missingId;
      }

      id = R.id.sunrise_sunset_view;
      SunriseSunsetView sunriseSunsetView = ViewBindings.findChildViewById(rootView, id);
      if (sunriseSunsetView == null) {
        break missingId;
      }

      // The root is the swipe layout itself; findChildViewById searches only below rootView, so
      // this field comes from a cast, which throws ClassCastException if the layout root is
      // another type.
      AlarmSwipeRefreshLayout swipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

      id = R.id.weather_bottom_horizontal_divider;
      View weatherBottomHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (weatherBottomHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.weather_condition;
      AlarmTextView weatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (weatherCondition == null) {
        break missingId;
      }

      id = R.id.weather_container_constraint_layout;
      ConstraintLayout weatherContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.weather_image;
      ImageView weatherImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherImage == null) {
        break missingId;
      }

      id = R.id.weather_title;
      AlarmTextView weatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as swipeRefreshLayout.
      return new SolarTodayPageBinding((AlarmSwipeRefreshLayout) rootView, currentTimeOfDayText,
          currentTitle, currentTwoValueView, middleVerticalLine, pageContainerLinearLayout,
          pageContainerScrollView, binding_solarSavingsLayout, binding_solarTotalLayout,
          solarWeatherIcon, sunriseSunsetView, swipeRefreshLayout, weatherBottomHorizontalDivider,
          weatherCondition, weatherContainerConstraintLayout, weatherImage, weatherTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers cannot catch a narrower
    // type for this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
