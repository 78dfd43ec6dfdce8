/*
 * Binds a ConstraintLayout-rooted badge card that holds text views, an action button, a card, a
 * background image, a login group and two layout helpers. Views come from inflate, which loads the
 * layout and passes it on, or from bind on an existing root. bind treats eleven children as
 * required and two, the barrier and the guideline, as optional, so only those two fields may be
 * null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class GalmeNiaBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeBackground;

  /**
   * Nullable because bind accepts a layout without badge_top_barrier; code that uses it must check
   * for null.
   */
  @Nullable
  public final Barrier topBarrier;

  @NonNull
  public final ActionButton actionButton;

  @NonNull
  public final CardView badgeCard;

  @NonNull
  public final AlarmTextView initialsTextView;

  @NonNull
  public final AlarmTextView nameTextView;

  @NonNull
  public final AlarmTextView needHelpTextView;

  @NonNull
  public final AlarmTextView positionTextView;

  @NonNull
  public final AlarmTextView subtitleTextView;

  @NonNull
  public final AlarmTextView titleTextView;

  /**
   * Nullable for the same reason as topBarrier: guidelineCenter is looked up but not required.
   */
  @Nullable
  public final Guideline centerGuideline;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references rather than
   * containing them.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final AlarmTextView loginInfoTextView;

  private GalmeNiaBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeBackground, @Nullable Barrier topBarrier,
      @NonNull ActionButton actionButton, @NonNull CardView badgeCard,
      @NonNull AlarmTextView initialsTextView, @NonNull AlarmTextView nameTextView,
      @NonNull AlarmTextView needHelpTextView, @NonNull AlarmTextView positionTextView,
      @NonNull AlarmTextView subtitleTextView, @NonNull AlarmTextView titleTextView,
      @Nullable Guideline centerGuideline, @NonNull Group loginGroup,
      @NonNull AlarmTextView loginInfoTextView) {
    this.rootView = rootView;
    this.badgeBackground = badgeBackground;
    this.topBarrier = topBarrier;
    this.actionButton = actionButton;
    this.badgeCard = badgeCard;
    this.initialsTextView = initialsTextView;
    this.nameTextView = nameTextView;
    this.needHelpTextView = needHelpTextView;
    this.positionTextView = positionTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.centerGuideline = centerGuideline;
    this.loginGroup = loginGroup;
    this.loginInfoTextView = loginInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalmeNiaBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without being attached, so parent's layout params
    // apply. With attachToParent true, parent must be non-null, because addView is then called on
    // it.
    View root = inflater.inflate(LayoutIds.mobile_credentials_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalmeNiaBadgeBinding bind(@NonNull View rootView) {
    // Each required lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The first required view found missing breaks out here with id still naming it. For example,
    // if credentials_badge_card is absent, the message names that id, not the action button
    // checked before it.
    missingId: {
      id = ViewIds.badge_background;
      ImageView badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      // Optional view: it may be absent from this layout
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, ViewIds.badge_top_barrier);

      // The optional barrier lookup just above passes its id directly and never writes id, so an
      // absent barrier neither breaks out nor changes which id a later failure reports.
      id = ViewIds.credentials_action_button;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.credentials_badge_card;
      CardView badgeCard = ViewBindings.findChildViewById(rootView, id);
      if (badgeCard == null) {
        break missingId;
      }

      id = ViewIds.credentials_initials;
      AlarmTextView initialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (initialsTextView == null) {
        break missingId;
      }

      id = ViewIds.credentials_name;
      AlarmTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = ViewIds.credentials_need_help;
      AlarmTextView needHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTextView == null) {
        break missingId;
      }

      id = ViewIds.credentials_position;
      AlarmTextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = ViewIds.credentials_subtitle;
      AlarmTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = ViewIds.credentials_title;
      AlarmTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Optional view: it may be absent from this layout
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView,
          ViewIds.guidelineCenter);

      // The guideline lookup just above also leaves id alone, so a null guideline is kept and a
      // later failure still names the right view.
      id = ViewIds.login_group;
      Group loginGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginGroup == null) {
        break missingId;
      }

      id = ViewIds.login_info;
      AlarmTextView loginInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoTextView == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before any
      // ClassCastException from a root that is not a ConstraintLayout.
      return new GalmeNiaBadgeBinding((ConstraintLayout) rootView, badgeBackground,
          topBarrier, actionButton, badgeCard, initialsTextView, nameTextView, needHelpTextView,
          positionTextView, subtitleTextView, titleTextView, centerGuideline, loginGroup,
          loginInfoTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
