package com.lorvirio.alarmmobile.android.util;

import android.app.Activity;
import android.view.View;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter;

/**
 * Allows presenters to persist their state through orientation and activity
 * stops. Presenters stored here should be able to rebuild
 * their entire state.
 */
public class PresenterCache {
    /**
     * Presenters stay until remove() or clear(). Mailbox items stay until taken or cleared.
     */
    private final SimpleArrayMap<String, AlarmPresenter<?, ?>> presenters;
    private final SimpleArrayMap<String, Object> presentersMailbox;
    /**
     * Private constructor assure the singleton pattern.
     */
    private PresenterCache() {
        presenters = new SimpleArrayMap<>();
        presentersMailbox = new SimpleArrayMap<>();
    }
    /**
     * Created eagerly and shared by every caller, which is why every method locks on this one
     * instance.
     */
    private static final PresenterCache instance = new PresenterCache();
    public static PresenterCache getInstance() {
        return instance;
    }
    /**
     * Cache a presenter for future recovery.
     * @param cacheKey unique key to identify the presenter. Present the same
     *                 key for recovery.
     * @param presenter presenter to cache.
     */
    public synchronized void cache(String cacheKey, AlarmPresenter<?, ?> presenter) {
        // Caching under a key already in use replaces the earlier presenter.
        presenters.put(cacheKey, presenter);
    }
    /**
     * Attempt to recover a presenter with the matching key from the cache. If the
     * presenter is not found, create one using the presenterFactory and cache it.
     */
    @SuppressWarnings("unchecked")
    public synchronized <P extends AlarmPresenter<?, ?>> P getAndCache(String cacheKey, PresenterFactory<P> presenterFactory) {
        // Lookup and creation run under one lock, so concurrent callers with the same key get the
        // same presenter and onCreate() runs once for it. If the factory returns null, nothing is
        // cached and the next call tries the factory again.
        P presenter = (P) get(cacheKey);
        if (presenter == null) {
            presenter = presenterFactory.createPresenter();
            if (presenter != null) {
                presenter.onCreate();
                cache(cacheKey, presenter);
            }
        }
        return presenter;
    }
    /**
     * Cache any object by simultaneously putting it in the "mailbox". The "mailbox" is a special cache
     * where an object is received then immediately discarded for reading. It is essentially a "single-read"
     * cache.
     * <p />
     * Use this method to cache an object for later retrieval by another class.
     * <p />
     * <b>This does not allow for the caching of Views, Fragments or Activities</b>
     *
     * @param cacheKey unique key to identify the object. Call takeMailboxItem() with the same key to retrieve
     *                 the object.
     * @param mailboxItem object to cache. Cannot be a View, Fragment, or Activity.
     */
    public synchronized void cacheMailboxItem(String cacheKey, Object mailboxItem) {
        // The check runs before the put, so a rejected item never enters the mailbox.
        if (mailboxItem instanceof View || mailboxItem instanceof Fragment || mailboxItem instanceof Activity) {
            //Oops! We've intentionally made it so that views, or anything tied to the hierarchy
            //will not be cached here. That is to ensure that those views are not accidentally
            //cached.
            throw new RuntimeException();
        }
        // An item not yet taken is overwritten by a later put with the same key.
        presentersMailbox.put(cacheKey, mailboxItem);
    }
    /**
     * Remove a presenter from the cache. This <em>should</em> be called when
     * the presenter's onDestroy() method is called.
     */
    public synchronized void remove(String cacheKey) {
        presenters.remove(cacheKey);
    }
    /**
     * @param cacheKey key associated with the presenter to retrieve.
     * @return cached presenter or null if the presenter could not be found.
     */
    @SuppressWarnings("unchecked")
    public final synchronized <T extends AlarmPresenter<?, ?>> T get(String cacheKey) {
        // A key that is absent gives null.
        T presenter = (T)presenters.get(cacheKey);
        if (presenter == null) {
            return null;
        } else {
            return presenter;
        }
    }
    /**
     * Retrieve the object from cache then immediately remove it.
     *
     * @param cacheKey key associated with the item to retrieve.
     * @return cached item or null if the item could not be found.
     */
    public synchronized Object takeMailboxItem(String cacheKey) {
        //Will simultaneously remove and return the cached item
        return presentersMailbox.remove(cacheKey);
    }
    /**
     * Clears the internal cache.
     */
    public synchronized void clear() {
        // Drops both maps without calling anything on the cached presenters.
        presenters.clear();
        presentersMailbox.clear();
    }
}
