/*
 * Wraps a ConstraintLayout-rooted view tree that holds a pager, a page indicator, a not-set-up
 * message with its button, a loading spinner and an overlay, and exposes each one as a final
 * field. bind looks up every child by its ID in a fixed order. If all are found, it hands them to
 * the private constructor; at the first one that is absent, it throws a NullPointerException
 * naming that ID's resource. There is no inflate method here, so callers must already hold an
 * inflated view tree and pass its root to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;
import app.resources2.ViewIds;

public final class BaaPagerBinding implements ViewBinding {
  /**
   * The same object bind received, kept so getRoot can hand it back. Its declared type is why bind
   * casts the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabMediatorLayout pageIndicatorLayout;

  @NonNull
  public final AlarmTextView supportNotSetUpText;

  @NonNull
  public final ActionButton supportNotSetUpButton;

  @NonNull
  public final ViewPager2 cardBaaPager;

  @NonNull
  public final Guideline horizontalGuideline30Percent;

  @NonNull
  public final View innerOverlay;

  @NonNull
  public final BrandedProgressBar loadingSpinner;

  /**
   * Held as a Group, a ConstraintLayout helper that shows or hides its referenced views together.
   * Which views it references is set in the layout, not by this class.
   */
  @NonNull
  public final Group overlayGroup;

  /**
   * Private, so bind is the only way to get an instance. It only stores views that bind has
   * already checked for null.
   */
  private BaaPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabMediatorLayout pageIndicatorLayout,
      @NonNull AlarmTextView supportNotSetUpText, @NonNull ActionButton supportNotSetUpButton,
      @NonNull ViewPager2 cardBaaPager, @NonNull Guideline horizontalGuideline30Percent,
      @NonNull View innerOverlay, @NonNull BrandedProgressBar loadingSpinner,
      @NonNull Group overlayGroup) {
    this.rootView = rootView;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.supportNotSetUpText = supportNotSetUpText;
    this.supportNotSetUpButton = supportNotSetUpButton;
    this.cardBaaPager = cardBaaPager;
    this.horizontalGuideline30Percent = horizontalGuideline30Percent;
    this.innerOverlay = innerOverlay;
    this.loadingSpinner = loadingSpinner;
    this.overlayGroup = overlayGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaaPagerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup below breaks out of this labeled block when it finds nothing, which skips the
    // return. Control then reaches the throw with id still holding the ID that failed. When all
    // eight views are present, the block returns and the throw is never reached.
    missingId: {
      id = ViewIds.baa_page_indicator_layout;
      TabMediatorLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.baa_support_not_set_up;
      AlarmTextView supportNotSetUpText = ViewBindings.findChildViewById(rootView, id);
      if (supportNotSetUpText == null) {
        break missingId;
      }

      id = ViewIds.baa_support_not_set_up_button;
      ActionButton supportNotSetUpButton = ViewBindings.findChildViewById(rootView, id);
      if (supportNotSetUpButton == null) {
        break missingId;
      }

      id = ViewIds.card_baa_pager2;
      ViewPager2 cardBaaPager = ViewBindings.findChildViewById(rootView, id);
      if (cardBaaPager == null) {
        break missingId;
      }

      id = ViewIds.horizontal_guideline_30_percent;
      Guideline horizontalGuideline30Percent = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline30Percent == null) {
        break missingId;
      }

      id = ViewIds.inner_overlay;
      View innerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (innerOverlay == null) {
        break missingId;
      }

      id = ViewIds.loading_spinner;
      BrandedProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = ViewIds.overlay_group;
      Group overlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the root passed in
      // is not a ConstraintLayout.
      return new BaaPagerBinding((ConstraintLayout) rootView, pageIndicatorLayout,
          supportNotSetUpText, supportNotSetUpButton, cardBaaPager, horizontalGuideline30Percent,
          innerOverlay, loadingSpinner, overlayGroup);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
