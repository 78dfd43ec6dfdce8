/*
 * Inflates and binds the content of a cancelable timeline event. The ConstraintLayout root holds a
 * time container, description, device, status-pill and time text views, primary and secondary
 * glyph images, and a secondary time text. inflate inflates detached, attaches to parent only on
 * request and always returns bind's result. bind resolves the eight children by id in alphabetical
 * order and throws a NullPointerException naming the first id it cannot find. The binding sets no
 * content; filling the texts and glyphs is up to the caller.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineCancelableEventContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView timelineCancelableEventDesc;

  @NonNull
  public final TextView timelineCancelableEventDevice;

  @NonNull
  public final ImageView timelineCancelableEventGlyph;

  @NonNull
  public final ImageView timelineCancelableEventSecondaryGlyph;

  /**
   * Most text fields are plain TextView, but this one is an AlarmTextView. Each declared type must
   * match the layout's view class, or bind throws ClassCastException.
   */
  @NonNull
  public final AlarmTextView timelineCancelableEventSecondaryTime;

  @NonNull
  public final TextView timelineCancelableEventStatusPill;

  @NonNull
  public final TextView timelineCancelableEventTime;

  private TimelineCancelableEventContentBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout timeContainer, @NonNull TextView timelineCancelableEventDesc,
      @NonNull TextView timelineCancelableEventDevice, @NonNull ImageView timelineCancelableEventGlyph,
      @NonNull ImageView timelineCancelableEventSecondaryGlyph,
      @NonNull AlarmTextView timelineCancelableEventSecondaryTime,
      @NonNull TextView timelineCancelableEventStatusPill, @NonNull TextView timelineCancelableEventTime) {
    this.root = root;
    this.timeContainer = timeContainer;
    this.timelineCancelableEventDesc = timelineCancelableEventDesc;
    this.timelineCancelableEventDevice = timelineCancelableEventDevice;
    this.timelineCancelableEventGlyph = timelineCancelableEventGlyph;
    this.timelineCancelableEventSecondaryGlyph = timelineCancelableEventSecondaryGlyph;
    this.timelineCancelableEventSecondaryTime = timelineCancelableEventSecondaryTime;
    this.timelineCancelableEventStatusPill = timelineCancelableEventStatusPill;
    this.timelineCancelableEventTime = timelineCancelableEventTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes false to the inflater so that bind always receives the layout's own root rather than
   * parent. When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static TimelineCancelableEventContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.timeline_cancelable_event_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineCancelableEventContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed check break to one shared throw while id keeps the last
    // id tried. Reaching the return means all eight views were found.
    missingId: {
      id = ViewIds.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = ViewIds.timeline_cancelable_event_desc;
      TextView timelineCancelableEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventDesc == null) {
        break missingId;
      }

      id = ViewIds.timeline_cancelable_event_device;
      TextView timelineCancelableEventDevice = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventDevice == null) {
        break missingId;
      }

      id = ViewIds.timeline_cancelable_event_glyph;
      ImageView timelineCancelableEventGlyph = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventGlyph == null) {
        break missingId;
      }

      // The secondary glyph and secondary time are required just like the primary ones. A layout
      // lacking them makes bind throw rather than leave the fields null.
      id = ViewIds.timeline_cancelable_event_secondary_glyph;
      ImageView timelineCancelableEventSecondaryGlyph = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventSecondaryGlyph == null) {
        break missingId;
      }

      id = ViewIds.timeline_cancelable_event_secondary_time;
      AlarmTextView timelineCancelableEventSecondaryTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventSecondaryTime == null) {
        break missingId;
      }

      id = ViewIds.timeline_cancelable_event_status_pill;
      TextView timelineCancelableEventStatusPill = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventStatusPill == null) {
        break missingId;
      }

      id = ViewIds.timeline_cancelable_event_time;
      TextView timelineCancelableEventTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after every child lookup has succeeded.
      return new TimelineCancelableEventContentBinding((ConstraintLayout) rootView, timeContainer,
          timelineCancelableEventDesc, timelineCancelableEventDevice, timelineCancelableEventGlyph,
          timelineCancelableEventSecondaryGlyph, timelineCancelableEventSecondaryTime,
          timelineCancelableEventStatusPill, timelineCancelableEventTime);
    }
    // getResourceName can itself throw Resources.NotFoundException for an id that these resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
