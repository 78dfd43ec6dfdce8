/*
 * Builds the view holder for one water_issues_item row, whose root is a ConstraintLayout. inflate
 * creates the row and passes its root to bind, which looks up nine required children by ID in
 * alphabetical order of their ID names and stores them in final fields. The three divider children
 * are wrapped in nested DividerBinding objects as soon as each is found, and the six text and
 * image children are kept as views. The first absent child ends bind with a NullPointerException
 * naming that ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import app.ui.binding3.DividerBinding;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class WaterIssuesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three *Divider fields holds a nested DividerBinding, not a view, so code reaches a
   * divider through that binding.
   */
  @NonNull
  public final DividerBinding endDescriptionDivider;

  /**
   * The text fields use the AlarmTextView type, so a plain TextView under these IDs makes bind
   * fail with ClassCastException at the lookup.
   */
  @NonNull
  public final AlarmTextView endDescriptionPrimary;

  @NonNull
  public final AlarmTextView endDescriptionSecondary;

  @NonNull
  public final ImageView glyph;

  @NonNull
  public final AlarmTextView issueDescription;

  @NonNull
  public final DividerBinding issueDescriptionDivider;

  @NonNull
  public final DividerBinding startDescriptionDivider;

  @NonNull
  public final AlarmTextView startDescriptionPrimary;

  @NonNull
  public final AlarmTextView startDescriptionSecondary;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after all nine
   * lookups succeed.
   */
  private WaterIssuesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerBinding endDescriptionDivider,
      @NonNull AlarmTextView endDescriptionPrimary,
      @NonNull AlarmTextView endDescriptionSecondary, @NonNull ImageView glyph,
      @NonNull AlarmTextView issueDescription, @NonNull DividerBinding issueDescriptionDivider,
      @NonNull DividerBinding startDescriptionDivider,
      @NonNull AlarmTextView startDescriptionPrimary,
      @NonNull AlarmTextView startDescriptionSecondary) {
    this.rootView = rootView;
    this.endDescriptionDivider = endDescriptionDivider;
    this.endDescriptionPrimary = endDescriptionPrimary;
    this.endDescriptionSecondary = endDescriptionSecondary;
    this.glyph = glyph;
    this.issueDescription = issueDescription;
    this.issueDescriptionDivider = issueDescriptionDivider;
    this.startDescriptionDivider = startDescriptionDivider;
    this.startDescriptionPrimary = startDescriptionPrimary;
    this.startDescriptionSecondary = startDescriptionSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterIssuesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the row's own root, which bind casts to
    // ConstraintLayout. When asked, attaching is done separately by addView.
    View root = inflater.inflate(R2.LayoutIds.water_issues_item, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterIssuesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // IDs are tried in alphabetical order of their names, from end_description_divider to
    // start_description_secondary. If both glyph and issue_description are absent, the reported ID
    // is glyph, because it is checked first.
    missingId: {
      id = R2.ViewIds.end_description_divider;
      View endDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDescriptionDivider == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, before the remaining lookups run.
      // So DividerBinding.bind has already run for this divider even if a later ID turns out to be
      // missing.
      DividerBinding binding_endDescriptionDivider = DividerBinding.bind(endDescriptionDivider);

      id = R2.ViewIds.end_description_primary;
      AlarmTextView endDescriptionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (endDescriptionPrimary == null) {
        break missingId;
      }

      id = R2.ViewIds.end_description_secondary;
      AlarmTextView endDescriptionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (endDescriptionSecondary == null) {
        break missingId;
      }

      id = R2.ViewIds.glyph;
      // glyph must be an ImageView or a subclass; any other view class at this ID throws
      // ClassCastException at this assignment.
      ImageView glyph = ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = R2.ViewIds.issue_description;
      AlarmTextView issueDescription = ViewBindings.findChildViewById(rootView, id);
      if (issueDescription == null) {
        break missingId;
      }

      id = R2.ViewIds.issue_description_divider;
      View issueDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (issueDescriptionDivider == null) {
        break missingId;
      }
      DividerBinding binding_issueDescriptionDivider = DividerBinding.bind(issueDescriptionDivider);

      id = R2.ViewIds.start_description_divider;
      View startDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDescriptionDivider == null) {
        break missingId;
      }
      DividerBinding binding_startDescriptionDivider = DividerBinding.bind(startDescriptionDivider);

      id = R2.ViewIds.start_description_primary;
      AlarmTextView startDescriptionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (startDescriptionPrimary == null) {
        break missingId;
      }

      id = R2.ViewIds.start_description_secondary;
      AlarmTextView startDescriptionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (startDescriptionSecondary == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every child is found. So a row with the wrong
      // root type fails here with ClassCastException only when no child is missing.
      return new WaterIssuesItemBinding((ConstraintLayout) rootView, binding_endDescriptionDivider,
          endDescriptionPrimary, endDescriptionSecondary, glyph, issueDescription,
          binding_issueDescriptionDivider, binding_startDescriptionDivider, startDescriptionPrimary,
          startDescriptionSecondary);
    }
    // Reached only through a break, with id left at the missing view's ID. getResourceName gives
    // its full name of the form package:type/entry, so the message names the view, for example an
    // id/glyph entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
