/*
 * Gives typed access to a settings row laid out in a ConstraintLayout: a divider, an expand arrow,
 * a guideline, main and secondary texts and a switch. inflate creates the tree and bind resolves
 * each child by id in field order. bind either returns a binding with all six views or throws a
 * NullPointerException naming the first id it could not find. Fields are final and set once, so a
 * binding always refers to the views it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

import resources.R;

public final class AmbientSettingsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The type is written fully qualified rather than imported. It is still resolved and cast like
   * the other fields.
   */
  @NonNull
  public final com.lorvirio.alarmmobile.core.view.RtlImageView expandArrow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AlarmTextView mainText;

  @NonNull
  public final AlarmTextView secondaryText;

  @NonNull
  public final BrandedSwitch switchItem;

  /**
   * This constructor is reachable only from bind, after every child lookup has succeeded.
   */
  private AmbientSettingsRowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull com.lorvirio.alarmmobile.core.view.RtlImageView expandArrow,
      @NonNull Guideline guideline, @NonNull AlarmTextView mainText,
      @NonNull AlarmTextView secondaryText, @NonNull BrandedSwitch switchItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandArrow = expandArrow;
    this.guideline = guideline;
    this.mainText = mainText;
    this.secondaryText = secondaryText;
    this.switchItem = switchItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params. The manual addView below runs
    // only when attachToParent is true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ambient_settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientSettingsRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is kept as a plain View with no cast, so a view of any class carrying this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      // Unlike the divider, this lookup is cast, so a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      com.lorvirio.alarmmobile.core.view.RtlImageView expandArrow = (com.lorvirio.alarmmobile.core.view.RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a layout helper, but it is looked up by id like the others, so the layout
      // must declare it with this id or bind fails.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.main_text;
      AlarmTextView mainText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AlarmTextView secondaryText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.switch_item;
      BrandedSwitch switchItem = (BrandedSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six children are found, so a
      // wrong root type surfaces last.
      return new AmbientSettingsRowBinding((ConstraintLayout) rootView, divider, expandArrow,
          guideline, mainText, secondaryText, switchItem);
    }
    // id holds the value set before the failed lookup. For example, if mainText is absent but the
    // first three views exist, the message names the main text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
