/*
 * Shows the selected customer's locks and lets the user lock or unlock them, either as a
 * single-lock panel or as a list of checkable rows. onCreateView builds the views. onStart shows
 * any cached lock list and may request a fresh one, and later list responses reach setLockItemList
 * through doHandleUpdate. The Lock and Unlock buttons open a confirmation dialog, and its result
 * in onDialogFinished sends one lock/unlock request for the checked lock ids. Row check flags
 * survive recreation through the saved bundle and are reapplied by index on the next list load. A
 * launcher shortcut passed in the arguments fires one command after a list is applied.
 */
package com.lorvirio.alarmmobile.android.feature.locks.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import permissions6.Capability;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LockShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.locks.permission.LocksPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.locks.webservice.listener.LockUnlockLocksRequestListener;
import feature.locks.LockUnlockLocksRequest;
import feature.locks.GetLocksListRequest;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.fragment.WebViewBasicFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.BrandingUtils;
import com.lorvirio.alarmmobile.android.util.ItemResourceUtils;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection;
import com.lorvirio.alarmmobile.android.util.collection.ResTuple;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;

import java.util.ArrayList;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps one of two display modes in step with the latest lock list. Polling state from the
 * application's polling manager decides which state each lock shows while a command is pending.
 */
public class LocksFragment extends AlarmFragment {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout mLocksListLayout;
    private LinearLayout mLockButtonsLayout;
    private LinearLayout mLockButton;
    private LinearLayout mUnlockButton;
    private TextView mNoLocksText;
    /**
     * Rows for multi-lock mode, in the order of the list that last rebuilt them; their index
     * positions line up with mCheckedLocksList when checks are saved and restored.
     */
    private ArrayList<LockViewItem> mLockViewItems;

    private BaseResourcesCollection mLockItemRes;
    /**
     * Check flags by row index. setLockItemList sizes it to the new list, the saved array replaces
     * it if one exists, and updateMultiLockUi reads it only up to its length.
     */
    private boolean[] mCheckedLocksList;
    /**
     * Saved instance state, held until the first list load takes the checked-locks array from it
     * and sets this to null, so checks are restored once only.
     */
    private Bundle mBundle;
    /**
     * True only on a fresh creation; onSaveInstanceState always stores false, so a recreated
     * fragment skips the automatic refresh in onStart.
     */
    private boolean mFirstTime = true;

    private LinearLayout mSingleLockLayout;
    private ImageView mSingleLockImage;
    private TextView mSingleLockName;
    private TextView mSingleLockState;
    private TextView mSingleLockWarning;

    /**
     * Set in setLockItemList when any lock in the list supports remote locking; it decides whether
     * the button bar is shown, and each row's refreshView reads it.
     */
    private boolean mHasAtLeastOneRemoteControlledLock;
    /**
     * Chooses between the row list and the single panel; getCheckedLockIds, validateShortcutAction
     * and doHandlePollingStarted all branch on it.
     */
    private boolean mMultipleLocksMode;
    /**
     * The only lock when the list has exactly one entry; it is read only on the branches where
     * mMultipleLocksMode is false.
     */
    private LockItem mSingleLock;

    private static final String SAVED_STATE_FIRST_TIME_FLAG = "FIRST_TIME";
    private static final String SAVED_STATE_CHECKED_LOCKS_LIST = "CHECKED_LOCKS_LIST";
    private static final String BUNDLE_EXTRA_ARGS_DESIRED_STATE = "desired_state";

    public static LocksFragment newInstance(Bundle args) {
        LocksFragment frag = new LocksFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_locks, container, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        ScrollView scrollViewContent = (ScrollView) inflater.inflate(R.layout.fragment_locks_list_content, mSwipeRefreshLayout, false);

        mLocksListLayout = (LinearLayout) scrollViewContent.findViewById(R.id.locks);
        mSingleLockLayout = (LinearLayout) scrollViewContent.findViewById(R.id.single_lock);
        mSingleLockImage = (ImageView) scrollViewContent.findViewById(R.id.single_lock_image);
        mSingleLockName = (TextView) scrollViewContent.findViewById(R.id.single_lock_name);
        mSingleLockState = (TextView) scrollViewContent.findViewById(R.id.single_lock_state);
        mSingleLockWarning = (TextView) scrollViewContent.findViewById(R.id.single_lock_warning);

        mLockItemRes = ItemResourceUtils.getLockResources(getAlarmActivity());

        // On a phone in landscape, the button bar is inflated from the stub inside the scroll
        // content, so it scrolls with the locks. In portrait or tablet landscape it comes from the
        // stub in the outer layout and stays fixed. The cast assumes the host is MainActivity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !((MainActivity) getActivity()).isTabletLandscapeMode()) {
            ViewStub stub = (ViewStub) scrollViewContent.findViewById(R.id.locks_buttons_viewstub);
            stub.inflate();
            mLockButtonsLayout = (LinearLayout) scrollViewContent.findViewById(R.id.locks_buttons);
        } else {
            ViewStub stub = (ViewStub) view.findViewById(R.id.locks_buttons_viewstub);
            stub.inflate();
            mLockButtonsLayout = (LinearLayout) view.findViewById(R.id.locks_buttons);
        }

        // Both lookups run after the stub is inflated, whichever branch ran, because the bar does
        // not exist before that.
        mUnlockButton = (LinearLayout) mLockButtonsLayout.findViewById(R.id.unlock_button);
        mLockButton = (LinearLayout) mLockButtonsLayout.findViewById(R.id.lock_button);

        mNoLocksText = (TextView) view.findViewById(R.id.no_locks_text);
        mLockViewItems = new ArrayList<LockViewItem>();

        // Wrapping the scroll content in the refresh layout is what makes pull-to-refresh act on
        // the lock list.
        mSwipeRefreshLayout.addView(scrollViewContent);
        // The image and the button bar stay hidden until setLockItemList receives at least one
        // lock.
        mSingleLockImage.setVisibility(View.GONE);
        mLockButtonsLayout.setVisibility(View.GONE);

        // A restored flag is always false, because onSaveInstanceState writes false.
        if(savedInstanceState != null)
            mFirstTime = savedInstanceState.getBoolean(SAVED_STATE_FIRST_TIME_FLAG);

        // Kept for later because the rows that the saved checks belong to do not exist until a
        // lock list arrives.
        mBundle = savedInstanceState;

        mUnlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> lockIds = getCheckedLockIds();

                // In single-lock mode getCheckedLockIds always returns the one lock, so this error
                // can appear only in multi-lock mode when no row is checked.
                if (lockIds.size() > 0) {
                    // 3 = unlock
                    showFragmentDialog(createCommandConfirmationDialog(R.string.locks_unlock_confirmation, 3));
                } else {
                    showGenericFragmentDialog(R.string.error_no_locks_selected);
                }
            }
        });

        mLockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> lockIds = getCheckedLockIds();

                if (lockIds.size() > 0) {
                    // 2 = lock
                    showFragmentDialog(createCommandConfirmationDialog(R.string.locks_lock_confirmation, 2));
                } else {
                    showGenericFragmentDialog(R.string.error_no_locks_selected);
                }

            }
        });

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always false, so after rotation onStart relies on the cache and polling instead of
        // forcing a refresh.
        outState.putBoolean(SAVED_STATE_FIRST_TIME_FLAG, false);

        // Save the state of the checked locks.
        int counter = 0;
        // Rebuilt from the current rows so the saved array's length matches the rows at save time.
        mCheckedLocksList = new boolean[mLockViewItems.size()];
        for(LockViewItem lockViewItem: mLockViewItems) {
            mCheckedLocksList[counter] = lockViewItem.isChecked();
            counter++;
        }
        outState.putBooleanArray(SAVED_STATE_CHECKED_LOCKS_LIST, mCheckedLocksList);
    }

    @Override
    public void onStart() {
        super.onStart();
        /* Load in cache result if it's available */
        GetLocksListResponse cachedResponse = this.getCachedResponse(GetLocksListResponse.class);
        // A cached list is shown at once and can fire a pending shortcut before any network
        // response.
        if (cachedResponse != null) {
            setLockItemList(cachedResponse);
            performShortcutAction();
        }
        // A refresh is requested only when nothing is polling, the cache wants refreshing, and
        // this is a fresh creation rather than a restore.
        if (!isPolling() && shouldRefreshCachedResponse(GetLocksListResponse.class) && mFirstTime) {
            doRefresh();
        }
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new LocksPermissionsChecker();
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public int getTitleResource() {
        return R.string.locks_screen_title;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public void doRefresh() {
        int selectedCustomerId = getSelectedCustomerId();
        // A value of -1 means no customer is selected; in that case no request is sent.
        if (selectedCustomerId != -1) {
            GetLocksListRequest locksRequest = new GetLocksListRequest(selectedCustomerId);
            locksRequest.setListener(new BaseModelRequestListener<>(locksRequest, getApplicationInstance()));
            getApplicationInstance().getRequestProcessor().submitRequest(locksRequest);
        }
    }

    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one createCommandConfirmationDialog gives the dialog builder. Only
        // result code 1 sends a command, using the desired state packed into the dialog's extra
        // args; it falls back to 2 (lock) if the key is missing.
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    Bundle extraArgs = data.getBundleExtra("extra_args");
                    int desiredState = extraArgs.getInt(BUNDLE_EXTRA_ARGS_DESIRED_STATE, 2);
                    sendLockingCommand(desiredState);
                }
                break;
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshableView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public boolean isUpdateRelevant(String responseClassName) {
        // Updates count as relevant for the list request and the lock/unlock request, compared by
        // canonical class name.
        return GetLocksListRequest.class.getCanonicalName().equals(responseClassName) ||
               LockUnlockLocksRequest.class.getCanonicalName().equals(responseClassName);
    }

    @Override
    public void doHandlePollingStarted(Bundle extraData) {
        int desiredState;

        // In single mode the panel and buttons show the target state that the polling manager
        // reports. In multi mode the checked rows are unchecked and redrawn, so the next command
        // needs a fresh selection; each setChecked call also recomputes the buttons.
        if (!mMultipleLocksMode) {
            desiredState = getApplicationInstance().getUberPollingManager().getDesiredLockState(mSingleLock.getId());
            updateLockUnlockButtons(desiredState);
            updateSingleLockUi(desiredState);
        } else {
            ArrayList<Integer> checkedLocks = getCheckedLockIds();

            for (LockViewItem item : mLockViewItems) {
                if (checkedLocks.contains(item.getLockItem().getId())) {
                    item.setChecked(false);
                    item.refreshView();
                }
            }
        }

        // Runs in both modes, after the views above have been updated.
        startAnimations();
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle extraData) {
        if (response instanceof GetLocksListResponse) {
            setLockItemList((GetLocksListResponse)response);
            performShortcutAction();
        }
    }

    @Override
    public Set<Integer> getPollingIds() {
        return getApplicationInstance().getUberPollingManager().getPollingLockIds();
    }

    private void setLockItemList(GetLocksListResponse response) {
        int desiredState;
        ArrayList<LockItem> items = response.getLocksList();

        // Instantiate this here because it will be the appropriate size for saving instance state.
        mCheckedLocksList = new boolean[items.size()];

        // Restore the state of the checked locks (from a rotation for example).
        if (mBundle != null) {
            // The saved array is used even if its length differs from the new list;
            // updateMultiLockUi guards the index. Setting mBundle to null stops later refreshes
            // from reapplying old checks.
            boolean[] savedCheckedLocks = mBundle.getBooleanArray(SAVED_STATE_CHECKED_LOCKS_LIST);
            mBundle = null;
            if (savedCheckedLocks != null) {
                mCheckedLocksList = savedCheckedLocks;
            }
        }

        if (items.size() > 0) {
            // Reset before the scan so that a list in which no lock supports remote locking clears
            // an earlier true value.
            mHasAtLeastOneRemoteControlledLock = false;

            mSingleLockImage.setVisibility(View.VISIBLE);

            for (LockItem item : items) {
                if (item.supportsRemoteLocking()) {
                    mHasAtLeastOneRemoteControlledLock = true;
                    break;
                }
            }

            mLockButtonsLayout.setVisibility(View.VISIBLE);
            // The final bar visibility depends only on the flag.
            mLockButtonsLayout.setVisibility(mHasAtLeastOneRemoteControlledLock ? View.VISIBLE: View.GONE);

            if (items.size() > 1) {
                mMultipleLocksMode = true;

                // Rows are rebuilt when the lock count changes or a row's lock id is not in the new
                // list. Otherwise each row is updated by matching lock id.
                boolean dataChanged = items.size() != mLockViewItems.size();
                // Example: rows for ids 4 and 7 with a new list of 7 and 4 give the same size and
                // every id found, so the rows are refreshed in place and keep their checks. A new
                // list of 4 and 9 misses id 7, so all rows are rebuilt.
                for (LockViewItem lvItem: mLockViewItems) {
                    boolean found = false;
                    for (LockItem lItem: items) {
                        found |= lvItem.getLockItem().getId() == lItem.getId();
                    }
                    dataChanged |= !found;
                }

                if (dataChanged) {
                    // Rebuilt rows start unchecked, and updateMultiLockUi applies
                    // mCheckedLocksList to them. Outside a restore that array is freshly all
                    // false, so a rebuild clears every check.
                    mLockViewItems.clear();

                    for (LockItem item: items) {
                        mLockViewItems.add(new LockViewItem(item));
                    }

                    // Only the rebuild path re-adds views. The in-place path keeps the existing
                    // row views in the layout and changes their contents.
                    updateMultiLockUi();
                } else {
                    for (LockViewItem lvItem: mLockViewItems) {
                        for (LockItem lItem: items) {
                            if (lvItem.getLockItem().getId() == lItem.getId()) {
                                lvItem.refreshView(lItem);
                                break;
                            }
                        }
                    }
                }

                // The buttons follow the common state of the checked rows, taken from
                // getMultiLockState.
                updateLockUnlockButtons(getMultiLockState());

                mLocksListLayout.setVisibility(View.VISIBLE);
                mSingleLockLayout.setVisibility(View.GONE);

            } else {
                mMultipleLocksMode = false;

                mSingleLock = items.get(0);

                // A new pulse animation is created and registered under the lock id on every list
                // load in single mode.
                ProgressPulseAnimation anim = new ProgressPulseAnimation(mSingleLockImage, mSingleLockState);
                registerAnimation(mSingleLock.getId(), anim);

                // The shown state starts as the reported status. While polling it becomes the
                // target state and the pulse starts. This checks isPolling() in general, where
                // rows check isPollingForId.
                desiredState = mSingleLock.getLockStatus();

                if (isPolling()) {
                    anim.start();
                    desiredState = getApplicationInstance().getUberPollingManager().getDesiredLockState(mSingleLock.getId());
                }

                updateSingleLockUi(desiredState);

                // A lock that is not securely enrolled gets the warning with a tappable support
                // link. Its buttons get state 0, which enables both buttons when the user has
                // write permission.
                if (mSingleLock.isSecurelyEnrolled()) {
                    updateLockUnlockButtons(desiredState);
                } else {
                    mSingleLockWarning.setVisibility(View.VISIBLE);
                    // The link movement method is what passes taps on the text to the
                    // ClickableSpan built by getLinkifiedWarningText.
                    mSingleLockWarning.setMovementMethod(LinkMovementMethod.getInstance());
                    mSingleLockWarning.setText(getLinkifiedWarningText());
                    updateLockUnlockButtons(0);
                }

                mLocksListLayout.setVisibility(View.GONE);
                mSingleLockLayout.setVisibility(View.VISIBLE);
            }


            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mNoLocksText.setVisibility(View.GONE);
        } else {
            // An empty list hides the refreshable content and shows the no-locks text instead.
            mMultipleLocksMode = false;
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mNoLocksText.setVisibility(View.VISIBLE);
        }

        // Runs for every list, empty or not.
        clearRefreshing();
    }

    private void performShortcutAction() {
        // The arguments may carry a shortcut. They are cleared after this first look, so a later
        // onStart or update does not resend the command.
        Bundle extraArgs = getArguments();

        if (extraArgs != null) {
            LockShortcutDetails shortcutDetails = extraArgs.getParcelable("SHORTCUT_DETAILS");

            if (shortcutDetails != null) {
                if (validateShortcutAction(shortcutDetails)) {
                    sendLockingCommand(shortcutDetails.getLockDesiredState());
                }
            }

            // Clear the extras so they aren't hanging around anymore.
            extraArgs.clear();
        }
    }

    private boolean validateShortcutAction(LockShortcutDetails shortcutDetails) {
        // A shortcut is valid only with write permission on locks and when its lock id matches a
        // row (multi mode) or the single lock. A match in multi mode also checks that row, so
        // sendLockingCommand includes it among the checked ids. Any failure asks the activity to
        // remove the shortcut and show a dialog.
        if (hasWritePermission(Capability.ZWAVE_LOCKS)) {
            if (mMultipleLocksMode) {
                for (LockViewItem lockViewItem : mLockViewItems) {
                    if (lockViewItem.getLockItem().getId() == shortcutDetails.getLockId()) {
                        lockViewItem.setChecked(true);
                        return true;
                    }
                }
            } else {
                if (mSingleLock.getId() == shortcutDetails.getLockId()) {
                    return true;
                }
            }
        }

        getAlarmActivity().removeInvalidShortcutAndShowDialog(shortcutDetails);
        return false;
    }

    private int getMultiLockState() {
        // Returns the state shared by all checked rows, using the target state for rows being
        // polled. It returns 0 when no row is checked or the states differ. Example: checked
        // states 2 and 2 give 2, while 2 and 3 give 0 and stop the loop early.
        int state = 0;
        boolean initialState = true;

        for (LockViewItem lockViewItem : mLockViewItems) {
            if (!lockViewItem.isChecked()) {
                continue;
            }

            int lockState = lockViewItem.getLockItem().getLockStatus();

            if (isPollingForId(lockViewItem.getLockItem().getId())) {
                lockState = getApplicationInstance().getUberPollingManager().getDesiredLockState(lockViewItem.getLockItem().getId());
            }

            if (initialState) {
                state = lockState;
                initialState = false;
            } else {
                // Mixed states among the checked locks
                if (state != lockState) {
                    state = 0;
                    break;
                }
            }
        }

        return state;
    }

    private void sendLockingCommand(int desiredState) {
        // The analytics label is "Lock" for state 2 and "Unlock" for any other value.
        ADCAnalyticsUtilsActions.feature("Locks", "Feature Screen", desiredState == 2 ? "Lock" : "Unlock");

        // The ids are read once and handed to both the request and its listener, so both see the
        // same set.
        ArrayList<Integer> checkedLocks = getCheckedLockIds();

        // One request carries every checked lock id together with the single desired state.
        LockUnlockLocksRequest lockRequest = new LockUnlockLocksRequest(getSelectedCustomerId(), checkedLocks, desiredState, true);
        lockRequest.setListener(new LockUnlockLocksRequestListener(lockRequest, getApplicationInstance(), checkedLocks, desiredState, "Feature Screen"));
        getApplicationInstance().getRequestProcessor().submitRequest(lockRequest);

        speakOpenClose(desiredState, getString(R.string.locks_locking), getString(R.string.locks_unlocking));

        // Show the indicator so the user knows something is happening.
        showProgressIndicator(false);
    }

    private void updateSingleLockUi(int desiredState) {
        // The tuple for the state supplies the text, polling text, colour and HD icon. The label
        // uses the polling text only while this lock id is polling.
        ResTuple lockRes = mLockItemRes.getResTuple(desiredState);

        mSingleLockName.setText(mSingleLock.getLockName());
        mSingleLockState.setText(isPollingForId(mSingleLock.getId()) ? lockRes.pollingStr : lockRes.str);
        mSingleLockState.setTextColor(lockRes.color);
        mSingleLockImage.setImageResource(lockRes.iconHd);
        BrandingUtils.setHDImageViewTint(mSingleLockImage, lockRes.color);
    }

    private void updateMultiLockUi() {
        // Does nothing while the fragment is detached, leaving the layout unchanged.
        if (isAdded()) {
            // Clears the list and re-adds every row, with a divider after each one, including the
            // last.
            mLocksListLayout.removeAllViews();

            // Restore the state of the checked locks (from a rotation for example).
            int counter = 0;
            for (LockViewItem item: mLockViewItems) {
                // Restore is by index. Rows beyond the saved array's length stay unchecked, and
                // extra saved entries are ignored. Each setChecked also recomputes the buttons.
                if (counter < mCheckedLocksList.length) {
                    item.setChecked(mCheckedLocksList[counter++]);
                }
                mLocksListLayout.addView(item.getRow());
                mLocksListLayout.addView(createDivider());
            }
        }
    }

    private void updateLockUnlockButtons(int desiredState) {
        // Without write permission both buttons are disabled whatever the state. With it, state 2
        // enables only Unlock, 3 only Lock, 0 both, and any other value neither.
        if (!hasWritePermission(Capability.ZWAVE_LOCKS)) {
            updateButton(mUnlockButton, false);
            updateButton(mLockButton, false);
        } else {
            switch (desiredState) {
                case 2:
                    updateButton(mUnlockButton, true);
                    updateButton(mLockButton, false);
                    break;
                case 3:
                    updateButton(mUnlockButton, false);
                    updateButton(mLockButton, true);
                    break;
                case 0:
                    updateButton(mUnlockButton, true);
                    updateButton(mLockButton, true);
                    break;
                default:
                    updateButton(mUnlockButton, false);
                    updateButton(mLockButton, false);
                    break;
            }
        }
    }

    private void updateButton(LinearLayout button, boolean enabled) {
        button.setEnabled(enabled);
        // Relies on the button layout having the glyph as child 0 and the text as child 1. The
        // text colour is read after text.setEnabled, so the glyph tint follows the text's enabled
        // or disabled colour.
        TextView text = (TextView)button.getChildAt(1);
        text.setEnabled(enabled);
        ImageView glyph = (ImageView) button.getChildAt(0);
        setGlyphTintColor(glyph, text.getCurrentTextColor());
        glyph.setEnabled(enabled);
    }

    private SpannableString getLinkifiedWarningText() {
        final String basicText = getString(R.string.warning_text_linkable);
        // Finds the first underlined run. Example: "Call <u>support</u> now" gives start 5 and
        // length 7. The stripped text is "Call support now", and the span 5 to 12 covers
        // "support".
        Pattern p = Pattern.compile("\\<u\\>([^<]+)\\</u\\>");
        Matcher m = p.matcher(basicText);

        SpannableString linkifiedText;

        if (m.find()) {
            int start = m.start();
            int length = m.group(1).length();
            // replaceAll strips every underline tag, but only the first match gets the clickable
            // span.
            String unlinkedText = m.replaceAll("$1");

            linkifiedText = new SpannableString(unlinkedText);

            linkifiedText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Tapping the link opens the support web page as a new fragment.
                    startNewFragment(WebViewBasicFragment.newInstance(WebViewItemEnum.CONTACT_SUPPORT, R.string.title_support), true);
                }
            }, start, start + length, 0);
        } else {
            // Without underline tags the text is parsed as HTML and has no clickable part.
            Spanned parsedHtml;
            parsedHtml = Html.fromHtml(basicText);
            linkifiedText = new SpannableString(parsedHtml);
        }

        return linkifiedText;
    }

    /**
     * Multi mode returns the checked rows' ids in row order. Single mode always returns a
     * one-element list with the single lock's id.
     */
    private ArrayList<Integer> getCheckedLockIds() {
        ArrayList<Integer> locks = new ArrayList<Integer>();

        if (mMultipleLocksMode) {
            for (LockViewItem lockViewItem : mLockViewItems) {
                if (lockViewItem.isChecked()) {
                    locks.add(lockViewItem.getLockItem().getId());
                }
            }
        } else {
            locks.add(mSingleLock.getId());
        }

        return locks;
    }

    /**
     * Request code 1 links the dialog to onDialogFinished, and the desired state travels in the
     * extra args to come back with the result.
     */
    private AlarmDialogFragmentNew createCommandConfirmationDialog(int confirmationStringResourceId, int desiredState) {
        Bundle extraArgs = new Bundle();
        extraArgs.putInt(BUNDLE_EXTRA_ARGS_DESIRED_STATE, desiredState);

        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)
                .message(confirmationStringResourceId)
                .positiveButton(R.string.proceed)
                .negativeButton(R.string.cancel)
                .extraArgs(extraArgs);

        return builder.build();
    }

    /**
     * One row view per lock. It keeps its own check flag, which setChecked keeps in step with the
     * checkbox widget.
     */
    public class LockViewItem {
        private LockItem mmLockItem;
        private View mmRow;
        private ImageView mmLockStatusGlyph;
        private ImageView mmLockInsecureGlyph;
        private CheckBox mmLockCheckBox;
        private TextView mmLockName;
        private TextView mmLockStatus;
        private TextView mmLockWarningText;

        private boolean mmChecked = false;

        public LockViewItem(LockItem lockItem) {
            mmLockItem = lockItem;
            // Inflated with the list as parent for layout parameters but not attached;
            // updateMultiLockUi adds the row.
            mmRow = LayoutInflater.from(getAlarmActivity()).inflate(R.layout.row_lock_item, mLocksListLayout, false);

            mmLockCheckBox = (CheckBox) mmRow.findViewById(R.id.lock_checkbox);
            mmLockInsecureGlyph = (ImageView) mmRow.findViewById(R.id.lock_insecure_glyph);
            mmLockName = (TextView) mmRow.findViewById(R.id.lock_name);
            mmLockStatus = (TextView) mmRow.findViewById(R.id.lock_status);
            mmLockStatusGlyph = (ImageView) mmRow.findViewById(R.id.lock_status_glyph);
            mmLockWarningText = (TextView) mmRow.findViewById(R.id.lock_status_warning_text);

            //Set up animations.
            ProgressPulseAnimation anim = new ProgressPulseAnimation(mmLockStatusGlyph, mmLockStatus);
            // The animation is registered by lock id so the fragment's startAnimations and
            // stopAnimation can reach it, and it starts at once if that id is already polling.
            registerAnimation(lockItem.getId(), anim);

            if (isPollingForId(lockItem.getId())) {
                anim.start();
            }

            mmRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled checkbox makes the whole row ignore taps.
                    if (mmLockCheckBox.isEnabled()) {
                        mmLockCheckBox.toggle();
                        // Toggling the widget and then calling setChecked copies the new value
                        // into mmChecked. setChecked already recomputes the buttons, so the next
                        // line repeats that step.
                        setChecked(mmLockCheckBox.isChecked());
                        updateLockUnlockButtons(getMultiLockState());
                    }
                }
            });

            refreshView(lockItem);
        }

        public void refreshView() {
            refreshView(mmLockItem);
        }

        public void refreshView(LockItem lockItem) {
            mmLockItem = lockItem;

            int desiredState = mmLockItem.getLockStatus();

            // While polling, the row shows the target state. Otherwise any pulse animation for
            // this id is stopped.
            if (isPollingForId(mmLockItem.getId())) {
                desiredState = getApplicationInstance().getUberPollingManager().getDesiredLockState(mmLockItem.getId());
            } else {
                stopAnimation(mmLockItem.getId());
            }

            // These checks run in order, and each later one overrides the checkbox settings of an
            // earlier one. The net result is a checkbox shown and enabled only for a lock that
            // supports remote locking and is securely enrolled. INVISIBLE keeps the checkbox's
            // space so the names stay aligned.
            if (!mHasAtLeastOneRemoteControlledLock) {
                mmLockCheckBox.setVisibility(View.GONE);
                mmLockCheckBox.setEnabled(false);
            }

            if (!mmLockItem.supportsRemoteLocking()) {
                mmLockCheckBox.setVisibility(View.INVISIBLE);
                mmLockCheckBox.setEnabled(false);
            } else {
                mmLockCheckBox.setVisibility(View.VISIBLE);
                mmLockCheckBox.setEnabled(true);
            }

            // An insecure lock swaps the status glyph for the insecure glyph and shows the linked
            // warning under the row.
            if (!mmLockItem.isSecurelyEnrolled()) {
                mmLockCheckBox.setVisibility(View.INVISIBLE);
                mmLockCheckBox.setEnabled(false);

                mmLockStatusGlyph.setVisibility(View.GONE);
                mmLockInsecureGlyph.setVisibility(View.VISIBLE);

                mmLockWarningText.setVisibility(View.VISIBLE);
                mmLockWarningText.setMovementMethod(LinkMovementMethod.getInstance());
                mmLockWarningText.setText(getLinkifiedWarningText());
            } else {
                mmLockInsecureGlyph.setVisibility(View.GONE);
                mmLockWarningText.setVisibility(View.GONE);
            }

            ResTuple lockRes = mLockItemRes.getResTuple(desiredState);
            mmLockName.setText(mmLockItem.getLockName());
            mmLockStatus.setText(isPollingForId(mmLockItem.getId()) ? lockRes.pollingStr : lockRes.str);
            mmLockStatus.setTextColor(lockRes.color);
            // Rows use the regular icon, while the single panel uses the HD icon.
            mmLockStatusGlyph.setImageResource(lockRes.icon);
            setGlyphTintColor(mmLockStatusGlyph, lockRes.color);
        }

        public boolean isChecked() {
            return mmChecked;
        }

        public LockItem getLockItem() { return mmLockItem; }

        /**
         * Keeps the flag and the widget in step, then recomputes the buttons from all rows.
         */
        public void setChecked(boolean checked) {
            mmChecked = checked;
            mmLockCheckBox.setChecked(mmChecked);

            updateLockUnlockButtons(getMultiLockState());
        }

        public View getRow() { return mmRow; }
    }
}
