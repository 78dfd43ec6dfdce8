/*
 * Binds an information icon and an AlarmTextView from a header layout into one object. bind works
 * on an existing root. inflate builds the hierarchy from
 * LayoutIds.smart_arming_recycler_view_header and then calls bind. Both paths run the same id
 * lookups and throw the same exception when a child is absent.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class RaldeToHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView informationIcon;

  /**
   * Filled from the view with id ViewIds.smart_arming_information, an id that does not match the
   * field name.
   */
  @NonNull
  public final AlarmTextView raldeToInformation;

  private RaldeToHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView informationIcon, @NonNull AlarmTextView raldeToInformation) {
    this.rootView = rootView;
    this.informationIcon = informationIcon;
    this.raldeToInformation = raldeToInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaldeToHeaderBinding bind(@NonNull View view) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id holds the id being searched at each break, so the error message names the first absent
    // child; information_icon is checked before smart_arming_information.
    missingId: {
      id = ViewIds.information_icon;
      ImageView informationIcon = ViewBindings.findChildViewById(view, id);
      if (informationIcon == null) {
        break missingId;
      }

      id = ViewIds.smart_arming_information;
      AlarmTextView raldeToInformation = ViewBindings.findChildViewById(view, id);
      if (raldeToInformation == null) {
        break missingId;
      }

      // The cast requires the header's root to be a ConstraintLayout.
      return new RaldeToHeaderBinding((ConstraintLayout) view, informationIcon,
          raldeToInformation);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RaldeToHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so it only supplies layout parameters for
    // the root. Attaching is done afterwards by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.smart_arming_recycler_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
