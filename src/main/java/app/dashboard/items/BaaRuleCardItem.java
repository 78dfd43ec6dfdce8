package app.dashboard.items;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment;
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup;
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard;
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier;
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.fragment.GarvoDorDialogFragment;
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.fragment.GarvoDorFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.alarmview.AlarmView;
import app.analytics7.BaaRuleCardKt;
import app.baa.accessibility.TimeDurationMapper;
import app.baa.accessibility.ValueTextMapper;
import app.occupancy.ActivityTile;
import app.ui.card.AbstractCardItem;
import app.ui.card.PresentableParams;

/**
 * Business activity analytics tile: one card group, styled by the ActivityTile that its first
 * card's chart type builds. The model is the tile's style key: -1 while the card does not report,
 * else the deviation level (0 below normal, 1 normal, 2 above normal; week-one levels count as
 * their plain level).
 */
public class BaaRuleCardItem extends AbstractCardItem<BaaCardGroup, ActivityTile, Integer> implements AlarmView {

    private BaaCardGroupIdentifier cardGroupIdentifier;
    private int filterMode;

    public BaaRuleCardItem(int customerId, BaaCardGroup group, PresentableParams params) {
        super(group, (ActivityTile) params.getResources(), customerId, params.isClickable(), params.getOnClickBehavior(),
                params.getOnLongClickBehavior(), params.getOnDialogFinishedBehavior(), params.isEditable());
        this.cardGroupIdentifier = new BaaCardGroupIdentifier(group.getId(), group.isGroup());
    }

    private BaaRuleCard getCard() {
        return data.getCards().get(0);
    }

    public void setCardGroupIdentifier(BaaCardGroupIdentifier cardGroupIdentifier) {
        this.cardGroupIdentifier = cardGroupIdentifier;
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    /**
     * The card's current value as the tile shows it (a wait time as mm:ss).
     */
    public CharSequence getQueueWaitText(Context context) {
        return new ValueTextMapper(new TimeDurationMapper(context, false)).invoke(getCard());
    }

    @Override
    public Integer getModel() {
        BaaRuleCard card = getCard();
        if (card.isDataReportingNone()) {
            return -1;
        }
        if (BaaRuleCardKt.isAboveNormal(card)) {
            return 2;
        }
        if (BaaRuleCardKt.isBelowNormal(card)) {
            return 0;
        }
        return 1;
    }

    @Override
    public CharSequence getTitle() {
        return getCard().getTitle();
    }

    @Override
    public CharSequence getDescription() {
        return style.get(getModel()).getStr();
    }

    @Override
    public int getCount() {
        return style.get(getModel()).getColor();
    }

    @Override
    public int getIcon() {
        return style.get(getModel()).getIcon();
    }

    @Override
    public int getPriority2() {
        return style.get(getModel()).getIconHd();
    }

    @Override
    public int getLayoutRes() {
        return style.get(getModel()).getColorHd();
    }

    @Override
    public int getId() {
        return data.getId();
    }

    @Override
    public DialogFragment createDialog(int requestCode, String viewMetricLocation) {
        return GarvoDorDialogFragment.Companion.newInstance(getId(), AdtDashboardFragment.class.getCanonicalName(), requestCode, viewMetricLocation);
    }

    @Override
    public AlarmFragment getAlarmFragment() {
        return GarvoDorFragment.Companion.newInstance(cardGroupIdentifier, filterMode);
    }
}
