/*
 * Gives typed access to the page layout's root FrameLayout and its exit button, issue text and
 * restart button, either by inflating the layout or by looking the views up under an existing
 * root. Both inflate overloads end in bind, which finds each required id in turn and throws on the
 * first one that is absent.
 */
package pagebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of page: the views its screen reads, looked up by id.
 */
public final class PageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final TextView issueText;

  @NonNull
  public final Button restartButton;

  private PageBinding(@NonNull FrameLayout rootView, @NonNull Button exitButton, @NonNull TextView issueText, @NonNull Button restartButton) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.issueText = issueText;
    this.restartButton = restartButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, so bind gets
    // the FrameLayout and not the parent; attaching by hand then requires a non-null parent.
    View root = inflater.inflate(R.layout.page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.exit_button;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.issue_text;
      TextView issueText = ViewBindings.findChildViewById(rootView, id);
      if (issueText == null) {
        break missingId;
      }

      id = R.id.restart_button;
      Button restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new PageBinding((FrameLayout) rootView, exitButton, issueText, restartButton);
    }
    // For example, with no restart_button child, id is still R.id.restart_button here, so the
    // message ends in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
