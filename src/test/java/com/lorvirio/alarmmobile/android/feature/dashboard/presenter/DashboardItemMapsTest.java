package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import static org.junit.Assert.assertTrue;

import app.model.SensorData;
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup;
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard;
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse;
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/**
 * The dashboard's card data: a group that has cards is kept when the first group of the response has none; the water
 * card's list, taken from a dashboard with a leak sensor and no valves, makes the card eligible.
 */
public class DashboardItemMapsTest {
    @Test
    public void aGroupWithCardsIsKeptAfterAnEmptyFirstGroup() {
        BaaRuleCard card = new BaaRuleCard(1, "Front door", null, null, null, 3, null, null, null, 1, 0);
        BaaDashboardCardDataResponse response = new BaaDashboardCardDataResponse(1, Arrays.asList(
                new BaaCardGroup(Collections.emptyList(), 1, false),
                new BaaCardGroup(Collections.singletonList(card), 2, false)));

        DashboardItemMaps maps = new DashboardItemMaps.Builder().setBaaCardData(response).build();

        assertTrue(maps.getBaaCardGroups().containsKey(2));
    }

    @Test
    public void aLeakSensorWithoutValvesMakesTheWaterCardEligible() {
        GetDashboardResponse dashboard = new GetDashboardResponse();
        dashboard.setSensorData(new ArrayList<>(Collections.singletonList(new SensorData(5, 1, "Basement leak", 2, false))));

        assertTrue(new GetWaterListResponse(dashboard).isEligible());
    }
}
