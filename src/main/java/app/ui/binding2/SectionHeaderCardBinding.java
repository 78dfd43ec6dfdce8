/*
 * Binds a section header card made of a MaterialCardView root and one required title text view.
 * The card comes either from inflating menu_item_section_header_card or from an existing view
 * passed to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

public final class SectionHeaderCardBinding implements ViewBinding {
  private final MaterialCardView rootCard;

  /**
   * The same object as the root; bind fills both from rootView.
   */
  public final MaterialCardView card;

  public final AlarmTextView title;

  private SectionHeaderCardBinding(MaterialCardView rootCard, MaterialCardView card,
      AlarmTextView title) {
    this.rootCard = rootCard;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static SectionHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_section_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderCardBinding bind(@NonNull View rootView) {
    // The cast comes before the title lookup, so a wrong root type throws ClassCastException
    // rather than the missing-view error.
    MaterialCardView card = (MaterialCardView) rootView;

    int id = R.id.menu_item_title;
    AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labelled block; the failure is raised right here
    // with the title's resource name.
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SectionHeaderCardBinding((MaterialCardView) rootView, card, title);
  }
}
