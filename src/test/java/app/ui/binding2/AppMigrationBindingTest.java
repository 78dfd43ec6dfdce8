package app.ui.binding2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvirio.alarmmobile.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The migration screens import these bindings under the names of their layouts
 * (AppSettingMigrationRemoveDeviceLayoutBinding, AppSettingMigrationSummaryLayoutBinding): each
 * layout holds every view that the binding's bind() looks up, or bind() throws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppMigrationBindingTest {

    private static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false);
    }

    @Test
    public void removeDeviceLayoutBinds() {
        View root = inflate(R.layout.app_setting_migration_remove_device_layout);
        assertEquals(root, AppMigrationBinding.bind(root).getRoot());
    }

    @Test
    public void summaryLayoutBinds() {
        View root = inflate(R.layout.app_setting_migration_summary_layout);
        assertEquals(root, AppMigrationBinding2.bind(root).getRoot());
    }
}
