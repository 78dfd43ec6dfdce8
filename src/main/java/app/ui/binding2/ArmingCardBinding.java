/*
 * Binds the seven required child views of a card item whose root is a MaterialCardView, so the
 * card can be filled without repeated ID lookups. bind looks up each child by ID in the order
 * written and stops at the first one that is absent, throwing a NullPointerException that names
 * it. Otherwise it builds the binding through the private constructor, and the fields stay fixed
 * afterwards.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;
import com.google.android.material.card.MaterialCardView;

import app.resources2.R;

public final class ArmingCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView armingDrawable;

  @NonNull
  public final TextView armingStatus;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final BrandedCheckBox checkbox;

  @NonNull
  public final TextView ruleName;

  @NonNull
  public final LinearLayout ruleTextContainer;

  @NonNull
  public final TextView timeText;

  /**
   * Several TextView parameters are interleaved here, so reordering arguments in bind still
   * compiles and misassigns fields; keep both orders the same.
   */
  private ArmingCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView armingDrawable,
      @NonNull TextView armingStatus, @NonNull TextView cameraName,
      @NonNull BrandedCheckBox checkbox, @NonNull TextView ruleName,
      @NonNull LinearLayout ruleTextContainer, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.armingDrawable = armingDrawable;
    this.armingStatus = armingStatus;
    this.cameraName = cameraName;
    this.checkbox = checkbox;
    this.ruleName = ruleName;
    this.ruleTextContainer = ruleTextContainer;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArmingCardBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block for the throw below with id still holding the failed lookup; e.g.
    // a missing camera_name stops bind before checkbox is ever searched.
    missingId: {
      id = R.id.arming_drawable;
      ImageView armingDrawable = ViewBindings.findChildViewById(rootView, id);
      if (armingDrawable == null) {
        break missingId;
      }

      id = R.id.arming_status;
      TextView armingStatus = ViewBindings.findChildViewById(rootView, id);
      if (armingStatus == null) {
        break missingId;
      }

      id = R.id.camera_name;
      TextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      BrandedCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.rule_name;
      TextView ruleName = ViewBindings.findChildViewById(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      id = R.id.rule_text_container;
      LinearLayout ruleTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (ruleTextContainer == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong class fails with
      // ClassCastException rather than the missing-view error.
      return new ArmingCardBinding((MaterialCardView) rootView, armingDrawable, armingStatus,
          cameraName, checkbox, ruleName, ruleTextContainer, timeText);
    }
    // The numeric ID is turned back into its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
