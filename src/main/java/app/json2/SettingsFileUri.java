/*
 * Subclasses supply a JSON file name, which getUri turns into an Android Uri through Uri.parse.
 */
package app.json2;

import ai.nami.sdk_ui_extensions.entry_point.NamiSdkUiExtensionsUri;

import android.net.Uri;

public abstract class SettingsFileUri implements NamiSdkUiExtensionsUri {
    public abstract String getFileName();

    @Override
    public final Uri getUri() {
        return Uri.parse(getFileName());
    }
}
