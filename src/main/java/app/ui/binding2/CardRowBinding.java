/*
 * Gives typed access to a card row: a MaterialCardView root holding a chevron image, a percentage
 * text, a title text and a tintable icon. bind takes an already built tree and looks up the four
 * children by id in field order. It casts each one and builds the binding only when all four are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import com.google.android.material.card.MaterialCardView;

import resources.R;

public final class CardRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final AlarmTextView percentage;

  @NonNull
  public final AlarmTextView title;

  /**
   * The icon field uses a custom image view type. A plain ImageView carrying this id would fail
   * the cast in bind.
   */
  @NonNull
  public final TintableImageView troubleConditionIcon;

  /**
   * Called only from bind, once every lookup has returned a non-null view.
   */
  private CardRowBinding(@NonNull MaterialCardView rootView, @NonNull ImageView chevron,
      @NonNull AlarmTextView percentage, @NonNull AlarmTextView title,
      @NonNull TintableImageView troubleConditionIcon) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.percentage = percentage;
    this.title = title;
    this.troubleConditionIcon = troubleConditionIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chevron;
      // The chevron is declared as ImageView, so any ImageView subclass carrying this id passes
      // the cast.
      ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.percentage;
      AlarmTextView percentage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.title;
      AlarmTextView title = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trouble_condition_icon;
      // This is the last lookup. A ClassCastException here means the view exists but has another
      // type, which is different from the missing-view error below.
      TintableImageView troubleConditionIcon = (TintableImageView) ViewBindings.findChildViewById(rootView, id);
      if (troubleConditionIcon == null) {
        break missingId;
      }

      return new CardRowBinding((MaterialCardView) rootView, chevron, percentage, title,
          troubleConditionIcon);
    }
    // id holds the last value assigned before the break. For example, if chevron and percentage
    // exist but title does not, the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
