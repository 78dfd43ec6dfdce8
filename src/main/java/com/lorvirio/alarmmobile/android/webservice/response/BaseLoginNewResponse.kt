package com.lorvirio.alarmmobile.android.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import com.squareup.moshi.Json

/**
 * The login response.
 */
@StabilityInferred(parameters = 0)
abstract class BaseLoginNewResponse : BaseLoginResponse() {

    /**
     * Get the Default Customer ID.
     *
     * @return DefaultCustomerId value.
     */
    /**
     * Set the Default Customer ID.
     *
     * @param value DefaultCustomerId value.
     */
    // Deserialized
    @Json(name = "DefaultCustomerId")
    var defaultCustomerId = 0

    /**
     * Get the LoginId.
     *
     * @return LoginId value.
     */
    /**
     * Set the LoginId.
     *
     * @param value LoginId value.
     */
    // Deserialized
    @Json(name = "LoginId")
    var loginId = 0

    /**
     * Get the AccountSetupUrl.
     *
     * @return The account setup url.
     */
    /**
     * Set the AccountSetupUrl.
     *
     * @param value The account setup url.
     */
    // Deserialized
    @Json(name = "AccountSetupUrl")
    var accountSetupUrl: String? = null

    /**
     * Get the list of all the customer permissions for the logged-in user.
     *
     * @return All customer permissions.
     */
    /**
     * Set the list of all the customer permissions for the logged-in user.
     *
     * @param value All customer permissions.
     */
    // Deserialized
    @Json(name = "CustomerPermissions")
    var customerPermissions: List<CustomerPermissionItem>? = null

    /**
     * Get the customer enterprise properties.
     *
     * @return EnterpriseProperties value.
     */
    /**
     * Set the customer enterprise properties.
     *
     * @param value EnterpriseProperties value.
     */
    // Deserialized
    @Json(name = "EnterpriseProperties")
    var enterpriseProperties: EnterpriseProperties? = null
}
