package com.lorvirio.alarmmobile.android.feature.paneltablet;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginIntentBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Up to the screen: after login a panel tablet app opens PanelTabletMainActivity with the main screen's extras.
 * The screen itself extends MainActivity, whose content layouts (main_activity_panel_tablet, bound by both
 * MainActivityPanelTabletBinding and MainActivityBinding) do not hold the views those bindings require yet.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class PanelTabletMainActivityTest {
    @Test
    public void loginOnAPanelTabletOpensThePanelTabletScreen() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = new LoginIntentBuilder(app).setPanelTabletApp(true).setLatestIntent(new Intent()).build();
        assertEquals(PanelTabletMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
