/*
 * Wraps the inflated scan_activity layout: a ConstraintLayout root holding four guidelines, four
 * border views around a scanning zone, a preview view, prompt and parsing texts, a progress bar,
 * back and stop buttons and a toolbar. Both inflate overloads end in bind, which looks up all
 * fifteen child views by id. It either returns a binding holding every one of them or throws,
 * naming the first absent id.
 */
package barcodebindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of scan_activity: the views its screen reads, looked up by id.
 */
public final class ScanActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ProgressBar parsingProgressBar;

  @NonNull
  public final TextView parsingText;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout puts under
   * preview_view.
   */
  @NonNull
  public final View previewView;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * The four scanning zone borders are plain Views as well, so bind checks only that each exists,
   * not its class.
   */
  @NonNull
  public final View scanningZoneBottomBorder;

  @NonNull
  public final View scanningZoneLeftBorder;

  @NonNull
  public final View scanningZoneRightBorder;

  @NonNull
  public final View scanningZoneTopBorder;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Guideline topGuideline;

  private ScanActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline, @NonNull ProgressBar parsingProgressBar, @NonNull TextView parsingText, @NonNull View previewView, @NonNull TextView promptText, @NonNull Guideline rightGuideline, @NonNull View scanningZoneBottomBorder, @NonNull View scanningZoneLeftBorder, @NonNull View scanningZoneRightBorder, @NonNull View scanningZoneTopBorder, @NonNull ImageButton stopButton, @NonNull Toolbar toolbar, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
    this.parsingProgressBar = parsingProgressBar;
    this.parsingText = parsingText;
    this.previewView = previewView;
    this.promptText = promptText;
    this.rightGuideline = rightGuideline;
    this.scanningZoneBottomBorder = scanningZoneBottomBorder;
    this.scanningZoneLeftBorder = scanningZoneLeftBorder;
    this.scanningZoneRightBorder = scanningZoneRightBorder;
    this.scanningZoneTopBorder = scanningZoneTopBorder;
    this.stopButton = stopButton;
    this.toolbar = toolbar;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here. A non-null parent only lends its layout params, and the
    // addView below attaches when asked; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if it throws, a root already added to parent stays in it.
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first null lookup. id then still holds that
    // lookup's id, which the code after the block turns into the exception message.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent the
      // exception names the alphabetically first, for example back_button before stop_button.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.parsing_progress_bar;
      ProgressBar parsingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (parsingProgressBar == null) {
        break missingId;
      }

      id = R.id.parsing_text;
      TextView parsingText = ViewBindings.findChildViewById(rootView, id);
      if (parsingText == null) {
        break missingId;
      }

      id = R.id.preview_view;
      View previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.prompt_text;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.scanning_zone_bottom_border;
      View scanningZoneBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (scanningZoneBottomBorder == null) {
        break missingId;
      }

      id = R.id.scanning_zone_left_border;
      View scanningZoneLeftBorder = ViewBindings.findChildViewById(rootView, id);
      if (scanningZoneLeftBorder == null) {
        break missingId;
      }

      id = R.id.scanning_zone_right_border;
      View scanningZoneRightBorder = ViewBindings.findChildViewById(rootView, id);
      if (scanningZoneRightBorder == null) {
        break missingId;
      }

      id = R.id.scanning_zone_top_border;
      View scanningZoneTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (scanningZoneTopBorder == null) {
        break missingId;
      }

      id = R.id.stop_button;
      ImageButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      // The arguments must follow the constructor's parameter order.
      return new ScanActivityBinding((ConstraintLayout) rootView, backButton, bottomGuideline, leftGuideline, parsingProgressBar, parsingText, previewView, promptText, rightGuideline, scanningZoneBottomBorder, scanningZoneLeftBorder, scanningZoneRightBorder, scanningZoneTopBorder, stopButton, toolbar, topGuideline);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
