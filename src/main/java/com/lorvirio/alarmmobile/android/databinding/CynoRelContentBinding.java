/*
 * Binds the content section as a LinearLayout with a progress bar and three included sub-layouts.
 * bind finds each include's root by id and hands it to the matching child binding's bind, so the
 * result holds the button, message and polling bindings as fields. Any failure stops binding. A
 * missing include is reported here with its own id, while a missing view inside an include is
 * reported by that child binding. There is no inflate, so the root must already exist.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class CynoRelContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cynoRelContentLayout;

  @NonNull
  public final ProgressBar cardCynoRelAlarmProgressBar;

  /**
   * Nested binding; its own fields reach the buttons and timer inside this include.
   */
  @NonNull
  public final CynoRelContentButtonsLayoutBinding mainButtonsWithTimerLayout;

  @NonNull
  public final CynoRelContentMessageLayoutBinding messageLayout;

  @NonNull
  public final CynoRelContentPollingLayoutBinding pollingLayout;

  private CynoRelContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cynoRelContentLayout,
      @NonNull ProgressBar cardCynoRelAlarmProgressBar,
      @NonNull CynoRelContentButtonsLayoutBinding mainButtonsWithTimerLayout,
      @NonNull CynoRelContentMessageLayoutBinding messageLayout,
      @NonNull CynoRelContentPollingLayoutBinding pollingLayout) {
    this.rootView = rootView;
    this.cynoRelContentLayout = cynoRelContentLayout;
    this.cardCynoRelAlarmProgressBar = cardCynoRelAlarmProgressBar;
    this.mainButtonsWithTimerLayout = mainButtonsWithTimerLayout;
    this.messageLayout = messageLayout;
    this.pollingLayout = pollingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CynoRelContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root doubles as cynoRelContentLayout, so this field and getRoot() return the same
      // view.
      LinearLayout cynoRelContentLayout = (LinearLayout) rootView;

      // The lookup goes by the id card_cancel_verify_alarm_progress_bar, which does not match the
      // field name.
      id = R.id.card_cancel_verify_alarm_progress_bar;
      ProgressBar cardCynoRelAlarmProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardCynoRelAlarmProgressBar == null) {
        break missingId;
      }

      id = R.id.main_buttons_with_timer_layout;
      // Looked up as a plain View because only its children are typed; the nested bind below
      // checks them.
      View mainButtonsWithTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonsWithTimerLayout == null) {
        break missingId;
      }
      // This call throws its own NullPointerException for a missing child, so the later includes
      // are not looked up when it fails.
      CynoRelContentButtonsLayoutBinding binding_mainButtonsWithTimerLayout = CynoRelContentButtonsLayoutBinding.bind(mainButtonsWithTimerLayout);

      id = R.id.message_layout;
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      CynoRelContentMessageLayoutBinding binding_messageLayout = CynoRelContentMessageLayoutBinding.bind(messageLayout);

      id = R.id.polling_layout;
      View pollingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollingLayout == null) {
        break missingId;
      }
      CynoRelContentPollingLayoutBinding binding_pollingLayout = CynoRelContentPollingLayoutBinding.bind(pollingLayout);

      // Each nested binding was created from a found view, so none of the three is null.
      return new CynoRelContentBinding((LinearLayout) rootView, cynoRelContentLayout,
          cardCynoRelAlarmProgressBar, binding_mainButtonsWithTimerLayout, binding_messageLayout,
          binding_pollingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
