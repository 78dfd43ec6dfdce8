/*
 * Builds login requests from values gathered on the device and in app settings. Most factory
 * methods create a RequestArgs, which reads the account key, scoped key, device and version
 * details and feature flags once in its constructor, then pass its fields in a fixed order, mixed
 * with the caller's arguments, to a request constructor. The two LoginWithSessionRequest methods
 * skip RequestArgs and make the same kind of calls directly. Argument order matters throughout,
 * since many neighbouring parameters share a type and a swap still compiles.
 */
package app.webservice.request;

import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import app.core2.SettingsStore;
import app.events.model.PlatformType;
import app.util2.AppInfo;
import app.util2.FeatureFlags;
import app.util4.DeviceInfo;

/**
 * Factory for various login requests.
 */
public class RequestFactory {
  /**
   * Builds a LoginAsLoginRequest. requestCode fills the RequestArgs login type slot and
   * sessionToken its device token slot, while the session token passed on comes from
   * AppInfo.getScopedKey.
   */
  public static LoginAsLoginRequest createCommandRequest(
      AlarmAppContract router,
      int requestCode,
      String sessionToken,
      String username,
      int mode,
      boolean isSaS,
      boolean isHotSwap) {
    // router.getRouter() supplies the SettingsStore from which RequestArgs reads the account key
    // and scoped key.
    RequestArgs args = new RequestArgs(router.getRouter(), requestCode, sessionToken);

    return new LoginAsLoginRequest(
        args.accountId,
        args.platform,
        args.appVersion,
        args.displayDensity,
        args.userType,
        args.deviceToken,
        args.locale,
        args.sessionToken,
        username,
        args.channel,
        args.deviceId,
        mode,
        isSaS,
        args.authContext,
        args.testMode,
        isHotSwap);
  }

  /**
   * Creates the LoginFromWelcomeLetterRequest.
   *
   * @return The LoginRequest
   */
  public static LoginFromWelcomeLetterRequest createWorkflowRequest(AlarmAppContract router,
                                                                    int loginType,
                                                                    String sessionToken,
                                                                    String msnSession,
                                                                    String hdnSession,
                                                                    String hbossSession,
                                                                    boolean isAuthTokenFromCOViV) {
    // As in createCommandRequest, the caller's sessionToken becomes args.deviceToken and
    // args.sessionToken is the scoped key; the three session strings and the flag are passed
    // straight through.
    RequestArgs args = new RequestArgs(router.getRouter(), loginType, sessionToken);

    return new LoginFromWelcomeLetterRequest(
        args.accountId,
        args.platform,
        args.appVersion,
        args.displayDensity,
        args.userType,
        args.deviceToken,
        args.locale,
        args.sessionToken,
        args.channel,
        args.deviceId,
        msnSession,
        hdnSession,
        hbossSession,
        args.authContext,
        args.testMode,
        isAuthTokenFromCOViV);
  }

  /**
   * Builds a LoginWithSessionRequest without RequestArgs: the account key comes from the router
   * via AppInfo.getAccountKeyFromSession, the device type from router.getContext(), and the
   * caller's sessionToken is passed as is. No authContext is supplied.
   */
  public static LoginWithSessionRequest createLoginWithSessionRequest(
      AlarmAppContract router,
      int loginType,
      int requestCode,
      String sessionToken,
      String transferFavoritesToken) {
    return new LoginWithSessionRequest(
        loginType,
        AppInfo.getAccountKeyFromSession(router),
        DeviceInfo.getSdkVersion(),
        DeviceInfo.getModel(),
        DeviceInfo.getDeviceType(router.getContext()),
        requestCode,
        sessionToken,
        AppInfo.getBillingTypes(),
        transferFavoritesToken,
        AppInfo.getVersionName(),
        DeviceInfo.getManufacturer(),
        FeatureFlags.isAlwaysAvailable());
  }

  /**
   * Same argument list as createLoginWithSessionRequest, for callers holding only a SettingsStore:
   * the account key is read from the store and the context comes from new
   * AppHolder().getAppInstance().
   */
  public static LoginWithSessionRequest createLoginWithSessionRequestFromStore(SettingsStore settingsStore,
                                                                               int loginType,
                                                                               int requestCode,
                                                                               String sessionToken,
                                                                               String transferFavoritesToken) {
    return new LoginWithSessionRequest(
        loginType,
        AppInfo.getAccountKey(settingsStore),
        DeviceInfo.getSdkVersion(),
        DeviceInfo.getModel(),
        DeviceInfo.getDeviceType(new AppHolder().getAppInstance().getContext()),
        requestCode,
        sessionToken,
        AppInfo.getBillingTypes(),
        transferFavoritesToken,
        AppInfo.getVersionName(),
        DeviceInfo.getManufacturer(),
        FeatureFlags.isAlwaysAvailable());
  }

  /**
   * Here deviceToken does fill the device token slot; tellaDorToken is handed to the request,
   * which adds it as its own parameter.
   */
  public static TellaDorNewRequest createTellaDorNewRequest(AlarmAppContract router,
                                                                      int loginType,
                                                                      String deviceToken,
                                                                      String tellaDorToken,
                                                                      boolean isAuthToken) {
    RequestArgs args = new RequestArgs(router.getRouter(), loginType, deviceToken);

    return new TellaDorNewRequest(
        args.accountId,
        args.platform,
        args.appVersion,
        args.displayDensity,
        args.userType,
        args.deviceToken,
        args.locale,
        args.sessionToken,
        tellaDorToken,
        args.channel,
        args.deviceId,
        args.authContext,
        args.testMode,
        isAuthToken);
  }

  /**
   * Builds an UberLoginNewRequest; the caller's flags and strings are interleaved with RequestArgs
   * fields in the order the constructor expects, so a new parameter must be placed by position,
   * not by name.
   */
  public static UberLoginNewRequest createUberLoginNewRequest(AlarmAppContract router,
                                                              int loginType,
                                                              String deviceToken,
                                                              String username,
                                                              String userEmail,
                                                              boolean isSaS,
                                                              int mode,
                                                              boolean isHotSwap,
                                                              boolean isMsoLogin,
                                                              boolean isAddSiteScoped,
                                                              boolean isCircumventUsernameMatch,
                                                              boolean isAuthToken) {
    RequestArgs args = new RequestArgs(router.getRouter(), loginType, deviceToken);

    return new UberLoginNewRequest(
        args.accountId,
        args.platform,
        args.appVersion,
        args.displayDensity,
        args.userType,
        args.deviceToken,
        args.locale,
        args.sessionToken,
        username,
        userEmail,
        isSaS,
        args.channel,
        args.deviceId,
        mode,
        isHotSwap,
        isMsoLogin,
        isAddSiteScoped,
        isCircumventUsernameMatch,
        args.authContext,
        args.testMode,
        isAuthToken);
  }

  public static UberTellaDorNewRequest createUberTellaDorNewRequest(
      AlarmAppContract router,
      int loginType,
      String deviceToken,
      String tellaDorToken,
      int mode,
      boolean isSaS,
      boolean isAutomatic,
      boolean isCircumventUsernameMatch,
      boolean isAuthToken,
      boolean isMsoLogin,
      String username) {
    // Delegates with a null authContext, so the platform type is chosen by the three-argument
    // RequestArgs constructor; in the delegate's parameter list isMsoLogin and username come after
    // authContext.
    return createUberTellaDorNewRequestWithAuth(
        router.getRouter(),
        loginType,
        deviceToken,
        tellaDorToken,
        mode,
        isSaS,
        isAutomatic,
        isCircumventUsernameMatch,
        isAuthToken,
        null,
        isMsoLogin,
        username);
  }

  /**
   * Creates a UberTellaDorNewRequest.
   * <p>
   * The platform type is read from the app context unless authContext is given.
   *
   * @param authContext Platform type to use instead of the default, or null
   * @return The LoginRequest
   */
  public static UberTellaDorNewRequest createUberTellaDorNewRequestWithAuth(
      SettingsStore settingsStore,
      int loginType,
      String deviceToken,
      String tellaDorToken,
      int mode,
      boolean isSaS,
      boolean isAutomatic,
      boolean isCircumventUsernameCheck,
      boolean isAuthToken,
      PlatformType authContext,
      boolean isMsoLogin,
      String username) {
    RequestArgs args;

    // A null authContext takes the constructor that derives it from AppInfo.getDeviceType2 on the
    // app context; otherwise the given value is stored unchanged.
    if (authContext == null) {
      args = new RequestArgs(settingsStore, loginType, deviceToken);
    } else {
      args = new RequestArgs(settingsStore, loginType, deviceToken, authContext);
    }

    return new UberTellaDorNewRequest(
        args.accountId,
        args.platform,
        args.appVersion,
        args.displayDensity,
        args.userType,
        args.deviceToken,
        args.locale,
        args.sessionToken,
        tellaDorToken,
        args.channel,
        args.deviceId,
        mode,
        isSaS,
        isAutomatic,
        isCircumventUsernameCheck,
        isAuthToken,
        args.authContext,
        args.testMode,
        isMsoLogin,
        username);
  }

  /**
   * Values shared by the login requests. All are final and read once when the object is built, so
   * a RequestArgs reflects settings as they were at that moment; each factory call that uses it
   * makes a fresh one.
   */
  static class RequestArgs {
    protected final String accountId;
    protected final String platform;
    protected final String appVersion;
    protected final int displayDensity;
    protected final int userType;
    protected final String deviceToken;
    protected final String locale;
    protected final String sessionToken;
    protected final String channel;
    protected final String deviceId;
    protected final PlatformType authContext;
    protected final boolean testMode;

    RequestArgs(SettingsStore settingsStore, int loginType, String deviceToken, PlatformType authContext) {
      // Each field holds exactly the call assigned to it, for instance platform holds
      // DeviceInfo.getSdkVersion() and appVersion holds DeviceInfo.getModel(); request
      // constructors receive these values by position.
      accountId = AppInfo.getAccountKey(settingsStore);
      platform = DeviceInfo.getSdkVersion();
      appVersion = DeviceInfo.getModel();
      // The context comes from a new AppHolder's app instance rather than from a router, so this
      // works with only a SettingsStore.
      displayDensity = DeviceInfo.getDeviceType(new AppHolder().getAppInstance().getContext());
      userType = loginType;
      this.deviceToken = deviceToken;
      locale = AppInfo.getBillingTypes();
      // sessionToken is read from the store's scoped key, not from any factory argument.
      sessionToken = AppInfo.getScopedKey(settingsStore);
      channel = AppInfo.getVersionName();
      deviceId = DeviceInfo.getManufacturer();
      this.authContext = authContext;
      testMode = FeatureFlags.isAlwaysAvailable();
    }

    RequestArgs(SettingsStore settingsStore, int loginType, String deviceToken) {
      // Defaults authContext to AppInfo.getDeviceType2 for the app context, the value
      // createUberTellaDorNewRequestWithAuth relies on when given null.
      this(settingsStore, loginType, deviceToken, AppInfo.getDeviceType2(new AppHolder().getAppInstance().getContext()));
    }
  }
}
