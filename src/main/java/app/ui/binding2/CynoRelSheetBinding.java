/*
 * Gives typed access to a sheet whose LinearLayout root holds a description text, a glyph image
 * and a title text. inflate creates that tree and passes it to bind. bind looks up the three
 * children by id in field order and builds the binding only if all are present, otherwise it
 * throws naming the first missing id. Fields are final, so a binding stays tied to the views it
 * was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import resources.R;

public final class CynoRelSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final ImageView glyph;

  @NonNull
  public final AlarmTextView title;

  /**
   * Parameter order is description, glyph, title, which matches the lookup order in bind.
   */
  private CynoRelSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView description, @NonNull ImageView glyph, @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.glyph = glyph;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CynoRelSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, then added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.cancel_verify_action_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CynoRelSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_verify_action_sheet_description;
      // Lookups start with the description, not the title. With both absent, the message names the
      // description id.
      AlarmTextView description = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.cancel_verify_action_sheet_glyph;
      // The glyph is cast to ImageView, so a subclass with this id is accepted.
      ImageView glyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = R.id.cancel_verify_action_sheet_title;
      AlarmTextView title = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. This cast runs only after all three children are found.
      return new CynoRelSheetBinding((LinearLayout) rootView, description, glyph, title);
    }
    // For example, if the description and glyph are found but the title is not, id still holds the
    // title id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
