/*
 * Shows the panic countdown screen and lets a presenter drive it: the presenter calls back through
 * the PanicAlarmCountDownView methods to move the screen from countdown to sending, sent or
 * signal-failed states. The panic item, partition and flags come from the arguments bundle that
 * newInstance builds. onCreateView reads them, binds the views and tints everything with the
 * colour of the panic type. Two main-thread handlers carry the timed work: one repeats the "still
 * working" dots every second, and the other shows the sent message one second after
 * startCountdown. onPause drops the pending callbacks of both handlers, onStop those of the
 * countdown handler, and ActivityHistoryState is set ready in newInstance and cleared in onStop.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.presenter.panicbutton.PanicAlarmCountDownPresenter;
import com.lorvirio.alarmmobile.android.presenter.panicbutton.PanicAlarmCountDownPresenterImpl;
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import dashboard4.DashboardController;
import graphics.ColorMath;
import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.alarm.state.ActivityHistoryState;
import app.events.model.PanicStyle;
import app.util4.ColorUtils;
import app.util2.PanicButtonFactory;
import app.util2.PanicMessageProvider;

public class PanicAlarmCountDownFragment extends AlarmMvpFragment<DashboardController, PanicAlarmCountDownView, PanicAlarmCountDownPresenter> implements PanicAlarmCountDownView {

    private static final String EXTRA_PANIC_ITEM = "EXTRA_PANIC_ITEM";
    private static final String EXTRA_PARTITION_ID = "EXTRA_PARTITION_ID";
    private static final String EXTRA_PARTITION_NAME = "EXTRA_PARTITION_NAME";
    private static final String EXTRA_HAS_MULTIPLE_PARTITIONS = "EXTRA_HAS_MULTIPLE_PARTITIONS";
    private static final String EXTRA_COMING_FROM = "EXTRA_COMING_FROM ";

    /**
     * Read from the arguments in onCreateView before any view is bound. Its panic type picks the
     * icon, colour and message templates, so it must be non-null there.
     */
    private PanicItem panicItem;
    private PanicMessageProvider messageFormatter;
    private LinearLayout headerView;
    private ImageView headerImage;
    private TextView headerText;
    private LinearLayout countdownContainer;
    private TextView countdownText;
    private TextView sendingInText;
    private TextView panicSentText;
    private TextView stillWorkingText;
    private TextView sendNowButton;
    private TextView disarmButton;
    private View cancelButton;
    private LinearLayout sendNowBackground;
    private LinearLayout disarmBackground;
    /**
     * Created in onCreate. The dots runnable reposts itself on this handler, and stopDotsAnimation
     * removes that repeat.
     */
    private Handler dotsHandler;
    /**
     * Replaced by a new Handler on each startCountdown call. onPause and onStop remove its pending
     * sent-message runnable, so if the screen leaves the foreground within that second, the sent
     * text is not shown.
     */
    private Handler countDownTimer;
    private boolean hasMultiplePartitions;
    private String partitionName;
    private boolean comingFrom;
    /**
     * The panic colour is resolved once in onCreateView and kept because showSending reuses it for
     * the close-button text, with white as that button's tint.
     */
    private int color;
    private int white;
    /**
     * dotsRunning stops startDotsAnimation from stacking a second self-reposting runnable.
     * dotsCount is the number of dots to draw on the next tick and runs from 0 to 4.
     */
    private boolean dotsRunning;
    private int dotsCount;

    /**
     * Created lazily because requireContext() throws if the fragment is not attached. onDestroyView()
     * clears it, so the next call builds a new one from the current context.
     */
    private PanicMessageProvider getMessageFormatter() {
        if (messageFormatter == null) {
            messageFormatter = new PanicMessageProvider(requireContext());
        }
        return messageFormatter;
    }

    /**
     * getArguments() is read later with no null check, so this fragment must be created through
     * this factory. It sets ActivityHistoryState ready, and onStop clears it.
     */
    public static PanicAlarmCountDownFragment newInstance(PanicItem item, int partitionId, String partitionName, boolean hasMultiplePartitions, boolean comingFrom) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_PANIC_ITEM, item);
        bundle.putInt(EXTRA_PARTITION_ID, partitionId);
        bundle.putString(EXTRA_PARTITION_NAME, partitionName);
        bundle.putBoolean(EXTRA_HAS_MULTIPLE_PARTITIONS, hasMultiplePartitions);
        bundle.putBoolean(EXTRA_COMING_FROM, comingFrom);
        PanicAlarmCountDownFragment frag = new PanicAlarmCountDownFragment();
        frag.setArguments(bundle);
        ActivityHistoryState.INSTANCE.setReady(true);
        return frag;
    }

    /**
     * Takes a string resource id, not text. The dots handler's messages pass that id in arg1.
     */
    private void setPanicSentText(int update) {
        panicSentText.setText(update);
    }

    /**
     * Shows the still-working line in place of panicSentText, so that only one of the two status
     * lines is visible.
     */
    public void showStillWorking(String text) {
        panicSentText.setVisibility(View.GONE);
        stillWorkingText.setVisibility(View.VISIBLE);
        stillWorkingText.setText(text);
    }

    /**
     * The icon comes from the panic type. The header template depends on whether standalone panic
     * buttons are enabled, and the panic message is formatted into it either way.
     */
    private void showHeader(PanicItem panicItem) {
        headerImage.setImageResource(PanicStyle.getIconForPanicType(panicItem.getPanicType()));
        if (PanicButtonFactory.Companion.isStandaloneEnabled(getAppComponent())) {
            String sentText = String.format(getString(StringResources.panic_button_selected_panic), panicItem.getMessage());
            headerText.setText(sentText);
        } else {
            headerText.setText(String.format(getString(StringResources.panic_button_specific_panic_alarm), panicItem.getMessage()));
        }
    }

    /**
     * The full panic colour goes on the header, texts and buttons. The countdown container gets
     * the variant from ColorMath.INSTANCE.withAlpha(color, 96) instead.
     */
    private void applyColor(int color) {

        int colorWithAlpha = ColorMath.INSTANCE.withAlpha(color, 96);

        headerView.setBackgroundColor(color);
        sendingInText.setTextColor(color);
        panicSentText.setTextColor(color);
        stillWorkingText.setTextColor(color);
        countdownText.setTextColor(color);
        disarmButton.setTextColor(color);

        ColorUtils.setBackgroundTint(cancelButton, color);
        ColorUtils.setBackgroundTint(sendNowBackground, color);
        ColorUtils.setBackgroundTint(countdownContainer, colorWithAlpha);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean isFabVisible() {
        return true;
    }

    @Override
    public boolean isRecording() {
        return true;
    }

    @Override
    public PanicItem loadPanicItem() {
        // Relies on the arguments set by newInstance and returns the stored Parcelable, or null if
        // the key is absent.
        return getArguments().getParcelable(EXTRA_PANIC_ITEM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Loaded before the views are bound, because showHeader and the colour lookup below need
        // its panic type.
        panicItem = loadPanicItem();
        RelativeLayout layout = (RelativeLayout) inflater.inflate(LayoutIds.panic_alarm_count_down_fragment, container, false);
        //Views
        headerView = (LinearLayout) layout.findViewById(ViewIds.panic_count_down_header);
        headerImage = (ImageView) layout.findViewById(ViewIds.panic_count_down_header_image);
        headerText = (TextView) layout.findViewById(ViewIds.panic_count_down_header_text);
        countdownContainer = (LinearLayout) layout.findViewById(ViewIds.countdown_content_container);
        countdownText = (TextView) layout.findViewById(ViewIds.countdown_text);
        sendingInText = (TextView) layout.findViewById(ViewIds.panic_sending_in);
        panicSentText = (TextView) layout.findViewById(ViewIds.panic_button_panic_sent);
        stillWorkingText = (TextView) layout.findViewById(ViewIds.panic_button_still_working_text);
        sendNowButton = (TextView) layout.findViewById(ViewIds.panic_button_send_now_button);
        disarmButton = (TextView) layout.findViewById(ViewIds.panic_button_disarm_button);
        cancelButton = layout.findViewById(ViewIds.panic_cancel_button);
        sendNowBackground = (LinearLayout) layout.findViewById(ViewIds.send_now_button_background);
        disarmBackground = (LinearLayout) layout.findViewById(ViewIds.disarm_button_background);

        // Missing keys give false for the booleans and null for the partition name.
        hasMultiplePartitions = getArguments().getBoolean(EXTRA_HAS_MULTIPLE_PARTITIONS);
        partitionName = getArguments().getString(EXTRA_PARTITION_NAME);
        comingFrom = getArguments().getBoolean(EXTRA_COMING_FROM);

        showHeader(panicItem);

        white = getThemeColor(ColorResources.white);

        // The disarm button gets a white background while applyColor gives it panic-coloured text,
        // which is the reverse of the send-now button.
        ColorUtils.setBackgroundTint(disarmBackground, white);

        color = getThemeColor(PanicStyle.getColorForPanicType(panicItem.getPanicType()));
        applyColor(color);
        String name = getUnitDescription();
        // Both branches put the unit description first. The partition variant also passes
        // partitionName as a second argument, so its template must hold two placeholders.
        if (hasMultiplePartitions) {
            String text = String.format(getMessageFormatter().getPanicSendingMessageForSystemPartition(panicItem.getPanicType()), name, partitionName);
            sendingInText.setText(text);
        } else {
            String text = String.format(getMessageFormatter().getPanicSendingMessage(panicItem.getPanicType()), name);
            sendingInText.setText(text);
        }

        sendNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showSignalFailed relabels this same button as retry, so retry also calls
                // abort().
                getPresenter().abort();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending-cancel flag is set before cancelCountDown, so it is already in place
                // while that call runs.
                getPresenter().setPendingCancel(true);
                getPresenter().cancelCountDown();
                clearFilters();
            }
        });

        disarmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().disarm();
                // The comingFrom flag chooses popBackStackTo(2) over clearFilters after the disarm
                // request.
                if (comingFrom) {
                    popBackStackTo(2);
                } else {
                    clearFilters();
                }
            }
        });
        // Paired with onPanicScreenHidden() in onDestroyView().
        getActivityHost().onPanicScreenShown();
        // While the view is built, the status bar takes a dimmed version of the panic colour.
        int dimmedColor = ColorUtils.dimColor(color);
        ColorUtils.setStatusBarColor(getActivityHost().getWindow(), dimmedColor);

        return layout;
    }

    @Override
    public void onStop() {

        if (countDownTimer != null) {
            countDownTimer.removeCallbacksAndMessages(null);
        }
        // Clears the flag that newInstance set, so the flag is true only from creation until the
        // first stop.
        ActivityHistoryState.INSTANCE.setReady(false);
        super.onStop();
    }

    @Override
    public void showSending(boolean hasOutputs) {
        // The sending state hides the countdown and the "sending in" line, then shows and
        // announces the sending text.
        countdownText.setVisibility(View.GONE);
        sendingInText.setVisibility(View.GONE);

        String text = getString(StringResources.panic_button_panic_sending);
        panicSentText.setText(text);
        panicSentText.announceForAccessibility(text);
        panicSentText.setVisibility(View.VISIBLE);
        stillWorkingText.setVisibility(View.GONE);

        // The cancel button becomes a white close button with panic-coloured text, the reverse of
        // its countdown look.
        TextView cancelText = (TextView) cancelButton.findViewById(ViewIds.panic_cancel_button_text);
        cancelText.setText(getString(StringResources.panic_button_close));
        ColorUtils.setBackgroundTint(cancelButton, white);
        cancelText.setTextColor(color);
        cancelButton.setContentDescription(getString(StringResources.panic_button_close));

        sendNowBackground.setVisibility(View.GONE);
        // With outputs, disarm stays visible but disabled at 0.4 alpha until startCountdown
        // enables it. Without outputs, disarm is hidden.
        if (hasOutputs) {
            disarmButton.setAlpha(0.4f);
            disarmBackground.setVisibility(View.VISIBLE);
            disarmButton.setEnabled(false);
        } else {
            disarmButton.setVisibility(View.GONE);
            disarmBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public void stopDotsAnimation() {
        // The flag is cleared even when no handler exists, but the count is reset only when there
        // is a handler to clear.
        dotsRunning = false;
        if (dotsHandler != null) {
            dotsCount = 0;
            dotsHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance rather than per view. Each message's arg1 is shown as
        // a string resource id.
        dotsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                setPanicSentText(msg.arg1);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onStop();
        // This runs after onCreateView, so it replaces the dimmed panic colour set there with the
        // account background colour.
        ColorUtils.setStatusBarColor(getActivityHost().getWindow(), getAppComponent().getAccountInfo().getBackgroundColor(requireContext()));
    }

    @Override
    public PanicAlarmCountDownPresenter createPresenter() {
        return new PanicAlarmCountDownPresenterImpl(getAppComponent());
    }

    @Override
    public void onPause() {
        super.onPause();
        stopDotsAnimation();
        if (countDownTimer != null) {
            countDownTimer.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void startDotsAnimation() {
        // A second call while the dots are running would post another runnable and double the tick
        // rate, so it returns early.
        if (dotsRunning) {
            return;
        }
        dotsRunning = true;

        final Runnable dotsRunnable = new Runnable() {
            @Override
            public void run() {
                // Tick by tick, the counts 0 to 3 show the text with "", ".", "..", "..."
                // appended, and the count then reaches 4. The next tick only resets the count to 0
                // and leaves "..." on screen. A full cycle therefore takes five seconds, and "..."
                // shows for two of them.
                if (dotsCount < 4) {
                    String dots = "";

                    for (int i = 0; i < dotsCount; i++) {
                        dots += ".";
                    }

                    String text = getString(StringResources.panic_button_still_working) + dots;

                    showStillWorking(text);

                    dotsCount++;
                } else {
                    dotsCount = 0;
                }

                // Reposts itself every 1000 ms until stopDotsAnimation removes it from the
                // handler.
                dotsHandler.postDelayed(this, 1000);

            }
        };

        // post rather than postDelayed, so the first tick draws at once.
        dotsHandler.post(dotsRunnable);
    }

    @Override
    public void startCountdown(final boolean disarmAvailable) {
        countDownTimer = new Handler();
        countDownTimer.postDelayed(new Runnable() {

            @Override
            public void run() {
                String name = getUnitDescription();
                if (hasMultiplePartitions) {
                    String result = String.format(getMessageFormatter().getPanicSentMessageForSystemPartition(panicItem.getPanicType()), name, partitionName);

                    panicSentText.setText(result);

                } else {
                    String result = String.format(getMessageFormatter().getPanicSentMessage(panicItem.getPanicType()), name);
                    panicSentText.setText(result);
                }
                // The sent message replaces any still-working text that the dots animation was
                // showing.
                panicSentText.setVisibility(View.VISIBLE);
                stillWorkingText.setVisibility(View.GONE);

                // Re-enables the disarm button that showSending dimmed and disabled. If disarm is
                // not available, the button and its background are removed.
                if (disarmAvailable) {
                    disarmButton.setEnabled(true);
                    disarmButton.setAlpha(1.0f);
                } else {
                    disarmButton.setVisibility(View.GONE);
                    disarmBackground.setVisibility(View.GONE);
                }

            }
        }, 1000L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.messageFormatter = null;
        getActivityHost().onPanicScreenHidden();
    }

    @Override
    public void showSignalFailed() {
        // Switches to the failed state: disarm is hidden and the send-now background returns, with
        // its button relabelled as retry.
        panicSentText.setText(getString(StringResources.panic_button_signal_failed));
        panicSentText.setVisibility(View.VISIBLE);
        stillWorkingText.setVisibility(View.GONE);
        disarmBackground.setVisibility(View.GONE);
        sendNowBackground.setVisibility(View.VISIBLE);
        sendNowButton.setText(StringResources.panic_button_retry);
    }

    @Override
    public void setCountdownTime(String time) {
        countdownText.setText(time);
    }

    @Override
    public int getPartitionId() {
        // Bundle.getInt returns 0 if newInstance did not store the key.
        return getArguments().getInt(EXTRA_PARTITION_ID);
    }
}
