/*
 * Grants access only when the automated service provider capability is granted along with at least
 * one of four others: site phone, contacts, site passcode or putting the site on test. The &&
 * short-circuits, so the four are never queried when the first is missing.
 */
package app.control.filter;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

public class ServiceProviderContactCheck implements PermissionCheck {
    @Override
    public boolean check(final PermissionsManager permissionsManager) {
        return permissionsManager.isGranted(Capability.USES_CS_AUTOMATED_SERVICE_PROVIDER) &&
                (permissionsManager.isGranted(Capability.VIEW_CHANGE_CS_SITE_PHONE) ||
                        permissionsManager.isGranted(Capability.VIEW_CHANGE_CS_CONTACTS) ||
                        permissionsManager.isGranted(Capability.VIEW_CHANGE_CS_SITE_PASSCODE) ||
                        permissionsManager.isGranted(Capability.PUT_CS_ON_TEST));
    }
}
