/*
 * Inflates and binds a screen with three action buttons and an info label under a ConstraintLayout
 * root. inflate creates the view tree, optionally adds it to the parent, and calls bind. bind
 * finds the four children by id in order and throws naming the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;

import app.resources2.R;

public final class MockLocationModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton backToList;

  @NonNull
  public final ActionButton goToSettings;

  @NonNull
  public final ActionButton retry;

  @NonNull
  public final TextView labelInfo;

  private MockLocationModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton backToList, @NonNull ActionButton goToSettings,
      @NonNull ActionButton retry, @NonNull TextView labelInfo) {
    this.rootView = rootView;
    this.backToList = backToList;
    this.goToSettings = goToSettings;
    this.retry = retry;
    this.labelInfo = labelInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockLocationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.mock_location_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockLocationModeBinding bind(@NonNull View rootView) {
    // id carries the last attempted resource id out of the labeled block; for example, if
    // btn_retry is missing after both other buttons were found, the message names btn_retry and
    // label_info is never searched.
    int id;
    missingId: {
      id = R.id.btn_back_to_list;
      ActionButton backToList = ViewBindings.findChildViewById(rootView, id);
      if (backToList == null) {
        break missingId;
      }

      id = R.id.btn_go_to_settings;
      ActionButton goToSettings = ViewBindings.findChildViewById(rootView, id);
      if (goToSettings == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      ActionButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.label_info;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      return new MockLocationModeBinding((ConstraintLayout) rootView, backToList, goToSettings,
          retry, labelInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
