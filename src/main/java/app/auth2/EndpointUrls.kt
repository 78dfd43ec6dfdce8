/*
 * Builds base URLs for the selected Environment2 and prefixes the API host with a region code
 * stored in preferences. The default arguments read the environment and preferences from the
 * SdkClient singleton, so SdkClient must already exist when they are used.
 */
package app.auth2

import android.content.SharedPreferences
import android.text.TextUtils

object EndpointUrls {

    fun applyRegion(domain: String, sp: SharedPreferences): String {
        val region = sp.getString("region", "na")

        if ("na" == region || TextUtils.isEmpty(region)) return domain

        val domainFormat = "$region.";
        val dividerIndex = domain.indexOf("://");
        if (dividerIndex == -1) {
            // There is no divider (Somehow)
            return domainFormat + domain;
        }

        val schemeWithProtocol = domain.substring(0, dividerIndex + 3);
        val domainWithoutProtocol = domain.substring(dividerIndex + 3);

        return schemeWithProtocol + domainFormat + domainWithoutProtocol;
    }

    fun getApiUrl(endpoint: Environment2 = SdkClient.require().getEnvironment(), sp: SharedPreferences = SdkClient.require().component.preferences): String {
        val url = when (endpoint) {
            Environment2.PROD -> "https://api.vendor.example/mobile/v3/"
            Environment2.STAGING -> "https://apitest.vendor.example/mobile/v3/"
            Environment2.SANDBOX -> "https://apisandbox.vendor.example/mobile/v3/"
        }
        return applyRegion(url,sp)
    }


    /**
     * Unlike getApiUrl, the accounts host gets no region prefix.
     */
    fun getAccountsUrl(endpoint: Environment2 = SdkClient.require().getEnvironment()): String {
        return when (endpoint) {
            Environment2.PROD -> "https://accounts.vendor.example"
            Environment2.STAGING -> "https://accountstest.vendor.example"
            Environment2.SANDBOX -> "https://accountssandbox.vendor.example"

        }
    }
}
