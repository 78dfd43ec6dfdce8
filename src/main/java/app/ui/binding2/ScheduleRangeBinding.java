/*
 * Gives typed access to the children of a ConstraintLayout-rooted layout: start and end labels,
 * four DefaultButtons for date and time ends, two included dividers, and the barrier and guideline
 * that position them. bind resolves them by ID in a fixed order and wraps each divider in a
 * RootViewBinding as soon as it is found. If an ID is absent, bind throws a NullPointerException
 * naming the first one. The root is exposed both through getRoot and the public layout field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;

public final class ScheduleRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers, but they are bound like any other child,
   * so their absence also stops bind.
   */
  @NonNull
  public final Barrier barrierStart;

  /**
   * Each divider is an included layout held as its own RootViewBinding rather than as a raw view.
   */
  @NonNull
  public final RootViewBinding dividerMiddle;

  @NonNull
  public final RootViewBinding dividerTop;

  @NonNull
  public final AlarmTextView endTextLabel;

  @NonNull
  public final DefaultButton specifiedDateRangeEnd;

  @NonNull
  public final DefaultButton specifiedDateRangeStart;

  /**
   * Same object as the private root; bind assigns the one cast root to both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DefaultButton specifiedTimeRangeEnd;

  @NonNull
  public final DefaultButton specifiedTimeRangeStart;

  @NonNull
  public final AlarmTextView startTextLabel;

  @NonNull
  public final Guideline verticalGuideline30Percent;

  /**
   * Four DefaultButton parameters take similar positions, so swapping a date start and end in the
   * call from bind compiles silently; keep this order and the call's order identical.
   */
  private ScheduleRangeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierStart,
      @NonNull RootViewBinding dividerMiddle, @NonNull RootViewBinding dividerTop,
      @NonNull AlarmTextView endTextLabel, @NonNull DefaultButton specifiedDateRangeEnd,
      @NonNull DefaultButton specifiedDateRangeStart, @NonNull ConstraintLayout layout,
      @NonNull DefaultButton specifiedTimeRangeEnd,
      @NonNull DefaultButton specifiedTimeRangeStart, @NonNull AlarmTextView startTextLabel,
      @NonNull Guideline verticalGuideline30Percent) {
    this.rootView = rootView;
    this.barrierStart = barrierStart;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.endTextLabel = endTextLabel;
    this.specifiedDateRangeEnd = specifiedDateRangeEnd;
    this.specifiedDateRangeStart = specifiedDateRangeStart;
    this.layout = layout;
    this.specifiedTimeRangeEnd = specifiedTimeRangeEnd;
    this.specifiedTimeRangeStart = specifiedTimeRangeStart;
    this.startTextLabel = startTextLabel;
    this.verticalGuideline30Percent = verticalGuideline30Percent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleRangeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps over the return to the throw, leaving id at the lookup that
    // failed.
    missingId: {
      id = R.id.barrier_start;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }
      // The divider is bound before later lookups run, so an exception from RootViewBinding.bind
      // escapes here and the remaining IDs are never checked.
      RootViewBinding binding_dividerMiddle = RootViewBinding.bind(dividerMiddle);

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      RootViewBinding binding_dividerTop = RootViewBinding.bind(dividerTop);

      id = R.id.end_text_label;
      AlarmTextView endTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTextLabel == null) {
        break missingId;
      }

      id = R.id.specified_date_range_end;
      DefaultButton specifiedDateRangeEnd = ViewBindings.findChildViewById(rootView, id);
      if (specifiedDateRangeEnd == null) {
        break missingId;
      }

      id = R.id.specified_date_range_start;
      DefaultButton specifiedDateRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (specifiedDateRangeStart == null) {
        break missingId;
      }

      // This cast happens mid-sequence. For example, if the root is not a ConstraintLayout and
      // specified_time_range_end is also missing, ClassCastException is thrown here instead of the
      // missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.specified_time_range_end;
      DefaultButton specifiedTimeRangeEnd = ViewBindings.findChildViewById(rootView, id);
      if (specifiedTimeRangeEnd == null) {
        break missingId;
      }

      id = R.id.specified_time_range_start;
      DefaultButton specifiedTimeRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (specifiedTimeRangeStart == null) {
        break missingId;
      }

      id = R.id.start_text_label;
      AlarmTextView startTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTextLabel == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_30_percent;
      Guideline verticalGuideline30Percent = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline30Percent == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same instance already held in
      // layout.
      return new ScheduleRangeBinding((ConstraintLayout) rootView, barrierStart,
          binding_dividerMiddle, binding_dividerTop, endTextLabel, specifiedDateRangeEnd,
          specifiedDateRangeStart, layout, specifiedTimeRangeEnd, specifiedTimeRangeStart,
          startTextLabel, verticalGuideline30Percent);
    }
    // Turns the numeric ID back into a resource name so the message identifies the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
