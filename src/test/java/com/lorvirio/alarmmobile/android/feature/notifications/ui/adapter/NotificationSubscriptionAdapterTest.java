/*
 * Builds a NotificationSubscriptionAdapter with a null listener and a row factory that ignores its
 * listener argument, then checks that onCreateViewHolder returns the factory's holder type.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The new user setup screen builds its adapter with no listener and a row factory that ignores it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationSubscriptionAdapterTest {

    @Test
    public void newUserSetupRowsNeedNoListener() {
        // The lambda never uses its listener parameter, so the null given to the adapter never
        // reaches the holder.
        NotificationSubscriptionAdapter adapter = new NotificationSubscriptionAdapter(null,
                (parent, listener) -> new NewUserSetupNotificationSubscriptionItemViewHolder(parent, true));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // View type 0 is passed, and only the class of the returned holder is checked.
        assertTrue(adapter.onCreateViewHolder(parent, 0) instanceof NewUserSetupNotificationSubscriptionItemViewHolder);
    }
}
