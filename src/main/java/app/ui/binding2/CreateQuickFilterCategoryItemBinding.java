/*
 * Binds a quick filter category row: a ConstraintLayout root with an image, a count label and a
 * text label, each required and found by ID in that order. inflate builds the layout and passes
 * its root to bind. A missing child ends binding with a NullPointerException naming the first
 * absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CreateQuickFilterCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterTypeImage;

  /**
   * A plain TextView, unlike the AlarmTextView of filterTypeText, found under
   * image_filter_type_count.
   */
  @NonNull
  public final TextView filterTypeCount;

  @NonNull
  public final AlarmTextView filterTypeText;

  private CreateQuickFilterCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterTypeImage, @NonNull TextView filterTypeCount,
      @NonNull AlarmTextView filterTypeText) {
    this.rootView = rootView;
    this.filterTypeImage = filterTypeImage;
    this.filterTypeCount = filterTypeCount;
    this.filterTypeText = filterTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateQuickFilterCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource IDs put image or text before the filter type words, the reverse of the field
      // names; for example, image_filter_type fills filterTypeImage.
      id = R.id.image_filter_type;
      ImageView filterTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeImage == null) {
        break missingId;
      }

      id = R.id.image_filter_type_count;
      TextView filterTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeCount == null) {
        break missingId;
      }

      id = R.id.text_filter_type;
      AlarmTextView filterTypeText = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeText == null) {
        break missingId;
      }

      // The cast follows the lookups and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new CreateQuickFilterCategoryItemBinding((ConstraintLayout) rootView, filterTypeImage,
          filterTypeCount, filterTypeText);
    }
    // For example, if text_filter_type is absent after the first two lookups succeed, the message
    // names text_filter_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreateQuickFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the row root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create_quick_filter_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
