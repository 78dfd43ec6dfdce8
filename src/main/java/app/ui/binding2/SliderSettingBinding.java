/*
 * Binds a slider setting layout with a FrameLayout root: title, description and help texts, min
 * and max labels, left and right images, nested linear layouts and a value indicator seek bar.
 * inflate creates the slider_setting_layout view, optionally adds it to a parent, and delegates to
 * bind. bind checks eleven ids in alphabetical order, stops at the first missing one and throws
 * with its resource name. Only when every lookup succeeds does it cast the root and build the
 * binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.ValueIndicatorSeekBar;

import app.resources2.R2;

public final class SliderSettingBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, kept as a FrameLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final LinearLayout minMaxTextLayout;

  @NonNull
  public final TextView minText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout sliderLayout;

  @NonNull
  public final LinearLayout sliderMainLayout;

  @NonNull
  public final TextView sliderSettingDescription;

  @NonNull
  public final TextView sliderSettingTitle;

  @NonNull
  public final ValueIndicatorSeekBar valueIndicatorSeekBar;

  private SliderSettingBinding(@NonNull FrameLayout rootView, @NonNull TextView helpText,
      @NonNull ImageView leftImage, @NonNull TextView maxText,
      @NonNull LinearLayout minMaxTextLayout, @NonNull TextView minText,
      @NonNull ImageView rightImage, @NonNull LinearLayout sliderLayout,
      @NonNull LinearLayout sliderMainLayout, @NonNull TextView sliderSettingDescription,
      @NonNull TextView sliderSettingTitle,
      @NonNull ValueIndicatorSeekBar valueIndicatorSeekBar) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.leftImage = leftImage;
    this.maxText = maxText;
    this.minMaxTextLayout = minMaxTextLayout;
    this.minText = minText;
    this.rightImage = rightImage;
    this.sliderLayout = sliderLayout;
    this.sliderMainLayout = sliderMainLayout;
    this.sliderSettingDescription = sliderSettingDescription;
    this.sliderSettingTitle = sliderSettingTitle;
    this.valueIndicatorSeekBar = valueIndicatorSeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it; attach is passed as
    // false so the attach can be done explicitly below.
    View root = inflater.inflate(R2.LayoutIds.slider_setting_layout, parent, false);
    // Callers that set attachToParent to true must pass a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing child throws after
    // any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static SliderSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run by id name, help_text first and value_indicator_seek_bar last, which is not
      // the constructor order. With min_text and slider_layout both absent, min_text is the one
      // reported.
      id = R2.ViewIds.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R2.ViewIds.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R2.ViewIds.max_text;
      TextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R2.ViewIds.min_max_text_layout;
      LinearLayout minMaxTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (minMaxTextLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.min_text;
      TextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R2.ViewIds.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R2.ViewIds.slider_layout;
      LinearLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.slider_main_layout;
      LinearLayout sliderMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderMainLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.slider_setting_description;
      TextView sliderSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (sliderSettingDescription == null) {
        break missingId;
      }

      id = R2.ViewIds.slider_setting_title;
      TextView sliderSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderSettingTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.value_indicator_seek_bar;
      // A view with this id that is not a ValueIndicatorSeekBar fails the cast on assignment with
      // ClassCastException, rather than being treated as missing.
      ValueIndicatorSeekBar valueIndicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (valueIndicatorSeekBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so swapping two views of the same type
      // here, such as minText and maxText, would still compile but bind them to the wrong fields.
      return new SliderSettingBinding((FrameLayout) rootView, helpText, leftImage, maxText,
          minMaxTextLayout, minText, rightImage, sliderLayout, sliderMainLayout,
          sliderSettingDescription, sliderSettingTitle, valueIndicatorSeekBar);
    }
    // id still holds the id whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
