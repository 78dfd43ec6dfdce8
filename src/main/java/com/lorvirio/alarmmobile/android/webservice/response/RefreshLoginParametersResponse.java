/*
 * Plain holder for the values a login-parameter response carries: token, login attempt count, pin
 * and mfa flags, customer login info, permission items, enterprise properties, push/geo devices,
 * new-user setup data, engagement state, and login and logout URLs. It has no logic of its own.
 * Values go in through setters and come out through getters, alongside whatever BaseMwsResponse
 * holds. responseVersion is fixed at 1 when the object is built.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaData;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData;
import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties;
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

import engagement.UserEngagementState;

public class RefreshLoginParametersResponse extends BaseMwsResponse
{
    public RefreshLoginParametersResponse()
    {
        // responseVersion is final, so this constructor must assign it; every instance reports 1,
        // and nothing can change that value afterwards.
        this.responseVersion = 1;
    }

    public void setNewUserSetupData(NewUserSetupData newUserSetupData)
    {
        this.newUserSetupData = newUserSetupData;
    }

    public void setPushGeoDevices(ArrayList<PushGeoDevice> pushGeoDevices)
    {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getPushGeoDevices.
        this.pushGeoDevices = pushGeoDevices;
    }

    public void setSecurityInfo(UserEngagementState securityInfo)
    {
        this.securityInfo = securityInfo;
    }

    public String getToken()
    {
        return token;
    }

    public AmbientGartaNiaData getAmbientGartaNiaData()
    {
        return ambientGartaNiaData;
    }

    public CustomerLoginInfo getCustomerLoginInfo()
    {
        return customerLoginInfo;
    }

    public ArrayList<CustomerPermissionItem> getPermissionItems()
    {
        return permissionItems;
    }

    public int getLoginAttempts()
    {
        // Zero when the field was never set, the Java default for an int field.
        return loginAttempts;
    }

    public EnterpriseProperties getEnterpriseProperties()
    {
        return enterpriseProperties;
    }

    public NewUserSetupData getNewUserSetupData()
    {
        return newUserSetupData;
    }

    public ArrayList<PushGeoDevice> getPushGeoDevices()
    {
        return pushGeoDevices;
    }

    public UserEngagementState getSecurityInfo()
    {
        return securityInfo;
    }

    public boolean getPinRequired()
    {
        // False until setPinRequired runs, the Java default for a boolean field.
        return this.pinRequired;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setAmbientGartaNiaData(AmbientGartaNiaData ambientGartaNiaData)
    {
        this.ambientGartaNiaData = ambientGartaNiaData;
    }

    public void setMfaEnabled(boolean mfaEnabled)
    {
        this.mfaEnabled = mfaEnabled;
    }

    public void setCustomerLoginInfo(CustomerLoginInfo customerLoginInfo)
    {
        this.customerLoginInfo = customerLoginInfo;
    }

    public void setPermissionItems(ArrayList<CustomerPermissionItem> permissionItems)
    {
        // Stores the reference as given; a null list is accepted here and is returned as null by
        // getPermissionItems.
        this.permissionItems = permissionItems;
    }

    public void setLoginAttempts(int loginAttempts)
    {
        this.loginAttempts = loginAttempts;
    }

    public void setEnterpriseProperties(EnterpriseProperties enterpriseProperties)
    {
        this.enterpriseProperties = enterpriseProperties;
    }

    public void setPinRequired(boolean pinRequired)
    {
        this.pinRequired = pinRequired;
    }

    public void setLogoutUrl(String logoutUrl)
    {
        this.logoutUrl = logoutUrl;
    }

    public void setLoginUrl(String loginUrl)
    {
        this.loginUrl = loginUrl;
    }

    /**
     * Reference fields start null and primitives start at zero or false until their setters run.
     */
    private String token;
    private int loginAttempts;
    private boolean pinRequired;
    private AmbientGartaNiaData ambientGartaNiaData;
    private String logoutUrl;
    private EnterpriseProperties enterpriseProperties;
    private ArrayList<CustomerPermissionItem> permissionItems;
    /**
     * The only field with no setter; the constructor alone fixes it.
     */
    private final int responseVersion;
    private String loginUrl;
    private UserEngagementState securityInfo;
    private ArrayList<PushGeoDevice> pushGeoDevices;
    private NewUserSetupData newUserSetupData;
    private boolean mfaEnabled;
    private CustomerLoginInfo customerLoginInfo;
}
