/*
 * Inflates and binds one sensor list row whose root is a LinearLayout, exposing its divider, icon
 * and two text views as typed fields. The one-argument inflate forwards with no parent and no
 * attaching. The three-argument inflate builds the view tree from the layout resource. Both end in
 * bind, which finds the four children by id and throws a NullPointerException naming the first one
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class AdtActiveSensorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlarmTextView statusText;

  @NonNull
  public final AlarmTextView text;

  private AdtActiveSensorItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final View divider, @NonNull final ImageView icon,
      @NonNull final AlarmTextView statusText, @NonNull final AlarmTextView text) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.statusText = statusText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static AdtActiveSensorItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the row
    // keeps only what its layout root declares and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static AdtActiveSensorItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout parameters. The inflater then returns the row root instead of the parent,
    // which is the view bind needs, and the addView below attaches it by hand.
    final View root = inflater.inflate(R.layout.adt_active_sensor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static AdtActiveSensorItemBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.adt_active_sensor_divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.adt_active_sensor_glyph;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.adt_active_sensor_status_text;
      final AlarmTextView statusText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.adt_active_sensor_text;
      final AlarmTextView text = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The divider is kept as a plain View, so it is never cast. The root and the other children
      // are cast, and a view of the wrong type in the layout raises ClassCastException at its
      // lookup or here.
      return new AdtActiveSensorItemBinding((LinearLayout) rootView, divider, icon, statusText, text);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
