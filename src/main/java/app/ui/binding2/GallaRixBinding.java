/*
 * Binds an already-inflated view whose ConstraintLayout root has fifteen required descendants:
 * toolbar, shadow, back and exit glyphs, icon, question and description texts, scroll container,
 * text frame, length label, button row, a text-answer subtree and two progress indicators. bind
 * resolves them by id one after another and stops at the first one missing. The text-answer child
 * is not stored as a view but wrapped in its own EditTextBinding, so its inner views are reached
 * through that nested object. Once built, the binding holds only final references and does no
 * further lookups.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import resources.R;

/**
 * All fields are final and set once by the private constructor, so a binding is only obtained
 * through bind.
 */
public final class GallaRixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedProgressBar fragmentLoadingSpinner;

  @NonNull
  public final LinearLayout gallaRixButtonsFrame;

  @NonNull
  public final TextView gallaRixDescription;

  @NonNull
  public final FrameLayout gallaRixFrame;

  @NonNull
  public final ImageView gallaRixIcon;

  @NonNull
  public final ProgressBar gallaRixProgressBar;

  @NonNull
  public final TextView gallaRixQuestion;

  @NonNull
  public final ScrollView gallaRixScrollContainer;

  /**
   * Nested binding for the answer subtree; its views are reached through its own fields rather
   * than through this class.
   */
  @NonNull
  public final EditTextBinding gallaRixTextAnswer;

  @NonNull
  public final FrameLayout gallaRixTextFrame;

  @NonNull
  public final TextView gallaRixTextLimit;

  @NonNull
  public final FrameLayout gallaRixToolbar;

  @NonNull
  public final View gallaRixToolbarShadow;

  @NonNull
  public final ImageView toolbarBackGlyph;

  @NonNull
  public final ImageView toolbarExitGlyph;

  private GallaRixBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedProgressBar fragmentLoadingSpinner,
      @NonNull LinearLayout gallaRixButtonsFrame,
      @NonNull TextView gallaRixDescription, @NonNull FrameLayout gallaRixFrame,
      @NonNull ImageView gallaRixIcon, @NonNull ProgressBar gallaRixProgressBar,
      @NonNull TextView gallaRixQuestion,
      @NonNull ScrollView gallaRixScrollContainer,
      @NonNull EditTextBinding gallaRixTextAnswer,
      @NonNull FrameLayout gallaRixTextFrame, @NonNull TextView gallaRixTextLimit,
      @NonNull FrameLayout gallaRixToolbar, @NonNull View gallaRixToolbarShadow,
      @NonNull ImageView toolbarBackGlyph, @NonNull ImageView toolbarExitGlyph) {
    this.rootView = rootView;
    this.fragmentLoadingSpinner = fragmentLoadingSpinner;
    this.gallaRixButtonsFrame = gallaRixButtonsFrame;
    this.gallaRixDescription = gallaRixDescription;
    this.gallaRixFrame = gallaRixFrame;
    this.gallaRixIcon = gallaRixIcon;
    this.gallaRixProgressBar = gallaRixProgressBar;
    this.gallaRixQuestion = gallaRixQuestion;
    this.gallaRixScrollContainer = gallaRixScrollContainer;
    this.gallaRixTextAnswer = gallaRixTextAnswer;
    this.gallaRixTextFrame = gallaRixTextFrame;
    this.gallaRixTextLimit = gallaRixTextLimit;
    this.gallaRixToolbar = gallaRixToolbar;
    this.gallaRixToolbarShadow = gallaRixToolbarShadow;
    this.toolbarBackGlyph = toolbarBackGlyph;
    this.toolbarExitGlyph = toolbarExitGlyph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallaRixBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup so that, on a break, the exception names exactly the
    // view that failed. Lookups after the failing one never run, so only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.fragment_loading_spinner;
      // findChildViewById is generic, so the declared local type drives an unchecked cast; a view
      // with the right id but a different class throws ClassCastException here rather than the
      // missing-view exception.
      BrandedProgressBar fragmentLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.gallaRixButtonsFrame;
      LinearLayout gallaRixButtonsFrame = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixButtonsFrame == null) {
        break missingId;
      }

      id = R.id.gallaRixDescription;
      TextView gallaRixDescription = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixDescription == null) {
        break missingId;
      }

      id = R.id.gallaRixFrame;
      FrameLayout gallaRixFrame = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixFrame == null) {
        break missingId;
      }

      id = R.id.gallaRixIcon;
      ImageView gallaRixIcon = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixIcon == null) {
        break missingId;
      }

      id = R.id.gallaRixProgressBar;
      ProgressBar gallaRixProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixProgressBar == null) {
        break missingId;
      }

      id = R.id.gallaRixQuestion;
      TextView gallaRixQuestion = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixQuestion == null) {
        break missingId;
      }

      id = R.id.gallaRixScrollContainer;
      ScrollView gallaRixScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixScrollContainer == null) {
        break missingId;
      }

      id = R.id.gallaRixTextAnswer;
      // Fetched as a plain View because only its subtree is wanted. It is null-checked here,
      // before being handed on, so a missing answer container is reported with this id.
      View gallaRixTextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixTextAnswer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // ahead of the checks on the text frame and later ids.
      EditTextBinding binding_gallaRixTextAnswer = EditTextBinding.bind(gallaRixTextAnswer);

      id = R.id.gallaRixTextFrame;
      FrameLayout gallaRixTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixTextFrame == null) {
        break missingId;
      }

      id = R.id.gallaRixTextLimit;
      TextView gallaRixTextLimit = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixTextLimit == null) {
        break missingId;
      }

      id = R.id.gallaRixToolbar;
      FrameLayout gallaRixToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixToolbar == null) {
        break missingId;
      }

      id = R.id.gallaRixToolbarShadow;
      // The shadow is typed as a bare View, so any view class carrying this id passes.
      View gallaRixToolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (gallaRixToolbarShadow == null) {
        break missingId;
      }

      id = R.id.toolbarBackGlyph;
      ImageView toolbarBackGlyph = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackGlyph == null) {
        break missingId;
      }

      id = R.id.toolbarExitGlyph;
      ImageView toolbarExitGlyph = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExitGlyph == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a ConstraintLayout passes every
      // child check and only then fails with ClassCastException.
      return new GallaRixBinding((ConstraintLayout) rootView, fragmentLoadingSpinner,
          gallaRixButtonsFrame, gallaRixDescription, gallaRixFrame,
          gallaRixIcon, gallaRixProgressBar, gallaRixQuestion,
          gallaRixScrollContainer, binding_gallaRixTextAnswer,
          gallaRixTextFrame, gallaRixTextLimit, gallaRixToolbar,
          gallaRixToolbarShadow, toolbarBackGlyph, toolbarExitGlyph);
    }
    // getResourceName gives the full "package:id/name" form. If the icon is absent, for example,
    // the message ends in "id/gallaRixIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this unchecked exception, with
    // the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
