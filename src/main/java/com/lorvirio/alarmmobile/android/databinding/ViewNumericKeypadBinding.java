/*
 * Collects the views of the view_numeric_keypad layout under a ConstraintLayout root: a disarm
 * ActionButton, a dots text view, a delete key inside a frame, ten NumericKeypadKey digits and the
 * layouts around them. inflate creates the layout and passes it to bind, which resolves each child
 * id in turn and builds the holder only when every lookup succeeds. The keypadContainer field is
 * not looked up by id but is the root itself, so it and getRoot return the same object. The digit
 * keys are separate fields rather than an array, so code that walks all ten must name each one.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.view.NumericKeypadKey;
import com.lorvirio.alarmmobile.android.view.ActionButton;

public final class ViewNumericKeypadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton btnDisarm;

  @NonNull
  public final TextView dotsTextView;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout keypadContainer;

  @NonNull
  public final FrameLayout keypadDelete;

  @NonNull
  public final ImageView keypadDeleteKey;

  /**
   * Each of keypadKey0 to keypadKey9 is found by the id of the same name; swapping ids in the
   * layout swaps which field gets which key, with no check here.
   */
  @NonNull
  public final NumericKeypadKey keypadKey0;

  @NonNull
  public final NumericKeypadKey keypadKey1;

  @NonNull
  public final NumericKeypadKey keypadKey2;

  @NonNull
  public final NumericKeypadKey keypadKey3;

  @NonNull
  public final NumericKeypadKey keypadKey4;

  @NonNull
  public final NumericKeypadKey keypadKey5;

  @NonNull
  public final NumericKeypadKey keypadKey6;

  @NonNull
  public final NumericKeypadKey keypadKey7;

  @NonNull
  public final NumericKeypadKey keypadKey8;

  @NonNull
  public final NumericKeypadKey keypadKey9;

  @NonNull
  public final LinearLayout keypadLayout;

  @NonNull
  public final ConstraintLayout keypadsContent;

  /**
   * Private, so an instance exists only through bind, which passes nothing null.
   */
  private ViewNumericKeypadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton btnDisarm, @NonNull TextView dotsTextView,
      @NonNull ConstraintLayout keypadContainer, @NonNull FrameLayout keypadDelete,
      @NonNull ImageView keypadDeleteKey, @NonNull NumericKeypadKey keypadKey0,
      @NonNull NumericKeypadKey keypadKey1, @NonNull NumericKeypadKey keypadKey2,
      @NonNull NumericKeypadKey keypadKey3, @NonNull NumericKeypadKey keypadKey4,
      @NonNull NumericKeypadKey keypadKey5, @NonNull NumericKeypadKey keypadKey6,
      @NonNull NumericKeypadKey keypadKey7, @NonNull NumericKeypadKey keypadKey8,
      @NonNull NumericKeypadKey keypadKey9, @NonNull LinearLayout keypadLayout,
      @NonNull ConstraintLayout keypadsContent) {
    this.rootView = rootView;
    this.btnDisarm = btnDisarm;
    this.dotsTextView = dotsTextView;
    this.keypadContainer = keypadContainer;
    this.keypadDelete = keypadDelete;
    this.keypadDeleteKey = keypadDeleteKey;
    this.keypadKey0 = keypadKey0;
    this.keypadKey1 = keypadKey1;
    this.keypadKey2 = keypadKey2;
    this.keypadKey3 = keypadKey3;
    this.keypadKey4 = keypadKey4;
    this.keypadKey5 = keypadKey5;
    this.keypadKey6 = keypadKey6;
    this.keypadKey7 = keypadKey7;
    this.keypadKey8 = keypadKey8;
    this.keypadKey9 = keypadKey9;
    this.keypadLayout = keypadLayout;
    this.keypadsContent = keypadsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, the view is added to parent before bind runs, so a bind failure
   * leaves the inflated view already attached.
   */
  @NonNull
  public static ViewNumericKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_numeric_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumericKeypadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup so that a break hands the id of the first absent
    // view to the code after the block; with keypadKey3 and keypadKey7 both absent, only
    // keypadKey3 is named.
    missingId: {
      id = R.id.btnDisarm;
      ActionButton btnDisarm = ViewBindings.findChildViewById(rootView, id);
      if (btnDisarm == null) {
        break missingId;
      }

      id = R.id.dotsTextView;
      TextView dotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dotsTextView == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when keypadDelete or a later view is also
      // missing.
      ConstraintLayout keypadContainer = (ConstraintLayout) rootView;

      id = R.id.keypadDelete;
      FrameLayout keypadDelete = ViewBindings.findChildViewById(rootView, id);
      if (keypadDelete == null) {
        break missingId;
      }

      id = R.id.keypadDeleteKey;
      ImageView keypadDeleteKey = ViewBindings.findChildViewById(rootView, id);
      if (keypadDeleteKey == null) {
        break missingId;
      }

      id = R.id.keypadKey0;
      NumericKeypadKey keypadKey0 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey0 == null) {
        break missingId;
      }

      id = R.id.keypadKey1;
      NumericKeypadKey keypadKey1 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey1 == null) {
        break missingId;
      }

      id = R.id.keypadKey2;
      NumericKeypadKey keypadKey2 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey2 == null) {
        break missingId;
      }

      id = R.id.keypadKey3;
      NumericKeypadKey keypadKey3 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey3 == null) {
        break missingId;
      }

      id = R.id.keypadKey4;
      NumericKeypadKey keypadKey4 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey4 == null) {
        break missingId;
      }

      id = R.id.keypadKey5;
      NumericKeypadKey keypadKey5 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey5 == null) {
        break missingId;
      }

      id = R.id.keypadKey6;
      NumericKeypadKey keypadKey6 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey6 == null) {
        break missingId;
      }

      id = R.id.keypadKey7;
      NumericKeypadKey keypadKey7 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey7 == null) {
        break missingId;
      }

      id = R.id.keypadKey8;
      NumericKeypadKey keypadKey8 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey8 == null) {
        break missingId;
      }

      id = R.id.keypadKey9;
      NumericKeypadKey keypadKey9 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey9 == null) {
        break missingId;
      }

      id = R.id.keypadLayout;
      LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }

      // keypadsContent is found among the root's descendants, unlike keypadContainer, which is the
      // root itself.
      id = R.id.keypadsContent;
      ConstraintLayout keypadsContent = ViewBindings.findChildViewById(rootView, id);
      if (keypadsContent == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one done for keypadContainer, so both constructor
      // arguments point at one view.
      return new ViewNumericKeypadBinding((ConstraintLayout) rootView, btnDisarm, dotsTextView,
          keypadContainer, keypadDelete, keypadDeleteKey, keypadKey0, keypadKey1, keypadKey2,
          keypadKey3, keypadKey4, keypadKey5, keypadKey6, keypadKey7, keypadKey8, keypadKey9,
          keypadLayout, keypadsContent);
    }
    // Reached only by a break; id still holds the failing lookup's id, which getResourceName turns
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
