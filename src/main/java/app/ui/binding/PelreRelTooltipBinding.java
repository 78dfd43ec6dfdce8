/*
 * Binds a tooltip item with a ConstraintLayout root holding an icon background, a tooltip
 * background view, a tooltip icon and a tooltip text. inflate inflates
 * safety_button_msa_item_tooltip, optionally attaches it, then calls bind. bind checks the four
 * IDs in order and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pelrerel.res.IdResources;
import app.pelrerel.res.LayoutResources;

import com.lorvirio.alarmmobile.core.view.RtlImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file safety_button_msa_item_tooltip
 */
public final class PelreRelTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from safety_button_icon_background and typed as RtlImageView, unlike the check-in
   * confirmation binding, where iconBackground is a plain View.
   */
  @NonNull
  public final RtlImageView iconBackground;

  @NonNull
  public final View tooltipBackground;

  @NonNull
  public final RtlImageView tooltipIcon;

  /**
   * A plain TextView rather than the AlarmTextView used by the other bindings, so only TextView
   * methods are available without a cast.
   */
  @NonNull
  public final TextView tooltipText;

  private PelreRelTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView iconBackground, @NonNull View tooltipBackground,
      @NonNull RtlImageView tooltipIcon, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.tooltipBackground = tooltipBackground;
    this.tooltipIcon = tooltipIcon;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelTooltipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = IdResources.safety_button_icon_background;
      RtlImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = IdResources.tooltip_background_view;
      View tooltipBackground = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBackground == null) {
        break missingId;
      }

      id = IdResources.tooltip_icon;
      RtlImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipIcon == null) {
        break missingId;
      }

      id = IdResources.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new PelreRelTooltipBinding((ConstraintLayout) rootView, iconBackground,
          tooltipBackground, tooltipIcon, tooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PelreRelTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies LayoutParams; the view is added to it in the
    // next step when requested.
    View root = inflater.inflate(LayoutResources.safety_button_msa_item_tooltip, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
