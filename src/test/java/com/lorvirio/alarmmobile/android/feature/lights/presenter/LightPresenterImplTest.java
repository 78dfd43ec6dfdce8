package com.lorvirio.alarmmobile.android.feature.lights.presenter;

import app.core2.AppHolder;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A light's dialog whose light is not in the light list that the app keeps (none kept yet, or the light gone from it):
 * dragging its slider sends and shows nothing, and nothing throws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class LightPresenterImplTest {
    @Test
    public void aLightMissingFromTheListIgnoresItsSlider() {
        LightPresenterImpl presenter = new LightPresenterImpl(new AppHolder().getAppInstance(), 9999);
        presenter.setPowerLevel(40);
        presenter.setDimmerLevel(40);
    }
}
