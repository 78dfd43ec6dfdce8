/*
 * Gives typed access to a LinearLayout holding a header and a body TextView. bind finds the body
 * first, then the header, and wraps them with the root. If either lookup fails, bind throws a
 * NullPointerException naming that id instead of returning.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class CommandTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView header;

  /**
   * Parameters are ordered body then header, matching the lookup order in bind. Both are
   * TextViews, so swapping the arguments would still compile.
   */
  private CommandTimeoutBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.body = body;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandTimeoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The body is looked up before the header, so when both are absent the error names the body
      // id.
      id = R.id.commandTimeoutBody;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.commandTimeoutHeader;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new CommandTimeoutBinding((LinearLayout) rootView, body, header);
    }
    // Reached only by a break, so id is one of the two values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
