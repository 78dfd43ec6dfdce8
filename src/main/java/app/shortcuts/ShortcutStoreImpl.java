/*
 * Keeps launcher shortcut lists as JSON text in a private preferences file, one key per customer
 * id, and syncs them with the system ShortcutManager. Reads take the first customer whose stored
 * list is non-empty, while writes store the same JSON under every customer id passed in, so after
 * a save all those customers share one list. Gson restores each entry as a concrete
 * BaseShortcutDetails subtype chosen by its "Type" field. addShortcuts rebuilds the dynamic
 * shortcuts from the stored list, and removeShortcut edits the stored list and disables the
 * matching system shortcut.
 */
package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.BaseShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.DoorbellShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.GarageDoorShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.GateShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LightShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LockShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.SecurityShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.ShadeShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.ThermostatShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.VideoShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LauncherShortcut;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.prefs3.SharedPreferencesStore;
import app.util4.Logger2;
import launcher.shortcuts.ShortcutUtils;

public class ShortcutStoreImpl implements ShortcutManager2 {

    private final SharedPreferencesStore prefs;

    private Gson gson;

    private ShortcutManager shortcutManager;

    public ShortcutStoreImpl(Context context) {
        prefs = new SharedPreferencesStore(context.getSharedPreferences("SHORTCUT_PREFERENCE_KEY", Context.MODE_PRIVATE));
        // getSystemService can return null, so every use of shortcutManager below is guarded by a
        // null check.
        shortcutManager = context.getSystemService(ShortcutManager.class);
        // gson must exist before any load or save, because loadShortcuts and saveShortcuts use it
        // without a null check.
        initGson();
    }

    /**
     * Returns a new ArrayList rather than the fixed-size Arrays.asList view, since removeShortcut
     * calls remove on the result.
     */
    private ArrayList<LauncherShortcut> loadShortcuts(final int customerId) {
        final String json = prefs.getString("SHORTCUT_LIST_" + customerId, "");
        // A missing key yields the default text, which returns an empty list without calling Gson.
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        final BaseShortcutDetails[] systems = gson.fromJson(json, BaseShortcutDetails[].class);
        return new ArrayList<>(Arrays.asList(systems));
    }

    /**
     * Initializes the Gson instance with a RuntimeTypeAdapterFactory for BaseShortcutDetails.
     */
    private void initGson() {
        // The third argument true keeps the "Type" field in the JSON rather than having the
        // factory add or strip it, and labels "1" to "9" pick the subtype, so changing a label
        // stops previously stored lists from being read back.
        final RuntimeTypeAdapterFactory<BaseShortcutDetails> runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory
                .of(BaseShortcutDetails.class, "Type", true)
                .registerSubtype(SecurityShortcutDetails.class, Integer.toString(1))
                .registerSubtype(VideoShortcutDetails.class, Integer.toString(2))
                .registerSubtype(LockShortcutDetails.class, Integer.toString(3))
                .registerSubtype(GarageDoorShortcutDetails.class, Integer.toString(4))
                .registerSubtype(LightShortcutDetails.class, Integer.toString(5))
                .registerSubtype(ThermostatShortcutDetails.class, Integer.toString(6))
                .registerSubtype(ShadeShortcutDetails.class, Integer.toString(7))
                .registerSubtype(DoorbellShortcutDetails.class, Integer.toString(8))
                .registerSubtype(GateShortcutDetails.class, Integer.toString(9));

        // Only fields marked with @Expose are written or read, so a new field is not persisted
        // unless it has that annotation.
        gson = new GsonBuilder()
                .registerTypeAdapterFactory(runtimeTypeAdapterFactory)
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    @Override
    public void addShortcuts(Context context, Set<Integer> customerIds) {
        // The whole method does nothing if any dynamic shortcut already exists, so it only fills
        // an empty dynamic set.
        if (shortcutManager != null && shortcutManager.getDynamicShortcuts().isEmpty()) {
            // Re-enable pinned shortcuts that belong to one of the given customers
            final List<ShortcutInfo> pinned = shortcutManager.getPinnedShortcuts();
            ArrayList<String> toEnable = new ArrayList<>();
            for (ShortcutInfo shortcutInfo : pinned) {
                // Reads CUSTOMER_ID from the first intent's extras; Bundle.getInt returns 0 when
                // the key is absent, so such a pinned shortcut matches only if 0 is in
                // customerIds.
                if (customerIds.contains(shortcutInfo.getIntents()[0].getExtras().getInt("CUSTOMER_ID"))) {
                    toEnable.add(shortcutInfo.getId());
                }
            }
            shortcutManager.enableShortcuts(toEnable);

            ArrayList<LauncherShortcut> shortcuts = getShortcuts(customerIds);

            ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();
            for (int i = 0; i < shortcuts.size(); i++) {
                LauncherShortcut shortcut = shortcuts.get(i);
                if (customerIds.contains(shortcut.getPriority())) {
                    // The index i is the shortcut's position in the stored list, not its position
                    // among the kept entries.
                    shortcutInfos.add(ShortcutUtils.createShortcutInfo(shortcut, context, i));
                } else {
                    // removeShortcut reloads and rewrites the stored list, but the list this loop
                    // walks is not changed, so i stays valid.
                    removeShortcut(customerIds, shortcut.getId());
                }
            }

            // Replaces the entire dynamic set with the entries built here; an empty list leaves no
            // dynamic shortcuts.
            shortcutManager.setDynamicShortcuts(shortcutInfos);
        }
    }

    @Override
    public ArrayList<LauncherShortcut> getShortcuts(final Set<Integer> customerIds) {
        // An empty customerIds set, or one where every stored list is empty, returns an empty
        // list.
        ArrayList<LauncherShortcut> shortcuts = new ArrayList<>();

        // Returns the first non-empty shortcut list among the given customers
        for (final Integer customerId : customerIds) {
            shortcuts = loadShortcuts(customerId);

            if (!shortcuts.isEmpty()) {
                break;
            }
        }

        return shortcuts;
    }

    @Override
    public void saveShortcuts(final Set<Integer> customerIds, final ArrayList<LauncherShortcut> launcherShortcuts) {
        // Serializes once and writes identical text under each customer id, overwriting whatever
        // each customer held before.
        final String json = gson.toJson(launcherShortcuts);
        Logger2.logInfo(json);

        for (final Integer customerId : customerIds) {
            prefs.putString("SHORTCUT_LIST_" + customerId, json);
        }

    }

    /**
     * This method will remove a shortcut using the {@link LauncherShortcut}s id and disable it
     *
     * @param customerIds      The customers that should be checked for the shortcut
     * @param launcherShortcut The id of the shortcut that should be removed
     */
    @Override
    public void removeShortcut(final Set<Integer> customerIds, String launcherShortcut) {
        // Example: with ids {5,7}, 5 stored empty and 7 stored [a,b], removing a loads [a,b] from
        // 7, then writes [b] under both 5 and 7.
        final ArrayList<LauncherShortcut> shortcuts = getShortcuts(customerIds);

        for (int i = 0; i < shortcuts.size(); i++) {
            if (shortcuts.get(i).getId().equals(launcherShortcut)) {
                //Remove the shortcut from the store
                shortcuts.remove(i);
                // Stops at the first match, so a duplicate id stays in the list, and removing
                // while indexing forward does not skip an entry.
                break;
            }
        }

        // Saves even when no entry matched, which still copies the loaded list to every given
        // customer.
        saveShortcuts(customerIds, shortcuts);

        if (shortcutManager != null) {
            final ArrayList<String> toRemove = new ArrayList<>();
            toRemove.add(launcherShortcut);
            // Disables the id in the system even when it was not found in the stored list.
            shortcutManager.disableShortcuts(toRemove);
        }
    }

}
