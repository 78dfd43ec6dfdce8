/*
 * Binds the main_activity_panel_tablet layout, whose LinearLayout root holds a
 * BottomNavigationView, fragment containers, loading views, a ViewStub, an overlay and a
 * CoordinatorLayout. Both inflate overloads end in bind, which resolves eighteen children by id in
 * declaration order. bind keeps the last id tried, so the thrown error names the first absent
 * view. Three children, chatbot_bottom_sheet, mini_chat_fab_layout and toolbar_layout, are found
 * as plain views and wrapped in nested bindings as each is found. The contentLayout field is not
 * looked up at all: it is the root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityPanelTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View actionBarShadow;

  @NonNull
  public final FragmentContainerView alarmModeContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * A nested binding made from the view with id chatbot_bottom_sheet. The view itself is not kept
   * in a separate field.
   */
  @NonNull
  public final ChatbotSheetBinding chatbotBottomSheet;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final LinearLayout footerImageLayout;

  @NonNull
  public final FrameLayout fragmentHistory;

  @NonNull
  public final LinearLayout fragmentLoadingBar;

  /**
   * Typed as AlarmTextView, not a button class. The lookup casts to AlarmTextView, so a layout
   * that uses another class for this id fails with ClassCastException.
   */
  @NonNull
  public final AlarmTextView fragmentLoadingRetryButton;

  @NonNull
  public final AlarmTextView fragmentLoadingRetryText;

  @NonNull
  public final BrandedProgressBar fragmentLoadingSpinner;

  @NonNull
  public final FrameLayout fragmentMenu;

  @NonNull
  public final IndeterminateProgressBarView fragmentProgressBar;

  /**
   * Holds the ViewStub as found. Inflating a ViewStub removes it from its parent, so bind finds
   * the stub only while it has not been inflated, and afterwards this reference points at a
   * detached stub.
   */
  @NonNull
  public final ViewStub livechatButtonLayout;

  @NonNull
  public final FloatingButtonBinding miniChatFabLayout;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  /**
   * The root view itself, so contentLayout and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BrandingToolbarBinding toolbarLayout;

  /**
   * A plain View that is looked up last, so it is reported missing only when every other id is
   * present.
   */
  @NonNull
  public final View viewOverlay;

  /**
   * Private. bind is its only caller, and for the three wrapped children it passes the nested
   * bindings, not the views they wrap.
   */
  private MainActivityPanelTabletBinding(@NonNull LinearLayout rootView,
      @NonNull View actionBarShadow, @NonNull FragmentContainerView alarmModeContainer,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ChatbotSheetBinding chatbotBottomSheet, @NonNull ImageView footerImage,
      @NonNull LinearLayout footerImageLayout, @NonNull FrameLayout fragmentHistory,
      @NonNull LinearLayout fragmentLoadingBar,
      @NonNull AlarmTextView fragmentLoadingRetryButton,
      @NonNull AlarmTextView fragmentLoadingRetryText,
      @NonNull BrandedProgressBar fragmentLoadingSpinner, @NonNull FrameLayout fragmentMenu,
      @NonNull IndeterminateProgressBarView fragmentProgressBar,
      @NonNull ViewStub livechatButtonLayout, @NonNull FloatingButtonBinding miniChatFabLayout,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull LinearLayout contentLayout,
      @NonNull BrandingToolbarBinding toolbarLayout, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.actionBarShadow = actionBarShadow;
    this.alarmModeContainer = alarmModeContainer;
    this.bottomNavigationView = bottomNavigationView;
    this.chatbotBottomSheet = chatbotBottomSheet;
    this.footerImage = footerImage;
    this.footerImageLayout = footerImageLayout;
    this.fragmentHistory = fragmentHistory;
    this.fragmentLoadingBar = fragmentLoadingBar;
    this.fragmentLoadingRetryButton = fragmentLoadingRetryButton;
    this.fragmentLoadingRetryText = fragmentLoadingRetryText;
    this.fragmentLoadingSpinner = fragmentLoadingSpinner;
    this.fragmentMenu = fragmentMenu;
    this.fragmentProgressBar = fragmentProgressBar;
    this.livechatButtonLayout = livechatButtonLayout;
    this.miniChatFabLayout = miniChatFabLayout;
    this.snackbarContainer = snackbarContainer;
    this.contentLayout = contentLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPanelTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root has no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPanelTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does that only when asked, and then a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R2.LayoutIds.main_activity_panel_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPanelTabletBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so an id set on the root itself is
      // never matched. A null result sends control to the error code.
      id = R2.ViewIds.action_bar_shadow;;
      View actionBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionBarShadow == null) {
        break missingId;
      }

      id = R2.ViewIds.alarm_mode_container;;
      FragmentContainerView alarmModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.bottom_navigation_view;;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R2.ViewIds.chatbot_bottom_sheet;;
      View chatbotBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (chatbotBottomSheet == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so an exception from it surfaces
      // before footer_image and the later ids are checked.
      ChatbotSheetBinding binding_chatbotBottomSheet = ChatbotSheetBinding.bind(chatbotBottomSheet);

      id = R2.ViewIds.footer_image;;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R2.ViewIds.footer_image_layout;;
      LinearLayout footerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerImageLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.fragment_history;;
      FrameLayout fragmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistory == null) {
        break missingId;
      }

      id = R2.ViewIds.fragment_loading_bar;;
      LinearLayout fragmentLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingBar == null) {
        break missingId;
      }

      id = R2.ViewIds.fragment_loading_retry_button;;
      AlarmTextView fragmentLoadingRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingRetryButton == null) {
        break missingId;
      }

      id = R2.ViewIds.fragment_loading_retry_text;;
      AlarmTextView fragmentLoadingRetryText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingRetryText == null) {
        break missingId;
      }

      id = R2.ViewIds.fragment_loading_spinner;;
      BrandedProgressBar fragmentLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingSpinner == null) {
        break missingId;
      }

      id = R2.ViewIds.fragment_menu;;
      FrameLayout fragmentMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMenu == null) {
        break missingId;
      }

      id = R2.ViewIds.fragment_progress_bar;;
      IndeterminateProgressBarView fragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.livechat_button_layout;;
      ViewStub livechatButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (livechatButtonLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.mini_chat_fab_layout;;
      View miniChatFabLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniChatFabLayout == null) {
        break missingId;
      }
      // As with the chatbot sheet, only the binding is kept. The raw view is passed to
      // FloatingButtonBinding.bind and then dropped.
      FloatingButtonBinding binding_miniChatFabLayout = FloatingButtonBinding.bind(miniChatFabLayout);

      id = R2.ViewIds.snackbar_container;;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and id is left unchanged. A wrong root type therefore
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R2.ViewIds.toolbar_layout;;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Nested binding for the toolbar, built before view_overlay is checked.
      BrandingToolbarBinding binding_toolbarLayout = BrandingToolbarBinding.bind(toolbarLayout);

      id = R2.ViewIds.view_overlay;;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // This rootView cast repeats the one made for contentLayout, so both fields hold the same
      // object.
      return new MainActivityPanelTabletBinding((LinearLayout) rootView, actionBarShadow,
          alarmModeContainer, bottomNavigationView, binding_chatbotBottomSheet, footerImage,
          footerImageLayout, fragmentHistory, fragmentLoadingBar, fragmentLoadingRetryButton,
          fragmentLoadingRetryText, fragmentLoadingSpinner, fragmentMenu, fragmentProgressBar,
          livechatButtonLayout, binding_miniChatFabLayout, snackbarContainer, contentLayout,
          binding_toolbarLayout, viewOverlay);
    }
    // For example, with every view present up to snackbar_container but no toolbar_layout, id
    // holds toolbar_layout and the message names it. view_overlay is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
