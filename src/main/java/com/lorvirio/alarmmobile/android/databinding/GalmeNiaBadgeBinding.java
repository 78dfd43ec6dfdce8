/*
 * Wraps the view tree of the mobile_credentials_badge layout so callers reach its child views
 * through typed final fields instead of repeated lookups. inflate builds the tree from the layout
 * and hands its root to bind. bind looks up each child by resource id, stops at the first required
 * one that is absent and throws, and otherwise passes every found view to the private constructor.
 * All fields are set once there and never change, so a binding stays tied to the one tree it was
 * built from.
 */
package com.lorvirio.alarmmobile.android.databinding;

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

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class GalmeNiaBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeBackground;

  /**
   * May be null: bind looks this up without a null check, so code that uses it must test it first.
   */
  @Nullable
  public final Barrier badgeTopBarrier;

  @NonNull
  public final CardView credentialsBadgeCard;

  @NonNull
  public final AlarmTextView credentialsInitials;

  @NonNull
  public final ActionButton credentialsLoginButton;

  @NonNull
  public final AlarmTextView credentialsName;

  @NonNull
  public final AlarmTextView credentialsNeedHelp;

  @NonNull
  public final AlarmTextView credentialsPosition;

  @NonNull
  public final AlarmTextView credentialsSubtitle;

  @NonNull
  public final AlarmTextView credentialsTitle;

  /**
   * Nullable for the same reason as the barrier: bind stores whatever the lookup returns, null
   * included.
   */
  @Nullable
  public final Guideline guidelineCenter;

  @NonNull
  public final Group loginGroup;

  @NonNull
  public final AlarmTextView loginInfo;

  /**
   * Only reached from bind, after every required view has been found; arguments are stored as
   * given.
   */
  private GalmeNiaBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeBackground, @Nullable Barrier badgeTopBarrier,
      @NonNull CardView credentialsBadgeCard, @NonNull AlarmTextView credentialsInitials,
      @NonNull ActionButton credentialsLoginButton, @NonNull AlarmTextView credentialsName,
      @NonNull AlarmTextView credentialsNeedHelp, @NonNull AlarmTextView credentialsPosition,
      @NonNull AlarmTextView credentialsSubtitle, @NonNull AlarmTextView credentialsTitle,
      @Nullable Guideline guidelineCenter, @NonNull Group loginGroup,
      @NonNull AlarmTextView loginInfo) {
    this.rootView = rootView;
    this.badgeBackground = badgeBackground;
    this.badgeTopBarrier = badgeTopBarrier;
    this.credentialsBadgeCard = credentialsBadgeCard;
    this.credentialsInitials = credentialsInitials;
    this.credentialsLoginButton = credentialsLoginButton;
    this.credentialsName = credentialsName;
    this.credentialsNeedHelp = credentialsNeedHelp;
    this.credentialsPosition = credentialsPosition;
    this.credentialsSubtitle = credentialsSubtitle;
    this.credentialsTitle = credentialsTitle;
    this.guidelineCenter = guidelineCenter;
    this.loginGroup = loginGroup;
    this.loginInfo = loginInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalmeNiaBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because a true flag makes
    // LayoutInflater return the parent instead of the layout root; the parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.mobile_credentials_badge, parent, false);
    // Attaching is done by hand afterwards so bind still receives the layout's own root view, and
    // a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalmeNiaBadgeBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error thrown below;
    // the barrier and the guideline are optional.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call to the
    // throw, with id still holding the id that was being looked up.
    missingId: {
      id = R.id.badge_background;
      ImageView badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      // Optional view: id is not reassigned here, so a missing barrier never shows up in an error
      // message and does not stop binding.
      Barrier badgeTopBarrier = ViewBindings.findChildViewById(rootView, R.id.badge_top_barrier);

      id = R.id.credentials_badge_card;
      CardView credentialsBadgeCard = ViewBindings.findChildViewById(rootView, id);
      if (credentialsBadgeCard == null) {
        break missingId;
      }

      id = R.id.credentials_initials;
      AlarmTextView credentialsInitials = ViewBindings.findChildViewById(rootView, id);
      if (credentialsInitials == null) {
        break missingId;
      }

      id = R.id.credentials_login_button;
      ActionButton credentialsLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLoginButton == null) {
        break missingId;
      }

      id = R.id.credentials_name;
      AlarmTextView credentialsName = ViewBindings.findChildViewById(rootView, id);
      if (credentialsName == null) {
        break missingId;
      }

      id = R.id.credentials_need_help;
      AlarmTextView credentialsNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (credentialsNeedHelp == null) {
        break missingId;
      }

      id = R.id.credentials_position;
      AlarmTextView credentialsPosition = ViewBindings.findChildViewById(rootView, id);
      if (credentialsPosition == null) {
        break missingId;
      }

      id = R.id.credentials_subtitle;
      AlarmTextView credentialsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (credentialsSubtitle == null) {
        break missingId;
      }

      id = R.id.credentials_title;
      AlarmTextView credentialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (credentialsTitle == null) {
        break missingId;
      }

      // Also optional; a null result is passed on to the constructor as is.
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, R.id.guidelineCenter);

      id = R.id.login_group;
      Group loginGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginGroup == null) {
        break missingId;
      }

      id = R.id.login_info;
      AlarmTextView loginInfo = ViewBindings.findChildViewById(rootView, id);
      if (loginInfo == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new GalmeNiaBadgeBinding((ConstraintLayout) rootView, badgeBackground,
          badgeTopBarrier, credentialsBadgeCard, credentialsInitials, credentialsLoginButton,
          credentialsName, credentialsNeedHelp, credentialsPosition, credentialsSubtitle,
          credentialsTitle, guidelineCenter, loginGroup, loginInfo);
    }
    // Example: if credentials_initials is missing, id equals R.id.credentials_initials here, so
    // the message ends with that view's full resource name in package:id/entry form, ending in
    // id/credentials_initials.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
