/*
 * Partition card for arming state, built on AdtPartitionItem with a presentable model made from
 * the arming item, the resolver and the partition data. The payload value is mapped to an
 * ArmingState. When that state is none of the disarm and three arm states, both the all-partitions
 * title and the single-system title use the alarm wording; otherwise they use the default wording.
 */
package app.dashboard.items;

import android.content.Context;

import java.util.EnumSet;

import app.resources2.StringResources;
import app.shades.ShadeRepository;
import security.display.ArmingStateItemResolver;
import arming.ArmingState;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;

public class ArmingStateEntry extends AdtPartitionItem {
    public ArmingStateEntry(int index, boolean isInDemoMode, ShadeRepository shadeRepository, ArmingStateItem armingStateItem, ArmingStateItemResolver armingStateItemResolver, int partitionId, Context context, int partitionCount, boolean applyZoomTransition) {
        super(new AdtPartitionPresentableModel(index, isInDemoMode, shadeRepository, armingStateItem, null, armingStateItemResolver, partitionId, partitionCount, applyZoomTransition), context);
        // The index is also stored in the inherited iconRes field, besides going into the model.
        super.iconRes = index;
    }

    private boolean isArmedState() {
        // True only when the payload's ArmingState is none of DISARM, ARM_AWAY, ARM_STAY or
        // ARM_NIGHT; those four give the default wording.
        return !EnumSet.of(ArmingState.DISARM, ArmingState.ARM_AWAY, ArmingState.ARM_STAY, ArmingState.ARM_NIGHT).contains(ArmingState.fromValue(createPayload()));
    }

    @Override
    public Integer getModel() {
        // The payload is exposed only while badged; otherwise the fixed value 7237 is returned.
        return isBadged() ? createPayload() : Integer.valueOf(7237);
    }

    @Override
    protected String getAllPartitionsTitle(Context context) {
        return isArmedState() ? String.format(context.getResources().getString(StringResources.alarm_multiple_partition_description), new Object[]{data.getLabel()}) : String.format(context.getResources().getString(StringResources.default_multiple_partition_description), new Object[]{data.getLabel()});
    }

    @Override
    protected String getSystemTitle(Context context) {
        // The single-system title fills in the adt string where the all-partitions title uses the
        // item label.
        return isArmedState() ? String.format(context.getResources().getString(StringResources.alarm_partition_description), new Object[]{context.getResources().getString(StringResources.adt)}) : String.format(context.getResources().getString(StringResources.default_partition_description), new Object[]{context.getResources().getString(StringResources.adt)});
    }
}
