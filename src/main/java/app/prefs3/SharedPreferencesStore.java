/*
 * Implements PreferenceStore over an Android SharedPreferences. Reads go straight to the
 * preferences, while writes go through a single Editor that is created lazily and then reused. The
 * plain put methods, clear and remove commit at once. The WithCommit variants let a caller stage
 * several writes with the flag false and then commit them all with a final call whose flag is
 * true.
 */
package app.prefs3;

import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreferencesStore implements PreferenceStore {
    /**
     * Created on the first write and never replaced, so writes staged without a commit stay
     * pending here until a later commit.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    public SharedPreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private void ensureEditor() {
        if (this.editor == null) this.editor = this.preferences.edit();
    } /* ensureEditor */

    /**
     * At commit an Editor applies clear before its puts, so writes staged earlier survive while
     * the stored keys are dropped.
     */
    @Override public void clear() {
        this.ensureEditor();
        this.editor.clear();
        this.editor.commit();
    } /* clear */

    public boolean contains(String string) {
        return this.preferences.contains(string);
    } /* contains */

    public Set<String> getAllKeys() {
        // Built from getAll, so it shows only committed values, not edits still pending on the
        // editor.
        return this.preferences.getAll().keySet();
    } /* getAllKeys */

    @Override public boolean getBoolean(final String string, final boolean bl) {
        return this.preferences.getBoolean(string, bl);
    } /* getBoolean */

    @Override public int getInt(final String string, final int n) {
        return this.preferences.getInt(string, n);
    } /* getInt */

    public long getLongValue(final String string, final long l) {
        return this.preferences.getLong(string, l);
    } /* getLongValue */

    @Override public String getString(final String string, final String string2) {
        return this.preferences.getString(string, string2);
    } /* getString */

    public String getStringValue(final String string) {
        // Returns null when the key is absent.
        return this.preferences.getString(string, (String)null);
    } /* getStringValue */

    public Set<String> getStringSetValue(final String string, final Set<String> set) {
        return this.preferences.getStringSet(string, set);
    } /* getStringSetValue */

    @Override public void putBoolean(final String string, final boolean bl) {
        this.putBooleanWithCommit(string, bl, true);
    } /* putBoolean */

    public void putBooleanWithCommit(final String string, final boolean bl, final boolean bl2) {
        this.ensureEditor();
        this.editor.putBoolean(string, bl);
        // With bl2 false the value is only staged; reads see it only after a later commit from a
        // true-flag write, clear or remove.
        if (bl2) this.editor.commit();
    } /* putBooleanWithCommit */

    @Override public void putInt(final String string, final int n) {
        this.putIntWithCommit(string, n, true);
    } /* putInt */

    public void putIntWithCommit(final String string, final int n, final boolean bl) {
        this.ensureEditor();
        this.editor.putInt(string, n);
        if (bl) this.editor.commit();
    } /* putIntWithCommit */

    public void putLong(final String string, final long l) {
        this.putLongWithCommit(string, l, true);
    } /* putLong */

    public void putLongWithCommit(final String string, final long l, final boolean bl) {
        this.ensureEditor();
        this.editor.putLong(string, l);
        if (bl) this.editor.commit();
    } /* putLongWithCommit */

    @Override public void putString(final String string, final String string2) {
        this.putStringWithCommit(string, string2, true);
    } /* putString */

    public void putStringSet(final String string, final Set<String> set) {
        this.putStringSetWithCommit(string, set, true);
    } /* putStringSet */

    public void putStringWithCommit(final String string, final String string2, final boolean bl) {
        this.ensureEditor();
        this.editor.putString(string, string2);
        if (bl) this.editor.commit();
    } /* putStringWithCommit */

    public void putStringSetWithCommit(final String string, final Set<String> set, final boolean bl) {
        this.ensureEditor();
        this.editor.putStringSet(string, set);
        if (bl) this.editor.commit();
    } /* putStringSetWithCommit */

    /**
     * Committing here also flushes any writes staged earlier on the shared editor.
     */
    public void remove(final String string) {
        this.ensureEditor();
        this.editor.remove(string);
        this.editor.commit();
    } /* remove */

    public SharedPreferencesStore() {
    }
} /* SharedPreferencesStore */
