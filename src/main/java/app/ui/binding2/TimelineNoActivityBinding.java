/*
 * Holds the views of a no-activity timeline card: a CardView root with a time container and three
 * text views. bind looks them up in order and either returns a holder with every field set or
 * throws NullPointerException naming the first absent id. The class has no inflate, so the card
 * must already be inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineNoActivityBinding implements ViewBinding {
  private final CardView root;

  public final LinearLayout container;

  public final TextView noActivityText;

  public final TextView noActivityTime;

  public final TextView noActivityTimeOriginalDate;

  private TimelineNoActivityBinding(CardView root, LinearLayout container,
      TextView noActivityText, TextView noActivityTime,
      TextView noActivityTimeOriginalDate) {
    this.root = root;
    this.container = container;
    this.noActivityText = noActivityText;
    this.noActivityTime = noActivityTime;
    this.noActivityTimeOriginalDate = noActivityTimeOriginalDate;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static TimelineNoActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The id time_container maps to the field container, so field and resource names differ here
      // and for the three timeline_ ids below.
      id = ViewIds.time_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.timeline_no_activity_text;
      TextView noActivityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noActivityText == null) {
        break missingId;
      }

      id = ViewIds.timeline_no_activity_time;
      TextView noActivityTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noActivityTime == null) {
        break missingId;
      }

      id = ViewIds.timeline_no_activity_time_original_date;
      TextView noActivityTimeOriginalDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noActivityTimeOriginalDate == null) {
        break missingId;
      }

      // The CardView cast fails with ClassCastException if rootView has another type, and only
      // after all four lookups have already succeeded.
      return new TimelineNoActivityBinding((CardView) rootView, container, noActivityText, noActivityTime, noActivityTimeOriginalDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
