/*
 * Holds typed references to the views of a section with two recycler lists, several status texts,
 * a progress bar and a warning area. bind looks up each required child by resource id in a fixed
 * order and passes them all to the private constructor, so a binding exists only once every view
 * was found. The root is kept as a plain View, so bind accepts any root type without a cast.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class BottomItemsBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot returns it unchanged, and it is not itself searched for
   * any id.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView bottomItemsRecycler;

  @NonNull
  public final TextView dateUpdated;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView settingDescription;

  @NonNull
  public final RecyclerView settingItemsRecycler;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningText;

  private BottomItemsBinding(@NonNull View rootView,
      @NonNull RecyclerView bottomItemsRecycler, @NonNull TextView dateUpdated,
      @NonNull TextView errorText, @NonNull LinearLayout mainContent,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView settingDescription, @NonNull RecyclerView settingItemsRecycler,
      @NonNull LinearLayout warningLayout, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.bottomItemsRecycler = bottomItemsRecycler;
    this.dateUpdated = dateUpdated;
    this.errorText = errorText;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.settingDescription = settingDescription;
    this.settingItemsRecycler = settingItemsRecycler;
    this.warningLayout = warningLayout;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each step first stores its resource id in id and then searches the views under rootView. On
   * the first null result the labeled block is left, so id names exactly the missing view and no
   * later lookup runs. For example, if date_updated is absent, the recycler is found, the second
   * lookup returns null, and the thrown message names date_updated.
   */
  @NonNull
  public static BottomItemsBinding bind(@NonNull View rootView) {
    int id;
    // The return at the end is the block's only normal exit; every break leads to the error path
    // below.
    missingId: {
      id = R.id.bottom_items_recycler;
      RecyclerView bottomItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemsRecycler == null) {
        break missingId;
      }

      id = R.id.date_updated;
      TextView dateUpdated = ViewBindings.findChildViewById(rootView, id);
      if (dateUpdated == null) {
        break missingId;
      }

      // The field is errorText but the id is error_text_view; the layout must match the id, not
      // the field name.
      id = R.id.error_text_view;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setting_description;
      TextView settingDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingDescription == null) {
        break missingId;
      }

      id = R.id.setting_items_recycler;
      RecyclerView settingItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingItemsRecycler == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every public field holds a found view.
      return new BottomItemsBinding(rootView, bottomItemsRecycler, dateUpdated, errorText,
          mainContent, mainLayout, progressBar, settingDescription, settingItemsRecycler,
          warningLayout, warningText);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // the exception replaces a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
