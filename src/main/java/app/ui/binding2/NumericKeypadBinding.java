/*
 * Binds a numeric keypad layout: inflate builds the view tree and passes its root to bind. bind
 * finds, in this order, the disarm button, the dots text, the delete frame and key, the ten digit
 * keys and two layouts. The root is cast to ConstraintLayout and stored twice, as the root and as
 * the container field. Any absent child stops the chain and throws a NullPointerException naming
 * that child's resource, so any binding that is returned has every field filled.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.view.NumericKeypadKey;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * numeric key pad binding
 */

public final class NumericKeypadBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ActionButton btnDisarm;

  /**
   * Not looked up by id; bind fills it with the root itself, so it and getRoot return the same
   * view.
   */
  public final ConstraintLayout container;

  /**
   * Declared after container but passed before it in the constructor, so argument order differs
   * from field order here.
   */
  public final TextView dotsTextView;

  public final FrameLayout keypadDelete;

  public final ImageView keypadDeleteKey;

  /**
   * The ten digit keys are looked up in order from 0 to 9, so a missing key reports the
   * lowest-numbered absent one.
   */
  public final NumericKeypadKey keypadKey0;

  public final NumericKeypadKey keypadKey1;

  public final NumericKeypadKey keypadKey2;

  public final NumericKeypadKey keypadKey3;

  public final NumericKeypadKey keypadKey4;

  public final NumericKeypadKey keypadKey5;

  public final NumericKeypadKey keypadKey6;

  public final NumericKeypadKey keypadKey7;

  public final NumericKeypadKey keypadKey8;

  public final NumericKeypadKey keypadKey9;

  public final LinearLayout keypadLayout;

  public final ConstraintLayout keypadsContent;

  /**
   * Takes views in lookup order, with dotsTextView ahead of container. Callers must keep to this
   * order, since several parameters share a type (ten NumericKeypadKeys, two ConstraintLayouts)
   * and a swap would still compile.
   */
  private NumericKeypadBinding(ConstraintLayout rootView,
      ActionButton btnDisarm, TextView dotsTextView, ConstraintLayout container,
      FrameLayout keypadDelete, ImageView keypadDeleteKey,
      NumericKeypadKey keypadKey0, NumericKeypadKey keypadKey1,
      NumericKeypadKey keypadKey2, NumericKeypadKey keypadKey3,
      NumericKeypadKey keypadKey4, NumericKeypadKey keypadKey5,
      NumericKeypadKey keypadKey6, NumericKeypadKey keypadKey7,
      NumericKeypadKey keypadKey8, NumericKeypadKey keypadKey9,
      LinearLayout keypadLayout, ConstraintLayout keypadsContent) {
    this.rootView = rootView;
    this.btnDisarm = btnDisarm;
    this.dotsTextView = dotsTextView;
    this.container = container;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NumericKeypadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent for layout params but attached separately; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.view_numeric_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NumericKeypadBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start before the root cast, so a missing disarm button or dots text is reported
      // even when the root has the wrong type.
      id = ViewIds.btnDisarm;
      ActionButton btnDisarm = ViewBindings.findChildViewById(rootView, id);
      if (btnDisarm == null) {
        break missingId;
      }

      id = ViewIds.dotsTextView;
      TextView dotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dotsTextView == null) {
        break missingId;
      }

      // This cast fails with ClassCastException only after the first two lookups passed; the
      // constructor call casts the same root again.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.keypadDelete;
      FrameLayout keypadDelete = ViewBindings.findChildViewById(rootView, id);
      if (keypadDelete == null) {
        break missingId;
      }

      id = ViewIds.keypadDeleteKey;
      ImageView keypadDeleteKey = ViewBindings.findChildViewById(rootView, id);
      if (keypadDeleteKey == null) {
        break missingId;
      }

      id = ViewIds.keypadKey0;
      NumericKeypadKey keypadKey0 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey0 == null) {
        break missingId;
      }

      id = ViewIds.keypadKey1;
      NumericKeypadKey keypadKey1 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey1 == null) {
        break missingId;
      }

      id = ViewIds.keypadKey2;
      NumericKeypadKey keypadKey2 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey2 == null) {
        break missingId;
      }

      id = ViewIds.keypadKey3;
      NumericKeypadKey keypadKey3 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey3 == null) {
        break missingId;
      }

      id = ViewIds.keypadKey4;
      NumericKeypadKey keypadKey4 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey4 == null) {
        break missingId;
      }

      id = ViewIds.keypadKey5;
      NumericKeypadKey keypadKey5 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey5 == null) {
        break missingId;
      }

      id = ViewIds.keypadKey6;
      NumericKeypadKey keypadKey6 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey6 == null) {
        break missingId;
      }

      id = ViewIds.keypadKey7;
      NumericKeypadKey keypadKey7 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey7 == null) {
        break missingId;
      }

      id = ViewIds.keypadKey8;
      NumericKeypadKey keypadKey8 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey8 == null) {
        break missingId;
      }

      id = ViewIds.keypadKey9;
      NumericKeypadKey keypadKey9 = ViewBindings.findChildViewById(rootView, id);
      if (keypadKey9 == null) {
        break missingId;
      }

      id = ViewIds.keypadLayout;
      LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }

      // Last check: if only keypadsContent is absent, all fifteen earlier lookups passed and the
      // message names keypadsContent's resource.
      id = ViewIds.keypadsContent;
      ConstraintLayout keypadsContent = ViewBindings.findChildViewById(rootView, id);
      if (keypadsContent == null) {
        break missingId;
      }

      return new NumericKeypadBinding((ConstraintLayout) rootView, btnDisarm, dotsTextView,
          container, keypadDelete, keypadDeleteKey, keypadKey0, keypadKey1, keypadKey2, keypadKey3,
          keypadKey4, keypadKey5, keypadKey6, keypadKey7, keypadKey8, keypadKey9, keypadLayout,
          keypadsContent);
    }
    // Resolves the id left by the failing step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
