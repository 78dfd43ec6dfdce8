/*
 * Binds the three views of a radio item with a main text and a sub text, rooted in a
 * ConstraintLayout. inflate creates the layout and passes its root to bind. bind requires the
 * radio button, the sub text and the text, in that order, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class BasicSingleRadioItemWithSubtextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BrandedRadioButton radioButton;

  @NonNull
  public final AlarmTextView subText;

  @NonNull
  public final AlarmTextView text;

  private BasicSingleRadioItemWithSubtextBinding(@NonNull ConstraintLayout root,
      @NonNull BrandedRadioButton radioButton, @NonNull AlarmTextView subText,
      @NonNull AlarmTextView text) {
    this.root = root;
    this.radioButton = radioButton;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BasicSingleRadioItemWithSubtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root; when attachToParent is true, the
    // root is added to parent afterwards.
    View root = inflater.inflate(R.layout.basic_single_radio_item_with_subtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicSingleRadioItemWithSubtextBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for missing views. Each failed lookup breaks here with id set to the id just
    // searched, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.radio_button;
      BrandedRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.sub_text;
      AlarmTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      AlarmTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new BasicSingleRadioItemWithSubtextBinding((ConstraintLayout) rootView, radioButton,
          subText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
