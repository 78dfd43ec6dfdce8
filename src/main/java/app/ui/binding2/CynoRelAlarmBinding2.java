/*
 * Binds an already inflated layout rooted at a LinearLayout and exposes a buttons row, two
 * buttons, a timer container and a timer text view as typed fields. Only bind is provided, so the
 * layout is inflated elsewhere. bind looks up the five children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class CynoRelAlarmBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout buttonsLayout;

  public final Button cynoRelAlarmCancel;

  public final Button cynoRelAlarmVerify;

  public final RelativeLayout cynoRelTimer;

  public final TextView timerText;

  /**
   * Only bind calls this, after every child has passed its null check; the two Button parameters
   * share a type, so their order must match the call there.
   */
  private CynoRelAlarmBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull Button cynoRelAlarmCancel,
      @NonNull Button cynoRelAlarmVerify, @NonNull RelativeLayout cynoRelTimer,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cynoRelAlarmCancel = cynoRelAlarmCancel;
    this.cynoRelAlarmVerify = cynoRelAlarmVerify;
    this.cynoRelTimer = cynoRelTimer;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CynoRelAlarmBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // Field and id names differ here: cynoRelAlarmCancel comes from cancel_verify_alarm_cancel.
      // The next two lookups follow the same pattern, so searching by field name alone will not
      // find their ids.
      id = ViewIds.cancel_verify_alarm_cancel;
      Button cynoRelAlarmCancel = ViewBindings.findChildViewById(rootView, id);
      if (cynoRelAlarmCancel == null) {
        break missingId;
      }

      id = ViewIds.cancel_verify_alarm_verify;
      Button cynoRelAlarmVerify = ViewBindings.findChildViewById(rootView, id);
      if (cynoRelAlarmVerify == null) {
        break missingId;
      }

      id = ViewIds.cancel_verify_timer;
      RelativeLayout cynoRelTimer = ViewBindings.findChildViewById(rootView, id);
      if (cynoRelTimer == null) {
        break missingId;
      }

      id = ViewIds.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only once all five children were found.
      return new CynoRelAlarmBinding2((LinearLayout) rootView, buttonsLayout,
          cynoRelAlarmCancel, cynoRelAlarmVerify, cynoRelTimer, timerText);
    }
    // Turns the id left by the failing lookup into its resource name. A missing timer_text, for
    // example, yields a message ending in that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
