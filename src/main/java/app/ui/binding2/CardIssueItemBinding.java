/*
 * Binds a ConstraintLayout row with an arrow image, an icon and a text, and keeps the root itself
 * as the layout field. inflate creates the tree from card_issue_item and defers to bind. bind
 * checks the arrow, then the icon, then the text, and throws a NullPointerException naming the
 * first ID that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CardIssueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RtlImageView, so the lookup result in bind is assigned to that type. If the view
   * under card_arrow is some other class, the assignment fails with ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final RtlImageView cardArrow;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AlarmTextView cardText;

  private CardIssueItemBinding(@NonNull ConstraintLayout rootView, @NonNull RtlImageView cardArrow,
      @NonNull ImageView cardIcon, @NonNull ConstraintLayout layout,
      @NonNull AlarmTextView cardText) {
    this.rootView = rootView;
    this.cardArrow = cardArrow;
    this.cardIcon = cardIcon;
    this.layout = layout;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card_issue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardIssueItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.card_arrow;
      RtlImageView cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = ViewIds.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // The root is cast here, between the icon and text lookups, so a wrong root type is reported
      // only if the arrow and icon are both found. After this line, layout and rootView refer to
      // one object.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.card_text;
      AlarmTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      return new CardIssueItemBinding((ConstraintLayout) rootView, cardArrow, cardIcon, layout,
          cardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
