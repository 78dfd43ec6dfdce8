/*
 * Shows live camera streams on a TV screen for the current customer. Either one camera plays in
 * fullscreenFrame, or up to four play in the grid frames, while any extra cameras wait in a queue
 * and rotate through unlocked grid frames on a timer. Each queued camera is first started in
 * rotationFrame and then handed to a grid frame. D-pad events open three slide-in panels (options
 * menu, accounts, pan/tilt presets), pick a frame through a debouncer, or send pan/tilt commands.
 * The panels share focusBeforeOverlay and switch off frame focus while open. onStart reloads the
 * camera list, and onStop saves the locked frame-to-camera assignments per customer before it
 * stops every stream and cancels rotation.
 */
package com.lorvirio.alarmmobile.android.tv.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AnalyticsEvents;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import app.util2.ViewGeometry;

import app.teldezo.MwsRequest;

import app.camera.presentation.StreamProtocol;

import app.customer2.SystemInfoExtensionsKt;

import app.ambient.data.SystemGroupStoreDelegate;

import app.ui.binding2.ListItemTextBinding;
import app.ui.binding2.LiveVideoBinding2;
import app.ui.binding2.SimpleListItemBinding;
import app.ui.binding2.TvLiveVideoFrameBinding;

import app.permissions.gates.LiveVideoFeatureGate;
import app.permissions.gates.LiveVideoViewGate;

import login.seamless.TellaDorHandler;

import app.events.model.NetworkType;

import app.storage2.FrameClickDebouncer;
import app.storage2.PlayerManager;
import app.storage2.PlayerManagerImpl;

import session.SessionExpiryListener;

import app.webservice.request.CenterCameraRequest;
import app.webservice.request.GetCameraListRequest;
import app.webservice.request.PanTiltPresetRequest;

import app.resources2.AnimationResources;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import systems.SystemInfo;

import app.threading.MainThreadExecutor;
import app.threading.MainThreadHandler2;

import app.util3.ControlVisibilityTimer;

import app.util4.DeviceInfo;
import app.util4.Logger2;

import app.video.clips.ResolutionCapabilitiesHelper;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.tv.view.LiveVideoFrame;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.CenterCameraResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPresetResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Camera data comes from two callbacks. CameraListCallback rebuilds every frame assignment, while
 * CameraRefreshCallback, started from restoreCameraList, only merges new camera records into the
 * frames and queue that already exist.
 */
public class LiveTvVideoActivity extends BaseTvActivity implements SessionExpiryListener {
    /**
     * A process-wide player store that is shared with other screens; this activity only releases
     * it, in onStop through releaseFrames.
     */
    private final PlayerManager frameStore = PlayerManagerImpl.INSTANCE;

    private LiveVideoBinding2 binding;
    private MainThreadExecutor mainHandler;
    /**
     * Frame clicks go through this debouncer with a 1000 ms window, and only its onDebounce
     * callback acts on a frame, so repeated centre presses on a frame act once.
     */
    private FrameClickDebouncer frameSelector;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * The four grid frames in layout order; rotationIndex indexes this list, and applyCameraList
     * relies on the order to refresh frames left without a camera.
     */
    private ArrayList<LiveVideoFrame> mainFrames;
    /**
     * Shared by the single-camera case and by a grid frame that the user has selected. When the
     * list has at least one camera, applyCameraList always adds it to streamFrames.
     */
    private LiveVideoFrame fullscreenFrame;
    /**
     * Not in mainFrames or streamFrames. It starts the next queued camera ahead of time so
     * rotateFrames can hand that stream to a grid frame, and stopAllStreams stops it on its own.
     */
    private LiveVideoFrame rotationFrame;
    private LinearLayout framesLayout;
    private TextView statusText;
    private ProgressBar loadingSpinner;
    private ListView menuList;
    private ListView presetList;
    private ArrayAdapter<PanTiltPreset> presetAdapter;
    private MenuAdapter menuAdapter;

    /**
     * Frames that currently own a stream, rebuilt by each applyCameraList. They are stopped by
     * stopAllStreams, marked on network loss, updated on account switch and searched for pan/tilt
     * focus.
     */
    private ArrayList<LiveVideoFrame> streamFrames;
    /**
     * The grid frame whose stream has been handed to fullscreenFrame. While it is non-null, Back
     * and the refresh option hand the stream back to it instead of leaving the screen.
     */
    private LiveVideoFrame selectedFrame;
    private ResolutionCapabilitiesHelper serviceHelper;
    /**
     * True only while fullscreenFrame shows a pan/tilt-capable frame in state 1. It gates
     * handleDirectionalKey, so arrow keys move focus normally in grid view.
     */
    private boolean presetsEnabled;
    /**
     * Set only when there are more cameras than grid frames. Lock and unlock are offered only
     * then, since locking matters only to rotation.
     */
    private boolean multiCameraMode;
    /**
     * Set when a long centre press closes a panel, so that the matching ACTION_UP is swallowed and
     * does not also click the frame that gets focus back.
     */
    private boolean longPressConsumed;
    /**
     * The view that had focus when a panel slid in. hideListAnimated gives focus back to it and
     * then clears it, and the lock menu option uses it to know which frame to toggle.
     */
    private View focusBeforeOverlay;
    /**
     * The backing list of presetAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter and onPresetSelected's position index always see the
     * same items.
     */
    private ArrayList<PanTiltPreset> presets;

    private Animation menuSlideIn;
    private Animation menuSlideOut;
    /**
     * Each panel flag is set when its slide starts and cleared by that panel's animation listener.
     * While a flag is true, the matching show and hide calls and toggleMenu do nothing.
     */
    private boolean menuAnimating;

    private Animation presetSlideIn;
    private Animation presetSlideOut;
    private boolean presetAnimating;

    private ListView accountList;
    private Animation accountSlideIn;
    private Animation accountSlideOut;
    private boolean accountAnimating;
    private List<SystemInfo> accounts;

    /**
     * A FIFO queue of cameras without a grid frame. The head is the next to show and is kept
     * started in rotationFrame, and each camera pushed out of the grid goes to the tail.
     */
    private ArrayList<CameraListItem> waitingCameras;
    /**
     * The next grid index rotateFrames tries to replace. It wraps modulo mainFrames.size(), so
     * with four frames it cycles 0,1,2,3,0.
     */
    private int rotationIndex;
    private Runnable rotateRunnable;
    /**
     * Re-read from the navigator in every onStart before the camera list is requested, so a delay
     * changed in settings applies when the user returns.
     */
    private int rotateIntervalMs;
    /**
     * Pending highlight-reset runnables keyed by D-pad key code, one per direction, so a repeated
     * press of the same direction can cancel the earlier reset.
     */
    private SparseArray<Runnable> pendingHighlightResets;

    /**
     * Set each time a full camera list is applied. rotateFrames compares it with the current time
     * to decide when queued VPN cameras are dropped.
     */
    private long lastCameraRefreshTime;


    // ============================================================
    // Lifecycle — onCreate, onDestroy, onStart, onStop
    // ============================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must be called before setContentView adds content; Android throws if a
        // window feature is requested afterwards.
        getWindow().requestFeature(Window.FEATURE_OPTIONS_PANEL);
        binding = LiveVideoBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Show the menu button tutorial until it has been acknowledged. Skip on Fire TV.
        if (!getAppNavigator().hasSeenDpadCenterLongPressDialog() && !DeviceInfo.isFireTv(this)) {
            // Both OK and cancel mark the tutorial as seen, so it is shown until the user
            // dismisses it in either way once.
            final Dialog tutorialDialog = new Dialog(this);
            tutorialDialog.setContentView(LayoutIds.tv_dialog_menu_button_tutorial);
            final TextView titleView = tutorialDialog.findViewById(ViewIds.menu_tutorial_title);
            titleView.setText(getString(StringResources.tutorial_menu_button_title, getString(StringResources.tv_launcher_label)));
            final Button okButton = tutorialDialog.findViewById(ViewIds.menu_tutorial_ok_button);
            okButton.setOnClickListener(view -> onTutorialOk(tutorialDialog, view));
            tutorialDialog.setOnCancelListener(this::onTutorialCancel);
            tutorialDialog.show();
        }

        // Every frame goes through prepareFrame, so all of them share the activity's request
        // processor and start with the current customer id.
        framesLayout = binding.multiFrameLayout;
        mainFrames = new ArrayList<>();
        mainFrames.add(prepareFrame(binding.frame1));
        mainFrames.add(prepareFrame(binding.frame2));
        mainFrames.add(prepareFrame(binding.frame3));
        mainFrames.add(prepareFrame(binding.frame4));
        fullscreenFrame = prepareFrame(binding.singleFrame);
        rotationFrame = prepareFrame(binding.loadingFrame);
        statusText = binding.noCamerasText;
        loadingSpinner = binding.initialProgressBar;
        menuList = binding.optionsList;
        accountList = binding.unitList;
        presetList = binding.presetsList;
        focusBeforeOverlay = null;
        streamFrames = new ArrayList<>();

        // Each panel gets its own Animation instances so that each listener clears only its own
        // panel's flag; a shared instance would end up with whichever listener was set last.
        menuSlideIn = AnimationUtils.loadAnimation(this, AnimationResources.tv_slide_in);
        menuSlideOut = AnimationUtils.loadAnimation(this, AnimationResources.tv_slide_out);
        accountSlideIn = AnimationUtils.loadAnimation(this, AnimationResources.tv_slide_in);
        accountSlideOut = AnimationUtils.loadAnimation(this, AnimationResources.tv_slide_out);
        presetSlideIn = AnimationUtils.loadAnimation(this, AnimationResources.tv_slide_in);
        presetSlideOut = AnimationUtils.loadAnimation(this, AnimationResources.tv_slide_out);
        menuAnimating = false;
        menuAdapter = new MenuAdapter();
        accountAnimating = false;
        presetAnimating = false;
        presets = new ArrayList<>();
        presetAdapter = new ArrayAdapter<>(this, LayoutIds.tv_simple_list_item, ViewIds.list_item_text, presets);
        presetsEnabled = false;
        multiCameraMode = false;
        mainHandler = new MainThreadHandler2();
        // The debounced frame decides the action: the fullscreen frame either swaps back or
        // retries, and a grid frame goes to selectFrame for a handoff or retry.
        frameSelector = new FrameClickDebouncer(new ControlVisibilityTimer.DebounceListener<LiveVideoFrame>() {
            @Override
            public void onScheduled(LiveVideoFrame frame) {
            }

            @Override
            public void onDebounce(LiveVideoFrame frame) {
                if (frame == fullscreenFrame) {
                    onTvFrameClicked();
                } else {
                    selectFrame(frame);
                }
            }
        }, mainHandler, 1000L);
        // Filled by handleDirectionalKey, with one entry per direction key code.
        pendingHighlightResets = new SparseArray<>();

        waitingCameras = new ArrayList<>();
        rotationIndex = 0;
        // Stored once so that every postDelayed2 and removeCallbacks2 uses the same Runnable; a
        // new method reference each time could not be cancelled.
        rotateRunnable = this::rotateFrames;

        // Only fullscreenFrame gets a click listener. Grid frames reach frameSelector from
        // dispatchKeyEvent, which skips fullscreenFrame so its clicks are not handled twice.
        fullscreenFrame.setOnClickListener(this::onFrameTapped);

        // One listener serves both slide-in and slide-out, because either animation ends with the
        // panel settled.
        Animation.AnimationListener menuAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                menuAnimating = false;
            }
        };
        menuSlideIn.setAnimationListener(menuAnimationListener);
        menuSlideOut.setAnimationListener(menuAnimationListener);

        Animation.AnimationListener accountAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                accountAnimating = false;
            }
        };
        accountSlideIn.setAnimationListener(accountAnimationListener);
        accountSlideOut.setAnimationListener(accountAnimationListener);

        Animation.AnimationListener presetAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                presetAnimating = false;
            }
        };
        presetSlideIn.setAnimationListener(presetAnimationListener);
        presetSlideOut.setAnimationListener(presetAnimationListener);

        menuList.setAdapter(menuAdapter);
        menuList.setItemsCanFocus(true);
        menuList.setOnItemClickListener((parent, view, position, id) -> onMenuItemSelected(parent, view, position, id));

        // selected counts the accounts before the one whose customer id equals getLayoutResId().
        // For example, if the match is the third account, selected becomes 2 and the list opens on
        // it.
        loadAccounts();
        int selected = 0;
        for (SystemInfo account : accounts) {
            if (account.getCustomerId() == this.getLayoutResId()) {
                break;
            } else {
                ++selected;
            }
        }
        AccountAdapter accountAdapter = new AccountAdapter(accounts);
        accountList.setAdapter(accountAdapter);
        accountList.setSelection(selected);
        accountList.setItemsCanFocus(true);
        // The adapter is passed along so the click handler can read the SystemInfo at the clicked
        // position.
        accountList.setOnItemClickListener((parent, view, position, id) -> onAccountSelected(accountAdapter, parent, view, position, id));

        presetList.setAdapter(presetAdapter);
        presetList.setItemsCanFocus(true);
        presetList.setOnItemClickListener((parent, view, position, id) -> onPresetSelected(parent, view, position, id));

        // Network callbacks arrive on a ConnectivityManager thread, so onLost only posts to the
        // main thread; frames and streamFrames are changed only there.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(final Network network) {
                mainHandler.post(() -> onWifiLost(network));
            }

            private void onWifiLost(Network network) {
                Logger2.logDebugPii(String.format("onLost Wifi connection has been lost to network %s", network));

                // Every frame that holds a stream is marked with no attempt to reconnect; later a
                // retry click or a list refresh brings the streams back.
                for (LiveVideoFrame frame : streamFrames) {
                    frame.setStateConnectivityLost();
                }
            }
        };

        connectivityManager = getSystemService(ConnectivityManager.class);
        // Registered once per creation and removed in onDestroy, so each activity instance holds
        // exactly one callback.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);

        serviceHelper = new ResolutionCapabilitiesHelper(getApplicationContext());

        registerBackHandler();
    }

    /**
     * Returns the same frame it was given, so onCreate can prepare a frame and keep it in one
     * expression.
     */
    private LiveVideoFrame prepareFrame(LiveVideoFrame frame) {
        frame.setIsTvFrame(true);
        frame.setRequestProcessor(getRequestProcessor());
        frame.setCustomerId(getLayoutResId());

        return frame;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both null checks let onDestroy run even when onCreate stopped before the callback was
        // registered.
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsEvents.trackVideoSessionStart(this);
        // Read before refreshCameras, because applyCameraList may schedule rotation with this
        // interval as soon as the list arrives.
        rotateIntervalMs = getAppNavigator().getCameraSwitchDelay();
        refreshCameras();
    }

    @Override
    public void onStop() {
        super.onStop();

        ADCAnalyticsUtilsActions.endTimeEvent_eventName("Session Started");

        // Locks are saved first, while frames still hold their cameras. After stopAllStreams and
        // releaseFrames the MAC addresses would no longer reflect what was on screen.
        saveLockedCameras();
        stopAllStreams();
        releaseFrames();

        // Cancels any pending rotation so no rotation runs on released frames while the activity
        // is stopped.
        mainHandler.removeCallbacks2(rotateRunnable);
    }

    private boolean hasServicePlan() {
        SystemGroupStoreDelegate systemGroupStore = new SystemGroupStoreDelegate();
        // A customer count of -1 counts as having no plan. Otherwise the live-video view gate must
        // also pass.
        return systemGroupStore.getCustomerCount() != -1 && systemGroupStore.checkPermission(new LiveVideoViewGate());
    }

    /**
     * The camera list is requested asynchronously. In the meantime the frames are reset and saved
     * locks are put back on any frame that still has a camera, and applyCameraList later reassigns
     * all frames from the response.
     */
    private void refreshCameras() {
        if (hasServicePlan()) {
            // The request processor is restarted before the new list request is submitted, and
            // streams are stopped, so no stream from before the refresh keeps playing beside the
            // reloaded frames.
            getRequestProcessor().restartProcessor();
            stopAllStreams();

            GetCameraListRequest request = new GetCameraListRequest(getLayoutResId(), serviceHelper.getMaxHeight(), serviceHelper.getMaxWidth(), false);
            CameraListCallback callback = new CameraListCallback(request);
            request.setListener(callback);
            getRequestProcessor().submitRequest(request);

            // Only MAC addresses are used here, not frame ids, so a lock is restored on whichever
            // frame still shows that camera after reset.
            List<String> macsToLock = loadLockedCameraMacs();
            for (LiveVideoFrame frame : mainFrames) {
                frame.reset();
                frame.postUiUpdate();
                if (frame.getCamera() != null && macsToLock.contains(frame.getCameraMacAddress())) {
                    frame.setLocked(true, false);
                }
            }
            fullscreenFrame.reset();
            fullscreenFrame.postUiUpdate();
            if (fullscreenFrame.getCamera() != null && macsToLock.contains(fullscreenFrame.getCameraMacAddress())) {
                fullscreenFrame.setLocked(true, false);
            }
        } else {
            // Without a plan the grid and fullscreen are hidden, the presets are cleared, and only
            // the status text is left; no camera request is made.
            framesLayout.setVisibility(View.GONE);
            updatePresetPanel(null, false);
            statusText.setText(StringResources.live_video_no_service_plan);
            statusText.setVisibility(View.VISIBLE);
            loadingSpinner.setVisibility(View.GONE);
        }
    }


    // ============================================================
    // Back Navigation — registerBackHandler
    // Handles panel close, frame swap, system back priority
    // ============================================================

    /** Registers the back press handler. */
    private void registerBackHandler() {
        // Back closes the open panel first. Closing the account or preset list reopens the options
        // menu, since both are reached from it. With no panel open, Back hands a fullscreen
        // selection back to its grid frame, and only then does it leave the screen.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (menuList.getVisibility() == View.VISIBLE) {
                    hideMenu();
                } else if (accountList.getVisibility() == View.VISIBLE) {
                    hideAccountList();
                    showMenu();
                } else if (presetList.getVisibility() == View.VISIBLE) {
                    hidePresetList();
                    showMenu();
                } else if (!swapSelectedFrame()) {
                    // No panel open and no frame to swap back
                    setResult(100);
                    // This goes through the overridden finish, which posts the real finish to the
                    // UI thread.
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }


    // ============================================================
    // Key Events — dispatchKeyEvent, toggleMenu, hasOpenPanel,
    // handleDirectionalKey
    // ============================================================

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MENU: {
                // The menu key acts only on ACTION_UP; its ACTION_DOWN falls through to super so
                // the key is not handled twice.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    toggleMenu();
                    return true;
                }
            } break;
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                // Swallow the DPAD_CENTER UP that follows a consumed long-press
                if (longPressConsumed && event.getAction() == KeyEvent.ACTION_UP) {
                    longPressConsumed = false;
                    return true;
                }

                // Long-press toggles the options menu
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.isLongPress()) {
                    // Swallow the following UP only when panels are being collapsed
                    if (hasOpenPanel()) {
                        // When the long press opens the menu instead, the ACTION_UP is not
                        // swallowed here. Because hasOpenPanel is then true, the short-press
                        // branch below also skips it and it goes to super.
                        longPressConsumed = true;
                    }
                    toggleMenu();
                    return true;
                }

                // Short-press selects the focused frame.
                // Skip when focus is already on fullscreenFrame (which handles
                // its own clicks via setOnClickListener → onFrameTapped).
                View focusedView = getCurrentFocus();
                // Returns true even when focus is not on a frame, so super never sees this centre
                // ACTION_UP. On fullscreenFrame the event falls to super, which fires that frame's
                // own click listener.
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isLongPress()
                        && focusedView != fullscreenFrame && !hasOpenPanel()) {
                    if (focusedView instanceof LiveVideoFrame) {
                        frameSelector.accept((LiveVideoFrame) focusedView);
                    }
                    return true;
                }
            } break;
            default: {
                // All other keys, including the four D-pad directions, try pan/tilt first and
                // reach normal focus movement only when handleDirectionalKey returns false.
                if (handleDirectionalKey(event.getKeyCode())) {
                    return true;
                }
            } break;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean hasOpenPanel() {
        // A panel that is still sliding counts as open, so a key press during an animation is not
        // taken as a frame click.
        return menuAnimating || accountAnimating || presetAnimating
                || menuList.getVisibility() == View.VISIBLE
                || accountList.getVisibility() == View.VISIBLE
                || presetList.getVisibility() == View.VISIBLE;
    }

    /** Toggles the options menu, closing any open panel first. */
    private void toggleMenu() {
        // Any running slide blocks the toggle. Otherwise the first open panel found is closed, and
        // the menu opens only when nothing is open.
        if (menuAnimating || accountAnimating || presetAnimating) {
            return;
        } else if (menuList.getVisibility() == View.VISIBLE) {
            hideMenu();
        } else if (accountList.getVisibility() == View.VISIBLE) {
            hideAccountList();
        } else if (presetList.getVisibility() == View.VISIBLE) {
            hidePresetList();
        } else {
            showMenu();
        }
    }

    /**
     * Returns true only when a command was sent. The frame is found by matching the focused view's
     * id in streamFrames, and because presetsEnabled needs fullscreen, that is in practice
     * fullscreenFrame.
     */
    private boolean handleDirectionalKey(int keyEvent) {
        if (!presetsEnabled) {
            return false;
        }

        // Pan/tilt commands go to the focused stream frame
        LiveVideoFrame panTiltFrame = findFrameById(streamFrames, getCurrentFocus().getId());
        if (panTiltFrame == null || !panTiltFrame.isPanTiltCapable()) {
            return false;
        }
        TvLiveVideoFrameBinding panTiltFrameBinding = TvLiveVideoFrameBinding.bind(panTiltFrame);

        CenterCameraRequest request = null;
        ImageView button = null;
        // Each direction sends its own fixed pair of values and highlights that direction's
        // button. Any other key leaves request null, so false is returned and the key passes on.
        switch (keyEvent) {
            case KeyEvent.KEYCODE_DPAD_UP:
                request = new CenterCameraRequest(getLayoutResId(), panTiltFrame.getCameraMacAddress(), 50, 25);
                button = panTiltFrameBinding.liveVideoPanUp;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                request = new CenterCameraRequest(getLayoutResId(), panTiltFrame.getCameraMacAddress(), 50, 75);
                button = panTiltFrameBinding.liveVideoPanDown;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                request = new CenterCameraRequest(getLayoutResId(), panTiltFrame.getCameraMacAddress(), 25, 50);
                button = panTiltFrameBinding.liveVideoPanLeft;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                request = new CenterCameraRequest(getLayoutResId(), panTiltFrame.getCameraMacAddress(), 75, 50);
                button = panTiltFrameBinding.liveVideoPanRight;
                break;
            default:
                break;
        }

        if (request != null) {
            CenterCameraCallback callback = new CenterCameraCallback(request);
            request.setListener(callback);
            getRequestProcessor().submitRequest(request);

            final ImageView finalButton = button;
            if (finalButton != null) {
                // The overlay is shown on fullscreenFrame, while the highlighted button comes from
                // the binding of the frame that has focus.
                fullscreenFrame.showPanTiltOverlay(true);

                finalButton.setBackgroundResource(DrawableResources.tv_status_text_background_highlighted);

                // The keyEvent parameter is the direction key code of the pan tilt button.
                Runnable oldResetRunnable = pendingHighlightResets.get(keyEvent);
                if (oldResetRunnable != null) {
                    // Press the same direction button before the highlighting resets, cancel the preceding timer.
                    mainHandler.removeCallbacks2(oldResetRunnable);
                }

                // The reset runnable captures finalButton, so each direction's highlight is
                // cleared on the button that was lit.
                Runnable newResetRunnable = () -> finalButton.setBackgroundResource(DrawableResources.tv_status_text_background);

                // Reset highlight background after 250ms.
                mainHandler.postDelayed2(newResetRunnable, 250L);
                // Storing the new runnable under the key code lets the next press of that
                // direction find it and cancel it, which keeps the highlight on during repeated
                // presses.
                pendingHighlightResets.put(keyEvent, newResetRunnable);
            }

            return true;
        }

        return false;
    }


    // ============================================================
    // Options Menu — showMenu, hideMenu, buildMenuItems,
    // onMenuItemSelected
    // ============================================================

    private void showMenu() {
        // The menu items are rebuilt on every opening, so they match the current focus, presets,
        // accounts and number of streams.
        if (menuAnimating || menuList.getVisibility() != View.GONE) {
            return;
        }

        menuAdapter.clear();
        menuAdapter.addAll(buildMenuItems());
        menuList.setSelection(0);

        menuAnimating = true;
        // The focused frame's selection marker stays visible while the menu is open. hideMenu
        // clears the keep flag, and hideListAnimated then hides the marker.
        View focusedView = getCurrentFocus();
        if (focusedView instanceof LiveVideoFrame) {
            LiveVideoFrame frame = (LiveVideoFrame) focusedView;
            frame.showSelectionIndicator();
            frame.setKeepSelectionIndicatorVisible(true);
        }
        showList(menuList, menuSlideIn);
    }

    private void hideMenu() {
        if (menuAnimating || menuList.getVisibility() != View.VISIBLE) {
            return;
        }

        menuAnimating = true;
        // focusBeforeOverlay was set by showList when this menu opened, so it names the frame
        // whose marker was pinned in showMenu.
        if (focusBeforeOverlay != null && focusBeforeOverlay instanceof LiveVideoFrame) {
            LiveVideoFrame frame = (LiveVideoFrame) focusBeforeOverlay;
            frame.setKeepSelectionIndicatorVisible(false);
        }
        hideListAnimated(menuList, menuSlideOut);
    }

    private List<Integer> buildMenuItems() {
        // The items are string resource ids, and MenuAdapter also uses them as item ids, which
        // onMenuItemSelected compares. For example, with one account, no presets, grid view
        // without rotation and two streams, the menu shows refresh, settings, privacy and log out.
        List<Integer> options = new LinkedList<>();
        if (accounts.size() > 1) {
            options.add(StringResources.menu_select_account);
        }

        if (presets.size() > 0) {
            options.add(StringResources.menu_pan_tilt_presets);
        }

        View focusedView = getCurrentFocus();
        if (focusedView instanceof LiveVideoFrame) {
            LiveVideoFrame frame = (LiveVideoFrame) focusedView;
            // Lock and unlock appear only in grid view with cameras queued for rotation, and the
            // label depends on whether the focused frame is already locked.
            if (fullscreenFrame.getVisibility() == View.GONE && multiCameraMode) {
                options.add(frame.isLocked() ? StringResources.menu_unlock_frame : StringResources.menu_lock_frame);
            }
        }

        if (streamFrames.size() > 0) {
            options.add(StringResources.menu_refresh_streams);
        }

        options.add(StringResources.menu_settings);

        options.add(StringResources.menu_privacy_and_terms);

        options.add(StringResources.menu_log_out);

        return options;
    }

    private void onMenuItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // id is the string resource id returned by MenuAdapter.getItemId, so the position in the
        // menu does not matter.
        if (id == StringResources.menu_select_account) {
            hideMenu();
            showAccountList();
        } else if (id == StringResources.menu_pan_tilt_presets) {
            hideMenu();
            showPresetList();
        } else if (id == StringResources.menu_unlock_frame || id == StringResources.menu_lock_frame) {
            // Toggled before hideMenu, because hideListAnimated clears focusBeforeOverlay.
            if (focusBeforeOverlay != null && focusBeforeOverlay instanceof LiveVideoFrame) {
                ((LiveVideoFrame) focusBeforeOverlay).toggleLock(true);
            }
            hideMenu();
        } else if (id == StringResources.menu_refresh_streams) {
            hideMenu();
            // Any fullscreen selection is handed back first so that its grid frame's lock state is
            // included when the locks are saved just before reloading.
            swapSelectedFrame();
            saveLockedCameras();
            refreshCameras();
        } else if (id == StringResources.menu_settings) {
                Intent intent = new Intent(getApplicationContext(), TvSettingsActivity.class);
                startActivity(intent);
        } else if (id == StringResources.menu_privacy_and_terms) {
            Intent intent = new Intent(getApplicationContext(), PrivacyAndTermsActivity.class);
            startActivity(intent);
        } else if (id == StringResources.menu_log_out) {
            // The session is cleared before finishing, so leaving this screen also ends the login.
            getAppComponent().clearSession();
            finish();
        } else {
            // Reached only for an id that buildMenuItems never adds.
            closeOptionsMenu();
            Log.e("LiveVideoActivity", "Unexpected options menu option selected");
        }
    }


    // ============================================================
    // Account Selection — showAccountList, hideAccountList, loadAccounts,
    // onAccountSelected, updateCustomerIds
    // ============================================================

    private void showAccountList() {
        if (accountAnimating || accountList.getVisibility() != View.GONE) {
            return;
        }

        // The flag is set before showList starts the slide, so a second request during the
        // animation returns early.
        accountAnimating = true;
        showList(accountList, accountSlideIn);
    }

    private void hideAccountList() {
        if (accountAnimating || accountList.getVisibility() != View.VISIBLE) {
            return;
        }

        accountAnimating = true;
        hideListAnimated(accountList, accountSlideOut);
    }

    private void loadAccounts() {
        // Only systems that pass the live-video feature gate are listed. If none pass, the first
        // system is used so the list and the menu logic always have an entry; this fallback needs
        // getSystemInfos to return at least one system.
        SystemGroupStoreDelegate systemGroupStore = new SystemGroupStoreDelegate();
        List<SystemInfo> temp = systemGroupStore.getSystemInfos();
        accounts = new ArrayList<>();

        LiveVideoFeatureGate liveVideoGate = new LiveVideoFeatureGate();
        for (SystemInfo s: temp) {
            if (SystemInfoExtensionsKt.hasPermission(s, liveVideoGate)) {
                accounts.add(s);
            }
        }

        if (accounts.isEmpty()) {
            accounts.add(temp.get(0));
        }
    }

    private void onAccountSelected(AccountAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        // Locks are saved before the customer changes, because saveLockedCameras stores them under
        // getLayoutResId(), and after selectCustomer they would be saved under the new customer.
        saveLockedCameras();
        SystemGroupStoreDelegate systemGroupStore = new SystemGroupStoreDelegate();
        systemGroupStore.selectCustomer(adapter.getItem(position).getCustomerId());
        updateCustomerIds();
        refreshCameras();
        hideAccountList();
    }

    /**
     * Only frames in streamFrames get the new id. refreshCameras then rebuilds streamFrames for
     * the new customer.
     */
    private void updateCustomerIds() {
        for (LiveVideoFrame frame : streamFrames) {
            frame.setCustomerId(getLayoutResId());
        }
    }


    // ============================================================
    // Pan/Tilt Presets — showPresetList, hidePresetList, onPresetSelected,
    // updatePresetPanel
    // ============================================================

    private void showPresetList() {
        // With an empty preset list the panel never opens, which matches buildMenuItems leaving
        // out the presets option.
        if (presetAnimating || presetList.getVisibility() != View.GONE || presets.size() <= 0) {
            return;
        }

        presetAnimating = true;
        showList(presetList, presetSlideIn);
    }

    private void hidePresetList() {
        if (presetAnimating || presetList.getVisibility() != View.VISIBLE) {
            return;
        }

        presetAnimating = true;
        hideListAnimated(presetList, presetSlideOut);
    }

    private void onPresetSelected(AdapterView<?> parent, View view, int position, long id) {
        // A preset is sent only when a grid frame is shown fullscreen. In single-camera view
        // selectedFrame is null, so the list closes without a request.
        if (selectedFrame != null) {
            PanTiltPresetRequest request = new PanTiltPresetRequest(getLayoutResId(), selectedFrame.getCameraMacAddress(), presets.get(position));
            PanTiltPresetCallback callback = new PanTiltPresetCallback(request);
            request.setListener(callback);
            getRequestProcessor().submitRequest(request);
        }

        hidePresetList();
    }

    /**
     * Shows or hides the fullscreen frame and loads the presets of the given frame.
     *
     * @param frame The camera frame that's being shown
     * @param showFullscreen Whether to show or hide the fullscreen view
     */
    private void updatePresetPanel(LiveVideoFrame frame, boolean showFullscreen) {
        // The presets are always cleared first. Hiding fullscreen leaves them empty, which also
        // removes the presets option from the next menu.
        presets.clear();

        if (showFullscreen) {
            fullscreenFrame.setVisibility(View.VISIBLE);
            // frame must be non-null when showFullscreen is true; callers pass null only to hide.
            // State 1 is the same state selectFrame needs before a handoff.
            presetsEnabled = frame.isPanTiltCapable() && frame.getCurrentState() == 1;
            presets.addAll(frame.getCameraPanTiltPresets());
        } else {
            fullscreenFrame.setVisibility(View.GONE);
            presetsEnabled = false;
        }

        // Needed because presets was changed in place behind the adapter.
        presetAdapter.notifyDataSetChanged();
    }


    // ============================================================
    // Camera Refresh — restoreCameraList, CameraRefreshCallback
    // ============================================================

    @Override
    public void restoreCameraList(Bundle savedInstanceState) {
        // This request is built with three arguments, unlike the one in refreshCameras. The saved
        // state goes to the callback, which reads it to decide which frame to retry.
        GetCameraListRequest request = new GetCameraListRequest(getLayoutResId(), serviceHelper.getMaxHeight(), serviceHelper.getMaxWidth());
        CameraRefreshCallback queuedCallback = new CameraRefreshCallback(request, savedInstanceState);
        request.setListener(queuedCallback);
        getRequestProcessor().submitRequest(request);
    }

    // Merges refreshed camera data into the existing frames.
    private class CameraRefreshCallback extends MwsRequest<GetCameraListResponse> {

        public CameraRefreshCallback(GetCameraListRequest request, Bundle savedInstanceState) {
            super(request, AlarmMobile.getInstance(), savedInstanceState);
        }

        @Override
        public void onFinished() {
        }

        @Override
        public void onResponse(GetCameraListResponse response) {
            // The merge touches views and waitingCameras, so it is moved to the UI thread.
            runOnUiThread(() -> applyRefreshedCameras(response));
        }

        /**
         * If the session has to be authenticated again, the screen closes instead of merging.
         */
        @Override
        protected void onReauthenticate() {
            finish();
        }

        private void applyRefreshedCameras(final GetCameraListResponse response) {
            // Keyed by MAC address so each camera in the response is found in constant time; if a
            // MAC appears twice, the later entry wins.
            Map<String, CameraListItem> waitingDataMap = new HashMap<>();
            for (CameraListItem item : waitingCameras) {
                waitingDataMap.put(item.getMacAddress(), item);
            }

            Map<String, LiveVideoFrame> mainViewStreamMap = new HashMap<>();
            mainFrames.forEach(frame -> {
                CameraListItem camera = frame.getCamera();
                if (camera != null) {
                    mainViewStreamMap.put(camera.getMacAddress(), frame);
                }
            });

            for (CameraListItem cameraItem : response.getCameraList()) {
                if (waitingDataMap.get(cameraItem.getMacAddress()) != null) {
                    // The record is replaced at the same index, so the refreshed camera keeps its
                    // place in the rotation queue.
                    waitingCameras.set(waitingCameras.indexOf(waitingDataMap.get(cameraItem.getMacAddress())), cameraItem);
                }
                LiveVideoFrame streamForList = mainViewStreamMap.get(cameraItem.getMacAddress());
                if(streamForList != null) {
                    streamForList.setCameraListItem(cameraItem);
                }
                // fullscreenFrame is not in mainFrames, so it is matched against the response on
                // its own.
                if(fullscreenFrame.getCamera() != null && fullscreenFrame.getCameraMacAddress() != null && fullscreenFrame.getCameraMacAddress().equals(cameraItem.getMacAddress())) {
                    fullscreenFrame.setCameraListItem(cameraItem);
                }
            }
            // A non-zero frame id names the frame whose stream is retried after the refresh; 0
            // means no frame is waiting for a retry.
            int frameId = bundle.getInt("EXTRA_FRAME_ID_WITH_EXPIRED_SESSION_TOKEN");
            if (frameId != 0) {
                for (LiveVideoFrame frame : streamFrames) {
                    if (frame.getId() == frameId) {
                        CameraListItem cameraListItem = frame.getCamera();
                        // The stream is restarted only if the refreshed camera record now has a
                        // valid session token expiry time.
                        if (ViewGeometry.INSTANCE.isSessionTokenValid(cameraListItem.getCameraSessionTokenExpirationTimeUtc())) {
                            bindCamera(frame, frame.getCamera());
                            frame.restartStream();
                        } else {
                            // The session token is still not valid after the refresh
                            frame.stopStream();
                            frame.setStateCantConnect();
                        }
                    }
                }
            }
        }
    }


    // ============================================================
    // Frame Selection — onTvFrameClicked, swapSelectedFrame, findCameraByMac,
    // selectFrame, onFrameTapped
    // ============================================================

    private void onTvFrameClicked() {
        // State 0 is ignored and state 1 hands the stream back to the grid; any other state binds
        // the same camera again and restarts it as a retry.
        final int state = fullscreenFrame.getCurrentState();
        Logger2.logVerbose("LiveVideoFrame frameClicked with state: " + state);
        switch (state) {
            case 0:
                break;
            case 1:
                swapSelectedFrame();
                break;
            default:
                bindCamera(fullscreenFrame, fullscreenFrame.getCamera());
                fullscreenFrame.restartStream();
                break;
        }
    }

    /**
     * @return True if the selected frame was swapped back out of fullscreen. False otherwise
     */
    private boolean swapSelectedFrame() {
        // Returns false if no grid frame is shown fullscreen, which lets Back go on to finish the
        // screen.
        if (fullscreenFrame != null && selectedFrame != null) {
            // The fullscreen stream goes back to selectedFrame, fullscreen is hidden, and focus
            // returns to that frame. Its id is kept before the field is cleared so the other grid
            // frames can be resumed.
            fullscreenFrame.handOffTo(selectedFrame);
            updatePresetPanel(fullscreenFrame, false);
            selectedFrame.requestFocus();
            int activeFrameId = selectedFrame.getId();
            selectedFrame = null;
            for (LiveVideoFrame frame : mainFrames) {
                if (frame.getId() != activeFrameId) {
                    // These frames were released by selectFrame when the handoff to fullscreen
                    // took place, and are resumed now.
                    frame.resumeStream();
                }
            }

            if (waitingCameras.size() > 0) {
                // Rotation was cancelled during fullscreen, and it restarts only if cameras are
                // still queued.
                mainHandler.postDelayed2(rotateRunnable, rotateIntervalMs);
            }

            return true;
        }

        return false;
    }

    private CameraListItem findCameraByMac(ArrayList<CameraListItem> list, final String macToFind) {
        // A null MAC matches nothing, so a saved lock without a MAC finds no camera.
        if (macToFind == null)
            return null;
        for (CameraListItem cameraItem : list) {
            if (macToFind.equals(cameraItem.getMacAddress())) {
                return cameraItem;
            }
        }
        return null;
    }

    /**
     * State 0 does nothing. State 1 moves the stream to fullscreen, loads the presets and records
     * selectedFrame. Any other state retries the camera in place.
     */
    private void selectFrame(LiveVideoFrame frame) {
        final int state = frame.getCurrentState();
        switch (state) {
            case 0:
                break;
            case 1:
                frame.handOffTo(fullscreenFrame);
                updatePresetPanel(frame, true);
                fullscreenFrame.requestFocus();

                selectedFrame = frame;

                int selectedFrameId = selectedFrame.getId();
                for (LiveVideoFrame streamFrame : mainFrames) {
                    if (streamFrame.getId() != selectedFrameId) {
                        // The other grid streams are released while fullscreen plays, and
                        // swapSelectedFrame resumes them.
                        streamFrame.releaseStream();
                    }
                }

                // Rotation is cancelled so that no grid frame changes camera behind the fullscreen
                // view.
                mainHandler.removeCallbacks2(rotateRunnable);
                break;
            default:
                bindCamera(frame, frame.getCamera());
                frame.restartStream();
                break;
        }
    }

    private void onFrameTapped(View view) {
        // This check keeps the cast safe for the listener, which takes any View.
        if (view instanceof LiveVideoFrame) {
            frameSelector.accept((LiveVideoFrame) view);
        }
    }


    // ============================================================
    // Camera Rotation — rotateFrames
    // Rotates waiting cameras through the unlocked frames
    // ============================================================

    private void rotateFrames() {
        // For example, with rotationIndex 1, frame 1 locked and frame 2 unlocked, the loop stops
        // at index 2. If all four frames are locked, the index comes back to where it started
        // after four tries, and the next rotation is scheduled with no change.
        if (waitingCameras.size() == 0) {
            return;
        }

        // Skip locked frames when rotating
        LiveVideoFrame targetFrame = mainFrames.get(rotationIndex);
        int triedLength = 1;
        while (targetFrame.isLocked()) {
            rotationIndex = (rotationIndex + 1) % mainFrames.size();
            if (triedLength >= mainFrames.size()) {
                mainHandler.postDelayed2(rotateRunnable, rotateIntervalMs);
                return;
            }
            targetFrame = mainFrames.get(rotationIndex);
            triedLength++;
        }

        // Swap waiting camera into target frame
        CameraListItem cameraToSend = waitingCameras.remove(0);
        CameraListItem cameraToHide = targetFrame.getCamera();

        // The target frame takes over the stream that rotationFrame already started for
        // cameraToSend, so the switch does not wait for a new connection.
        targetFrame.takeOverFrom(cameraToSend, rotationFrame);
        waitingCameras.add(cameraToHide);

        //erase cameras in waiting that have errored/ expired session tokens
        CameraListItem cam = waitingCameras.get(0);
        // Drop failed cameras, and VPN cameras once the camera list
        // is older than three minutes
        while (cam.getNetworkType() == NetworkType.TYPE_FAILED ||
                (cam.getNetworkType() == NetworkType.TYPE_VPN && ((System.currentTimeMillis() - lastCameraRefreshTime) > 180000L))) {
            // The loop checks only the queue head. A failed or stale VPN camera further back stays
            // until it reaches the head.
            waitingCameras.remove(0);
            if (waitingCameras.size() > 0) {
                cam = waitingCameras.get(0);
            } else {
                // If every queued camera is dropped, no further rotation is posted, and rotation
                // stays stopped until a new list or swapSelectedFrame schedules it.
                return;
            }

        }

        // The new head is started in rotationFrame now, so it is ready one interval before it is
        // handed to a grid frame.
        bindCamera(rotationFrame, cam);
        rotationFrame.releaseStream();
        rotationFrame.restartStream();
        // The index moves past the frame just filled, so the next rotation starts at the next grid
        // position.
        rotationIndex = (rotationIndex + 1) % mainFrames.size();

        mainHandler.postDelayed2(rotateRunnable, rotateIntervalMs);
    }

    private LiveVideoFrame findFrameById(Collection<LiveVideoFrame> frames, int id) {
        // The first frame with a matching view id is returned, or null when no frame matches.
        for (LiveVideoFrame frame : frames) {
            if (frame.getId() == id) {
                return frame;
            }
        }
        return null;
    }


    // ============================================================
    // Locked Cameras — saveLockedCameras, loadLockedCameraMacs
    // ============================================================

    private void saveLockedCameras() {
        // Only locked grid frames are stored, as frame id to MAC, under the current customer id,
        // so each account keeps its own locks.
        SparseArray<String> lockedFrames = new SparseArray<>();
        for (LiveVideoFrame lvf: mainFrames) {
            if (lvf.isLocked()) {
                lockedFrames.put(lvf.getId(), lvf.getCameraMacAddress());
            }
        }
        // A screen with no locked frame stores an empty set, so older locks for this customer are
        // replaced.
        getAppNavigator().setLockedFrames(getLayoutResId(), lockedFrames);
    }

    private List<String> loadLockedCameraMacs() {
        List<String> macs = new ArrayList<>();
        SparseArray<String> lockedFrames = getAppNavigator().getLockedFrames(getLayoutResId());

        // Only MAC values are returned; the frame ids are dropped because refreshCameras matches
        // locks by camera, not by position.
        int macCount = lockedFrames.size();
        for (int i = 0; i < macCount; i++) {
            macs.add(lockedFrames.get(lockedFrames.keyAt(i)));
        }

        return macs;
    }


    // ============================================================
    // Stream Lifecycle — CameraListCallback, bindCamera,
    // stopAllStreams, setFramesFocusable, releaseFrames
    // ============================================================

    // Callback for the camera list load. Distributes cameras across the
    // four frames, shows a single camera fullscreen, and keeps locked
    // cameras in their frames.
    private class CameraListCallback extends TellaDorHandler<GetCameraListResponse> {
        /**
         * The request handed to the super constructor is the same one whose listener
         * refreshCameras sets to this callback.
         */
        public CameraListCallback(GetCameraListRequest request) {
            super(request);
        }

        protected void onSuccess(final GetCameraListResponse response) {
            // The response is applied on the UI thread, because it changes views and frame state.
            runOnUiThread(() -> applyCameraList(response));
        }

        protected void onNoSession() {
            finish();
        }

        /**
         * On failure every grid frame and fullscreen show the can't-connect state, and the
         * rotation queue and streamFrames are left as they were.
         */
        protected void onError() {
            Logger2.logDebug("CameraListRequest failed");
            for (LiveVideoFrame frame : mainFrames) {
                frame.setStateCantConnect();
                frame.postUiUpdate();
            }
            fullscreenFrame.setStateCantConnect();
            fullscreenFrame.postUiUpdate();
        }

        protected void onFinished() { }

        @Override
        public void onText(String outageMessage) {
        }

        private void applyCameraList(final GetCameraListResponse response) {
            // Rotation state and frames are cleared before the new list is read, so no camera from
            // the previous list stays in a frame or in the queue.
            clearCameraState();
            resetFrames();
            lastCameraRefreshTime = System.currentTimeMillis();
            ArrayList<CameraListItem> cameras = response.getCameraList();
            streamFrames.clear();
            multiCameraMode = false;

            // A single camera always plays in fullscreen. The grid layout's visibility is not
            // changed here, and streamFrames holds only fullscreenFrame.
            if (cameras.size() == 1) {
                CameraListItem camera = cameras.get(0);
                bindCamera(fullscreenFrame, camera);
                fullscreenFrame.restartStream();
                streamFrames.add(fullscreenFrame);
                updatePresetPanel(fullscreenFrame, true);
                statusText.setVisibility(View.GONE);
            } else if (cameras.size() > 1) {
                // fullscreenFrame is listed even in grid mode, so a stream handed to it by
                // selectFrame is still stopped by stopAllStreams.
                streamFrames.add(fullscreenFrame);

                // First assign up to 4 cameras to the frames
                ArrayList<CameraListItem> remainingCameras = new ArrayList<>(cameras);
                ArrayList<LiveVideoFrame> remainingFrames = new ArrayList<>(mainFrames);
                int assigned = 0;
                // Working on a clone means that removing used lock entries does not change the
                // locks saved in the navigator.
                SparseArray<String> tempLocks = getAppNavigator().getLockedFrames(getLayoutResId()).clone();

                // Each pass places one camera: saved locks first, then the next free frames in
                // order, and once four are placed the rest go to the queue. For example, six
                // cameras with one saved lock put the locked camera in its frame, three more in
                // the remaining frames, and two in waitingCameras.
                while (remainingCameras.size() > 0) {
                    if (assigned >= 4) {
                        waitingCameras.add(remainingCameras.remove(0));
                    } else {
                        if (tempLocks.size() > 0) {
                            int frameId = tempLocks.keyAt(0);
                            LiveVideoFrame frame = findFrameById(mainFrames, frameId);
                            CameraListItem cam = findCameraByMac(remainingCameras, tempLocks.get(frameId));

                            // A lock whose frame or camera is missing from this list is just
                            // dropped, so no frame is used and the loop moves to the next lock.
                            if (frame != null && cam != null) {
                                bindCamera(frame, cam);
                                frame.restartStream();
                                streamFrames.add(frame);
                                // The lock flag is set again on the frame that received its saved
                                // camera, so rotation keeps skipping it.
                                frame.setLocked(true, false);
                                remainingCameras.remove(cam);
                                remainingFrames.remove(frame);
                                ++assigned;
                            }

                            tempLocks.remove(frameId);
                        } else {
                            // At most four assignments happen, so a free frame is always left
                            // here, and locked frames are removed from remainingFrames so they are
                            // not filled twice.
                            LiveVideoFrame frame = remainingFrames.remove(0);
                            CameraListItem cam = remainingCameras.remove(0);
                            bindCamera(frame, cam);
                            frame.restartStream();
                            streamFrames.add(frame);
                            ++assigned;
                        }
                    }
                }

                framesLayout.setVisibility(View.VISIBLE);
                updatePresetPanel(null, false);
                statusText.setVisibility(View.GONE);
                // The first grid frame gets focus, so D-pad input works on the grid at once.
                mainFrames.get(0).requestFocus();
                // Rotation starts only when cameras are queued. The queue head is started in
                // rotationFrame before the first rotation is posted.
                if (waitingCameras.size() > 0) {
                    multiCameraMode = true;
                    CameraListItem camera = waitingCameras.get(0);
                    bindCamera(rotationFrame, camera);
                    rotationFrame.releaseStream();
                    rotationFrame.restartStream();
                    mainHandler.postDelayed2(rotateRunnable, rotateIntervalMs);
                }
            } else {
                framesLayout.setVisibility(View.GONE);
                updatePresetPanel(null, false);
                statusText.setText(StringResources.live_video_no_cameras);
                statusText.setVisibility(View.VISIBLE);
            }
            loadingSpinner.setVisibility(View.GONE);

            // Frames beyond the number of cameras have no camera to show and get a UI update. For
            // example, two cameras update frames 2 and 3, and zero cameras update all four.
            for (int i = cameras.size(); i < mainFrames.size(); ++i) {
                mainFrames.get(i).postUiUpdate();
            }
        }

        /**
         * Rotation is cancelled and the queue emptied before selectedFrame is cleared, so no
         * rotation runs against an assignment that is being replaced.
         */
        private void clearCameraState() {
            rotationIndex = 0;
            waitingCameras.clear();
            mainHandler.removeCallbacks2(rotateRunnable);

            selectedFrame = null;
        }

        private void resetFrames() {
            for (LiveVideoFrame frame : mainFrames) {
                frame.clearCamera();
            }
            fullscreenFrame.clearCamera();
        }
    }

    // Starts the camera's stream in the frame, by its stream protocol
    private void bindCamera(LiveVideoFrame frame, CameraListItem camera) {
        // A null camera is a no-op, so callers can pass getCamera() without checking it.
        if (camera != null) {
            // Cameras using the OESP protocol get a persistent stream; any other protocol uses the
            // TV stream with the current customer id.
            if(camera.getStreamProtocol() == StreamProtocol.OESP) {
                frame.startPersistentStream(camera);
            } else {
                frame.startTvStream(camera, getLayoutResId(), this);
            }
        }
    }

    private void stopAllStreams() {
        for (LiveVideoFrame frame : streamFrames) {
            frame.stopStream();
        }
        // rotationFrame is stopped on its own because it is never added to streamFrames.
        rotationFrame.stopStream();
    }

    private void setFramesFocusable(boolean hasFrameFocus) {
        for(LiveVideoFrame frames : mainFrames) {
            // While a panel is open the grid frames cannot take focus, so D-pad moves stay inside
            // the list.
            frames.setFocusable(hasFrameFocus);
        }
    }

    private void releaseFrames() {
        frameStore.release();
    }


    // ============================================================
    // Overlay Helpers — showList, hideListAnimated
    // Shared by menu, account list, and preset list panels
    // ============================================================

    private void showList(ListView list, Animation animation) {
        // Focus is recorded before the list takes it. This is the view that hideListAnimated gives
        // focus back to.
        list.startAnimation(animation);
        list.setVisibility(View.VISIBLE);

        focusBeforeOverlay = getCurrentFocus();
        list.requestFocus();

        setFramesFocusable(false);
    }

    private void hideListAnimated(ListView list, Animation animation) {
        // Focus is turned back on before it is restored, because requestFocus fails on a view that
        // cannot take focus.
        setFramesFocusable(true);

        list.startAnimation(animation);
        list.setVisibility(View.GONE);

        if (focusBeforeOverlay != null) {
            focusBeforeOverlay.requestFocus();
            if (focusBeforeOverlay instanceof LiveVideoFrame) {
                ((LiveVideoFrame) focusBeforeOverlay).hideSelectionIndicator();
            }
            focusBeforeOverlay = null;
        }
    }


    // ============================================================
    // Adapters — MenuAdapter, AccountAdapter
    // Inner classes for ListView binding
    // ============================================================

    private class MenuAdapter extends ArrayAdapter<Integer> {
        /**
         * Items are string resource ids that getView turns into text.
         */
        public MenuAdapter() {
            super(LiveTvVideoActivity.this, LayoutIds.tv_simple_list_item, new ArrayList<>());
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            SimpleListItemBinding itemBinding;
            if (convertView == null) {
                itemBinding = SimpleListItemBinding.inflate(LayoutInflater.from(LiveTvVideoActivity.this));
            } else {
                itemBinding = SimpleListItemBinding.bind(convertView);
            }

            TextView itemString = itemBinding.text;
            Integer item = getItem(position);
            if (item != null) {
                itemString.setText(getString(item));
            }

            return itemBinding.getRoot();
        }

        @Override
        public long getItemId(int position) {
            Integer item = getItem(position);
            // Using the resource id as the item id lets onMenuItemSelected test the option
            // directly; -1 matches no option.
            return item == null ? -1 : item;
        }
    }

    /**
     * Each row shows the unit description of one SystemInfo from the filtered accounts list.
     */
    private class AccountAdapter extends ArrayAdapter<SystemInfo> {
        public AccountAdapter(List<SystemInfo> objects) {
            super(LiveTvVideoActivity.this, LayoutIds.tv_list_item, objects);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ListItemTextBinding itemBinding;
            if (convertView == null) {
                itemBinding = ListItemTextBinding.inflate(LayoutInflater.from(LiveTvVideoActivity.this));
            } else {
                itemBinding = ListItemTextBinding.bind(convertView);
            }

            TextView itemString = itemBinding.listItemText;
            SystemInfo item = getItem(position);
            itemString.setText(item.getUnitDescription());

            return itemBinding.getRoot();
        }
    }

    // Callback for pan/tilt commands; results are ignored.
    private class CenterCameraCallback extends TellaDorHandler<CenterCameraResponse> {
        /**
         * A lost session closes the screen, while success and error are not acted on.
         */
        public CenterCameraCallback(CenterCameraRequest request) {
            super(request);
        }

        @Override
        protected void onSuccess(CenterCameraResponse response) {
        }

        @Override
        protected void onNoSession() {
            finish();
        }

        @Override
        protected void onError() {
        }

        @Override
        protected void onFinished() { }

        @Override
        public void onText(String outageMessage) {
        }
    }

    /**
     * Preset moves are fire-and-forget like pan/tilt, and only a lost session ends the screen.
     */
    private class PanTiltPresetCallback extends TellaDorHandler<PanTiltPresetResponse> {
        public PanTiltPresetCallback(PanTiltPresetRequest request) {
            super(request);
        }

        @Override
        protected void onSuccess(PanTiltPresetResponse presetResponse) {
        }

        @Override
        protected void onNoSession() {
            finish();
        }

        @Override
        protected void onError() {
        }

        @Override
        protected void onFinished() { }

        @Override
        public void onText(String outageMessage) {
        }
    }


    // ============================================================
    // Finish — finish, finishNow
    // ============================================================

    @Override
    public void finish() {
        // Posting the real finish to the UI thread lets request callbacks on any thread call
        // finish.
        runOnUiThread(this::finishNow);
    }

    private void finishNow() {
        // Calls the superclass directly, because calling finish here would post itself again
        // without end.
        super.finish();
    }


    // ============================================================
    // Tutorial — onTutorialOk, onTutorialCancel
    // ============================================================

    /** User tapped "OK" on the TV tutorial dialog — mark tutorial as seen. */
    private void onTutorialOk(Dialog dialog, View view) {
        dialog.dismiss();
        // The tutorial is recorded as seen after the dialog closes, so it is not shown again on a
        // later onCreate.
        getAppNavigator().markDpadCenterLongPressDialogSeen();
    }

    private void onTutorialCancel(DialogInterface dialogInterface) {
        // Cancelling counts the same as OK, so pressing Back on the dialog also marks the tutorial
        // as seen.
        dialogInterface.dismiss();
        getAppNavigator().markDpadCenterLongPressDialogSeen();
    }
}
