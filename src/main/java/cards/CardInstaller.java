package cards;

import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.activity.MainActivity;

import app.ambient.data.SystemGroupStore;
import app.core2.AlarmAppContract;
import app.dashboard.card.DashboardCard;

/**
 * Shows one dashboard card outside the card list: the card builds its layout for the host, and the
 * layout goes into the given container (as the dashboard adds its alarm card's layout).
 */
public final class CardInstaller {

    private CardInstaller() {
    }

    public static void install(DashboardCard card, ViewGroup container, MainActivity activity, AlarmAppContract alarmApplication,
                               dashboard5.DashboardCard dashboardHost, SystemGroupStore multiSystemAccessManager) {
        container.addView(card.createLayout(activity, dashboardHost, alarmApplication, multiSystemAccessManager));
    }
}
