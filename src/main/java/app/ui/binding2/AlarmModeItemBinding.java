/*
 * Inflates or binds a LinearLayout row that must contain one alarm text child, giving callers a
 * typed handle to that text view. inflate creates the row and hands it to bind, which looks up the
 * child and throws with the id's resource name if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AlarmModeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AlarmTextView alarmModeAlarmText;

  private AlarmModeItemBinding(@NonNull LinearLayout root,
      @NonNull AlarmTextView alarmModeAlarmText) {
    this.root = root;
    this.alarmModeAlarmText = alarmModeAlarmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlarmModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so the returned view is the row itself. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.alarm_mode_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmModeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.alarm_mode_alarm_text;
      AlarmTextView alarmModeAlarmText = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeAlarmText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root passes the lookup
      // and then fails here with ClassCastException.
      return new AlarmModeItemBinding((LinearLayout) rootView, alarmModeAlarmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
