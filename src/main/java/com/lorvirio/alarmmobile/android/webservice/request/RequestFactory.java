/*
 * Static factory that assembles the login request objects from the running application. Most
 * methods first build a BaseLoginRequestProperties, which reads the device uid, OS version, model,
 * device type, Haiku, two-factor id, build string, manufacturer and flavor once. They then pass
 * those fields in positional order, together with the caller's credentials or tokens.
 * createLoginWithSessionRequest reads the same device values directly and passes no two-factor id
 * or flavor. The request constructors take long runs of same-typed arguments, so argument order
 * matters and the compiler cannot catch swapped strings.
 */
package com.lorvirio.alarmmobile.android.webservice.request;

import com.lorvirio.alarmmobile.android.businessobject.DeviceFlavorEnum;
import com.lorvirio.alarmmobile.android.util.VersionUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;

public class RequestFactory {
    /**
     * Builds a TellaDorNewRequest. The caller supplies the token, which sits between the
     * two-factor id and the build string. The flavor is looked up from the application context.
     */
    public static TellaDorNewRequest createTellaDorRequest(final AlarmApplication application, final int appVersionCode, final String culture, final String tellaDorToken){

        BaseLoginRequestProperties baseLoginRequestProperties = new BaseLoginRequestProperties(application, appVersionCode, culture);

        return new TellaDorNewRequest(
                baseLoginRequestProperties.mobileDeviceUid,
                baseLoginRequestProperties.mobileDeviceOsVersion,
                baseLoginRequestProperties.mobileDeviceModel,
                baseLoginRequestProperties.mobileDeviceType,
                baseLoginRequestProperties.versionCode,
                baseLoginRequestProperties.culture,
                baseLoginRequestProperties.haiku,
                baseLoginRequestProperties.twoFactorId,
                tellaDorToken ,
                baseLoginRequestProperties.buildString,
                baseLoginRequestProperties.manufacturer,
                baseLoginRequestProperties.deviceFlavorEnum);

    }

    /**
     * Builds an UberLoginNewRequest from the shared properties plus the login id, password,
     * remember-me flag, customer id and four login behaviour flags, all passed through unchanged.
     * Customer id, concurrent login, auto login, skip prompt and suppress two factor come after
     * the build string and manufacturer, so any change to the constructor's parameter order must
     * be mirrored here.
     */
    public static UberLoginNewRequest createUberLoginRequest(final AlarmApplication application, final int appVersionCode, final String culture, final String loginId, final String password,
                                                             final boolean isRememberMe, final int customerId, final boolean isConcurrentLogin, boolean isAutoLogin, boolean skipUserPrompt, boolean shouldSuppressTwoFactor){

        BaseLoginRequestProperties baseLoginRequestProperties = new BaseLoginRequestProperties(application, appVersionCode, culture);

        return new UberLoginNewRequest(
                baseLoginRequestProperties.mobileDeviceUid,
                baseLoginRequestProperties.mobileDeviceOsVersion,
                baseLoginRequestProperties.mobileDeviceModel,
                baseLoginRequestProperties.mobileDeviceType,
                baseLoginRequestProperties.versionCode,
                baseLoginRequestProperties.culture,
                baseLoginRequestProperties.haiku,
                baseLoginRequestProperties.twoFactorId,
                loginId,
                password,
                isRememberMe,
                baseLoginRequestProperties.buildString,
                baseLoginRequestProperties.manufacturer,
                customerId,
                isConcurrentLogin,
                isAutoLogin,
                skipUserPrompt,
                shouldSuppressTwoFactor,
                baseLoginRequestProperties.deviceFlavorEnum);
    }

    /**
     * Convenience overload that passes a null flavor, which makes the other overload look the
     * flavor up from the context.
     */
    public static UberTellaDorNewRequest createUberTellaDorRequest(final AlarmApplication application, final int appVersionCode, final String culture, final String tellaDorToken,
                                                                             final int customerId, final boolean isConcurrentLogin, boolean isAutoLogin, boolean skipUserPrompt, boolean shouldSuppressTwoFactor) {
        return createUberTellaDorRequest(application, appVersionCode, culture, tellaDorToken, customerId, isConcurrentLogin, isAutoLogin, skipUserPrompt, shouldSuppressTwoFactor, null);
    }

    public static UberTellaDorNewRequest createUberTellaDorRequest(final AlarmApplication application, final int appVersionCode, final String culture, final String tellaDorToken,
                                                                      final int customerId, final boolean isConcurrentLogin, boolean isAutoLogin, boolean skipUserPrompt, boolean shouldSuppressTwoFactor, DeviceFlavorEnum flavorEnum) {

        // A null flavor falls back to the context lookup, so passing null gives the same result as
        // calling the short overload. A non-null flavor replaces the lookup entirely, and
        // VersionUtils.getDeviceFlavorEnum is not called.
        BaseLoginRequestProperties baseLoginRequestProperties = (flavorEnum == null)? new BaseLoginRequestProperties(application, appVersionCode, culture) :
                new BaseLoginRequestProperties(application, appVersionCode, culture, flavorEnum);

        return new UberTellaDorNewRequest(
                baseLoginRequestProperties.mobileDeviceUid,
                baseLoginRequestProperties.mobileDeviceOsVersion,
                baseLoginRequestProperties.mobileDeviceModel,
                baseLoginRequestProperties.mobileDeviceType,
                baseLoginRequestProperties.versionCode,
                baseLoginRequestProperties.culture,
                baseLoginRequestProperties.haiku,
                baseLoginRequestProperties.twoFactorId,
                tellaDorToken,
                baseLoginRequestProperties.buildString,
                baseLoginRequestProperties.manufacturer,
                customerId,
                isConcurrentLogin,
                isAutoLogin,
                skipUserPrompt,
                shouldSuppressTwoFactor,
                baseLoginRequestProperties.deviceFlavorEnum);
    }

    /**
     * Builds a LoginAsLoginRequest. The caller's loginInfo goes after the two-factor id, and the
     * customer id and impersonation flag go after the manufacturer.
     */
    public static LoginAsLoginRequest createLoginAsLoginRequest(final AlarmApplication application, final int appVersionCode, final String culture,
                                                                final String loginInfo, final int customerId, boolean isSupportImpersonation){

        BaseLoginRequestProperties baseLoginRequestProperties = new BaseLoginRequestProperties(application, appVersionCode, culture);

        return new LoginAsLoginRequest(
                baseLoginRequestProperties.mobileDeviceUid,
                baseLoginRequestProperties.mobileDeviceOsVersion,
                baseLoginRequestProperties.mobileDeviceModel,
                baseLoginRequestProperties.mobileDeviceType,
                baseLoginRequestProperties.versionCode,
                baseLoginRequestProperties.culture,
                baseLoginRequestProperties.haiku,
                baseLoginRequestProperties.twoFactorId,
                loginInfo,
                baseLoginRequestProperties.buildString,
                baseLoginRequestProperties.manufacturer,
                customerId,
                isSupportImpersonation,
                baseLoginRequestProperties.deviceFlavorEnum);
    }

    /**
     * Unlike the other factories, this one reads each device value directly instead of through
     * BaseLoginRequestProperties. It passes no two-factor id or device flavor. The customer id
     * comes first, and the session token sits between Haiku and the build string.
     */
    public static LoginWithSessionRequest createLoginWithSessionRequest(final AlarmApplication application, final int customerId, int appVersionCode, String culture, String sessionToken){
        return new LoginWithSessionRequest(
                customerId,
                VersionUtils.getDeviceUid(application),
                BaseVersionUtils.getSdk(),
                BaseVersionUtils.getModel(),
                BaseVersionUtils.getMobileDeviceType(application.getContext()),
                appVersionCode,
                culture,
                VersionUtils.getHaiku(),
                sessionToken,
                VersionUtils.getBuildString(),
                BaseVersionUtils.getManufacturer());
    }

    /**
     * Builds a LoginFromWelcomeLetterRequest. Here the build string and manufacturer come right
     * after the two-factor id, followed by the welcome letter id, activation code and pin, and
     * then the flavor.
     */
    public static LoginFromWelcomeLetterRequest createLoginFromWelcomeLetterRequest(final AlarmApplication application,
                                       final int appVersionCode, final String culture, final String welcomeLetterId,
                                       final String welcomeLetterActivationCode, final String pin) {

        BaseLoginRequestProperties baseLoginRequestProperties = new BaseLoginRequestProperties(application, appVersionCode, culture);

        return new LoginFromWelcomeLetterRequest(
                baseLoginRequestProperties.mobileDeviceUid,
                baseLoginRequestProperties.mobileDeviceOsVersion,
                baseLoginRequestProperties.mobileDeviceModel,
                baseLoginRequestProperties.mobileDeviceType,
                baseLoginRequestProperties.versionCode,
                baseLoginRequestProperties.culture,
                baseLoginRequestProperties.haiku,
                baseLoginRequestProperties.twoFactorId,
                baseLoginRequestProperties.buildString,
                baseLoginRequestProperties.manufacturer,
                welcomeLetterId,
                welcomeLetterActivationCode,
                pin,
                baseLoginRequestProperties.deviceFlavorEnum);
    }

    /**
     * Snapshot of device and build values taken once per request, so every argument of one request
     * comes from the same set of reads. The fields are final and set only in the four-argument
     * constructor.
     */
    static class BaseLoginRequestProperties{
        protected final String mobileDeviceUid;
        protected final String mobileDeviceOsVersion;
        protected final String mobileDeviceModel;
        protected final int mobileDeviceType;
        protected final int versionCode;
        protected final String culture;
        protected final String haiku;
        protected final String twoFactorId;
        protected final String buildString;
        protected final String manufacturer;
        protected final DeviceFlavorEnum deviceFlavorEnum;

        /**
         * Looks up the flavor from the application context and delegates, so both constructors
         * fill the fields the same way.
         */
        BaseLoginRequestProperties(final AlarmApplication application, final int appVersionCode, final String culture){
            this(application, appVersionCode, culture, VersionUtils.getDeviceFlavorEnum(application.getContext()));
        }

        BaseLoginRequestProperties(final AlarmApplication application, final int appVersionCode, final String culture, DeviceFlavorEnum flavorEnum){
            // Device values are read from VersionUtils and BaseVersionUtils at construction. The
            // version code and culture come from the caller and are stored as given.
            this.mobileDeviceUid = VersionUtils.getDeviceUid(application);
            this.mobileDeviceOsVersion = BaseVersionUtils.getSdk();
            this.mobileDeviceModel = BaseVersionUtils.getModel();
            this.mobileDeviceType = BaseVersionUtils.getMobileDeviceType(application.getContext());
            this.versionCode = appVersionCode;
            this.culture = culture;
            this.haiku = VersionUtils.getHaiku();
            this.twoFactorId = VersionUtils.getTfaUid(application);
            this.buildString = VersionUtils.getBuildString();
            this.manufacturer = BaseVersionUtils.getManufacturer();
            // The flavor is stored as given, including null.
            this.deviceFlavorEnum = flavorEnum;
        }
    }
}
