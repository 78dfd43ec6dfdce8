/*
 * Inflates or binds the cancel/verify video event card and exposes its progress bar, two buttons,
 * event list and two texts as final fields. Both inflate overloads end in bind, which requires all
 * six child views and throws on the first one missing, naming its id. The one-argument inflate
 * creates a card with no parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.android.R;

/**
 * Holds only the views found at bind time in final fields, so one binding stays valid for the life
 * of the inflated view it wraps.
 */
public final class CynoRelVideoCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar cardCynoRelProgressBar;

  @NonNull
  public final AlarmButton verifyButton;

  @NonNull
  public final AlarmButton cancelButton;

  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final TextView timeRemainingText;

  @NonNull
  public final TextView cancelOnlyText;

  private CynoRelVideoCardBinding(@NonNull View rootView, @NonNull ProgressBar cardCynoRelProgressBar, @NonNull AlarmButton verifyButton, @NonNull AlarmButton cancelButton, @NonNull RecyclerView eventRecyclerView, @NonNull TextView timeRemainingText, @NonNull TextView cancelOnlyText) {
    this.rootView = rootView;
    this.cardCynoRelProgressBar = cardCynoRelProgressBar;
    this.verifyButton = verifyButton;
    this.cancelButton = cancelButton;
    this.eventRecyclerView = eventRecyclerView;
    this.timeRemainingText = timeRemainingText;
    this.cancelOnlyText = cancelOnlyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CynoRelVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is not attached and the inflater has no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CynoRelVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told false: a given parent only supplies layout params for the root,
    // and attaching is done separately below. attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.card_cancel_verify_video_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CynoRelVideoCardBinding bind(@NonNull View rootView) {
    // Tracks the id under test, so the message names the first missing view in the order progress
    // bar, verify, cancel, recycler, time remaining, cancel-only.
    int id;
    missingId: {
      id = R.id.card_cyno_rel_progress_bar;
      ProgressBar cardCynoRelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardCynoRelProgressBar == null) {
        break missingId;
      }

      id = R.id.verify_button;
      AlarmButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AlarmButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.event_recycler_view;
      RecyclerView eventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerView == null) {
        break missingId;
      }

      id = R.id.time_remaining_text;
      TextView timeRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingText == null) {
        break missingId;
      }

      id = R.id.cancel_only_text;
      TextView cancelOnlyText = ViewBindings.findChildViewById(rootView, id);
      if (cancelOnlyText == null) {
        break missingId;
      }

      return new CynoRelVideoCardBinding((View) rootView, cardCynoRelProgressBar, verifyButton, cancelButton, eventRecyclerView, timeRemainingText, cancelOnlyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
