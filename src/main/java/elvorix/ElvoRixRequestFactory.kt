/*
 * Builds the three Wi-Fi provisioning requests from the same three inputs: customer id, model name
 * and installable model type. Each method is a default interface implementation that passes its
 * arguments straight to the matching constructor, so an implementer can override any one of them
 * to supply a different request.
 */
package elvorix

public interface ElvoRixRequestFactory {

    public fun createSelectWifiNetworkInfoRequest(
            customerId: Int,
            modelName: String,
            installableModelType: Int
        ): SelectWifiNetworkInfoRequest {
        return SelectWifiNetworkInfoRequest(customerId, modelName, installableModelType)
    }
    public fun createEncryptionPropertiesRequest(
            customerId: Int,
            modelName: String,
            installableModelType: Int
        ): EncryptionPropertiesRequest {
        return EncryptionPropertiesRequest(customerId, modelName, installableModelType)
    }
    public fun createManualNetworkSetupConstraintsRequest(
            customerId: Int,
            modelName: String,
            installableModelType: Int
        ): ManualNetworkSetupConstraintsRequest {
        return ManualNetworkSetupConstraintsRequest(customerId, modelName, installableModelType)
    }
}
