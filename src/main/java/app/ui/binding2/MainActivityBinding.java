/*
 * Binds the top-level screen layout: the root, eighteen required views and three optional ones.
 * Three of the required entries are wrapped in their own nested bindings. Either inflate overload
 * builds the tree and calls bind, which walks the ids in a fixed order. bind aborts with a
 * NullPointerException naming the first missing required id, leaves an optional field null when
 * its view is absent, and passes everything positionally to the private constructor. Fields are
 * final, so a binding reflects the tree as it was when bind ran.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources2.R2;

public final class MainActivityBinding implements ViewBinding {
    /**
     * The root is typed as plain View and is never cast in bind, so any root class is accepted.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final View actionBarShadow;

    @androidx.annotation.NonNull
    public final FragmentContainerView alarmModeContainer;

    @androidx.annotation.NonNull
    public final BottomNavigationView bottomNavigationView;

    @androidx.annotation.NonNull
    public final ChatbotSheetBinding chatbotBottomSheet;

    /**
     * This is one of three Nullable fields, along with fragmentContainer and mainContent. bind
     * skips the required check for them, so every use must handle null.
     */
    @androidx.annotation.Nullable
    public final DrawerLayout drawerLayout;

    @androidx.annotation.Nullable
    public final FragmentContainerView fragmentContainer;

    @androidx.annotation.NonNull
    public final FrameLayout fragmentHistory;

    @androidx.annotation.NonNull
    public final LinearLayout fragmentLoadingBar;

    @androidx.annotation.NonNull
    public final AlarmTextView fragmentLoadingRetryButton;

    @androidx.annotation.NonNull
    public final AlarmTextView fragmentLoadingRetryText;

    @androidx.annotation.NonNull
    public final BrandedProgressBar fragmentLoadingSpinner;

    @androidx.annotation.NonNull
    public final FrameLayout fragmentMenu;

    @androidx.annotation.NonNull
    public final IndeterminateProgressBarView fragmentProgressBar;

    @androidx.annotation.NonNull
    public final CoordinatorLayout snackbarContainer;

    @androidx.annotation.NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @androidx.annotation.NonNull
    public final ImageView footerImage;

    @androidx.annotation.NonNull
    public final LinearLayout footerImageLayout;

    @androidx.annotation.Nullable
    public final LinearLayout mainContent;

    @androidx.annotation.NonNull
    public final FloatingButtonBinding miniChatFabLayout;

    @androidx.annotation.NonNull
    public final View viewOverlay;

    /**
     * This holds the stub itself. Inflating it replaces the stub in the tree, but this reference
     * keeps pointing at the detached stub.
     */
    @androidx.annotation.NonNull
    public final android.view.ViewStub livechatButtonLayout;

    /**
     * The twenty-two parameters are positional, and several share a type. There are three View,
     * two FragmentContainerView, two FrameLayout, three LinearLayout and two AlarmTextView
     * parameters. A misordered call in bind therefore still compiles.
     */
    private MainActivityBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull View actionBarShadow,
            @androidx.annotation.NonNull FragmentContainerView alarmModeContainer,
            @androidx.annotation.NonNull BottomNavigationView bottomNavigationView,
            @androidx.annotation.NonNull ChatbotSheetBinding chatbotBottomSheet,
            @androidx.annotation.Nullable DrawerLayout drawerLayout,
            @androidx.annotation.NonNull ImageView footerImage,
            @androidx.annotation.NonNull LinearLayout footerImageLayout,
            @androidx.annotation.Nullable FragmentContainerView fragmentContainer,
            @androidx.annotation.NonNull FrameLayout fragmentHistory,
            @androidx.annotation.NonNull LinearLayout fragmentLoadingBar,
            @androidx.annotation.NonNull AlarmTextView fragmentLoadingRetryButton,
            @androidx.annotation.NonNull AlarmTextView fragmentLoadingRetryText,
            @androidx.annotation.NonNull BrandedProgressBar fragmentLoadingSpinner,
            @androidx.annotation.NonNull FrameLayout fragmentMenu,
            @androidx.annotation.NonNull IndeterminateProgressBarView fragmentProgressBar,
            @androidx.annotation.NonNull android.view.ViewStub livechatButtonLayout,
            @androidx.annotation.Nullable LinearLayout mainContent,
            @androidx.annotation.NonNull FloatingButtonBinding miniChatFabLayout,
            @androidx.annotation.NonNull CoordinatorLayout snackbarContainer,
            @androidx.annotation.NonNull ToolbarLayoutBinding toolbarLayout,
            @androidx.annotation.NonNull View viewOverlay) {
        this.rootView = rootView;
        this.actionBarShadow = actionBarShadow;
        this.alarmModeContainer = alarmModeContainer;
        this.bottomNavigationView = bottomNavigationView;
        this.chatbotBottomSheet = chatbotBottomSheet;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.fragmentHistory = fragmentHistory;
        this.fragmentLoadingBar = fragmentLoadingBar;
        this.fragmentLoadingRetryButton = fragmentLoadingRetryButton;
        this.fragmentLoadingRetryText = fragmentLoadingRetryText;
        this.fragmentLoadingSpinner = fragmentLoadingSpinner;
        this.fragmentMenu = fragmentMenu;
        this.fragmentProgressBar = fragmentProgressBar;
        this.livechatButtonLayout = livechatButtonLayout;
        this.mainContent = mainContent;
        this.miniChatFabLayout = miniChatFabLayout;
        this.snackbarContainer = snackbarContainer;
        this.toolbarLayout = toolbarLayout;
        this.footerImage = footerImage;
        this.footerImageLayout = footerImageLayout;
        this.viewOverlay = viewOverlay;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MainActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflater gives the root no layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MainActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Adding the root here instead keeps the returned view the
        // layout's own root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R2.LayoutIds.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MainActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the ID of the first missing required view.
        int id;
        // Required lookups set id before searching. The three optional lookups pass their id
        // directly and leave id untouched, so they can never become the reported missing id.
        missingId: {
            id = R2.ViewIds.action_bar_shadow;
            View actionBarShadow = ViewBindings.findChildViewById(rootView, id);
            if (actionBarShadow == null) {
                break missingId;
            }

            id = R2.ViewIds.alarm_mode_container;
            FragmentContainerView alarmModeContainer = ViewBindings.findChildViewById(rootView, id);
            if (alarmModeContainer == null) {
                break missingId;
            }

            id = R2.ViewIds.bottom_navigation_view;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R2.ViewIds.chatbot_bottom_sheet;
            // The view is found as a plain View and bound at once as a nested ChatbotSheetBinding.
            // That bind runs before the later lookups, so anything it throws propagates before
            // later required views are checked.
            View chatbotBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (chatbotBottomSheet == null) {
                break missingId;
            }
            ChatbotSheetBinding binding_chatbotBottomSheet = ChatbotSheetBinding.bind(chatbotBottomSheet);

            // Optional view, may be null.
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, R2.ViewIds.drawer_layout);

            // The lookups do not depend on one another. Their order only decides which missing id
            // is named when several are absent.
            id = R2.ViewIds.footer_image;
            ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = R2.ViewIds.footer_image_layout;
            LinearLayout footerImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerImageLayout == null) {
                break missingId;
            }

            // Optional view, may be null.
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView,
                    R2.ViewIds.fragment_container);

            id = R2.ViewIds.fragment_history;
            FrameLayout fragmentHistory = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHistory == null) {
                break missingId;
            }

            id = R2.ViewIds.fragment_loading_bar;
            LinearLayout fragmentLoadingBar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoadingBar == null) {
                break missingId;
            }

            id = R2.ViewIds.fragment_loading_retry_button;
            AlarmTextView fragmentLoadingRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoadingRetryButton == null) {
                break missingId;
            }

            id = R2.ViewIds.fragment_loading_retry_text;
            AlarmTextView fragmentLoadingRetryText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoadingRetryText == null) {
                break missingId;
            }

            id = R2.ViewIds.fragment_loading_spinner;
            BrandedProgressBar fragmentLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoadingSpinner == null) {
                break missingId;
            }

            id = R2.ViewIds.fragment_menu;
            FrameLayout fragmentMenu = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMenu == null) {
                break missingId;
            }

            id = R2.ViewIds.fragment_progress_bar;
            IndeterminateProgressBarView fragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProgressBar == null) {
                break missingId;
            }

            // A ViewStub removes itself from the hierarchy when inflated. This lookup, and
            // therefore the whole bind, succeeds only while the stub has not yet been inflated.
            id = R2.ViewIds.livechat_button_layout;
            android.view.ViewStub livechatButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (livechatButtonLayout == null) {
                break missingId;
            }

            // Optional view, may be null.
            LinearLayout mainContent = ViewBindings.findChildViewById(rootView, R2.ViewIds.main_content);

            id = R2.ViewIds.mini_chat_fab_layout;
            View miniChatFabLayout = ViewBindings.findChildViewById(rootView, id);
            if (miniChatFabLayout == null) {
                break missingId;
            }
            // This nested bind runs before the snackbar, toolbar and overlay checks, so anything
            // it throws comes ahead of those views being reported missing.
            FloatingButtonBinding binding_miniChatFabLayout = FloatingButtonBinding.bind(miniChatFabLayout);

            id = R2.ViewIds.snackbar_container;
            CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            id = R2.ViewIds.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The toolbar include is bound as a nested ToolbarLayoutBinding, just as the chatbot
            // and floating-button includes are.
            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

            id = R2.ViewIds.view_overlay;
            View viewOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlay == null) {
                break missingId;
            }

            // rootView is passed uncast. The three optional values may be null here, while every
            // checked view is non-null because of the breaks above.
            return new MainActivityBinding(rootView, actionBarShadow, alarmModeContainer, bottomNavigationView,
                    binding_chatbotBottomSheet, drawerLayout, footerImage, footerImageLayout, fragmentContainer,
                    fragmentHistory, fragmentLoadingBar, fragmentLoadingRetryButton, fragmentLoadingRetryText,
                    fragmentLoadingSpinner, fragmentMenu, fragmentProgressBar, livechatButtonLayout, mainContent,
                    binding_miniChatFabLayout, snackbarContainer, binding_toolbarLayout, viewOverlay);
        }
        // id holds the first required id that was not found, and its resource name forms the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
