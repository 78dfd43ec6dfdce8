/*
 * Binds a ConstraintLayout-rooted status card with a divider, two icons, a LinearLayout container,
 * a status text, a progress bar and a warning text. Only bind is offered. It checks seven ids in
 * order, stops at the first that is absent and throws a NullPointerException carrying that id's
 * resource name. Otherwise it returns a binding with every field set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SilenceStatusCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any kind of view declared under card_divider satisfies the lookup.
   */
  public final View divider;

  public final ImageView muteIcon;

  public final ImageView silenceIcon;

  public final LinearLayout silenceContainer;

  public final AlarmTextView silenceText;

  public final BrandedProgressBar progressBar;

  public final AlarmTextView warning;

  private SilenceStatusCardBinding(ConstraintLayout rootView, View divider, ImageView muteIcon,
      ImageView silenceIcon, LinearLayout silenceContainer, AlarmTextView silenceText,
      BrandedProgressBar progressBar, AlarmTextView warning) {
    this.rootView = rootView;
    this.divider = divider;
    this.muteIcon = muteIcon;
    this.silenceIcon = silenceIcon;
    this.silenceContainer = silenceContainer;
    this.silenceText = silenceText;
    this.progressBar = progressBar;
    this.warning = warning;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id always holds the last id tried. For example, if the first five lookups succeed and
   * swa_card_progress_bar is missing, the error names that id and swa_card_warning is not searched
   * for.
   */
  public static SilenceStatusCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mute_icon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.silence_icon;
      ImageView silenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (silenceIcon == null) {
        break missingId;
      }

      id = R.id.silence_status_container;
      LinearLayout silenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (silenceContainer == null) {
        break missingId;
      }

      id = R.id.silence_status_text;
      AlarmTextView silenceText = ViewBindings.findChildViewById(rootView, id);
      if (silenceText == null) {
        break missingId;
      }

      id = R.id.swa_card_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swa_card_warning;
      AlarmTextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout passes them and then throws ClassCastException here.
      return new SilenceStatusCardBinding((ConstraintLayout) rootView, divider, muteIcon,
          silenceIcon, silenceContainer, silenceText, progressBar, warning);
    }
    // Reached only through a break. The block label and this local share the name missingId, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
