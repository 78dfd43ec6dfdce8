/*
 * Binds an inflated status screen whose root is an AlarmSwipeRefreshLayout. bind looks up a view
 * stub, an optional barrier, two custom views, two ComposeView alerts and a ConstraintLayout in a
 * fixed order. It throws NullPointerException naming the first required one that is missing. The
 * root is cast once and stored both as rootView and as swipeRefreshLayout, and there is no inflate
 * method, so the caller supplies the root.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.BasicSingleMultiView;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

public final class StatusLayoutBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  /**
   * Stored as the stub itself; this binding does not inflate it.
   */
  @NonNull
  public final ViewStub additionalInfoStub;

  /**
   * The only optional view here: bind does not check this lookup, so it is null when the layout
   * has no alerts_barrier.
   */
  @Nullable
  public final Barrier alertsBarrier;

  @NonNull
  public final BasicSingleMultiView basicSingleMultiView;

  @NonNull
  public final CommandButtonsView commandButtons;

  /**
   * Same object as rootView; it comes from a cast in bind and not from a lookup.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ComposeView offlineStatusAlert;

  @NonNull
  public final ConstraintLayout openCloseContraintLayout;

  @NonNull
  public final ComposeView unknownStatusAlert;

  private StatusLayoutBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull ViewStub additionalInfoStub, @Nullable Barrier alertsBarrier,
      @NonNull BasicSingleMultiView basicSingleMultiView, @NonNull CommandButtonsView commandButtons,
      @NonNull AlarmSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ComposeView offlineStatusAlert,
      @NonNull ConstraintLayout openCloseContraintLayout,
      @NonNull ComposeView unknownStatusAlert) {
    this.rootView = rootView;
    this.additionalInfoStub = additionalInfoStub;
    this.alertsBarrier = alertsBarrier;
    this.basicSingleMultiView = basicSingleMultiView;
    this.commandButtons = commandButtons;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.offlineStatusAlert = offlineStatusAlert;
    this.openCloseContraintLayout = openCloseContraintLayout;
    this.unknownStatusAlert = unknownStatusAlert;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the required view that was not found.
    int id;
    missingId: {
      id = ViewIds.additional_info_layout_stub;
      ViewStub additionalInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoStub == null) {
        break missingId;
      }

      // A missing barrier does not break out of the block, so id moves on and the barrier stays
      // null.
      id = ViewIds.alerts_barrier;
      Barrier alertsBarrier = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.basic_single_multi_view;
      BasicSingleMultiView basicSingleMultiView = ViewBindings.findChildViewById(rootView, id);
      if (basicSingleMultiView == null) {
        break missingId;
      }

      id = ViewIds.command_buttons;
      CommandButtonsView commandButtons = ViewBindings.findChildViewById(rootView, id);
      if (commandButtons == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root of the wrong type throws
      // ClassCastException even when later views are also missing.
      AlarmSwipeRefreshLayout swipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

      id = ViewIds.offline_status_inline_alert;
      ComposeView offlineStatusAlert = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatusAlert == null) {
        break missingId;
      }

      id = ViewIds.open_close_contraint_layout;
      ConstraintLayout openCloseContraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (openCloseContraintLayout == null) {
        break missingId;
      }

      id = ViewIds.unknown_status_inline_alert;
      ComposeView unknownStatusAlert = ViewBindings.findChildViewById(rootView, id);
      if (unknownStatusAlert == null) {
        break missingId;
      }

      // swipeRefreshLayout is passed twice, once as rootView and once as its own field, so no
      // second cast is needed.
      return new StatusLayoutBinding(swipeRefreshLayout, additionalInfoStub,
          alertsBarrier, basicSingleMultiView, commandButtons, swipeRefreshLayout,
          offlineStatusAlert, openCloseContraintLayout, unknownStatusAlert);
    }
    // Runs only after a break; getResourceName turns the failing id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
