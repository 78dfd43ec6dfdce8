/*
 * Binds a header inflated from car_issue_header, whose LinearLayout root holds one text view kept
 * as headerCarName. inflate creates and optionally attaches the root, then bind finds the single
 * child or throws naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ElraTroHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView headerCarName;

  private ElraTroHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView headerCarName) {
    this.rootView = rootView;
    this.headerCarName = headerCarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElraTroHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so bind gets the header root, not the parent. The
    // manual addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.car_issue_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElraTroHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a failure can only report header_car_name.
    missingId: {
      id = ViewIds.header_car_name;
      AlarmTextView headerCarName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerCarName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ElraTroHeaderBinding((LinearLayout) rootView, headerCarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
