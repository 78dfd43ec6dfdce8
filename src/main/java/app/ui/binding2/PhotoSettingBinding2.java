/*
 * Inflates and binds the photo setting layout: a LinearLayout root with title views, a ViewPager2
 * with indicator text and a progress bar, several empty-state layouts for normal and edit modes,
 * and an included required-setting warning. inflate adds the root to parent only on request and
 * always goes through bind. bind resolves seventeen children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The warning include is exposed as a
 * nested LinearBinding, so its own children are reached through that object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoSettingBinding2 implements ViewBinding {
  /**
   * This is the inflated root. bind casts rootView to LinearLayout, so binding any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AlarmTextView noFilesLayoutEditModeTxt;

  /**
   * These are the empty-state containers: noImagesLayout, plus an edit-mode container with
   * separate files and images sub-layouts. This class sets no visibility on any of them.
   */
  @NonNull
  public final LinearLayout noImagesLayout;

  @NonNull
  public final LinearLayout noImagesLayoutEditMode;

  @NonNull
  public final LinearLayout noImagesLayoutEditModeFiles;

  @NonNull
  public final LinearLayout noImagesLayoutEditModeImages;

  @NonNull
  public final ImageView noImagesLayoutEditModeImg;

  @NonNull
  public final AlarmTextView noImagesLayoutEditModeTxt;

  @NonNull
  public final AlarmTextView photoSettingEmptyTextView;

  @NonNull
  public final AlarmTextView photoSettingIndicator;

  @NonNull
  public final AlarmTextView photoSettingNoImagesText;

  @NonNull
  public final ProgressBar photoSettingProgressBar;

  @NonNull
  public final TextView photoSettingTitleTextView;

  /**
   * A ViewPager2 shows no pages until the caller sets an adapter; this binding only hands the
   * pager over.
   */
  @NonNull
  public final ViewPager2 photoSettingViewpager;

  /**
   * This field is a nested binding, not a View. bind wraps the included layout with
   * LinearBinding.bind before moving on to the remaining ids.
   */
  @NonNull
  public final LinearBinding requiredSettingWarningLayout;

  @NonNull
  public final RtlImageView titleArrow;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final LinearLayout viewpagerLayout;

  private PhotoSettingBinding2(@NonNull LinearLayout root,
      @NonNull AlarmTextView noFilesLayoutEditModeTxt, @NonNull LinearLayout noImagesLayout,
      @NonNull LinearLayout noImagesLayoutEditMode,
      @NonNull LinearLayout noImagesLayoutEditModeFiles,
      @NonNull LinearLayout noImagesLayoutEditModeImages, @NonNull ImageView noImagesLayoutEditModeImg,
      @NonNull AlarmTextView noImagesLayoutEditModeTxt,
      @NonNull AlarmTextView photoSettingEmptyTextView,
      @NonNull AlarmTextView photoSettingIndicator, @NonNull AlarmTextView photoSettingNoImagesText,
      @NonNull ProgressBar photoSettingProgressBar, @NonNull TextView photoSettingTitleTextView,
      @NonNull ViewPager2 photoSettingViewpager,
      @NonNull LinearBinding requiredSettingWarningLayout, @NonNull RtlImageView titleArrow,
      @NonNull ConstraintLayout titleLayout, @NonNull LinearLayout viewpagerLayout) {
    this.root = root;
    this.noFilesLayoutEditModeTxt = noFilesLayoutEditModeTxt;
    this.noImagesLayout = noImagesLayout;
    this.noImagesLayoutEditMode = noImagesLayoutEditMode;
    this.noImagesLayoutEditModeFiles = noImagesLayoutEditModeFiles;
    this.noImagesLayoutEditModeImages = noImagesLayoutEditModeImages;
    this.noImagesLayoutEditModeImg = noImagesLayoutEditModeImg;
    this.noImagesLayoutEditModeTxt = noImagesLayoutEditModeTxt;
    this.photoSettingEmptyTextView = photoSettingEmptyTextView;
    this.photoSettingIndicator = photoSettingIndicator;
    this.photoSettingNoImagesText = photoSettingNoImagesText;
    this.photoSettingProgressBar = photoSettingProgressBar;
    this.photoSettingTitleTextView = photoSettingTitleTextView;
    this.photoSettingViewpager = photoSettingViewpager;
    this.requiredSettingWarningLayout = requiredSettingWarningLayout;
    this.titleArrow = titleArrow;
    this.titleLayout = titleLayout;
    this.viewpagerLayout = viewpagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToParent false so that bind always receives the layout's own root. parent
   * then gets the view through addView, which requires a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static PhotoSettingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.photo_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSettingBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical id order, matching the field order. Of the seventeen checks only
    // the first missing view is reported, so after that view is added, the next run may report
    // another.
    missingId: {
      // Each lookup's type comes from findChildViewById's generic return. A view of a different
      // class under this id throws ClassCastException on assignment instead of breaking out.
      id = ViewIds.no_files_layout_edit_mode_txt;
      AlarmTextView noFilesLayoutEditModeTxt = ViewBindings.findChildViewById(rootView, id);
      if (noFilesLayoutEditModeTxt == null) {
        break missingId;
      }

      id = ViewIds.no_images_layout;
      LinearLayout noImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noImagesLayout == null) {
        break missingId;
      }

      id = ViewIds.no_images_layout_edit_mode;
      LinearLayout noImagesLayoutEditMode = ViewBindings.findChildViewById(rootView, id);
      if (noImagesLayoutEditMode == null) {
        break missingId;
      }

      id = ViewIds.no_images_layout_edit_mode_files;
      LinearLayout noImagesLayoutEditModeFiles = ViewBindings.findChildViewById(rootView, id);
      if (noImagesLayoutEditModeFiles == null) {
        break missingId;
      }

      id = ViewIds.no_images_layout_edit_mode_images;
      LinearLayout noImagesLayoutEditModeImages = ViewBindings.findChildViewById(rootView, id);
      if (noImagesLayoutEditModeImages == null) {
        break missingId;
      }

      id = ViewIds.no_images_layout_edit_mode_img;
      ImageView noImagesLayoutEditModeImg = ViewBindings.findChildViewById(rootView, id);
      if (noImagesLayoutEditModeImg == null) {
        break missingId;
      }

      // This text view is distinct from noFilesLayoutEditModeTxt, checked first. The two similarly
      // named views have separate ids and both must exist.
      id = ViewIds.no_images_layout_edit_mode_txt;
      AlarmTextView noImagesLayoutEditModeTxt = ViewBindings.findChildViewById(rootView, id);
      if (noImagesLayoutEditModeTxt == null) {
        break missingId;
      }

      id = ViewIds.photo_setting_empty_text_view;
      AlarmTextView photoSettingEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoSettingEmptyTextView == null) {
        break missingId;
      }

      id = ViewIds.photo_setting_indicator;
      AlarmTextView photoSettingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoSettingIndicator == null) {
        break missingId;
      }

      id = ViewIds.photo_setting_no_images_text;
      AlarmTextView photoSettingNoImagesText = ViewBindings.findChildViewById(rootView, id);
      if (photoSettingNoImagesText == null) {
        break missingId;
      }

      id = ViewIds.photo_setting_progress_bar;
      ProgressBar photoSettingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (photoSettingProgressBar == null) {
        break missingId;
      }

      id = ViewIds.photo_setting_title_text_view;
      TextView photoSettingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoSettingTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.photo_setting_viewpager;
      ViewPager2 photoSettingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (photoSettingViewpager == null) {
        break missingId;
      }

      id = ViewIds.required_setting_warning_layout;
      // Found as a plain View because it is an include. It is null-checked first, so a missing
      // include reports required_setting_warning_layout, and only then is it wrapped.
      View requiredSettingWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredSettingWarningLayout == null) {
        break missingId;
      }
      // The nested bind runs before title_arrow is checked, so any exception it raises surfaces
      // ahead of the later lookups.
      LinearBinding binding_requiredSettingWarningLayout = LinearBinding.bind(requiredSettingWarningLayout);

      id = ViewIds.title_arrow;
      RtlImageView titleArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleArrow == null) {
        break missingId;
      }

      id = ViewIds.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds.viewpager_layout;
      LinearLayout viewpagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLayout == null) {
        break missingId;
      }

      // The root cast happens only after all seventeen children are found, so a missing child is
      // reported even when the root type is also wrong.
      return new PhotoSettingBinding2((LinearLayout) rootView, noFilesLayoutEditModeTxt,
          noImagesLayout, noImagesLayoutEditMode, noImagesLayoutEditModeFiles,
          noImagesLayoutEditModeImages, noImagesLayoutEditModeImg, noImagesLayoutEditModeTxt,
          photoSettingEmptyTextView, photoSettingIndicator, photoSettingNoImagesText,
          photoSettingProgressBar, photoSettingTitleTextView, photoSettingViewpager,
          binding_requiredSettingWarningLayout, titleArrow, titleLayout, viewpagerLayout);
    }
    // Resources.getResourceName turns the numeric id into its package-qualified resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
