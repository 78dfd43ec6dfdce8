/*
 * Checks that resetAll on the shared ActivityFilterStores instance clears the primary store's
 * business hour filter: the test stores one, resets all stores, then reads the filter back as
 * null.
 */
package activityhistory2;

import static org.junit.Assert.assertNull;

import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** Signing out resets the saved activity filters, the business hour card's View More filter among them. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ActivityFilterStoresTest {
    @Test
    public void resetAllClearsTheBusinessHourFilter() {
        // Any non-null filter shows the reset; the values given to the constructor are never
        // checked, only that the data is gone afterwards.
        ActivityFilterStores.INSTANCE.getPrimaryStore().setBusinessHourFilterData(new BusinessHourCategorizedFilterData(3, "12;13"));

        ActivityFilterStores.INSTANCE.resetAll();

        assertNull(ActivityFilterStores.INSTANCE.getPrimaryStore().getBusinessHourFilterData());
    }
}
