/*
 * Applies the results of an executed action set to local device state once the server replies.
 * onResponse walks the response's action groups in a fixed order: partitions, the four
 * simple-action lists, access control doors, lights, thermostats, audio zones and shades. For each
 * enabled action it calls a repository facade with the customer id and the stored session id.
 * Lights and audio zones are instead updated in place on responses fetched from the app instance.
 * Small helpers turn action fields into item setters.
 */
package app.irrigation.actions;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ActionShade;
import com.lorvirio.alarmmobile.android.webservice.response.ActionAccessControlDoor;
import com.lorvirio.alarmmobile.android.webservice.response.ActionLight;
import com.lorvirio.alarmmobile.android.webservice.response.ActionPartition;
import com.lorvirio.alarmmobile.android.webservice.response.ActionThermostat;
import com.lorvirio.alarmmobile.android.webservice.response.ExecuteActionSetResponse;
import com.lorvirio.alarmmobile.android.webservice.response.ThermostatActionValueItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.ActionAudioZone;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;

import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import app.device2.SingleShadeCommand;
import app.device2.ThermostatStateItem;
import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepository;
import app.shades.ShadeRepositoryFacade;
import app.util4.StringUtils;
import app.webservice.request.ExecuteActionSetRequest;
import devices.DeviceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExecuteActionSetTask extends MwsRequest<ExecuteActionSetResponse> {


    /**
     * Session id passed on to every repository call made while applying the response.
     */
    private final String sessionId;


    public ExecuteActionSetTask(ExecuteActionSetRequest request, TellaDorCallbacks tellaDorCallbacks, String sessionId) {
        super(request, tellaDorCallbacks);
        this.sessionId = sessionId;
    }


    /**
     * A fresh AppHolder is built on each call, so the light and audio lookups each resolve the app
     * contract separately.
     */
    private AlarmAppContract newApiClient() {
        AppHolder appHolder = new AppHolder();
        return appHolder.getAppInstance();
    }


    @Override
    protected void onResponse(ExecuteActionSetResponse response) {
        // Base handling runs before any local state is touched.
        super.onResponse(response);

        // This one facade serves the partition, thermostat, light-notify, audio-clear and shade
        // steps; simple actions and doors build their own instances.
        final ShadeRepository shadeRepository = new ShadeRepositoryFacade();
        boolean lightsChanged = false;
        boolean audioZoneChanged = false;

        for (ActionPartition action : response.getPartitionActions()) {
            if (action.isEnabled()) {
                ArrayList<Integer> deviceIdList = new ArrayList<>();
                deviceIdList.add(action.getDeviceId());
                // The inherited bundle is tagged with the request class name before it travels
                // with each enabled partition update; the same key is rewritten on every pass with
                // the same value.
                bundle.putString("PROPERTY_REQUEST_CLASS", ExecuteActionSetRequest.class.getCanonicalName());
                shadeRepository.setShadesWithExtras(deviceIdList, action.getDisarmState().getValue(), getCustomerId(), sessionId, bundle);
            }
        }

        // Each list is sent with one fixed device type, and every action in that list reaches the
        // repository with that type.
        sendSimpleActions(response.getSceneActions(), DeviceType.LOCKS);
        sendSimpleActions(response.getOutputActions(), DeviceType.GARAGE_DOOR);
        sendSimpleActions(response.getZoneActions(), DeviceType.GATE);
        sendSimpleActions(response.getSimpleActions(), DeviceType.WATER);

        for (ActionAccessControlDoor action : response.getAccessControlDoorActions()) {
            if (action.isEnabled()) {
                ArrayList<Integer> deviceIdList = new ArrayList<>();
                deviceIdList.add(action.getDeviceId());
                // A card reader state of 3 resets the door through resetShades; any other state
                // sends getDocs as the new state.
                if (action.getCardReaderState() == 3) {
                    new ShadeRepositoryFacade().resetShades(deviceIdList, getCustomerId(), sessionId);
                } else {
                    new ShadeRepositoryFacade().setShadesState(deviceIdList, action.getDocs(), getCustomerId(), sessionId);
                }
            }
        }


        // Lights are matched against the list returned by getResponse, not fetched here; if that
        // returns null, or its light list is null, all light actions are skipped and no change
        // notice is sent.
        GetLightsListResponse response2 = newApiClient().getResponse(GetLightsListResponse.class);
        if (response2 != null) {
            List<LightItem> lightList = response2.getLightItems2();
            if (lightList != null) {
                for (LightItem item : lightList) {
                    for (ActionLight light : response.getLightActions()) {
                        // Every listed light is compared with every light action. A light named by
                        // two actions gets both applied in action order, and the later one wins on
                        // shared fields.
                        if (item.getLightId() == light.getDeviceId()) {
                            applyLight(light, item);
                            lightsChanged = true;
                        }
                    }
                }
                // Listeners are notified once, and only if at least one light matched.
                if (lightsChanged) {
                    shadeRepository.notifyLightsChanged();
                }
            }
        }


        for (ActionThermostat action : response.getThermostatActions()) {
            if (action.isEnabled()) {

                // thermostat action values are keyed by numeric value types
                HashMap<Integer, ThermostatActionValueItem> dic = action.getItemsById();
                ThermostatStateItem thermoItem = new ThermostatStateItem();

                // Each key is read on its own: keys 3 and 2 give doubles for the setbacks, and
                // keys 5, 1 and 4 give ints for the modes. hasThermostatValue dereferences its
                // argument, so the map needs an entry for each of the five keys.
                if (hasThermostatValue(dic.get(3))) {
                    thermoItem.setAcSetBack(firstDoubleValue(dic.get(3)));
                }

                if (hasThermostatValue(dic.get(2))) {
                    thermoItem.setHeaterSetBack(firstDoubleValue(dic.get(2)));
                }

                if (hasThermostatValue(dic.get(5))) {
                    thermoItem.setProgrammingMode(firstIntValue(dic.get(5)));
                }

                if (hasThermostatValue(dic.get(1))) {
                    thermoItem.setTemperatureMode(firstIntValue(dic.get(1)));
                }

                if (hasThermostatValue(dic.get(4))) {
                    thermoItem.setFanMode(firstIntValue(dic.get(4)));
                }

                // Sent even when no key was enabled; the item then carries none of the action's
                // values.
                shadeRepository.setShadeState(action.getDeviceId(), thermoItem, getCustomerId(), sessionId);
            }
        }

        GetAudioControllersResponse response1 = newApiClient().getResponse(GetAudioControllersResponse.class);
        if (response1 != null) {

            ArrayList<AudioZoneItem> audioZoneList = new ArrayList<>();
            ArrayList<AudioSourceItem> audioSourceList = new ArrayList<>();

            // Zones and sources from all controllers are flattened, so a zone action can pick a
            // source held by any controller.
            for (AudioControllerItem item : response1.getControllers()) {
                audioZoneList.addAll(item.getZones());
                audioSourceList.addAll(item.getSources());
            }

            for (AudioZoneItem item : audioZoneList) {
                for (ActionAudioZone action : response.getAudioZoneActions()) {
                    if (item.getDeviceId() == action.getDeviceId()) {
                        applyAudioZone(action, item, audioSourceList);
                        audioZoneChanged = true;
                    }
                }
            }
        }

        // A single changed zone is enough to call clearAll on the shared facade.
        if (audioZoneChanged) {
            shadeRepository.clearAll();
        }

        // Enabled shade actions are batched, so sendCommands runs once, or not at all when none
        // are enabled.
        ArrayList<SingleShadeCommand> shadeCommands = new ArrayList<>();

        for (ActionShade action : response.getShadeActions()) {
            if (action.isEnabled()) {
                shadeCommands.add(new SingleShadeCommand(action.getDeviceId(), action.getSliderLevel(), action.getDocs()));
            }
        }

        if (shadeCommands.size() > 0)
            shadeRepository.sendCommands(shadeCommands, sessionId);
    }


    /**
     * True only when the entry is enabled and has at least one value.
     */
    private boolean hasThermostatValue(ThermostatActionValueItem item) {
        return item.getEnabled() && item.getValues().size() > 0;
    }

    /**
     * Reads getValues and unboxes the first element, which must be a Double.
     */
    private double firstDoubleValue(ThermostatActionValueItem item) {
        return (Double) item.getValues().get(0);
    }

    /**
     * Reads getIntValues rather than getValues, so the int-typed keys must fill that list; the
     * first element must be an Integer.
     */
    private int firstIntValue(ThermostatActionValueItem item) {
        return (Integer) item.getIntValues().get(0);
    }

    /**
     * getDocs chooses the change. For 3, the zone powers on, unmutes and takes the action's
     * volume, and the first source matching the action's source id is set to PLAY and becomes the
     * zone's remote source. For 30 the zone is only muted, and for 2 it is only powered off. Any
     * other value leaves the zone as it was.
     */
    private void applyAudioZone(ActionAudioZone action, AudioZoneItem item, ArrayList<AudioSourceItem> audioSourceList) {
        if (action.getDocs() == 3) {

            // A null or empty source id skips the source lookup but still applies volume, mute and
            // power.
            if (!StringUtils.isNullOrEmpty(action.getUniqueSourceId())) {
                for (AudioSourceItem item2 : audioSourceList) {
                    if (action.getUniqueSourceId().equals(item2.getUniqueId())) {
                        item2.setPlayState(SourcePlayStateEnum.PLAY);
                        item.setRemoteSourceId(item2.getRemoteSourceId());
                        break;
                    }
                }
            }

            item.setVolume(action.getZoneVolume());
            item.setMute(false);
            item.setPower(true);

        } else if (action.getDocs() == 30) {
            item.setMute(true);
        } else if (action.getDocs() == 2) {
            item.setPower(false);
        }
    }

    private void applyLight(ActionLight action, LightItem item) {
        // getDocs 3 turns the light on at the action's level, 2 turns it off, and any other value
        // keeps its current on state.
        if (action.getDocs() == 3) {
            item.setRawLightLevel(action.getLightLevel());
            item.setLightOnState(true);
        } else if (action.getDocs() == 2) {
            item.setLightOnState(false);
        }

        // Color data applies only when the light supports color control and the code is present.
        // Config flag 3 parses the code as a kelvin percentage, so it must hold an integer string.
        // Flag 1 stores it as a hex color unless it is FFFFFF, with or without a leading #. Any
        // other flag stores nothing.
        if (item.getSupportsColorControl() && !StringUtils.isNullOrEmpty(action.getHcCode())) {
            switch (action.getConfigFlag()) {
                case 3:
                    item.setKelvinPercentage(Integer.parseInt(action.getHcCode()));
                    break;
                case 1:
                    if (!action.getHcCode().equals("#FFFFFF") && !action.getHcCode().equals("FFFFFF")) {
                        item.setRawHexStringColorCode(action.getHcCode());
                    }
                    break;
            }
        }

        // The format and the state-set flag are written for every matched light, even when no
        // color branch ran.
        item.setLightColorFormat(action.getConfigFlag());
        item.setLightStateSet(true);
    }

    /**
     * Each enabled action gets its own one-element id list and its own facade, so n enabled
     * actions make n separate setDevicesState calls.
     */
    private void sendSimpleActions(ArrayList<SimpleAction> actions, DeviceType deviceType) {
        for (SimpleAction action : actions) {
            if (action.isEnabled()) {
                ArrayList<Integer> deviceIdList = new ArrayList<>();
                deviceIdList.add(action.getDeviceId());
                final ShadeRepositoryFacade shadeRepository = new ShadeRepositoryFacade();
                shadeRepository.setDevicesState(deviceType.getValue(), deviceIdList, action.getDocs(), getCustomerId(), sessionId);
            }
        }
    }
}
