/*
 * Offers lock commands as buttons on a card overlay and reports the user's choice to a
 * LockOptionsListener. getButtons builds the button list from lockType and hasUnlatch and keeps it
 * in options. onButtonClick maps the clicked index back to that list's option id and passes the
 * cardId as the device id. Tapping the overlay reports that it closed. When no listener is set,
 * both clicks are ignored.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;

import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter;

import java.util.ArrayList;

import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import ui.cardoverlay.CardOverlayHandle;

public class LockOptionsCard extends CardOverlayAdapter {

    public interface LockOptionsListener {
        void onOptionSelected(int deviceId, int type, CharSequence title);
        void onLockOptionsClosed();
    }

    private final CharSequence title;
    private final int lockType;
    private final int cardId;
    private final boolean secure;
    private LockOptionsListener listener;
    private final boolean hasUnlatch;

    private ArrayList<ButtonSpec> options;

    public LockOptionsCard(CardOverlayHandle handle, Context context, CharSequence title, int lockType, int cardId, boolean secure, boolean hasUnlatch) {
        super(handle, context);
        this.title = title;
        this.lockType = lockType;
        this.cardId = cardId;
        this.secure = secure;
        this.hasUnlatch = hasUnlatch;
    }

    /**
     * Pairs a button with the command id sent to the listener. Here 2 means lock, and 3 is used
     * for both unlock and unlatch.
     */
    private class LockOption extends ButtonSpec {
        LockOption(String name, int color, int iconId, int optionId) {
            super(name, color, iconId);
            this.optionId = optionId;
        }

        public int getOptionId() {
            return optionId;
        }

        private final int optionId;
    }

    /**
     * buttonIndex indexes the list built by the most recent getButtons call, so getButtons must
     * have run first. Example: lockType 0 with unlatch gives [unlatch, lock], and index 1 sends
     * option id 2.
     */
    @Override
    public void onButtonClick(int buttonIndex) {
        if (listener != null) {
            LockOption option = (LockOption) options.get(buttonIndex);
            listener.onOptionSelected(cardId, option.getOptionId(), title);
        }
    }

    @Override
    public void onOverlayClick() {
        if (listener != null) {
            listener.onLockOptionsClosed();
        }
    }

    @Override
    public CharSequence getAccessibilityLabel() {
        return getTitle() + "\n" + getString(StringResources.accessibility_lock_options);
    }

    @Override
    public String getSubtitle() {
        return getString(StringResources.locks_insecure_warning);
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    /**
     * The secure flag alone selects message mode. The subtitle is always the insecure warning
     * string.
     */
    @Override
    public boolean isMessageMode() {
        return secure;
    }

    /**
     * Builds a new list on every call and replaces options. Lock types 0, 3 and 1000000 get an
     * optional unlatch button followed by lock. Type 1000001 gets lock then unlock. Type 2 gets
     * unlock only. Any other type gets an empty list.
     */
    @Override
    public ArrayList<ButtonSpec> getButtons() {
        options = new ArrayList<>();
        if (lockType == 0 || lockType == 3 || lockType == 1000000) {
            if (hasUnlatch) {
                options.add(new LockOption(getString(StringResources.unlatch),
                        getColor(ColorResources.lock_unlocked),
                        IconIds.lockUnlockedAlias,
                        3));
            }
            options.add(new LockOption(getString(StringResources.lock),
                    getColor(ColorResources.lock_locked),
                    IconIds.lockLockedAlias,
                    2));
        } else if (lockType == 1000001) {

            options.add(new LockOption(getString(StringResources.lock),
                    getColor(ColorResources.lock_locked),
                    IconIds.lockLockedAlias,
                    2));
            options.add(new LockOption(getString(StringResources.unlock),
                    getColor(ColorResources.lock_unlocked),
                    IconIds.lockUnlockedAlias,
                    3));
        } else if (lockType == 2) {
            options.add(new LockOption(getString(StringResources.unlock),
                    getColor(ColorResources.lock_unlocked),
                    IconIds.lockUnlockedAlias,
                    3));
        }

        return options;
    }

    @Override
    public ArrayList<CheckBoxItem> getCheckBoxes() {
        return new ArrayList<>();
    }

    public void setListener(LockOptionsListener listener) {
        this.listener = listener;
    }
}
