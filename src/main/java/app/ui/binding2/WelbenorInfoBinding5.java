/*
 * Binds an already-inflated ScrollView screen with an info title and text, a go-back button, a
 * reactivate button and an included header bound through WelbenorHeaderBinding. Only bind exists,
 * so callers must inflate the layout themselves and pass its root. Every child is required: bind
 * stops at the first one it cannot find and throws with that view's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class WelbenorInfoBinding5 implements ViewBinding {
  private final ScrollView rootScrollView;

  public final AlarmButton goBackButton;

  public final AlarmTextView infoText;

  public final AlarmTextView infoTitle;

  public final ActionButton reactivateButton;

  /**
   * Holds the header's nested binding, built from the view with id toolbar, not that view itself.
   */
  public final WelbenorHeaderBinding toolbar;

  private WelbenorInfoBinding5(ScrollView rootScrollView, AlarmButton goBackButton,
      AlarmTextView infoText, AlarmTextView infoTitle, ActionButton reactivateButton,
      WelbenorHeaderBinding toolbar) {
    this.rootScrollView = rootScrollView;
    this.goBackButton = goBackButton;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.reactivateButton = reactivateButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static WelbenorInfoBinding5 bind(@NonNull View rootView) {
    // The id of the current lookup. Breaking out of the block keeps it, so the message below names
    // the missing view.
    int id;
    missingId: {
      id = R.id.go_back_button;
      AlarmButton goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.welbenor_info_text;
      AlarmTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.welbenor_info_title;
      AlarmTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.reactivate_button;
      ActionButton reactivateButton = ViewBindings.findChildViewById(rootView, id);
      if (reactivateButton == null) {
        break missingId;
      }

      // Looked up as a plain View because only WelbenorHeaderBinding.bind knows the included
      // layout's types.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the outer binding is built, so a failure inside the header
      // aborts the whole bind.
      WelbenorHeaderBinding binding_toolbar = WelbenorHeaderBinding.bind(toolbar);

      // rootView must be the ScrollView root; any other type throws ClassCastException here, after
      // all lookups have succeeded.
      return new WelbenorInfoBinding5((ScrollView) rootView, goBackButton, infoText, infoTitle,
          reactivateButton, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
