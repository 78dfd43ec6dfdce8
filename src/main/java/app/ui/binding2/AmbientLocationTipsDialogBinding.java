/*
 * Binds a dialog layout whose root is a ScrollView holding a close image, a ConstraintLayout of
 * tips, two tip texts and a tips title. inflate builds the tree from the layout resource, attaches
 * it to the parent only when asked, and passes the root to bind. bind checks the five children in
 * order and builds the binding once all of them are present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class AmbientLocationTipsDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RtlImageView closeButton;

  @NonNull
  public final ConstraintLayout locationTips;

  @NonNull
  public final AlarmTextView tip1;

  @NonNull
  public final AlarmTextView tip2;

  @NonNull
  public final AlarmTextView tipsTitle;

  private AmbientLocationTipsDialogBinding(@NonNull final ScrollView rootView,
      @NonNull final RtlImageView closeButton,
      @NonNull final ConstraintLayout locationTips, @NonNull final AlarmTextView tip1,
      @NonNull final AlarmTextView tip2, @NonNull final AlarmTextView tipsTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.locationTips = locationTips;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static AmbientLocationTipsDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply layout parameters
    // without adding the view yet. inflate therefore returns the ScrollView root that bind
    // expects.
    final View root = inflater.inflate(R.layout.ambient_location_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static AmbientLocationTipsDialogBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.close_button;
      final RtlImageView closeButton = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // location_tips is looked up and also cast to ConstraintLayout. If the layout changes that
      // view's class, the cast fails with ClassCastException instead of producing the missing-view
      // message.
      id = R.id.location_tips;
      final ConstraintLayout locationTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationTips == null) {
        break missingId;
      }

      id = R.id.tip1;
      final AlarmTextView tip1 = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      final AlarmTextView tip2 = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tips_title;
      final AlarmTextView tipsTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A missing child is therefore
      // reported before any ClassCastException from a root that is not a ScrollView.
      return new AmbientLocationTipsDialogBinding((ScrollView) rootView, closeButton, locationTips,
          tip1, tip2, tipsTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
