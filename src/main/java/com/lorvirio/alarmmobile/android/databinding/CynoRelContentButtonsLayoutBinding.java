/*
 * Binds a LinearLayout that holds a buttons layout with cancel and verify buttons, a timer
 * container and its text. bind looks up all five children in a fixed order and throws with the
 * first missing id. The root is cast only after all five are found.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binds the cancel/verify button row and its timer. It is bound through
 * CynoRelContentBinding's include and has no inflate of its own.
 */
public final class CynoRelContentButtonsLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the include's root; it is separate from buttonsLayout, which
   * is a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Found under cancel_verify_alarm_cancel, not under a name matching the field.
   */
  @NonNull
  public final Button cynoRelAlarmCancel;

  @NonNull
  public final Button cynoRelAlarmVerify;

  @NonNull
  public final RelativeLayout cynoRelTimer;

  @NonNull
  public final TextView timerText;

  private CynoRelContentButtonsLayoutBinding(@NonNull LinearLayout rootView,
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

  /**
   * The five lookups run in this order: buttons_layout, cancel_verify_alarm_cancel,
   * cancel_verify_alarm_verify, cancel_verify_timer, timer_text. If, say, the verify button and
   * the timer are both missing, the error names cancel_verify_alarm_verify.
   */
  @NonNull
  public static CynoRelContentButtonsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_verify_alarm_cancel;
      Button cynoRelAlarmCancel = ViewBindings.findChildViewById(rootView, id);
      if (cynoRelAlarmCancel == null) {
        break missingId;
      }

      id = R.id.cancel_verify_alarm_verify;
      Button cynoRelAlarmVerify = ViewBindings.findChildViewById(rootView, id);
      if (cynoRelAlarmVerify == null) {
        break missingId;
      }

      id = R.id.cancel_verify_timer;
      RelativeLayout cynoRelTimer = ViewBindings.findChildViewById(rootView, id);
      if (cynoRelTimer == null) {
        break missingId;
      }

      // timer_text is searched across the whole include, so it is found whether it sits inside the
      // timer container or beside it.
      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups pass.
      return new CynoRelContentButtonsLayoutBinding((LinearLayout) rootView, buttonsLayout,
          cynoRelAlarmCancel, cynoRelAlarmVerify, cynoRelTimer, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
