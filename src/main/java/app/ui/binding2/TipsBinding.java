/*
 * Binds a tips section whose ConstraintLayout root includes three tip sub-layouts plus a container
 * view and a title. Each tip is found as a plain View and wrapped by TipBinding.bind, so callers
 * reach a tip's contents through tip1, tip2 and tip3. bind checks the ids in order tip1, tip2,
 * tip3, tips_container, tips_title, and throws naming the first missing one.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class TipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TipBinding tip1;

  @NonNull
  public final TipBinding tip2;

  @NonNull
  public final TipBinding tip3;

  /**
   * Typed only as View, so bind accepts any view class with the tips_container id.
   */
  @NonNull
  public final View tipsContainer;

  @NonNull
  public final AlarmTextView tipsTitle;

  private TipsBinding(@NonNull ConstraintLayout root, @NonNull TipBinding tip1,
      @NonNull TipBinding tip2, @NonNull TipBinding tip3, @NonNull View tipsContainer,
      @NonNull AlarmTextView tipsTitle) {
    this.root = root;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tipsContainer = tipsContainer;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.tip1;
      View tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }
      // Runs right after tip1 is found and before tip2 is looked up. Anything TipBinding.bind
      // throws propagates from here and skips the missing-id message below.
      TipBinding binding_tip1 = TipBinding.bind(tip1);

      id = ViewIds.tip2;
      View tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }
      TipBinding binding_tip2 = TipBinding.bind(tip2);

      id = ViewIds.tip3;
      View tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }
      TipBinding binding_tip3 = TipBinding.bind(tip3);

      id = ViewIds.tips_container;
      View tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = ViewIds.tips_title;
      AlarmTextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The three tips are passed in lookup order, so tip1 always wraps the view with id tip1, and
      // likewise for tip2 and tip3.
      return new TipsBinding((ConstraintLayout) rootView, binding_tip1, binding_tip2, binding_tip3,
          tipsContainer, tipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
