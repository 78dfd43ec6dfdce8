/*
 * Binds the main layout for creating an action set. Its FrameLayout root holds the device list
 * area, a no-devices text, a retry layout with its button and text, a name field, a scene image
 * with a change-icon control, and a spinner layout. inflate takes only the inflater and delegates
 * to inflateWithParent with no parent; inflateWithParent creates
 * R.layout.create_action_set_main_layout and passes the root to bind. bind requires ten children
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class CreateActionSetMainLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final AlarmTextView noDevices;

  @NonNull
  public final ActionButton retryButton;

  @NonNull
  public final AlarmTextView retryText;

  @NonNull
  public final AlarmTextView changeIcon;

  @NonNull
  public final LinearLayout changeIconLayout;

  @NonNull
  public final BrandedEditText actionName;

  @NonNull
  public final FrameLayout retryLayout;

  @NonNull
  public final ImageView sceneImage;

  @NonNull
  public final FrameLayout spinnerLayout;

  private CreateActionSetMainLayoutBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout linearLayoutMain, @NonNull AlarmTextView noDevices,
      @NonNull ActionButton retryButton, @NonNull AlarmTextView retryText,
      @NonNull AlarmTextView changeIcon, @NonNull LinearLayout changeIconLayout,
      @NonNull BrandedEditText actionName, @NonNull FrameLayout retryLayout,
      @NonNull ImageView sceneImage, @NonNull FrameLayout spinnerLayout) {
    this.root = root;
    this.linearLayoutMain = linearLayoutMain;
    this.noDevices = noDevices;
    this.retryButton = retryButton;
    this.retryText = retryText;
    this.changeIcon = changeIcon;
    this.changeIconLayout = changeIconLayout;
    this.actionName = actionName;
    this.retryLayout = retryLayout;
    this.sceneImage = sceneImage;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the layout_
   * attributes on the XML root are not applied.
   */
  @NonNull
  public static CreateActionSetMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CreateActionSetMainLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent adds
    // it to parent only after inflation.
    View root = inflater.inflate(R.layout.create_action_set_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateActionSetMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order. A null result breaks out with id holding the failed id, so
    // later views are not searched.
    missingId: {
      id = R.id.action_set_devices_linear_layout_main;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.action_set_no_devices;
      AlarmTextView noDevices = ViewBindings.findChildViewById(rootView, id);
      if (noDevices == null) {
        break missingId;
      }

      // The retry button and text are found from rootView directly by id, not through retryLayout.
      id = R.id.card_retry_button;
      ActionButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.card_retry_text;
      AlarmTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.change_icon;
      AlarmTextView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.change_icon_linear_layout;
      LinearLayout changeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeIconLayout == null) {
        break missingId;
      }

      id = R.id.edit_action_name;
      BrandedEditText actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      FrameLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.scene_image;
      ImageView sceneImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneImage == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      FrameLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all ten children were found; a root of another
      // type throws ClassCastException.
      return new CreateActionSetMainLayoutBinding((FrameLayout) rootView, linearLayoutMain,
          noDevices, retryButton, retryText, changeIcon, changeIconLayout, actionName, retryLayout,
          sceneImage, spinnerLayout);
    }
    // The message holds the resource name of the first missing id, for example that of
    // R.id.spinner_layout when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
