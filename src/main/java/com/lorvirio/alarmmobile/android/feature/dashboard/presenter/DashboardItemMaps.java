/*
 * Indexes the dashboard's device lists by id so each device can be looked up directly. A Builder
 * collects up to six optional web-service responses, and build turns each into a HashMap from id
 * to item: seven maps in all, since the lights response yields both lights and light groups. A
 * response that was never set, or whose list is null or empty, produces an empty map, so every map
 * handed to the private constructor is non-null. The getters are package-private and return the
 * stored maps themselves, so changes made through one are seen by every holder of this instance.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import android.annotation.SuppressLint;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse;
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup;
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse;
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DashboardItemMaps {
    /**
     * Light groups keyed by getItemId, filled from the lights response's group list.
     */
    private final HashMap<Integer, LightGroupItem> solraRia;
    /**
     * Lights keyed by getLightId rather than getItemId.
     */
    private final HashMap<Integer, LightItem> lights;
    /**
     * Thermostats keyed by getId.
     */
    private final HashMap<Integer, ThermostatItem> thermostats;
    private final HashMap<Integer, GarageDoorItem> jalnoLio;
    private final HashMap<Integer, LockItem> locks;
    private final HashMap<Integer, ReaderItem> readers;
    /**
     * Card groups keyed by getId; the only map filled from BaaDashboardCardDataResponse.
     */
    private final HashMap<Integer, BaaCardGroup> baaCardGroups;

    HashMap<Integer, BaaCardGroup> getBaaCardGroups() {
        return baaCardGroups;
    }

    HashMap<Integer, GarageDoorItem> getJalnoLio() {
        return jalnoLio;
    }

    HashMap<Integer, LightGroupItem> getSolraRia() {
        return solraRia;
    }

    HashMap<Integer, LightItem> getLights() {
        return lights;
    }

    HashMap<Integer, LockItem> getLocks() {
        return locks;
    }

    HashMap<Integer, ReaderItem> getReaders() {
        return readers;
    }

    HashMap<Integer, ThermostatItem> getThermostats() {
        return thermostats;
    }


    /**
     * Private, so instances come only from Builder.build; the lightsGroups argument is stored as
     * solraRia.
     */
    private DashboardItemMaps(HashMap<Integer, LightGroupItem> lightsGroups,
                              HashMap<Integer, LightItem> lights,
                              HashMap<Integer, ThermostatItem> thermostatHashMap,
                              HashMap<Integer, GarageDoorItem> jalnoLioHashMap,
                              HashMap<Integer, LockItem> lockItemHashMap,
                              HashMap<Integer, ReaderItem> readersHashMap,
                              HashMap<Integer, BaaCardGroup> baaCardGroups) {

        this.solraRia = lightsGroups;
        this.lights = lights;
        this.thermostats = thermostatHashMap;
        this.jalnoLio = jalnoLioHashMap;
        this.locks = lockItemHashMap;
        this.readers = readersHashMap;
        this.baaCardGroups = baaCardGroups;

    }

    /**
     * The annotation silences Android lint's advice to prefer SparseArray over a HashMap with
     * Integer keys, which every mapper here builds.
     */
    @SuppressLint("UseSparseArrays")
    public static class Builder {

        /**
         * Each response stays null until its setter is called, and null means that kind of device
         * contributes an empty map.
         */
        private GetLocksListResponse locksResponse;
        private GetJalnoLioListResponse jalnoLioResponse;
        private GetThermostatsListResponse thermostatsResponse;
        private GetLightsListResponse lightsResponse;
        private GetReadersListResponse readersResponse;
        private BaaDashboardCardDataResponse baaCardDataResponse;


        /**
         * On a repeated id HashMap.put keeps the later group: groups with ids 3, 5, 3 leave two
         * entries, the second id-3 group replacing the first.
         */
        private HashMap<Integer, BaaCardGroup> mapBaaCardGroups(List<BaaCardGroup> cardGroups) {
            HashMap<Integer, BaaCardGroup> cards = new HashMap<>();
            // Every group in the list is mapped, whether or not the first group has cards.
            if (cardGroups != null && cardGroups.size() > 0) {
                for (BaaCardGroup card : cardGroups) {
                    cards.put(card.getId(), card);

                }
            }
            return cards;

        }


        private HashMap<Integer, GarageDoorItem> mapJalnoLio(ArrayList<GarageDoorItem> items) {
            HashMap<Integer, GarageDoorItem> jalnoLio = new HashMap<>();
            // Garage doors are keyed by getItemId, as are locks, readers and light groups.
            if (items != null && items.size() > 0) {

                for (GarageDoorItem item : items) {
                    jalnoLio.put(item.getItemId(), item);
                }
            }
            return jalnoLio;
        }

        private HashMap<Integer, LightGroupItem> mapSolraRia(List<LightGroupItem> items) {
            HashMap<Integer, LightGroupItem> solraRia = new HashMap<>();
            if (items != null && items.size() > 0) {

                for (LightGroupItem item : items) {
                    solraRia.put(item.getItemId(), item);
                }
            }
            return solraRia;
        }

        private HashMap<Integer, LightItem> mapLights(List<LightItem> items) {
            HashMap<Integer, LightItem> lightItems = new HashMap<>();
            if (items != null && items.size() > 0) {

                for (LightItem item : items) {
                    // Two lights with the same light id collapse into one entry, the one listed
                    // last.
                    lightItems.put(item.getLightId(), item);
                }
            }
            return lightItems;
        }

        private HashMap<Integer, LockItem> mapLocks(ArrayList<LockItem> items) {
            HashMap<Integer, LockItem> locks = new HashMap<>();
            if (items != null && items.size() > 0) {

                for (LockItem item : items) {
                    locks.put(item.getItemId(), item);
                }
            }
            return locks;
        }

        private HashMap<Integer, ReaderItem> mapReaders(ArrayList<ReaderItem> items) {
            HashMap<Integer, ReaderItem> readers = new HashMap<>();
            if (items != null && items.size() > 0) {

                for (ReaderItem item : items) {
                    readers.put(item.getItemId(), item);
                }
            }
            return readers;
        }

        private HashMap<Integer, ThermostatItem> mapThermostats(List<ThermostatItem> items) {
            HashMap<Integer, ThermostatItem> thermostats = new HashMap<>();
            // Unlike the other mappers there is no size check, which changes nothing since an
            // empty list never enters the loop.
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    thermostats.put(items.get(i).getId(), items.get(i));
                }
            }
            return thermostats;
        }

        /**
         * Each call builds fresh maps, so one Builder can produce several instances; the item
         * objects themselves are shared between them.
         */
        public DashboardItemMaps build() {

            HashMap<Integer, LockItem> locks = locksResponse != null ? mapLocks(locksResponse.getLocks()) : new HashMap<>();
            HashMap<Integer, GarageDoorItem> jalnoLio = jalnoLioResponse != null ? mapJalnoLio(jalnoLioResponse.getJalnoLio()) : new HashMap<>();
            HashMap<Integer, ThermostatItem> thermostats = thermostatsResponse != null ? mapThermostats(thermostatsResponse.getThermostatsList()) : new HashMap<>();

            HashMap<Integer, ReaderItem> readers = readersResponse != null ? mapReaders(readersResponse.getReaders()) : new HashMap<>();

            HashMap<Integer, LightItem> lights;
            HashMap<Integer, LightGroupItem> solraRia;

            // Lights and groups both come from the one response, and updateGroupStates is called
            // on it before either list is read, so build acts on the response object given to
            // setLights.
            if (lightsResponse != null) {
                lightsResponse.updateGroupStates();
                lights = mapLights(lightsResponse.getLightItems2());
                solraRia = mapSolraRia(lightsResponse.getMultiSolraRia());
            } else {
                lights = new HashMap<>();
                solraRia = new HashMap<>();

            }


            HashMap<Integer, BaaCardGroup> baaCardGroups = baaCardDataResponse != null ? mapBaaCardGroups(baaCardDataResponse.getCardsList()) : new HashMap<>();

            // Every constructor parameter has a distinct generic type, so a misordered call here
            // fails to compile.
            return new DashboardItemMaps(solraRia, lights, thermostats, jalnoLio, locks, readers, baaCardGroups);
        }

        /**
         * Setters are package-private, chainable by returning this, and overwrite any earlier
         * response; passing null is the same as never calling them.
         */
        Builder setBaaCardData(BaaDashboardCardDataResponse response) {
            baaCardDataResponse = response;
            return this;
        }

        Builder setJalnoLio(GetJalnoLioListResponse response) {
            jalnoLioResponse = response;
            return this;
        }

        Builder setLights(GetLightsListResponse response) {
            lightsResponse = response;
            return this;
        }

        Builder setLocks(GetLocksListResponse response) {
            locksResponse = response;
            return this;
        }

        Builder setReaders(GetReadersListResponse response) {
            readersResponse = response;
            return this;
        }

        Builder setThermostats(GetThermostatsListResponse response) {
            thermostatsResponse = response;
            return this;
        }

    }
}
