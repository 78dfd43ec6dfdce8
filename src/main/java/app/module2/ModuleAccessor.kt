/*
 * Exposes CommissioningSessionHolder, typed as CommissioningSessionStore, through a getter on a
 * MenuDependenciesFactory subclass.
 */
package app.module2

import app.matter.commissioning2.CommissioningSessionHolder
import app.matter.commissioning2.CommissioningSessionStore
import app.menu.factory.MenuDependenciesFactory

class ModuleAccessor : MenuDependenciesFactory() {
    val moduleRegistry: CommissioningSessionStore get() = CommissioningSessionHolder
}
