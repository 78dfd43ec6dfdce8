/*
 * Binds a recap summary layout: a LinearLayout root holding activity texts and an event block with
 * time, description and a glyph over a background image inside a frame container. inflate builds
 * the view tree from the alarm_recap_summary layout and passes the root to bind, which checks nine
 * required children in a fixed order. Every field refers to a view owned by that hierarchy, and
 * the binding exists only if all nine were found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class LorviRelSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView activitySummaryText;

  /**
   * Declared as a plain TextView, unlike the AlarmTextView fields around it. The lookup result is
   * cast to the declared type, so a view of an unrelated class under this ID fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView activityText;

  @NonNull
  public final ConstraintLayout recapEventContainer;

  @NonNull
  public final AlarmTextView recapEventDescription;

  @NonNull
  public final FrameLayout recapEventGlyphContainer;

  @NonNull
  public final AlarmTextView recapEventTime;

  @NonNull
  public final RtlImageView recapSummaryEventGlyph;

  @NonNull
  public final ImageView recapSummaryEventGlyphBackground;

  @NonNull
  public final AlarmTextView recapSummaryText;

  /**
   * Ten parameters, six of them text views, and bind passes them in exactly this order, which here
   * matches the field order. Adding a view therefore means updating the signature, the assignments
   * and the call in bind together.
   */
  private LorviRelSummaryBinding(@NonNull final LinearLayout rootView,
      @NonNull final AlarmTextView activitySummaryText, @NonNull final TextView activityText,
      @NonNull final ConstraintLayout recapEventContainer,
      @NonNull final AlarmTextView recapEventDescription,
      @NonNull final FrameLayout recapEventGlyphContainer, @NonNull final AlarmTextView recapEventTime,
      @NonNull final RtlImageView recapSummaryEventGlyph,
      @NonNull final ImageView recapSummaryEventGlyphBackground,
      @NonNull final AlarmTextView recapSummaryText) {
    this.rootView = rootView;
    this.activitySummaryText = activitySummaryText;
    this.activityText = activityText;
    this.recapEventContainer = recapEventContainer;
    this.recapEventDescription = recapEventDescription;
    this.recapEventGlyphContainer = recapEventGlyphContainer;
    this.recapEventTime = recapEventTime;
    this.recapSummaryEventGlyph = recapSummaryEventGlyph;
    this.recapSummaryEventGlyphBackground = recapSummaryEventGlyphBackground;
    this.recapSummaryText = recapSummaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorviRelSummaryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only informs layout params. The root is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    final View root = inflater.inflate(LayoutIds.alarm_recap_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorviRelSummaryBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups follow the parameter order, and id is reassigned before each one. Leaving the block
    // through the break therefore reports the first absent view; for example,
    // alarm_recap_event_time when the five lookups before it succeeded.
    missingId: {
      id = ViewIds.alarm_activity_summary_text;
      final AlarmTextView activitySummaryText = ViewBindings.findChildViewById(rootView, id);
      if (activitySummaryText != null) {
        id = ViewIds.alarm_activity_text;
        final TextView activityText = ViewBindings.findChildViewById(rootView, id);
        if (activityText != null) {
          id = ViewIds.alarm_recap_alarm_event_container;
          final ConstraintLayout recapEventContainer = ViewBindings.findChildViewById(rootView, id);
          if (recapEventContainer != null) {
            id = ViewIds.alarm_recap_event_description;
            final AlarmTextView recapEventDescription = ViewBindings.findChildViewById(rootView, id);
            if (recapEventDescription != null) {
              id = ViewIds.alarm_recap_event_glyph_container;
              final FrameLayout recapEventGlyphContainer = ViewBindings.findChildViewById(rootView, id);
              if (recapEventGlyphContainer != null) {
                id = ViewIds.alarm_recap_event_time;
                final AlarmTextView recapEventTime = ViewBindings.findChildViewById(rootView, id);
                if (recapEventTime != null) {
                  id = ViewIds.alarm_recap_summary_event_glyph;
                  final RtlImageView recapSummaryEventGlyph = ViewBindings.findChildViewById(rootView, id);
                  if (recapSummaryEventGlyph != null) {
                    id = ViewIds.alarm_recap_summary_event_glyph_background;
                    final ImageView recapSummaryEventGlyphBackground = ViewBindings.findChildViewById(rootView, id);
                    if (recapSummaryEventGlyphBackground != null) {
                      id = ViewIds.alarm_recap_summary_text;
                      final AlarmTextView recapSummaryText = ViewBindings.findChildViewById(rootView, id);
                      if (recapSummaryText != null) {
                        // Reached only after all nine lookups succeed; the cast here requires the
                        // root to be a LinearLayout.
                        return new LorviRelSummaryBinding((LinearLayout) rootView, activitySummaryText, activityText, recapEventContainer, recapEventDescription, recapEventGlyphContainer, recapEventTime, recapSummaryEventGlyph, recapSummaryEventGlyphBackground, recapSummaryText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the integer ID into its package:type/entry name, and throws
    // Resources.NotFoundException if the ID is unknown to the root's resources.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
