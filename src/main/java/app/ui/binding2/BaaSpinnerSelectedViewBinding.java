/*
 * Binds a layout rooted in a LinearLayoutCompat whose only required child is the rule_name text
 * view. Both inflate overloads end in bind, which throws a NullPointerException naming rule_name
 * when that child is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class BaaSpinnerSelectedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AlarmTextView ruleName;

  private BaaSpinnerSelectedViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AlarmTextView ruleName) {
    this.rootView = rootView;
    this.ruleName = ruleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: there is no parent, so the root gets no parent-based layout
   * params and is never added anywhere.
   */
  @NonNull
  public static BaaSpinnerSelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaaSpinnerSelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.baa_spinner_selected_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaaSpinnerSelectedViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.rule_name;
      AlarmTextView ruleName = ViewBindings.findChildViewById(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Any other type fails here with ClassCastException,
      // even though the rule_name lookup already succeeded.
      return new BaaSpinnerSelectedViewBinding((LinearLayoutCompat) rootView, ruleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
