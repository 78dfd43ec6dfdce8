/*
 * Inflates and binds a top item laid out as a ConstraintLayout with three texts: a body, a title
 * and a title for a list. inflate creates the view from the layout resource, optionally adds it to
 * parent, and then calls bind. bind checks solar_dialog_body, solar_dialog_title and
 * solar_recycler_view_title in that order before building the instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class SolarEfficiencyTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView body;

  @NonNull
  public final AlarmTextView title;

  @NonNull
  public final AlarmTextView recyclerViewTitle;

  private SolarEfficiencyTopItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AlarmTextView body, @NonNull final AlarmTextView title,
      @NonNull final AlarmTextView recyclerViewTitle) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
    this.recyclerViewTitle = recyclerViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static SolarEfficiencyTopItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, which bind needs, while a
    // non-null parent still supplies layout parameters. There is no overload that omits the
    // parent, so callers pass null explicitly when there is none.
    final View root = inflater.inflate(R.layout.solar_efficiency_explainer_action_sheet_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static SolarEfficiencyTopItemBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // body is checked first, so a layout missing both body and title reports solar_dialog_body.
      id = R.id.solar_dialog_body;
      final AlarmTextView body = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.solar_dialog_title;
      final AlarmTextView title = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.solar_recycler_view_title;
      final AlarmTextView recyclerViewTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      // All three texts are AlarmTextView. The root is cast to ConstraintLayout only after every
      // lookup succeeds.
      return new SolarEfficiencyTopItemBinding((ConstraintLayout) rootView, body, title,
          recyclerViewTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
