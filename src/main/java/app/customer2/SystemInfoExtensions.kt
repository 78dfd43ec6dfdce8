/*
 * Extensions on SystemInfo for matching a customer id and for checking one permission for that
 * system's customer.
 */
package app.customer2

import app.ambient.data.SystemGroupStoreDelegate
import permissions6.PermissionCheck
import systems.SystemInfo

fun SystemInfo.matchesCustomerId(customerId: Int) = this.customerId == customerId

/**
 * Delegates to checkPermissionsForCustomer, so a customerId of -1 always gives false.
 */
fun SystemInfo.hasPermission(permissionsChecker: PermissionCheck) =
  SystemGroupStoreDelegate().checkPermissionsForCustomer(arrayOf(permissionsChecker), customerId)
