/*
 * Persists per-customer account data and permission levels in shared preferences and serves them
 * back as an in-memory CustomerSessionRegistry. Each customer value lives under a key built from
 * "C", the customer id and a suffix. The id list is stored under "CIL" and the default id under
 * "DCI". getSession builds the registry lazily from those keys and then gives it the enterprise
 * settings read through SystemGroupPreferences. saveCustomers and addCustomer write keys first and
 * then update the registry, while clearPermissions drops it so the next access rebuilds it. The
 * selected customer id is held only in memory and decides which custom data is pushed to the
 * ApptentiveFacade.
 */
package app.session;

import android.content.Context;

import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties;
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem;
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject;
import com.lorvirio.alarmmobile.model.feature.optional.apptentive.CustomData;
import com.lorvirio.alarmmobile.model.shared.AlarmException;
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem;
import com.lorvirio.alarmmobile.model.shared.permissions.PermissionItem;

import app.util4.Logger2;
import app.util4.StringUtils;
import app.apptentive.ApptentiveFacade;
import app.welvalor.LoadStatus;
import app.events.model.CustomerSession;
import app.events.model.CustomerSessionRegistry;
import permissions6.AccessLevel;
import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;
import permissions6.PermissionsMap;
import app.prefs3.SharedPreferencesStore;
import logging2.CrashReporter;
import app.customer2.SystemGroupManager;
import app.customer2.SystemGroupPreferences;
import systems.SystemGroup2;
import systems.SystemUnit;
import app.util3.GsonHolder;
import app.util3.StringListKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public class CustomerPermissionStore extends SharedPreferencesStore {
    /**
     * Receives the selected customer's custom data each time selectCustomer runs.
     */
    private final ApptentiveFacade customDataView;
    /**
     * Reads and writes the enterprise and system group keys in this same preferences file; each
     * call passes this store as the storage.
     */
    private final SystemGroupPreferences enterpriseHelper;
    /**
     * Zero means no customer has been selected yet and makes getSelectedCustomer build the
     * registry; -1 selects the placeholder customer.
     */
    private int selectedCustomerId;
    /**
     * Cached registry. It is null until first use and again after clearPermissions, so after a
     * clear the next read rebuilds it from the stored keys.
     */
    private CustomerSessionRegistry session;

    public CustomerPermissionStore(Context context, ApptentiveFacade apptentiveFacade) {
        // Mode 0 is Context.MODE_PRIVATE.
        super(context.getSharedPreferences("CUSTOMER_PERMISSIONS_PREFERENCE_KEY", 0));
        customDataView = apptentiveFacade;
        enterpriseHelper = new SystemGroupPreferences();
    }

    /**
     * Builds the registry once, in this order: the default id, one session per id in the "CIL"
     * list, a check of the current selection, and then the enterprise settings.
     */
    private CustomerSessionRegistry getSession() {
        if (session == null) {
            // The field is set before the loop so that selectCustomer below, which reaches
            // getSelectedCustomer and getSession again, finds this registry instead of starting a
            // second build.
            session = new CustomerSessionRegistry(loadDefaultCustomerId());
            for (Integer num : loadCustomerIds()) {
                session.addSession(buildCustomer(num));
            }
            int customerId = selectedCustomerId;
            // An existing selection is kept only if that customer is still stored; otherwise the
            // id the registry reports as its customer id is selected.
            if (customerId == 0 || !session.hasSession(customerId)) {
                selectCustomer(session.getCustomerId());
            }
            // Enterprise settings are applied after the selection, so the custom-data refresh
            // started by selectCustomer above runs before they are in place.
            session.applySettings(getLinkedRoles(), getMenuGroups(), getSystemGroupMenuItems(), getEnterpriseLevel(), isEnterprise(), isEnterpriseActive());
        }
        return session;
    }

    private SystemGroupManager getPermissions() {
        return getSession().getSceneSettings();
    }

    /**
     * Returns null when the customer has no "CD" key. Otherwise each ";"-separated piece is parsed
     * by Gson into a CustomData, so "C42CD" holding two JSON objects joined by ";" gives a list of
     * two.
     */
    private List<CustomData> loadCustomData(int customerId) {
        String joined = getString("C" + customerId + "CD", null);
        if (joined == null) {
            return null;
        }
        return StringListKt.split(joined, ";", customData -> (CustomData) GsonHolder.INSTANCE.getGson().fromJson(customData, CustomData.class));
    }

    /**
     * Reads the comma-separated id list and skips pieces that are not integers, so "" gives an
     * empty list and "12,x,7" gives [12, 7]. The trailing comma written by saveCustomers leaves no
     * empty piece, because String.split drops trailing empty strings.
     */
    private ArrayList<Integer> loadCustomerIds() {
        String string = getString("CIL", "");
        if ("".equals(string)) {
            Logger2.logDebug("CUSTOMER_ID_LIST_KEY=empty");
        }
        String str = "";
        if (string == null) {
            Logger2.logDebug("CUSTOMER_ID_LIST_KEY=null");
        } else {
            str = string;
        }
        String[] split = str.split(",");
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (String str2 : split) {
            try {
                arrayList.add(Integer.valueOf(Integer.parseInt(str2)));
            } catch (NumberFormatException unused) {
            }
        }
        return arrayList;
    }

    /**
     * Assembles a session only from stored keys. Endpoints and load state are not passed here, so
     * callers that have them set them afterwards, as saveCustomers and addCustomer do.
     */
    private CustomerSession buildCustomer(int customerId) {
        return new CustomerSession(customerId,
                loadCustomerName(customerId),
                loadUserDisplayName(customerId),
                loadTimeZone(customerId),
                loadDisplayUnit(customerId),
                loadPermissionSet(customerId),
                isLicensed(customerId),
                loadCustomData(customerId),
                isCustomerEnabled(customerId),
                isAutoSyncEnabled(customerId),
                loadAccessFlag(customerId),
                loadVersionString(customerId),
                loadAccessSettings(customerId),
                loadPhoneCode(customerId),
                loadUserAccessSettings(customerId),
                loadUserAccessCode(customerId));
    }

    private String loadCustomerName(int customerId) {
        return getString("C" + customerId + "CT", "");
    }

    private int loadDisplayUnit(int customerId) {
        // The stored value is the decimal text written by saveCustomer. A missing key gives 0, and
        // non-numeric text would throw NumberFormatException.
        return Integer.valueOf(getString("C" + customerId + "DU", "0"));
    }

    /**
     * Reads the level stored under "C" + id + "P" + capability value, for example "C42P3". A
     * stored NONE or a missing key leaves the manager untouched, so only levels other than NONE
     * are set.
     */
    private void loadPermissionSetting(PermissionsManager out, int customerId, Capability capability) {
        String wtf = "C" + customerId + "P" + capability.getValue();
        int i = getInt(wtf, AccessLevel.NONE.getValue());
        if (AccessLevel.fromValue(i) != AccessLevel.NONE) {
            out.setLevel(capability, AccessLevel.fromValue(i));
        }
    }

    private boolean isLicensed(int customerId) {
        return getBoolean("C" + customerId + "PL", false);
    }

    /**
     * Fills a fresh PermissionsMap from every capability except NOT_SET, which is never looked up.
     */
    private PermissionsManager loadPermissionSet(int customerId) {
        PermissionsMap permissionsMap = new PermissionsMap();
        for (Capability capability : Capability.values()) {
            if (capability != Capability.NOT_SET) {
                loadPermissionSetting(permissionsMap, customerId, capability);
            }
        }
        return permissionsMap;
    }

    private int getEnterpriseLevel() {
        return this.enterpriseHelper.getSelectedSystemGroupId(this);
    }

    private List<SystemGroupMenuItem> getSystemGroupMenuItems() {
        return this.enterpriseHelper.getSystemGroupMenuItems(this);
    }

    private List<SystemUnit> getMenuGroups() {
        return this.enterpriseHelper.getSystemUnits(this);
    }

    private boolean isEnterprise() {
        return this.enterpriseHelper.isEnterpriseEnabled(this);
    }

    private boolean isEnterpriseActive() {
        return this.enterpriseHelper.isSystemMenuEnabled(this);
    }

    private List<Integer> getEnterpriseIds() {
        return this.enterpriseHelper.getGroupIds(this);
    }

    private List<SystemGroup2> getLinkedRoles() {
        return resolveRoles(getEnterpriseIds());
    }

    private List<SystemGroup2> resolveRoles(List<Integer> list) {
        return this.enterpriseHelper.getGroupDetails(this, list);
    }

    private String loadTimeZone(int customerId) {
        return getString("C" + customerId + "TZ", "");
    }

    /**
     * Resets the facade and then adds the selected customer's custom data items one by one. The
     * facade is enabled only when that list is non-null and non-empty, so with no positive
     * selection it stays disabled.
     */
    private void refreshCustomData() {
        this.customDataView.initialize();
        List<CustomData> customData = null;
        if (selectedCustomerId > 0) {
            customData = getSelectedCustomer().getCustomData();
            if (customData != null) {
                for (CustomData customData2 : customData) {
                    this.customDataView.setCustomData(customData2);
                }
            }
        }
        this.customDataView.setEnabled((customData == null || customData.isEmpty()) ? false : true);
    }

    /**
     * A missing id is logged with a stack trace by throwing and catching an AlarmException, and
     * the id -1 placeholder is returned instead of null.
     */
    private CustomerSession getCustomerOrDefault(int customerId) {
        CustomerSession customerSession = (CustomerSession) getSession().getSessions().get(customerId);
        if (customerSession != null) {
            return customerSession;
        }
        try {
            throw new AlarmException("Customer session for customer id: " + customerId + " is not available");
        } catch (AlarmException e) {
            Logger2.logDebugThrowable(e, e.getMessage());
            return defaultCustomer();
        }
    }

    /**
     * An empty list is logged as an error but is still written.
     */
    private void saveCustomerIds(String str) {
        if ("".equals(str)) {
            Logger2.logError("Storing empty customerIds list");
        }
        putStringWithCommit("CIL", str, true);
    }

    /**
     * Writes each account field under "C" + id + a suffix, for example customer 42's time zone
     * under "C42TZ"; the load methods read the same suffixes back. Custom data is written only
     * when its joined JSON is non-empty; otherwise an earlier "CD" value for this id stays in
     * place.
     */
    private void saveCustomer(int customerId, CustomerPermissionItem customerPermissionItem) {
        String customerIdString = "C" + customerId;
        putStringWithCommit(customerIdString + "CT", customerPermissionItem.getCustomerToken(), false);
        putStringWithCommit(customerIdString + "UD", customerPermissionItem.getUnitDescription(), false);
        putBooleanWithCommit(customerIdString + "IC", customerPermissionItem.isCommercial(), false);
        putBooleanWithCommit(customerIdString + "IAS", customerPermissionItem.isAccountSuspended(), false);
        putStringWithCommit(customerIdString + "TZ", customerPermissionItem.getZoneInfoTimeZone(), false);
        putStringWithCommit(customerIdString + "DU", Integer.toString(customerPermissionItem.getDistanceUnit()), false);
        putBooleanWithCommit(customerIdString + "PL", customerPermissionItem.isLoaded(), false);
        putBooleanWithCommit(customerIdString + "AT", customerPermissionItem.getAllowAnalyticsTracking(), false);
        putStringWithCommit(customerIdString + "VS", customerPermissionItem.getPendoVisitorId(), false);
        putStringWithCommit(customerIdString + "AS", customerPermissionItem.getPendoAccountId(), false);
        putStringWithCommit(customerIdString + "PCS", customerPermissionItem.getPendoCustomerId(), false);
        putStringWithCommit(customerIdString + "UAS", customerPermissionItem.getUnitAddressState(), false);
        putStringWithCommit(customerIdString + "UAC", customerPermissionItem.getUnitAddressCountry(), false);
        String joinAsJson = StringListKt.joinAsJson(customerPermissionItem.getCustomData(), ";");
        if (!StringUtils.isNullOrEmpty(joinAsJson)) {
            putString(customerIdString + "CD", joinAsJson);
        }
    }

    private void saveEnterpriseProperties(EnterpriseProperties enterpriseProperties) {
        enterpriseHelper.saveEnterpriseProperties(this, enterpriseProperties);
    }

    /**
     * Placeholder session with id -1, the description "No unit" and an empty PermissionsMap,
     * returned wherever a real session cannot be found.
     */
    private CustomerSession defaultCustomer() {
        return new CustomerSession(-1, "", "No unit", "", 0, new PermissionsMap(), false, null, false, false, false,
                "",
                "",
                "",
                "",
                "");
    }

    /**
     * Stores each permission's level value under the key that loadPermissionSetting reads, one key
     * per permission enum value; a later item with the same enum overwrites an earlier one.
     */
    private void savePermissions(int customerId, List<PermissionItem> items) {
        for (PermissionItem permissionItem : items) {
            int value = permissionItem.getPermissionEnum().getValue();
            int value2 = permissionItem.getPermissionValue().getValue();
            putIntWithCommit("C" + customerId + "P" + value, value2, false);
        }
    }

    public String getDisplayName(int customerId) {
        return getPermissions().getGroupDescription(customerId);
    }

    public void setCurrentRole(SystemGroup2 systemGroup) {
        getPermissions().setSelectedSystemGroup(systemGroup);
    }

    public LoadStatus getCustomerSettings() {
        return getSelectedCustomer().getLoadState();
    }

    public boolean isAutoLoginEnabled() {
        return getSession().getSceneSettings().getSupportsEnterpriseGroups();
    }

    public TeldeZoAvailableEndpointObject getTeldeZoEndpoint() {
        return getSelectedCustomer().getEndpoints();
    }

    public boolean isSecureMode() {
        return getSession().getSceneSettings().getSupportsMLEG();
    }

    /**
     * Builds the registry first when nothing is selected or the cache was cleared, because that
     * build picks a selection. Id -1 returns the placeholder directly, without the logged lookup.
     */
    public CustomerSession getSelectedCustomer() {
        int i = selectedCustomerId;
        if (i == 0 || session == null) {
            getSession();
        }
        int i2 = selectedCustomerId;
        return i2 == -1 ? defaultCustomer() : getCustomerOrDefault(i2);
    }

    public PermissionsManager getSelectedPermissions() {
        return getSelectedCustomer().getDeviceType();
    }

    public SystemGroup2 getCurrentRole() {
        return getPermissions().getSelectedSystemGroup();
    }

    public List<SystemGroupMenuItem> getMenuItems() {
        return getPermissions().getSelectedSystemGroupMenuItems();
    }

    public List<SystemUnit> getGroups() {
        return getPermissions().getStandaloneSystemUnits();
    }

    public SystemGroupMenuItem getDefaultMenuItem() {
        return getPermissions().getFirstSelectedMenuItem();
    }

    public List<SystemGroup2> getRoles() {
        return getPermissions().getSystemGroups();
    }

    public String getCustomerCode(int customerId) {
        return getSession().getUnitDescription(customerId);
    }

    /**
     * Linear scan over a fresh snapshot of the registry's sessions.
     */
    public boolean hasCustomer(int customerId) {
        CustomerSession[] customers = getCustomers();
        if (customers != null) {
            for (CustomerSession customerSession : customers) {
                if (customerId == customerSession.getCustomerId()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isDeviceLocked() {
        return getPermissions().hasNestedUnits();
    }

    public boolean hasFeature(int customerId) {
        return getSession().isSessionEnabled(customerId);
    }

    public boolean isAutoRefresh() {
        return getPermissions().hasSelectedSystemGroup();
    }

    public String loadAccessSettings(int customerId) {
        return getString("C" + customerId + "AS", "");
    }

    public boolean loadAccessFlag(int customerId) {
        return getBoolean("C" + customerId + "AT", false);
    }

    /**
     * Reads the default id, which is -1 when unset. On every call it also records that id and the
     * enterprise flag with CrashReporter.
     */
    public int loadDefaultCustomerId() {
        int i = getInt("DCI", -1);
        CrashReporter.setIntKey("Default Customer ID", i);
        CrashReporter.setUserId2(String.valueOf(i));
        CrashReporter.setBooleanKey("Is Enterprise", isEnterprise());
        if (i == -1) {
            Logger2.logDebug("Default customer ID was -1");
        }
        return i;
    }

    public boolean isAutoSyncEnabled(int customerId) {
        return getBoolean("C" + customerId + "IAS", false);
    }

    public boolean isCustomerEnabled(int customerId) {
        return getBoolean("C" + customerId + "IC", false);
    }

    public String loadPhoneCode(int customerId) {
        return getString("C" + customerId + "PCS", "");
    }

    /**
     * These overrides delegate to the superclass unchanged.
     */
    @Override // app.prefs3.SharedPreferencesStore
    public void putBooleanWithCommit(String str, boolean z, boolean z2) {
        super.putBooleanWithCommit(str, z, z2);
    }

    @Override // app.prefs3.SharedPreferencesStore
    public void putIntWithCommit(String str, int i, boolean z) {
        super.putIntWithCommit(str, i, z);
    }

    @Override // app.prefs3.SharedPreferencesStore
    public boolean getBoolean(String str, boolean z) {
        return super.getBoolean(str, z);
    }

    @Override // app.prefs3.SharedPreferencesStore
    public int getInt(String str, int i) {
        return super.getInt(str, i);
    }

    @Override // app.prefs3.SharedPreferencesStore
    public void putStringWithCommit(String str, String str2, boolean z) {
        super.putStringWithCommit(str, str2, z);
    }

    /**
     * True only when the customer is in the registry and the given check accepts its permissions
     * manager.
     */
    public boolean hasPermissionMatch(int i, PermissionCheck permissionCheck) {
        CustomerSession[] customers = getCustomers();
        if (customers != null) {
            for (CustomerSession customerSession : customers) {
                if (i == customerSession.getCustomerId() && permissionCheck.check(customerSession.getDeviceType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works like hasPermissionMatch with a fixed check: the customer must hold read-write for the
     * capability.
     */
    public boolean hasPermission(int customerId, Capability capability) {
        CustomerSession[] customers = getCustomers();
        if (customers != null) {
            for (CustomerSession customerSession : customers) {
                if (customerId == customerSession.getCustomerId() && customerSession.getDeviceType().hasReadWrite(capability)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves the items and then rereads the full stored menu item list rather than passing
     * menuItems on, so the manager reflects what the store now holds.
     */
    public void setMenuItems(int customerId, List<SystemGroupMenuItem> menuItems) {
        enterpriseHelper.saveSystemGroupMenuItems(this, customerId, menuItems, true);
        List<SystemGroupMenuItem> systemGroupMenuItems = this.getSystemGroupMenuItems();
        getPermissions().setSelectedSystemGroupMenuItems(systemGroupMenuItems);
    }

    public String loadUserAccessCode(int customerId) {
        return getString("C" + customerId + "UAC", "");
    }

    public boolean isEnterpriseReady() {
        return getSession().getSceneSettings().hasSystemGroups();
    }

    public String loadUserDisplayName(int customerId) {
        return getString("C" + customerId + "UD", "");
    }

    public String loadUserAccessSettings(int customerId) {
        return getString("C" + customerId + "UAS", "");
    }

    /**
     * Drops the cached registry and erases every key in this preferences file. selectedCustomerId
     * is kept, so the next getSession keeps it only if that customer is stored again.
     */
    public void clearPermissions() {
        Logger2.logVerbose("Clear permissions");
        session = null;
        super.clear();
    }

    public String loadVersionString(int customerId) {
        return getString("C" + customerId + "VS", "");
    }

    public Set<Integer> getCustomerIds() {
        return getSession().getSessions().keySet();
    }

    /**
     * A null list returns before anything is cleared.
     */
    public void saveCustomers(int defaultId, List<CustomerPermissionItem> customers, EnterpriseProperties enterpriseProperties) {
        if (customers == null) {
            Logger2.logDebug("ArrayList<CustomerPermissionItem> is null");
            return;
        }
        // Everything is cleared first, so customers absent from the new list lose their permission
        // and field keys.
        clearPermissions();
        saveEnterpriseProperties(enterpriseProperties);
        putInt("DCI", defaultId);
        StringBuilder builder = new StringBuilder();
        for (CustomerPermissionItem item : customers) {
            int id = item.getCustomerId();
            savePermissions(id, item.getPermissions());
            saveCustomer(id, item);
            builder.append(id);
            builder.append(",");
        }
        // With ids 5 and 9 the list is written as "5,9,", and loadCustomerIds reads it back as [5,
        // 9].
        saveCustomerIds(builder.toString());
        // Rebuilds the registry from the keys just written, then sets endpoints and load state on
        // the in-memory sessions, because buildCustomer does not restore them.
        CustomerSessionRegistry registry = getSession();
        for (CustomerPermissionItem item : customers) {
            int id = item.getCustomerId();
            CustomerSession session = (CustomerSession) registry.getSessions().get(id);
            if (session != null) {
                session.setEndpoints(item.getAvailableEndpoints());
                session.setLoadState(item.getApiAvailability());
            }
        }
    }

    /**
     * Compares the trimmed code with each session's trimmed customer code and returns the first
     * matching id, or -1 if none matches; customerCode must not be null.
     */
    public int findCustomerIdByName(String customerCode) {
        CustomerSession[] customerSessionArr = getCustomers();
        String trim = customerCode.trim();
        if (customerSessionArr != null) {
            for (CustomerSession customerSession : customerSessionArr) {
                if (customerSession.getCustomerCode().trim().equals(trim)) {
                    return customerSession.getCustomerId();
                }
            }
        }
        return -1;
    }

    /**
     * Adds or overwrites one customer without clearing the others. The id joins the stored list
     * only if it is absent, the customer's keys are rewritten, and a newly built session carrying
     * endpoints and load state goes into the registry.
     */
    public void addCustomer(CustomerPermissionItem customerPermissionItem) {
        int id = customerPermissionItem.getCustomerId();
        ArrayList<Integer> ids = loadCustomerIds();
        if (!ids.contains(id)) {
            ids.add(id);
        }
        String customerIdList = CollectionsKt.joinToString(ids, ",", "", "", -1, "", null);
        savePermissions(id, customerPermissionItem.getPermissions());
        saveCustomer(id, customerPermissionItem);
        saveCustomerIds(customerIdList);
        CustomerSession customer = buildCustomer(customerPermissionItem.getCustomerId());
        customer.setEndpoints(customerPermissionItem.getAvailableEndpoints());
        customer.setLoadState(customerPermissionItem.getApiAvailability());
        getSession().addSession(customer);
    }

    public CustomerSession getCustomer(int customerId) {
        return getCustomerOrDefault(customerId);
    }

    /**
     * Copies the registry's sessions into a new array on each call, so later registry changes do
     * not appear in an array already returned.
     */
    public CustomerSession[] getCustomers() {
        return (CustomerSession[])getSession().getSessions().values().toArray(new CustomerSession[0]);
    }

    public int getPermissionLevel(int customerId) {
        return getPermissions().getGroupIdForCustomer(customerId);
    }

    /**
     * Records the id with CrashReporter, stores it, and then pushes that customer's custom data to
     * the facade.
     */
    public void selectCustomer(int customerId) {
        CrashReporter.setIntKey("Selected Customer ID", customerId);
        this.selectedCustomerId = customerId;
        refreshCustomData();
    }
}
