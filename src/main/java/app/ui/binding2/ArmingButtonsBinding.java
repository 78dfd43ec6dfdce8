/*
 * Binds an already inflated view that holds three arming controls, each a LinearLayout button with
 * an ImageView glyph and an AlarmTextView label. There is no inflate here, so callers must pass a
 * view they obtained elsewhere. bind looks up nine children by id and throws a
 * NullPointerException naming the first one not found. armingContainer and root both refer to the
 * passed view itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.android.view.BoundedLinearLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * ViewBinding for a layout with the arm away, arm stay and disarm buttons.
 */
@SuppressWarnings("all")
public final class ArmingButtonsBinding implements ViewBinding {

  /**
   * Private root that getRoot returns typed as BoundedLinearLayout, so callers need no cast.
   */
  @NonNull
  private final BoundedLinearLayout root;

  @NonNull
  public final LinearLayout armAwayButton;

  @NonNull
  public final ImageView armAwayButtonGlyph;

  @NonNull
  public final LinearLayout armStayButton;

  @NonNull
  public final ImageView armStayButtonGlyph;

  @NonNull
  public final AlarmTextView armAwayButtonText;

  @NonNull
  public final AlarmTextView armStayButtonText;

  @NonNull
  public final AlarmTextView disarmButtonText;

  /**
   * Not a looked-up child. bind assigns the root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final BoundedLinearLayout armingContainer;

  @NonNull
  public final LinearLayout disarmButton;

  @NonNull
  public final ImageView disarmButtonGlyph;

  private ArmingButtonsBinding(@NonNull BoundedLinearLayout root,
      @NonNull LinearLayout armAwayButton, @NonNull ImageView armAwayButtonGlyph,
      @NonNull LinearLayout armStayButton, @NonNull ImageView armStayButtonGlyph,
      @NonNull AlarmTextView armAwayButtonText, @NonNull AlarmTextView armStayButtonText,
      @NonNull AlarmTextView disarmButtonText, @NonNull BoundedLinearLayout armingContainer,
      @NonNull LinearLayout disarmButton, @NonNull ImageView disarmButtonGlyph) {
    this.root = root;
    this.armAwayButton = armAwayButton;
    this.armAwayButtonGlyph = armAwayButtonGlyph;
    this.armStayButton = armStayButton;
    this.armStayButtonGlyph = armStayButtonGlyph;
    this.armAwayButtonText = armAwayButtonText;
    this.armStayButtonText = armStayButtonText;
    this.disarmButtonText = disarmButtonText;
    this.armingContainer = armingContainer;
    this.disarmButton = disarmButton;
    this.disarmButtonGlyph = disarmButtonGlyph;
  }

  @NonNull
  @Override
  public BoundedLinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups call the generic ViewBindings.findChildViewById without an explicit cast. The
   * assignment still checks the type, so a view of another class under one of these ids fails with
   * ClassCastException.
   */
  @NonNull
  public static ArmingButtonsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.arming_arm_away_button;
      LinearLayout armAwayButton = ViewBindings.findChildViewById(rootView, id);
      if (armAwayButton == null) {
        break missingId;
      }

      id = R2.ViewIds.arming_arm_away_button_glyph;
      ImageView armAwayButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (armAwayButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.arming_arm_stay_button;
      LinearLayout armStayButton = ViewBindings.findChildViewById(rootView, id);
      if (armStayButton == null) {
        break missingId;
      }

      id = R2.ViewIds.arming_arm_stay_button_glyph;
      ImageView armStayButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (armStayButtonGlyph == null) {
        break missingId;
      }

      // The label lookups sit between the arm buttons and the disarm button. Error messages follow
      // this lookup order, not the order in which the fields are declared.
      id = R2.ViewIds.arming_button_arm_away_text;
      AlarmTextView armAwayButtonText = ViewBindings.findChildViewById(rootView, id);
      if (armAwayButtonText == null) {
        break missingId;
      }

      id = R2.ViewIds.arming_button_arm_stay_text;
      AlarmTextView armStayButtonText = ViewBindings.findChildViewById(rootView, id);
      if (armStayButtonText == null) {
        break missingId;
      }

      id = R2.ViewIds.arming_button_disarm_text;
      AlarmTextView disarmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (disarmButtonText == null) {
        break missingId;
      }

      // The root cast runs partway through the sequence. A root that is not a BoundedLinearLayout
      // fails here once the seven earlier ids are found, before the disarm lookups run.
      BoundedLinearLayout armingContainer = (BoundedLinearLayout) rootView;

      id = R2.ViewIds.arming_disarm_button;
      LinearLayout disarmButton = ViewBindings.findChildViewById(rootView, id);
      if (disarmButton == null) {
        break missingId;
      }

      id = R2.ViewIds.arming_disarm_button_glyph;
      ImageView disarmButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (disarmButtonGlyph == null) {
        break missingId;
      }

      // Constructor arguments are positional, and the first argument and armingContainer are the
      // same view.
      return new ArmingButtonsBinding((BoundedLinearLayout) rootView, armAwayButton,
          armAwayButtonGlyph, armStayButton, armStayButtonGlyph, armAwayButtonText,
          armStayButtonText, disarmButtonText, armingContainer, disarmButton, disarmButtonGlyph);
    }
    // The resource name lets the exception identify which of the nine ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
