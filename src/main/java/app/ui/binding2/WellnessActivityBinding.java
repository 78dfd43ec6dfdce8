/*
 * Binds a LinearLayout-rooted wellness card to twelve typed child views. bind looks up every child
 * by ID in a fixed order. All twelve are required, and the first one not found ends the bind with
 * a NullPointerException naming its ID. The private constructor only stores the views it receives,
 * so every child field of a returned binding holds a view that was found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import resources.R;

public final class WellnessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RtlImageView activityIcon;

  /**
   * activityTitle, activityWhat and activityWhen are typed as plain TextView, so any TextView
   * subclass with the matching ID binds.
   */
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView activityWhat;

  @NonNull
  public final TextView activityWhen;

  /**
   * Typed as plain View, so view-specific methods need a cast.
   */
  @NonNull
  public final View cardAverageBar;

  /**
   * Bound from card_wellness_activity_average. This field and the next two drop the card_ prefix
   * of their IDs.
   */
  @NonNull
  public final LinearLayout wellnessActivityAverage;

  @NonNull
  public final ConstraintLayout wellnessLastActivity;

  @NonNull
  public final AlarmTextView wellnessPageAverage;

  @NonNull
  public final LinearLayout lastActivityTextLayout;

  @NonNull
  public final LinearLayout tooltipContainer;

  @NonNull
  public final AlarmTextView tooltipText;

  @NonNull
  public final AlarmTextView wellnessAverageTitle;

  private WellnessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RtlImageView activityIcon, @NonNull TextView activityTitle,
      @NonNull TextView activityWhat, @NonNull TextView activityWhen, @NonNull View cardAverageBar,
      @NonNull LinearLayout wellnessActivityAverage,
      @NonNull ConstraintLayout wellnessLastActivity, @NonNull AlarmTextView wellnessPageAverage,
      @NonNull LinearLayout lastActivityTextLayout, @NonNull LinearLayout tooltipContainer,
      @NonNull AlarmTextView tooltipText, @NonNull AlarmTextView wellnessAverageTitle) {
    // The fields are final, so a binding keeps the views it was built with.
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.activityTitle = activityTitle;
    this.activityWhat = activityWhat;
    this.activityWhen = activityWhen;
    this.cardAverageBar = cardAverageBar;
    this.wellnessActivityAverage = wellnessActivityAverage;
    this.wellnessLastActivity = wellnessLastActivity;
    this.wellnessPageAverage = wellnessPageAverage;
    this.lastActivityTextLayout = lastActivityTextLayout;
    this.tooltipContainer = tooltipContainer;
    this.tooltipText = tooltipText;
    this.wellnessAverageTitle = wellnessAverageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WellnessActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters. Each sets id first, so a break
    // leaves the failing ID for the message after the block.
    missingId: {
      id = R.id.activity_icon;
      RtlImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.activity_what;
      TextView activityWhat = ViewBindings.findChildViewById(rootView, id);
      if (activityWhat == null) {
        break missingId;
      }

      id = R.id.activity_when;
      TextView activityWhen = ViewBindings.findChildViewById(rootView, id);
      if (activityWhen == null) {
        break missingId;
      }

      // A View lookup accepts any view type at this ID, so only absence can fail here.
      id = R.id.card_average_bar;
      View cardAverageBar = ViewBindings.findChildViewById(rootView, id);
      if (cardAverageBar == null) {
        break missingId;
      }

      id = R.id.card_wellness_activity_average;
      LinearLayout wellnessActivityAverage = ViewBindings.findChildViewById(rootView, id);
      if (wellnessActivityAverage == null) {
        break missingId;
      }

      id = R.id.card_wellness_last_activity;
      ConstraintLayout wellnessLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (wellnessLastActivity == null) {
        break missingId;
      }

      id = R.id.card_wellness_page_average;
      AlarmTextView wellnessPageAverage = ViewBindings.findChildViewById(rootView, id);
      if (wellnessPageAverage == null) {
        break missingId;
      }

      id = R.id.last_activity_text_layout;
      LinearLayout lastActivityTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastActivityTextLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_container;
      LinearLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      AlarmTextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      id = R.id.wellness_average_title;
      AlarmTextView wellnessAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (wellnessAverageTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root cast happens last, so a wrong
      // root type throws ClassCastException only after the children check out.
      return new WellnessActivityBinding((LinearLayout) rootView, activityIcon, activityTitle,
          activityWhat, activityWhen, cardAverageBar, wellnessActivityAverage, wellnessLastActivity,
          wellnessPageAverage, lastActivityTextLayout, tooltipContainer, tooltipText,
          wellnessAverageTitle);
    }
    // For example, if everything through tooltip_container exists but tooltip_text does not, id is
    // R.id.tooltip_text and wellness_average_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
