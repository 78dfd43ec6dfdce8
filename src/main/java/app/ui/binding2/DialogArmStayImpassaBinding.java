/*
 * Binds a dialog layout whose LinearLayout root contains an inner LinearLayout and a bypass
 * optional text. inflate takes only an inflater and delegates to inflateWithParent with a null
 * parent and no attaching. inflateWithParent creates R.layout.dialog_arm_stay_impassa and passes
 * its root to bind, which requires both children and throws a NullPointerException naming the
 * missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DialogArmStayImpassaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AlarmTextView bypassOptionalText;

  private DialogArmStayImpassaBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout linearLayout, @NonNull AlarmTextView bypassOptionalText) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.bypassOptionalText = bypassOptionalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogArmStayImpassaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false together keep the attach branch in inflateWithParent from running.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DialogArmStayImpassaBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching, when requested, happens after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_arm_stay_impassa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArmStayImpassaBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups: if the inner layout is missing, the text is not searched and the message names
    // dialog_arm_impassa_linear_layout.
    missingId: {
      id = R.id.dialog_arm_impassa_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.dialog_bypass_optional_text;
      AlarmTextView bypassOptionalText = ViewBindings.findChildViewById(rootView, id);
      if (bypassOptionalText == null) {
        break missingId;
      }

      // root is rootView cast to LinearLayout; linearLayout is a separate child found by id.
      return new DialogArmStayImpassaBinding((LinearLayout) rootView, linearLayout,
          bypassOptionalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
