/*
 * Stores one caller ID mapping through CallerIdPreferences, then queries the app's content
 * provider at its phone_lookup path with a bare number and reads the display name from the
 * returned cursor, so the stored mapping and the provider's lookup have to meet through the shared
 * preferences.
 */
package com.lorvirio.alarmmobile.android.feature.automaticcallerid.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import app.callerid.CallerIdPreferences;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The contacts directory's phone lookup, as the phone's caller display asks it: a stored number gives its caller ID. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class CallerIdProviderTest {

    @Test
    public void phoneLookupGivesTheStoredCallerId() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored number is formatted while the lookup below uses digits only, so the test
        // passes only if the provider matches (555) 555-0100 against 5555550100.
        new CallerIdPreferences(app).setCallerIdMappings(Collections.singletonList(
                new CallerIDPhoneMapping("(555) 555-0100", "Monitoring Center", "7")));

        Uri uri = Uri.parse("content://com.lorvirio.alarmmobile.android.CallerIdProvider/phone_lookup/5555550100");
        try (Cursor cursor = app.getContentResolver().query(uri,
                new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // An empty cursor fails here; with a one-column projection the name sits at index 0.
            assertTrue(cursor.moveToFirst());
            assertEquals("Monitoring Center", cursor.getString(0));
        }
    }
}
