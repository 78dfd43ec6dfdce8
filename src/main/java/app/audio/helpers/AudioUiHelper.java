package app.audio.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioPlaybackFragment;
import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioProvisioningFragment;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.audio.image.AudioDefaultImageResource;
import app.audio.res.AudioDrawableRes;
import app.audio.res.StringRes;
import app.core2.AlarmAppContract;
import app.image.ImageLoader;
import app.image.ImageUrl;
import app.res.DrawableRes;
import app.ui.TextBlinkUtils;
import apps.AppLauncher;
import app.util4.Logger2;
import app.util4.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple functions that change the look or content of AudioUi views.
 */
public class AudioUiHelper {
    /**
     * True as soon as any controller has a non-empty zone list. A null response or an empty
     * controller list gives false, so callers may pass an uncached response straight in.
     */
    public static boolean hasZonedController(GetAudioControllersResponse getAudioControllersResponse) {
        if (getAudioControllersResponse == null || getAudioControllersResponse.getControllers().isEmpty()) {
            return false;
        }

        for (AudioControllerItem controller : getAudioControllersResponse.getControllers()) {
            if (!controller.getZones().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Creates the appropriate main audio fragment based on the system's capabilities and the GetAudioControllersList response.
     *
     * @param alarmApplication Application context for retrieving the controller list and the audio capabilities.
     * @return The audio fragment that should be displayed.
     */
    public static AlarmFragment createAudioFragment(AlarmAppContract alarmApplication) {
        GetAudioControllersResponse getAudioControllersResponse = alarmApplication.getCachedResponse(GetAudioControllersResponse.class);
        // hasZonedController must run before the loop: it returns false for a null cached
        // response, and the && short-circuit keeps getControllers() from being called on null. The
        // playback fragment is chosen only when provisioning is not required and at least one
        // controller has zones; every other case falls through to provisioning.
        if (!alarmApplication.getFeatures().isAudioProvisioningRequired() && hasZonedController(getAudioControllersResponse)) {
            for (AudioControllerItem controller : getAudioControllersResponse.getControllers()) {
                if (!controller.getZones().isEmpty()) {
                    return new AudioPlaybackFragment();
                }
            }
        }

        return new AudioProvisioningFragment();
    }

    /**
     * Gets expected playback action StringRes which is always an opposite action of the current state.
     *
     * @param zone   is AudioZoneItem
     * @param source is AudioSourceItem
     * @return StringRes corresponding to the action (Pause/Stop/Play) that will occur when the action button is clicked.
     */
    public static int getPlaybackActionText(AudioZoneItem zone, AudioSourceItem source) {
        // A zone that is not powered always yields play, even if its source reports playing. Pause
        // wins over stop when both are allowed, and a playing source that allows neither still
        // gets pause. Keep this in step with getPlaybackIconRes so label and icon agree.
        if (zone.isPowered() && source.isPlaying()) {
            if (source.canPause()) {
                return StringRes.audio_pause;
            } else if (source.canStop()) {
                return StringRes.audio_stop;
            }
            return StringRes.audio_pause;
        }

        return StringRes.audio_play;
    }

    /**
     * Gets playback action icon which is always an opposite action of the current state.
     *
     * @param zone   is AudioZoneItem
     * @param source is AudioSourceItem
     * @return Drawable resource id corresponding to the action that will occur on click
     */
    public static int getPlaybackIconRes(AudioZoneItem zone, AudioSourceItem source) {
        // Same decision order as getPlaybackActionText; only the fallback case, a playing source
        // allowing neither pause nor stop, is logged.
        if (zone.isPowered() && source.isPlaying()) {
            if (source.canPause()) {
                return DrawableRes.icn_pause;
            } else if (source.canStop()) {
                return DrawableRes.icn_stop;
            }
            Logger2.logDebug("Invalid playback properties for audio source");
            return DrawableRes.icn_pause;
        }
        return DrawableRes.icn_play;
    }

    /**
     * Finds an AudioSourceItem in a list of sources by the controller device ID and remote source ID.
     *
     * @param sources            is a list of source items to search in.
     * @param controllerDeviceId is the controller device ID of the source to look for.
     * @param remoteSourceId     is the remote source ID of the source to look for.
     * @return a matching AudioSourceItem or null if it wasn't found.
     */
    public static AudioSourceItem findSourceById(List<AudioSourceItem> sources, int controllerDeviceId, String remoteSourceId) {
        // A null or empty list or a null remoteSourceId gives null without searching. equals is
        // called on remoteSourceId, so a source with a null id never matches. Both ids must match,
        // and the first match in list order is returned.
        if (sources != null && !sources.isEmpty() && remoteSourceId != null) {
            for (AudioSourceItem source : sources) {
                if (controllerDeviceId == source.getControllerDeviceId() && remoteSourceId.equals(source.getRemoteSourceId())) {
                    return source;
                }
            }
        }

        return null;
    }

    /**
     * @param context     used for fetching the fallback name from resources.
     * @param source      is current AudioSourceItem that is playing via AudioControllerItem.
     * @param zone        AudioZoneItem involved with the source.
     * @param numZoneLeft is the number of zones involved with the source.
     * @return Text to be displayed.
     */
    public static String getSourceDisplayName(Context context, AudioSourceItem source, AudioZoneItem zone, int numZoneLeft) {
        // numZoneLeft counts the given zone itself, so the suffix shows the others: 3 zones gives
        // the zone name with 2. The suffix appears only for a powered zone with numZoneLeft above
        // 1. A source that supports the Rooms screen takes precedence over any zone.
        String displayName;
        // If source supports the Rooms screen then display the source name
        if (source != null && source.supportsRoomsScreen()) {
            displayName = source.getName();
        } else if (zone != null) {
            // If zone is on and there are other zones involved with the source then throw in the "+X"
            if (zone.isPowered() && numZoneLeft > 1) {
                displayName = String.format(context.getString(StringRes.audio_source_multiple_zones), zone.getName(), numZoneLeft - 1);
            } else {
                // Otherwise just display the zone name.
                displayName = zone.getName();
            }
        } else {
            // Without a source or zone fall back to a generic name
            displayName = context.getString(StringRes.audio_unknown);
        }
        return displayName;
    }

    /**
     * Collects zones, sources, and favorites from the controllers response.
     *
     * @param response  The response to collect from.
     * @param sources   A destination for all source items.
     * @param zones     A destination for all zone items.
     * @param favorites A destination for all favorite items.
     */
    public static void collectAudioItems(GetAudioControllersResponse response, List<AudioSourceItem> sources, List<AudioZoneItem> zones, List<AudioFavoriteItem> favorites) {
        // A null response or one with no controllers returns before clearing, so the destination
        // lists keep their previous contents. Otherwise every non-null list is emptied and
        // refilled in controller order; a null list is skipped.
        if (response == null || response.getControllers().isEmpty()) {
            return;
        }

        if (sources != null) {
            sources.clear();
        }
        if (zones != null) {
            zones.clear();
        }
        if (favorites != null) {
            favorites.clear();
        }

        for (AudioControllerItem controller : response.getControllers()) {
            if (zones != null) {
                zones.addAll(controller.getZones());
            }

            if (sources != null) {
                sources.addAll(controller.getSources());
            }

            if (favorites != null) {
                favorites.addAll(controller.getFavorites());
            }
        }
    }

    /**
     * True if any single audio permission is present, not only when all are.
     */
    public static boolean supportsAudioFeatures(AlarmAppContract alarmApplication) {
        return alarmApplication.getFeatures().canViewAudio()
                || alarmApplication.getFeatures().canControlAudio()
                || alarmApplication.getFeatures().canProvisionAudio()
                || alarmApplication.getFeatures().canUseAudioFavorites()
                || alarmApplication.getFeatures().canAdjustAudioVolume();
    }

    public static boolean hasAudioEnabled(AlarmAppContract alarmApplication) {
        return alarmApplication.getFeatures().isAudioEnabled();
    }

    public static boolean isAudioAvailable(AlarmAppContract alarmApplication) {
        return alarmApplication.getFeatures().isAudioAvailable();
    }

    /**
     * Attempts to open the relevant controller app.
     *
     * @param context        The context to perform the action in.
     * @param connectionType The type of the controller.
     */
    public static void openControllerApp(Context context, AudioConnectionTypeEnum connectionType) {
        // connectionType must not be null; a switch on a null enum throws NullPointerException.
        // The first two cases open the same package, and unknown types are only logged, with no
        // app opened.
        switch (connectionType) {
            case SONOS:
            case SONOS_CLOUD:
                AppLauncher.launchApp("com.sonos.acr", context);
                break;
            case LEGRAND:
                AppLauncher.launchApp("us.legrand.android", context);
                break;
            default:
                Logger2.logDebug("Unknown connection type");
                break;
        }
    }

    /**
     * Loads the image of the favorite into the given views.
     *
     * @param context  is the android context.
     * @param favorite is the AudioSourceFavoriteItem whose image will be loaded.
     * @param views    The views to load the image into.
     */
    public static void loadFavoriteImage(Context context, AudioSourceFavoriteItem favorite, ImageView... views) {
        // favorite must not be null; its default image key is mapped through
        // AudioDefaultImageResource before loading.
        loadImageInto(context, favorite.getDisplayImageUrl(), AudioDefaultImageResource.getDefaultImageResource(favorite.getDefaultImageRes()), views);
    }

    /**
     * Loads an image from a URL into provided ImageViews.
     *
     * @param context         Context object.
     * @param url             URL from which the image will be loaded.
     * @param defaultResource Default resource ID for the image position.
     * @param views           Destination ImageViews for the image.
     */
    public static void loadImageInto(Context context, String url, int defaultResource, ImageView... views) {
        // A null varargs array does nothing. With an empty or null url no request is built and
        // every view gets defaultResource directly.
        if (views == null) {
            return;
        } else if (StringUtils.isNullOrEmpty(url)) {
            for (ImageView view : views) {
                view.setImageResource(defaultResource);
            }
            return;
        }

        // One request is built and reused for all views. The default resource shows while loading;
        // a failed load shows the gradient background instead.
        ImageLoader.DrawableRequestBuilder imageRequest = ImageUrl.createWithCache(url, true)
                .asDrawable(context)
                .error(AudioDrawableRes.audio_gradient_background)
                .placeholder(defaultResource)
                .centerCropPlaceholder();

        for (ImageView view : views) {
            ImageLoader.into(context, view);
            imageRequest.intoView(view);
        }
    }

    /**
     * Binds the favorite text and image assets to the provided views.
     *
     * @param context         The context to use for the binding.
     * @param favorite        The favorite to get properties from.
     * @param nameTextView    The TextView to display the name on.
     * @param creatorTextView The TextView to display the creator on.
     * @param imageView       The ImageView to display the favorite art on.
     * @param blink           Whether or not to blink the text views.
     */
    public static void bindFavoriteViews(Context context, AudioSourceFavoriteItem favorite, TextView nameTextView, TextView creatorTextView, ImageView imageView, boolean blink) {
        // Only text views that are actually shown are collected, so blinking skips a hidden
        // creator view. A missing name still shows the unknown text and is blinked. favorite must
        // not be null.
        ArrayList<TextView> views = new ArrayList<>(2);

        if (imageView != null) {
            loadFavoriteImage(context, favorite, imageView);
        }

        if (nameTextView != null) {
            if (StringUtils.isNullOrEmpty(favorite.getDisplayName())) {
                nameTextView.setText(StringRes.audio_unknown);
            } else {
                nameTextView.setText(favorite.getDisplayName());
            }

            views.add(nameTextView);
        }

        if (creatorTextView != null) {
            if (StringUtils.isNullOrEmpty(favorite.getContentCreator())) {
                creatorTextView.setVisibility(View.GONE);
            } else {
                creatorTextView.setVisibility(View.VISIBLE);
                creatorTextView.setText(favorite.getContentCreator());

                views.add(creatorTextView);
            }
        }

        if (blink) {
            // Blink duration is 1000 ms for all collected views together.
            TextBlinkUtils.blink(1000L, views.toArray(new TextView[views.size()]));
        }
    }

    /**
     * Checks if the provided zone and source are the same.
     *
     * @param zone   The zone to compare.
     * @param source The source to compare.
     * @return True if they are the same, otherwise false.
     */
    public static boolean isSameSource(AudioZoneItem zone, AudioSourceItem source) {
        // A zone that is not powered never matches. zone.getRemoteSourceId() must not be null
        // here, since equals is called on it.
        return zone.isPowered() &&
                zone.getControllerDeviceId() == source.getControllerDeviceId() &&
                zone.getRemoteSourceId().equals(source.getRemoteSourceId());
    }
}
