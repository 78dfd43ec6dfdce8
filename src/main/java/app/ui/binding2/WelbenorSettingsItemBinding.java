/*
 * Binds one settings row from welbenor_settings_item_view: a ConstraintLayout root with an icon, a
 * label, a text, an arrow icon, a divider and an end barrier. inflate creates the row and may add
 * it to a parent, then bind resolves the six children in a fixed order. A missing id stops bind
 * and throws with that id's resource name, so a returned binding has every field set. Each inflate
 * call builds a fresh row, so each binding refers only to the views of its own row.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelbenorSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions views by the edge of the views it references and is not
   * drawn itself.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final RtlImageView settingsArrowIcon;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View settingsItemDivider;

  @NonNull
  public final RtlImageView settingsItemIcon;

  @NonNull
  public final AlarmTextView settingsItemLabel;

  @NonNull
  public final AlarmTextView settingsItemText;

  private WelbenorSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull RtlImageView settingsArrowIcon,
      @NonNull View settingsItemDivider, @NonNull RtlImageView settingsItemIcon,
      @NonNull AlarmTextView settingsItemLabel, @NonNull AlarmTextView settingsItemText) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.settingsArrowIcon = settingsArrowIcon;
    this.settingsItemDivider = settingsItemDivider;
    this.settingsItemIcon = settingsItemIcon;
    this.settingsItemLabel = settingsItemLabel;
    this.settingsItemText = settingsItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind works on the row's own root even when attachToParent is true.
    View root = inflater.inflate(R.layout.welbenor_settings_item_view, parent, false);
    // When attaching, the caller must supply a non-null parent; the row is appended after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelbenorSettingsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The Barrier is looked up like any other child, so a layout without barrier_end fails bind
      // even though nothing is drawn for it.
      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.settings_arrow_icon;
      RtlImageView settingsArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrowIcon == null) {
        break missingId;
      }

      id = R.id.settings_item_divider;
      // Looked up as View, so any view class under settings_item_divider is accepted.
      View settingsItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemDivider == null) {
        break missingId;
      }

      id = R.id.settings_item_icon;
      RtlImageView settingsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemIcon == null) {
        break missingId;
      }

      id = R.id.settings_item_label;
      AlarmTextView settingsItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemLabel == null) {
        break missingId;
      }

      id = R.id.settings_item_text;
      AlarmTextView settingsItemText = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemText == null) {
        break missingId;
      }

      // Only here is the root cast; a root that is not a ConstraintLayout throws
      // ClassCastException after all six lookups have succeeded.
      return new WelbenorSettingsItemBinding((ConstraintLayout) rootView, barrierEnd,
          settingsArrowIcon, settingsItemDivider, settingsItemIcon, settingsItemLabel,
          settingsItemText);
    }
    // id still names the failed lookup, for example settings_item_text when only the last child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
