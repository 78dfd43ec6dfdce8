/*
 * Wraps the recording_rule_warning_item layout and exposes only its LinearLayout root. inflate
 * creates the layout and passes it to bind, which null-checks and casts the root without looking
 * up any child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;

public final class RecordingRuleWarningItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecordingRuleWarningItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added with
   * parent.addView after inflating with attachToRoot false.
   */
  @NonNull
  public static RecordingRuleWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recording_rule_warning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingRuleWarningItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, leaving getRoot to return
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecordingRuleWarningItemBinding((LinearLayout) rootView);
  }
}
