/*
 * Shows the panic-alarm screen: a grid of panic buttons built from the card's
 * PanicItemListResponse, plus a partition spinner when the arguments carry more than one arming
 * state. Pressing a button stores it in selectedPanic, recolors the progress bar and texts, and
 * starts a two-second progress animation. Releasing it cancels the animation and restores the
 * texts. If the animation reaches the bar's maximum, the end listener opens the countdown screen
 * with the held panic and the chosen partition. The grid is built only once the container has a
 * measured width, and onResume and onPause schedule and cancel moving accessibility focus to the
 * press-text container.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.permissions.gates.PanicButtonFeatureGate;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.view.CustomArrangeTableLayout;
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem;
import com.lorvirio.alarmmobile.android.webservice.response.PanicItemListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.ui.DisplayUnits;

import app.res.AnimRes;

import java.util.ArrayList;

import androidx.appcompat.R.layout;

import app.resources2.AnimationResources;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import app.resources2.StringResources;

import app.util2.AccessibilityUtilsKt;
import app.util2.PanicButtonFactory;

import app.events.model.PanicStyle;

import app.util4.DeviceInfo;

public class LocalPanicFragment extends AlarmFragment {

    /**
     * Column count for the button grid; the width-based value replaces it once the container is
     * laid out.
     */
    private int gridColumns = 4;
    private ArrayList<PanicItem> panicItems;

    /**
     * Partitions from the arguments. Spinner positions index this list directly, because
     * populatePartitions adds titles in the same order.
     */
    private ArrayList<ArmingStateItem> armingStates;
    private String unitDescription;

    private PanicButtonFactory panicController;

    //Views
    private CustomArrangeTableLayout arrangeTable;
    private Spinner partitionsSpinner;
    private ProgressBar progressBar;
    private LinearLayout pressTextContainer;
    private TextView systemText;
    private TextView initiatingText;
    private TextView selectedAlarmText;
    private TextView makeSelectionText;
    private LinearLayout buttonContainer;
    private ValueAnimator progressAnimator;
    private Animation fadeIn;
    private Animation fadeOut;
    private Animation moveUpFadeOut;
    private Animation moveDownFadeIn;
    /**
     * Set on press and read by the animator's end listener, so it holds the last pressed panic
     * when the countdown opens.
     */
    private PanicItem selectedPanic;
    /**
     * The handler and runnable are kept as fields so onPause can remove exactly the callback that
     * onResume posted.
     */
    private final Handler focusHandler = new Handler(Looper.getMainLooper());
    private final Runnable focusPressTextRunnable = this::focusPressText;

    /**
     * Builds the panic button views and wires each press and release to the callback below. It is
     * called once, from the global layout listener, after onCreateView has set panicItems and
     * panicController.
     */
    private ArrayList<View> buildPanicViews() {
        PanicButtonFactory.PanicPanelCallback panicCallback = new PanicButtonFactory.PanicPanelCallback() {
            @Override
            public void onPanicReleased() {
                // Reverses every view change made in onPanicPressed, so a later press starts from
                // the same state as a fresh screen.
                progressBar.startAnimation(fadeOut);
                makeSelectionText.startAnimation(moveDownFadeIn);
                progressAnimator.cancel();
                initiatingText.setVisibility(View.GONE);
                selectedAlarmText.setVisibility(View.GONE);
                pressTextContainer.setVisibility(View.VISIBLE);

                if (isStandalone()) {
                    systemText.setText(getString(StringResources.panic_button_initiate_panic_alarm_standalone, unitDescription));
                } else {
                    systemText.setText(getString(StringResources.panic_button_initiate_panic_alarm, unitDescription));
                }
            }

            @Override
            public void onPanicPressed(PanicItem panicItem) {
                selectedPanic = panicItem;
                // The panic type picks a color resource, and that one color tints the progress bar
                // and both status texts so they match the pressed button.
                int panicColor = ContextCompat.getColor(getContext(), PanicStyle.getColorForPanicType(panicItem.getPanicType()));

                // ADD blending brightens the bar's drawable toward the panic color rather than
                // replacing it.
                progressBar.getProgressDrawable().setColorFilter(panicColor, PorterDuff.Mode.ADD);
                progressBar.startAnimation(fadeIn);
                makeSelectionText.startAnimation(moveUpFadeOut);
                pressTextContainer.setVisibility(View.GONE);
                initiatingText.setTextColor(panicColor);
                initiatingText.setVisibility(View.VISIBLE);
                selectedAlarmText.setText(String.format(getString(StringResources.panic_button_selected_panic), panicItem.getMessage()));
                selectedAlarmText.setTextColor(panicColor);
                selectedAlarmText.setVisibility(View.VISIBLE);
                // Starting last means the bar begins filling only after the views have switched to
                // the initiating state.
                progressAnimator.start();
            }
        };

        // The factory gets the items, this callback, whether the panic-button feature gate passes,
        // and the standalone flag. It returns the button views handed to the table.
        return panicController.createPanicButtonViews(
                panicItems,
                panicCallback,
                checkPermission(new PanicButtonFeatureGate()),
                isStandalone());
    }

    /**
     * Read through the app component on every call, so the title and the system text follow the
     * current setting each time they are computed.
     */
    private boolean isStandalone() {
        return PanicButtonFactory.Companion.isStandaloneEnabled(getAppComponent());
    }

    private void updateProgress(ValueAnimator animation) {
        // The animator was built with ofInt, so the animated value is an Integer and the cast is
        // exact.
        int progressValue = (int) animation.getAnimatedValue();
        progressBar.setProgress(progressValue);
    }

    private void focusPressText() {
        pressTextContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * These argument keys must match the ones read in onCreateView.
     */
    public static LocalPanicFragment newInstance(ArrayList<ArmingStateItem> armingStates, String currentUnitDescription) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("EXTRA_ARMING_STATE_ITEMS", armingStates);
        args.putString("EXTRA_CURRENT_UNIT_DESCRIPTION", currentUnitDescription);

        LocalPanicFragment fragment = new LocalPanicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Titles are added in list order, which lets the end listener turn the spinner's selected
     * position back into an ArmingStateItem.
     */
    private void populatePartitions() {
        ArrayList<String> keys = new ArrayList<>();

        for (ArmingStateItem item : armingStates) {
            keys.add(item.getTitle());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                LayoutIds.alarm_spinner_item,
                keys);
        adapter.setDropDownViewResource(layout.support_simple_spinner_dropdown_item);

        partitionsSpinner.setAdapter(adapter);
        partitionsSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isFabVisible() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout root must be a ScrollView, or this cast fails.
        ScrollView rootView = (ScrollView) inflater.inflate(LayoutIds.local_panic_button_fragment, container, false);
        this.partitionsSpinner = (Spinner) rootView.findViewById(ViewIds.panic_button_partitions_spinner);
        this.buttonContainer = (LinearLayout) rootView.findViewById(ViewIds.panic_button_container);
        this.progressBar = (ProgressBar) rootView.findViewById(ViewIds.panic_button_progress_bar);
        this.pressTextContainer = (LinearLayout) rootView.findViewById(ViewIds.panic_button_press_text_container);
        this.systemText = (TextView) rootView.findViewById(ViewIds.to_initiate_panic_for_system_text);
        this.initiatingText = (TextView) rootView.findViewById(ViewIds.panic_button_initiating_text);
        this.selectedAlarmText = (TextView) rootView.findViewById(ViewIds.selected_panic_alarm_text);
        this.makeSelectionText = (TextView) rootView.findViewById(ViewIds.make_selection_text);
        arrangeTable = (CustomArrangeTableLayout) rootView.findViewById(ViewIds.custom_arrange_table_layout);

        PanicItemListResponse response = getCard(PanicItemListResponse.class);
        // With no card response the list is empty and the grid gets no buttons.
        this.panicItems = (response != null) ? response.getPanicItems() : new ArrayList<PanicItem>();
        //Read arguments
        this.armingStates = (getArguments() != null) ? getArguments().getParcelableArrayList("EXTRA_ARMING_STATE_ITEMS") : new ArrayList<ArmingStateItem>();
        // A single partition needs no choice, so the spinner is filled and shown only when there
        // are two or more.
        if (armingStates.size() > 1) {
            populatePartitions();
        }
        // Interpolated into the system text below and again on every release.
        this.unitDescription = getArguments().getString("EXTRA_CURRENT_UNIT_DESCRIPTION");

        this.panicController = new PanicButtonFactory(getContext());

        if (isStandalone()) {
            systemText.setText(getString(StringResources.panic_button_initiate_panic_alarm_standalone, unitDescription));
        } else {
            systemText.setText(getString(StringResources.panic_button_initiate_panic_alarm, unitDescription));
        }

        fadeIn = AnimationUtils.loadAnimation(getContext(), AnimRes.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext(), AnimRes.fade_out);
        moveUpFadeOut = AnimationUtils.loadAnimation(getContext(), AnimationResources.move_up_fade_out);
        moveDownFadeIn = AnimationUtils.loadAnimation(getContext(), AnimationResources.move_down_fade_in);

        // Runs from 0 to the bar's maximum in 2000 ms. The decelerating curve fills quickly at
        // first and slows near the end.
        progressAnimator = ValueAnimator.ofInt(0, progressBar.getMax());
        progressAnimator.setDuration(2000);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(animation1 -> updateProgress(animation1));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after cancel(), which is what a release does. This
                // progress check tells a full hold (value at max) from an early release, so only a
                // completed hold opens the countdown.
                if (progressBar.getProgress() == progressBar.getMax()) {
                    // The single-partition branch reads index 0, so at least one arming state must
                    // be present.
                    ArmingStateItem selectedState;

                    // With multiple partitions, use the state picked in the spinner
                    if (armingStates.size() > 1) {
                        selectedState = armingStates.get(partitionsSpinner.getSelectedItemPosition());
                    } else {
                        // Otherwise use the first state
                        selectedState = armingStates.get(0);
                    }

                    // The countdown gets the held panic, the partition's id and title, whether
                    // there are several partitions, and a constant true.
                    openFragment(PanicAlarmCountDownFragment.newInstance(
                            selectedPanic,
                            selectedState.getId(),
                            selectedState.getTitle(),
                            armingStates.size() > 1,
                            true
                    ), true);
                }
            }
        });

        // compute grid layout after views have been laid out
        buttonContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Before layout the width is 0, so the listener stays registered until a real
                // width arrives.
                if (buttonContainer.getWidth() > 0) {
                    // Removed first so the grid is built only once, not on every later layout
                    // pass.
                    buttonContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // For example, if 110 dp converts to 330 px, a container 1080 px wide gives
                    // 1080 / 330 = 3.27, truncated to 3 columns.
                    gridColumns = (int) (buttonContainer.getWidth() / DisplayUnits.dpToPixels(110));
                    arrangeTable.arrangeViews(buildPanicViews(), gridColumns);
                }
            }
        });

        return rootView;
    }

    @Override
    public int getTitleId() {
        // Standalone mode uses the shorter panic title string.
        return isStandalone()
                ? StringResources.panic_button_panic
                : StringResources.panic_button_panic_alarm;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        // With the Samsung screen reader on Android 10, focus moves at once through both an
        // accessibility-focused event and the focus action. Every other setup gets the delayed
        // focused event instead.
        if (context != null && AccessibilityUtilsKt.isSamsungScreenReaderEnabled(context.getContentResolver()) && DeviceInfo.isAndroid10()) {
            // Move accessibility focus straight to the press-text container
            pressTextContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            pressTextContainer.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        } else {
            // Focus the press-text container after a short delay
            focusHandler.postDelayed(focusPressTextRunnable, 500);
        }
    }

    @Override
    public void onPause() {
        // Removed before the superclass pause so a pending focus request cannot fire on a paused
        // screen.
        focusHandler.removeCallbacks(focusPressTextRunnable);
        super.onPause();
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }
}
