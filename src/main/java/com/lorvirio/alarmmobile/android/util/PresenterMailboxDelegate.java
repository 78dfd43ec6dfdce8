package com.lorvirio.alarmmobile.android.util;

import java.io.Serializable;

/**
 * Carries an object from one presenter to the next through the PresenterCache mailbox: only its
 * mailbox id travels in a Bundle, the object itself stays in memory.
 */
public class PresenterMailboxDelegate<I> implements Serializable {

    private final String mMailboxId;

    public PresenterMailboxDelegate(String mailboxId) {
        mMailboxId = mailboxId;
    }

    public String getMailboxId() {
        return mMailboxId;
    }

    public void putMailboxItem(PresenterCache presenterCache, I mailboxItem) {
        presenterCache.cacheMailboxItem(mMailboxId, mailboxItem);
    }

    /** Removes the item from the mailbox and returns it; null when it was already taken. */
    @SuppressWarnings("unchecked")
    public I takeMailboxItem(PresenterCache presenterCache) {
        return (I) presenterCache.takeMailboxItem(mMailboxId);
    }

    /** Takes the item only when this delegate's mailbox is the expected one. */
    public I takeMailboxItem(PresenterCache presenterCache, String expectedMailboxId) {
        return mMailboxId.equals(expectedMailboxId) ? takeMailboxItem(presenterCache) : null;
    }
}
