/*
 * Binds a ScrollView-rooted screen with an issue icon, an issue title and text, and an exit
 * button, inflated from select_wifi_no_valid_access_points_fragment or bound to an existing root.
 * bind requires all four children and throws with the resource name of the first one missing, so
 * callers never get a partly filled binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class NoValidAccessPointsBinding implements ViewBinding {
  private final ScrollView rootScrollView;

  public final ActionButton exitButton;

  public final ImageView issueIcon;

  public final AlarmTextView issueText;

  public final AlarmTextView issueTitle;

  private NoValidAccessPointsBinding(ScrollView rootScrollView, ActionButton exitButton,
      ImageView issueIcon, AlarmTextView issueText, AlarmTextView issueTitle) {
    this.rootScrollView = rootScrollView;
    this.exitButton = exitButton;
    this.issueIcon = issueIcon;
    this.issueText = issueText;
    this.issueTitle = issueTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static NoValidAccessPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does that, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.select_wifi_no_valid_access_points_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoValidAccessPointsBinding bind(@NonNull View rootView) {
    // Children are checked in the order exit button, icon, text, title. The first null one ends
    // the block and is the one named in the exception.
    int id;
    missingId: {
      id = R.id.no_ap_exit_button;
      ActionButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.no_ap_issue_icon;
      ImageView issueIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueIcon == null) {
        break missingId;
      }

      id = R.id.no_ap_issue_text;
      AlarmTextView issueText = ViewBindings.findChildViewById(rootView, id);
      if (issueText == null) {
        break missingId;
      }

      id = R.id.no_ap_issue_title;
      AlarmTextView issueTitle = ViewBindings.findChildViewById(rootView, id);
      if (issueTitle == null) {
        break missingId;
      }

      // rootView must be a ScrollView, the layout root, or this cast throws ClassCastException.
      return new NoValidAccessPointsBinding((ScrollView) rootView, exitButton, issueIcon, issueText,
          issueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
