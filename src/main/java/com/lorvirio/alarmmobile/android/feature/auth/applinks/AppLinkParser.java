/*
 * Turns incoming link URLs into maps of intent extras keyed by string names. Every builder puts
 * ACTION_CODE 108 when it succeeds, and on a malformed link it returns a map holding only
 * ACTION_CODE 110. For customer-site links, the text after "web/deep-redirect/" is split on '/':
 * the first segment names a CustomerSitePageEnum, whose action code picks which query parameters
 * are copied, and a second segment becomes the customer token. Login-as links read token, action
 * and adc_url from their query, and wizard links pass their raw query unchanged.
 */
package com.lorvirio.alarmmobile.android.feature.auth.applinks;

import app.events.model.LaunchAction;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

public class AppLinkParser {
    /**
     * The error map holds ACTION_CODE alone, so none of the partial extras gathered before the
     * failure reach the caller.
     */
    private Map<String, Object> createErrorIntentParameters(int checkStatusCode) {
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("ACTION_CODE", checkStatusCode);
        return extraParams;
    }

    /**
     * A query that trySplitQueryParameters cannot split returns the error map. The remember-me
     * flag is true only when the URL starts with that exact, case-sensitive prefix.
     */
    Map<String, Object> getLoginAsIntentExtrasMap(final String supportUrl) {
        final Map<String, String> urlParameters = StringUtils.trySplitQueryParameters(supportUrl);
        if (urlParameters == null) {
            // 110 marks a malformed link
            return createErrorIntentParameters(110);
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("ACTION_CODE", 108);
        params.put("EXTRA_LOGIN_AS_TOKEN", urlParameters.get("token"));
        params.put("EXTRA_LOGIN_AS_REMEMBER_ME", supportUrl.startsWith("alarmcom://loginaslogin?"));
        // May be -1 when the action is missing, unknown or needs an adc_url the link lacks.
        params.put("ACTIVITY_TO_LAUNCH", getLoginAsActionFromPath(urlParameters));

        final String wizardUrl = urlParameters.get("adc_url");
        if (!BaseStringUtils.isNullOrEmpty(wizardUrl)) {
            // Re-prefixed with "adc_url=" so the extra stays in query form; it is left out when
            // the parameter is missing or empty.
            params.put("EXTRA_WIZARD_URL", "adc_url=" + wizardUrl);
        }
        return params;
    }

    /**
     * Never fails: a URL without '?' gives an empty wizard URL, and the query is passed on without
     * parsing.
     */
    Map<String, Object> getGenericWizardWebViewIntentExtrasMap(final String supportUrl) {
        final Map<String, Object> params = new HashMap<>();
        params.put("ACTION_CODE", 108);
        params.put("ACTIVITY_TO_LAUNCH", 44);
        params.put("EXTRA_WIZARD_URL", getRawQueryParameters(supportUrl));
        return params;
    }

    Map<String, Object> getAppLinkIntentExtrasMap(final String appLinkUrl) {
        final Map<String, Object> params;

        final String appLinkPortionOfPath = getAppLinkPortionOfPath(appLinkUrl);
        // An empty array when the marker is absent, so no customer token is read; e.g.
        // "EmberUsers/abc" gives ["EmberUsers", "abc"].
        final String[] pathParts = BaseStringUtils.isNullOrEmpty(appLinkPortionOfPath) ? new String[0] : appLinkPortionOfPath.split("/");

        params = new HashMap<>();
        params.put("ACTION_CODE", 108);

        final Map<String, String> queryParams = StringUtils.trySplitQueryParameters(appLinkUrl);

        // A null portion gives a null token, which getAppLinkActionFromPageEnum maps to UNKNOWN;
        // its code -1 hits the default case and leaves just ACTION_CODE and any customer token.
        final String pageEnumString = getPageEnumToken(appLinkPortionOfPath);
        final CustomerSitePageEnum pageEnum = getAppLinkActionFromPageEnum(pageEnumString);

        final int actionCode = pageEnum.appLinkActionCode;

        // Set before the switch, so the welcome-letter case below can still overwrite it; a second
        // segment that begins with '?', as in "EmberUsers/?a=1", is skipped.
        if (pathParts.length > 1 && !pathParts[1].startsWith("?")) {
            params.put("EXTRA_CUSTOMER_TOKEN", pathParts[1]);
        }

        if (pageEnum.isSystemChangeAllowed) {
            params.put("EXTRA_SHOW_SYSTEM_CHANGE_DIALOG", true);
        }

        // when false, the link is malformed and error parameters are returned instead
        boolean finishedHandling = true;
        // A case that sets finishedHandling to false makes the method return the error map,
        // discarding anything this case or the lines above already put.
        switch (actionCode) {
            case 107:
                if (queryParams == null) {
                    finishedHandling = false;
                    break;
                }

                final String welcomeLogin = queryParams.get("login");
                final String keyToken = queryParams.get("key");
                // When either value is missing the link still succeeds, but with the customer
                // token cleared to null and without the welcome extras or ACTIVITY_TO_LAUNCH.
                if (BaseStringUtils.isNullOrEmpty(welcomeLogin) || BaseStringUtils.isNullOrEmpty(keyToken)) {
                    params.put("EXTRA_CUSTOMER_TOKEN", null);
                } else {
                    params.put("EXTRA_WELCOME_LOGIN", welcomeLogin);
                    params.put("EXTRA_WELCOME_CHANGE_PASSWORD_KEY", keyToken);
                    params.put("EXTRA_WELCOME_LINK_SOURCE", queryParams.get("src"));
                    params.put("EXTRA_AMBIENT_CARE_GIVER_NAME", queryParams.get("acgn"));
                }
                break;
            case 21:
                // Two pages share code 21, so the token is passed as written in the link, in its
                // original case.
                params.put("EXTRA_APP_LINK_CUSTOMER_PAGE_ENUM", pageEnumString);
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                break;
            case 13:
                if (queryParams == null) {
                    finishedHandling = false;
                    break;
                }
                final long eventId = BaseStringUtils.parseLong(queryParams.get("event_id"));
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                // The conditional mixes int and long, so the extra is always a boxed Long; a
                // parsed 0 is sent as -1.
                params.put("EXTRA_VIDEO_CLIP_ID", eventId == 0 ? -1 : eventId);
                break;
            case 27:
                if (queryParams == null) {
                    finishedHandling = false;
                    break;
                }

                final String slugs = queryParams.get("slugs");
                if (BaseStringUtils.isNullOrEmpty(slugs)) {
                    finishedHandling = false;
                    break;
                }

                // Takes the text between the first and last double quote, then the part after the
                // first dash, e.g. ["lock-42"] gives 42. Without quotes, a dash or a numeric id,
                // the link is treated as malformed.
                final int lockId;
                try {
                    lockId = Integer.parseInt(slugs.substring(slugs.indexOf('"') + 1, slugs.lastIndexOf('"')).split("-")[1]);
                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                    finishedHandling = false;
                    break;
                }

                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                params.put("EXTRA_DEVICE_ID", lockId);
                break;
            case 1:
            case 12:
            case 19:
            case 20:
            case 23:
            case 24:
            case 25:
            case 28:
            case 31:
            case 32:
            case 33:
            case 34:
            case 40:
            case 42:
            case 54:
            case 55:
            case 56:
            case 59:
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                break;
            case 37:
                // No query still launches, with a null Device extra.
                final String destination = queryParams != null ? queryParams.get("Device") : null;
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                params.put("Device", destination);
                break;
            case 38:
                // Passes the whole query after the first '?' unparsed, so every parameter reaches
                // the receiver.
                final String url = getRawQueryParameters(appLinkUrl);
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                params.put("EXTRA_RAW_QUERY_PARAMS", url);
                break;
            case 36:
                if (queryParams != null) {
                    params.put("verificationCode", queryParams.get("verificationCode"));
                }
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                break;
            case 45:
                if (queryParams != null) {
                    // Brackets and quotes are stripped, e.g. ["abc"] becomes abc; a missing slugs
                    // parameter puts null but still launches.
                    params.put("EXTRA_SPECIFIC_ID_TO_PASS_WEBVIEW", removeBracketsAndQuotes(queryParams.get("slugs")));
                }
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                break;
            case 46:
                // Unlike case 45, a missing slugs parameter is treated as malformed.
                if (queryParams == null || queryParams.get("slugs") == null) {
                    finishedHandling = false;
                    break;
                }

                params.put("EXTRA_SPECIFIC_ID_TO_PASS_WEBVIEW", removeBracketsAndQuotes(queryParams.get("slugs")));
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                break;
            case 58:
                if (queryParams == null || queryParams.get("slugs") == null) {
                    finishedHandling = false;
                    break;
                }

                // The id is the second dash-separated part after stripping, e.g. ["camera-17"]
                // gives 17 and "cam-1-2" gives 1; with no dash it is "".
                String[] cameraInfo = removeBracketsAndQuotes(queryParams.get("slugs")).split("-");
                String cameraId = cameraInfo.length > 1 ? cameraInfo[1] : "";
                params.put("EXTRA_SPECIFIC_ID_TO_PASS_WEBVIEW", cameraId);
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                break;
            case 30:
                if (queryParams == null || queryParams.get("ModelName") == null) {
                    finishedHandling = false;
                    break;
                }

                final String modelName = queryParams.get("ModelName");
                params.put("CAMERA_MODEL", modelName);
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                break;
            case 47:
                final String authToken;
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                // The activity is always set; the token extra is added only when present, so the
                // key may be absent.
                if (queryParams != null && (authToken = queryParams.get("authToken")) != null) {
                    params.put("EXTRA_MOBILE_CREDENTIALS_TOKEN", authToken);
                }
                break;
            case 48:
                // No query gives "", but a query without mktsrc gives null.
                final String type = queryParams != null ? queryParams.get("mktsrc") : "";
                params.put("ACTIVITY_TO_LAUNCH", actionCode);
                params.put("mktsrc", type);
                break;

            default: // no-op
                break;
        }

        if (!finishedHandling) {
            return createErrorIntentParameters(110);
        }

        return params;
    }

    private String getAppLinkPortionOfPath(final String allowedPath) {
        // A link that ends right at the marker splits into one part, since trailing empty strings
        // are dropped, so it also yields null.
        final String[] splitUrl = allowedPath.split("web/deep-redirect/");
        return splitUrl.length > 1
                ? splitUrl[1]
                : null;
    }

    /**
     * Gets the page_enum token from the provided {@param pathWithoutHost} by splitting the string
     * at the '/'.
     *
     * @return either the page_enum token, or the given {@param pathWithoutHost} unaltered if it is
     * not valid or contains no '/'.
     */
    private String getPageEnumToken(final String pathWithoutHost) {
        if (!BaseStringUtils.isNullOrEmpty(pathWithoutHost)) {
            final String[] tokens = pathWithoutHost.split("/");
            // e.g. "EmberUsers/abc?x=1" gives "EmberUsers".
            if (!ArrayUtils.isEmpty(tokens)) {
                return tokens[0];
            }
        }
        return pathWithoutHost;
    }

    public String getRawQueryParameters(final String supportUrl) {
        if (!BaseStringUtils.isNullOrEmpty(supportUrl)) {
            // The limit of 2 splits only at the first '?', so e.g. "a?b=1?c" gives "b=1?c".
            String[] parts = supportUrl.split("\\?", 2);
            return parts.length > 1 ? parts[1] : "";
        }
        return "";
    }

    /**
     * Maps the page_enum token to a page on the customer site, or UNKNOWN if the token is empty.
     */
    private CustomerSitePageEnum getAppLinkActionFromPageEnum(final String pageEnumToken) {
        CustomerSitePageEnum pageEnum = CustomerSitePageEnum.UNKNOWN;
        if (!BaseStringUtils.isNullOrEmpty(pageEnumToken)) {
            pageEnum = CustomerSitePageEnum.getPageEnum(pageEnumToken);
        }

        return pageEnum;
    }

    private int getLoginAsActionFromPath(final Map<String, String> urlParameters) {
        int statusCodeForLaunch = -1;
        // A missing or unparsable action falls back to NOT_SET's value, which leaves the result at
        // -1.
        LaunchAction launchAction = LaunchAction.fromValue(
                BaseStringUtils.parseInt(urlParameters.get("action"), LaunchAction.NOT_SET.getValue()));

        switch (launchAction) {
            case LAUNCH_ADD_DEVICE:
                statusCodeForLaunch = 35;
                break;
            case LAUNCH_DOORBELL_INSTALL:
                statusCodeForLaunch = 16;
                break;
            case LAUNCH_GENERIC_WIZARD_WEBVIEW:
                // Mirrors the adc_url check in getLoginAsIntentExtrasMap, so 44 is chosen only
                // when EXTRA_WIZARD_URL is also put.
                if (BaseStringUtils.isNullOrEmpty(urlParameters.get("adc_url"))) {
                    statusCodeForLaunch = -1;
                    BaseLogger.w("No URL found for login as login to view wizard");
                } else {
                    statusCodeForLaunch = 44;
                }
                break;
            case NOT_SET:
                break;
            default:
                BaseLogger.w("invalid LaunchActionTypeEnum for LoginAs: " + launchAction);
                break;
        }

        return statusCodeForLaunch;
    }

    private String removeBracketsAndQuotes(final String preprocessedString) {
        return !BaseStringUtils.isNullOrEmpty(preprocessedString)
                ? preprocessedString.replaceAll("\\[|]|\"", "")
                : preprocessedString;
    }
}
