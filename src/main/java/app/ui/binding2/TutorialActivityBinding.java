/*
 * Inflates and binds the tutorial screen: a RelativeLayout root with a bottom bar, a page
 * indicator layout, a ViewPager2 pager, and next and skip text buttons. The one-argument inflate
 * uses no parent and no attachment; the three-argument form adds the root to parent only on
 * request. Both end in bind, which resolves the children by id and throws a NullPointerException
 * naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TutorialActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout tutorialBottomBarLayout;

  /**
   * This is the same object as root. The container is the root view itself, so bind assigns it by
   * cast instead of looking it up.
   */
  @NonNull
  public final RelativeLayout tutorialContainer;

  @NonNull
  public final AlarmTextView tutorialNextButton;

  @NonNull
  public final LinearLayout tutorialPageIndicatorLayout;

  @NonNull
  public final ViewPager2 tutorialPager;

  @NonNull
  public final AlarmTextView tutorialSkipButton;

  private TutorialActivityBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout tutorialBottomBarLayout, @NonNull RelativeLayout tutorialContainer,
      @NonNull AlarmTextView tutorialNextButton,
      @NonNull LinearLayout tutorialPageIndicatorLayout, @NonNull ViewPager2 tutorialPager,
      @NonNull AlarmTextView tutorialSkipButton) {
    this.root = root;
    this.tutorialBottomBarLayout = tutorialBottomBarLayout;
    this.tutorialContainer = tutorialContainer;
    this.tutorialNextButton = tutorialNextButton;
    this.tutorialPageIndicatorLayout = tutorialPageIndicatorLayout;
    this.tutorialPager = tutorialPager;
    this.tutorialSkipButton = tutorialSkipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, inflation does not apply the
   * layout params declared on the root in the XML.
   */
  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tutorial_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical id order, with tutorialContainer taken in its alphabetical slot
    // between the bottom bar and the next button.
    missingId: {
      id = ViewIds.tutorial_bottom_bar_layout;
      RelativeLayout tutorialBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBottomBarLayout == null) {
        break missingId;
      }

      // No null check is needed because rootView is the container. A rootView that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout tutorialContainer = (RelativeLayout) rootView;

      id = ViewIds.tutorial_next_button;
      AlarmTextView tutorialNextButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialNextButton == null) {
        break missingId;
      }

      id = ViewIds.tutorial_page_indicator_layout;
      LinearLayout tutorialPageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageIndicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.tutorial_pager;
      ViewPager2 tutorialPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPager == null) {
        break missingId;
      }

      id = ViewIds.tutorial_skip_button;
      AlarmTextView tutorialSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSkipButton == null) {
        break missingId;
      }

      // rootView fills two arguments, once cast as root and once as tutorialContainer, so both
      // fields refer to one view.
      return new TutorialActivityBinding((RelativeLayout) rootView, tutorialBottomBarLayout,
          tutorialContainer, tutorialNextButton, tutorialPageIndicatorLayout, tutorialPager,
          tutorialSkipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
