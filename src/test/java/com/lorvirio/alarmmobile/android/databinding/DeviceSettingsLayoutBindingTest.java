/*
 * Inflates device_settings_layout through its generated DeviceSettingsLayoutBinding and checks
 * that each bound field is the same view that findViewById finds under the root. It then checks
 * that bind() on a layout lacking those views fails with a NullPointerException naming the first
 * missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The generated device_settings_layout inflates through its binding, which finds every view it binds.
 * Only resources are exercised, so a plain Application stands in for the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceSettingsLayoutBindingTest {

    @Test
    public void inflateBindsEveryViewOfTheLayout() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A null parent with attachToRoot false returns the layout's root unattached, so getRoot()
        // below is the inflated LinearLayout itself.
        DeviceSettingsLayoutBinding binding = DeviceSettingsLayoutBinding.inflate(inflater, null, false);

        LinearLayout root = binding.getRoot();
        // The layout's root view carries the content_layout id, so the binding's contentLayout
        // field and its root are one object.
        assertSame(root, binding.contentLayout);
        assertEquals(R.id.content_layout, root.getId());
        assertSame(binding.bottomItemsRecycler, root.findViewById(R.id.bottom_items_recycler));
        assertSame(binding.dateUpdated, root.findViewById(R.id.date_updated));
        assertSame(binding.errorTextView, root.findViewById(R.id.error_text_view));
        assertSame(binding.mainContent, root.findViewById(R.id.main_content));
        assertSame(binding.mainLayout, root.findViewById(R.id.main_layout));
        assertSame(binding.progressBar, root.findViewById(R.id.progress_bar));
        assertSame(binding.settingDescription, root.findViewById(R.id.setting_description));
        assertSame(binding.settingItemsRecycler, root.findViewById(R.id.setting_items_recycler));
        assertSame(binding.warningLayout, root.findViewById(R.id.warning_layout));
        assertSame(binding.warningText, root.findViewById(R.id.warning_text));

        // A view missing from the layout is named by its resource name.
        try {
            // An empty LinearLayout has none of the bound ids, so bind() stops at its first failed
            // lookup; the expected message shows bottom_items_recycler is the first one it checks.
            DeviceSettingsLayoutBinding.bind(new LinearLayout(RuntimeEnvironment.getApplication()));
            throw new AssertionError("bind() accepted a layout without its views");
        } catch (NullPointerException e) {
            // The full resource name, package prefix included, is resolved from the id when the
            // lookup fails, so renaming the view or the package changes this text.
            assertEquals("Missing required view with ID: com.lorvirio.alarmmobile.android:id/bottom_items_recycler",
                    e.getMessage());
        }
    }
}
