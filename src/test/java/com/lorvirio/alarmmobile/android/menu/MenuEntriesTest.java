package com.lorvirio.alarmmobile.android.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import app.menu2.DefaultMenuDesign;
import app.menu2.FeatureMenuItem;
import app.menu2.SystemMenuDelegateProxy;
import app.menu2.SystemMenuPresenter;
import app.model.visibility.VisibilityState;
import app.ui.binding2.CustomerMenuBinding;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.menu.presenter.MenuPresenterImpl;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * After a login has stored its session, the main screen's side menu builds its entries as the menu screen does
 * (its system menu presenter over the customer menu layout, the menu presenter answering the entries' clicks):
 * each entry once, in the menu's order, log out and then home last (the entry selected while the dashboard
 * shows), and billing only when the account grants it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class MenuEntriesTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void signedInMenuListsItsEntriesInOrderWithBillingBehindItsCheck() throws Exception {
        FakeAndroidKeyStore.install();
        // the store outlives a test in this JVM: start from a stored session whose permissions have not loaded
        new SystemGroupStoreDelegate().clear();
        new SessionManager2().setSessionToken("session-token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).create().get();

        View menu = CustomerMenuBinding.inflate(main.getLayoutInflater(), main.getBinding().fragmentMenu, false).getRoot();
        SystemMenuPresenter systemMenu = new SystemMenuPresenter(false, false, new DefaultMenuDesign(), VisibilityState.DEFAULT,
                new SystemMenuDelegateProxy());
        systemMenu.showAnchorView(menu);
        MenuPresenterImpl presenter = new MenuPresenterImpl(main.alarmAppContract(), new SystemGroupStoreDelegate(),
                new SessionManager2(), R.color.menu_icon_color, R.color.menu_item_text_color, Locale.US);
        List<FeatureMenuItem> items = systemMenu.buildMenuItems(false, R.color.menu_icon_color, R.color.menu_item_text_color, presenter);

        List<String> names = new ArrayList<>();
        for (FeatureMenuItem item : items) {
            if (!item.getName().isEmpty()) {
                names.add(item.getName());
            }
        }
        assertEquals(names.toString(), names.size(), new HashSet<>(names).size());
        assertEquals(main.getString(R.string.menu_logout), names.get(names.size() - 2));
        assertEquals(main.getString(R.string.menu_alternate_home), names.get(names.size() - 1));
        assertTrue(names.toString(), names.contains(main.getString(R.string.menu_about)));
        assertTrue(names.toString(), names.contains(main.getString(R.string.menu_support)));
        assertFalse(names.toString(), names.contains(main.getString(R.string.billing_title)));
    }
}
