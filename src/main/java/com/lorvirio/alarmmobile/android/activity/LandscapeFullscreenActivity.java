package com.lorvirio.alarmmobile.android.activity;

import teldezo.request.BaseSessionRequest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.camera.settings.CameraSettingsManagerHolder;
import app.doorbell.call2.MessagingApiUseCase;
import app.insets.InsetConfig;
import app.insets.InsetType;
import app.insets.PanelTabletDelegate;
import app.intent.IntentUtils;
import app.intent.handler.IntentHandler;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.security.WebRequest;
import app.ui.binding2.LandscapeFullscreenBinding;
import app.util3.FragmentFactory;

import com.lorvirio.alarmmobile.android.feature.video.live.fragment.FullscreenLiveCameraFragment;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.EnumSet;

/**
 * Hosts a single fragment to be displayed in landscape mode
 */
public class LandscapeFullscreenActivity extends BaseAlarmFragmentActivity {

    // Internal state
    private LandscapeFullscreenBinding binding;

    /**
     * FragmentFactory implementation for FullScreenLiveCameraFragment instances
     */
    public static class FullscreenLiveCameraFactory extends FragmentFactory {

        @Override
        public Fragment createFragment(Bundle args) {
            // Builds the fragment from the given arguments; the other factory differs only in
            // using the shortcut variant.
            return FullscreenLiveCameraFragment.newInstanceWithArgs(args);
        }
    }

    public static class FullscreenLiveCameraAltFactory extends FragmentFactory {
        @Override
        public Fragment createFragment(Bundle args) {
            return FullscreenLiveCameraFragment.newInstanceFromShortcut(args);
        }
    }

    /**
     * Creates an intent that opens the LandscapeFullscreenActivity hosting the passed fragment,
     * with the option to hide the navigation bar
     * @param context Application context
     * @param fragmentToAttach Factory of the fragment to display
     * @param fragmentArgumentBundle The arguments to pass to the fragment
     * @return Configured intent
     */
    public static Intent createIntent(
            Context context,
            FragmentFactory fragmentToAttach,
            Bundle fragmentArgumentBundle,
            boolean hideNavBar,
            boolean isReturningToDashboard) {
        Intent intent = new Intent(context, LandscapeFullscreenActivity.class);
        // attachFragment reads this extra back as a Serializable FragmentFactory, so the passed
        // object must be one.
        intent.putExtra("FRAGMENT_TO_ATTACH", fragmentToAttach);
        intent.putExtra("FRAGMENT_BUNDLE", fragmentArgumentBundle);
        intent.putExtra("USE_IMMERSIVE_MODE", hideNavBar);
        intent.putExtra("RETURNING_TO_ADT_DASHBOARD", isReturningToDashboard);

        return intent;
    }

    /**
     * Convenience method for launching LandscapeFullscreenActivity
     *
     * @param context Application context
     * @param fragmentToAttach Factory of the fragment to display
     * @param fragmentArgumentBundle The arguments to pass to the fragment
     * @param router Handler that starts the intent; nothing happens if {@code null}
     */
    public static void launch(
            Context context,
            FragmentFactory fragmentToAttach,
            Bundle fragmentArgumentBundle,
            boolean hideNavBar,
            boolean isReturningToDashboard,
            IntentHandler router) {
        // A null router makes the launch a silent no-op.
        if (router == null) {
            return;
        }

        router.handleIntent2(
                createIntent(
                        context,
                        fragmentToAttach,
                        fragmentArgumentBundle,
                        hideNavBar,
                        isReturningToDashboard));
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;
    }

    private boolean useImmersiveMode() {
        return getIntent().getBooleanExtra("USE_IMMERSIVE_MODE", false);
    }

    private void attachFragment() {
        Intent intent = getIntent();
        // When the extra is missing or not a FragmentFactory, no fragment is added.
        FragmentFactory fragmentFactory = (FragmentFactory) IntentUtils.getSerializableExtraAndRemove(
                intent,
                "FRAGMENT_TO_ATTACH",
                FragmentFactory.class);
        if (fragmentFactory != null) {
            super.attachFragment(
                    fragmentFactory.createFragment(intent.getBundleExtra("FRAGMENT_BUNDLE")),
                    false, false);
        }
    }

    /**
     * Web requests, tag handling, back-stack and fragment-shown events are all ignored by this
     * activity.
     */
    @Override
    public <T extends WebRequest<?>> void onRequestSubmitted(T request) {}

    public void onFragmentStackSizeChanged(int fragmentStackSize) {
    }

    @Override
    protected void hideSystemUI() {
        // Keep nav bar hidden
        if (useImmersiveMode()) {
            // Bars are hidden only when the intent asked for immersive mode; otherwise they stay
            // visible.
            super.hideSystemUI();
        }
    }

    @Override
    protected PanelTabletDelegate createInsetsDelegate() {
        // Uses binding, so it is only valid between onCreate and onDestroy, where binding is
        // non-null.
        return new PanelTabletDelegate(kotlin.collections.CollectionsKt.listOf(new InsetConfig(
                EnumSet.of(
                        InsetType.TOP_PADDING,
                        InsetType.BOTTOM_MARGIN,
                        InsetType.START_END_PADDING),
                binding.getRoot())));
    }

    @Override
    public void setupLiveChatButton() {
        // Show live chat button on landscape fullscreen activity
        if (MessagingApiUseCase.INSTANCE.isAgentActive()) {
            // The live chat button is inflated only while a messaging agent is active.
            inflateLiveChatButton(
                    (ViewStub) this.findViewById(
                            ViewIds.livechat_button_layout),
                    LayoutIds.livechat_floating_action_button);
        }
    }

    @Override
    public boolean isUpdateRelevant(String tag) {
        return false;
    }

    @Override
    public void showFragment(AlarmFragment fragment, boolean addToBackStack, boolean allowLoss) {
        super.showFragment(fragment, addToBackStack, allowLoss);
        // Forces landscape after a fragment is shown if the screen is currently in portrait.
        if (isPortrait()) {
            // Stay in landscape when a fragment is shown while in portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onBackStackChanged() {
    }

    @Override
    public int getFragmentContainerId() {
        return ViewIds.landscape_fullscreen_container;
    }

    @Override
    public void updateForFragmentProperties(AlarmFragment fragment) {
    }

    @Override
    public void setFooterVisibility(int visibility) {
        // No footer.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LandscapeFullscreenBinding.inflate(getLayoutInflater());

        // The hosted content is meant for landscape, so a portrait start requests landscape before
        // the view is shown.
        if (isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(binding.getRoot());

        // Applies the immersive-mode choice from the intent as soon as the content view exists.
        hideSystemUI();

        attachFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view binding so the destroyed activity's views are not kept reachable.
        binding = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The camera settings manager is released on every stop, not only on destroy.
        CameraSettingsManagerHolder.getSettingsManager().saveSettings();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Bars can reappear while the window lacks focus, so they are hidden again each time focus
        // returns.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    /**
     * ModelDelegate declares this with a raw bound that the Kotlin base cannot write; the erased
     * form overrides both, so javac sees the base's handling as the implementation.
     */
    @Override
    public void handleNoConnection(BaseSessionRequest request) {
        super.handleNoConnection((BaseSessionRequest<?>) request);
    }
}
