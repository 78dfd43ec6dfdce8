/*
 * Static helpers for the security dashboard: they turn a security system response into partition
 * cards, filter and wrap sensor items, find a card by id and set a view's gradient background for
 * the arming state. Both background entry points go through setBackgroundWithAnimation. It takes
 * drawables and color palettes from ArmingBackgrounds and either sets the target directly or
 * animates from one palette to another over 500 ms. resetBackgrounds hands the reset to
 * ArmingBackgrounds.
 */
package security.display;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.view.View;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.items.ArmingStateEntry;
import app.dashboard.items.AdtPartitionPresentableModel;
import app.dashboard.items.AdtPartitionItem;
import app.dashboard.items.SensorDashboardItem;
import app.shades.ShadeRepository;
import app.ui.card.CardItem;
import app.util2.ResourceCollections;
import app.util3.CollectionKt;
import backgrounds.ArmingBackgrounds;

public class SecurityViewUtils {

    /**
     * Without animation the target is the current background when a system is armed and the stay
     * background otherwise.
     */
    public static void applyBackground(View view, boolean hasArmedSystem) {
        setBackgroundWithAnimation(view, hasArmedSystem, false);
    }

    public static ArrayList<SensorStatusItem> filterSensors(ArrayList<SensorStatusItem> sensors) {
        final ArrayList<SensorStatusItem> filteredList = new ArrayList<>();

        if (!CollectionKt.isNullOrEmpty(sensors)) {
            for (SensorStatusItem sensor: sensors) {
                // Keeps only sensors with device status 3 in a new list; null or empty input gives
                // an empty list.
                if (sensor.getDeviceStatus() == 3) {
                    filteredList.add(sensor);
                }
            }
        }

        return filteredList;
    }

    public static ArrayList<CardItem> buildArmingItems(final int itemResId, final Context context,
                                                       final ShadeRepository shadeRepo,
                                                       final boolean partitionsEnabled,
                                                       final boolean isOffline,
                                                       final GetSecuritySystemListResponse response,
                                                       final String fabAddress,
                                                       final boolean supportsGetIcons) {
        final ArrayList<CardItem> partitionItems = new ArrayList<>();

        // With partitions disabled or a null response, an empty list is returned.
        if (partitionsEnabled && response != null) {
            final int numPartitions = response.getArmingStates().size();

            // One resolver, built from whether the whole response is valid, is shared by all
            // partition items.
            final ArmingStateItemResolver resourcesCollection =
                    ResourceCollections.armingStateItemResourcesCollection(context, ArmingStateHelper.isListResponseValid(response));
            for (int z = 0; z < response.getArmingStates().size(); z++) {
                final ArmingStateItem armingStateItem = (ArmingStateItem) response.getArmingStates().get(z);
                AdtPartitionItem entry;

                // Partitions without options become AdtPartitionItem, and the rest become
                // ArmingStateEntry. Only the first partition (z == 0) receives fabAddress.
                if (CollectionKt.isNullOrEmpty(armingStateItem.getOptions())) {
                    // Each item also gets the partition count and its position z, so a
                    // two-partition response builds items at 0 and 1, each with a count of 2.
                    entry = new AdtPartitionItem(new AdtPartitionPresentableModel(itemResId, isOffline, shadeRepo, armingStateItem,
                            (z == 0) ? fabAddress : null, resourcesCollection, numPartitions, z, supportsGetIcons), context);
                } else {
                    entry = new ArmingStateEntry(itemResId, isOffline, shadeRepo, armingStateItem, resourcesCollection, numPartitions, context, z, supportsGetIcons);
                }

                partitionItems.add(entry);
            }
        }

        return partitionItems;
    }

    public static ArrayList<SensorDashboardItem> wrapSensors(final List<SensorStatusItem> sensors, ShadeRepository shadeRepo) {
        final ArrayList<SensorDashboardItem> wrapped = new ArrayList<>();

        if (!CollectionKt.isNullOrEmpty(sensors)) {
            for (SensorStatusItem sensor: sensors) {
                wrapped.add(new SensorDashboardItem(sensor, shadeRepo));
            }
        }

        return wrapped;
    }

    /**
     * The animated path always ends on the away background; hasArmedSystem only decides whether
     * the animation starts from the current colors or the stay colors.
     */
    public static void applyBackgroundAnimated(View view, boolean hasArmedSystem) {
        setBackgroundWithAnimation(view, hasArmedSystem, true);
    }

    private static void setBackgroundWithAnimation(View view, boolean hasArmedSystem, boolean animated) {
        if (view == null) {
            return;
        }

        Drawable drawable = view.getBackground();
        PaintDrawable newBackground;

        if (animated) {
            newBackground = ArmingBackgrounds.getAwayBackground(view);
        } else if (hasArmedSystem) {
            newBackground = ArmingBackgrounds.getCurrentBackground(view);
        } else {
            newBackground = ArmingBackgrounds.getStayBackground(view);
        }

        // No background yet, the same drawable or a plain color: set it without animating
        if (drawable == null || drawable == newBackground || drawable instanceof ColorDrawable) {
            view.setBackground(newBackground);
            return;
        }

        // Each palette is read at indexes 0 to 2 during the animation, so it needs at least three
        // colors.
        final int currentColors[] = ArmingBackgrounds.getCurrentColors(view.getContext());

        final int stayColors[] = ArmingBackgrounds.getStayColors(view.getContext());
        final int awayColors[] = ArmingBackgrounds.getAwayColors(view.getContext());

        final int fromColors[];
        final int toColors[];

        if (animated) {
            fromColors = hasArmedSystem ? currentColors : stayColors;
            toColors = awayColors;
        } else {
            // Without animation, a view showing the away drawable fades from the away colors;
            // otherwise the start is the opposite of the target, so armed runs stay to current and
            // unarmed runs current to stay.
            if (drawable == ArmingBackgrounds.getAwayBackground(view)) {
                fromColors = awayColors;
                toColors = hasArmedSystem ? currentColors : stayColors;
            } else {
                fromColors = hasArmedSystem ? stayColors : currentColors;
                toColors = hasArmedSystem ? currentColors : stayColors;
            }
        }

        // Animates the three gradient colors from fromColors to toColors, setting a new drawable for each change
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(500);
        // Each update builds a new gradient drawable from colors blended at the animated fraction;
        // at fraction 0.5 every color is halfway between its from value and its to value.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                final int colors[] = {
                        (int) new ArgbEvaluator().evaluate(valueAnimator.getAnimatedFraction(), fromColors[0], toColors[0]),
                        (int) new ArgbEvaluator().evaluate(valueAnimator.getAnimatedFraction(), fromColors[1], toColors[1]),
                        (int) new ArgbEvaluator().evaluate(valueAnimator.getAnimatedFraction(), fromColors[2], toColors[2]),
                };
                // On the last iteration, set the final drawable
                if (valueAnimator.getAnimatedFraction() == 1) {
                    // At exactly fraction 1 the view gets the same stored drawable chosen above,
                    // rather than a fresh gradient.
                    view.setBackground((animated) ? ArmingBackgrounds.getAwayBackground(view) : (hasArmedSystem) ? ArmingBackgrounds.getCurrentBackground(view) : ArmingBackgrounds.getStayBackground(view));
                } else {
                    view.setBackground(ArmingBackgrounds.createGradientBackground(view, colors));
                }
            }
        });
        valueAnimator.start();
    }

    public static void resetBackgrounds() {
        ArmingBackgrounds.reset();
    }

    /**
     * Returns 0 both for a match at the first position and when no card has the id or the list is
     * null or empty.
     */
    public static int indexOfId(ArrayList<CardItem> cardItems, int id) {
        if (!CollectionKt.isNullOrEmpty(cardItems)) {
            for (int i = 0; i < cardItems.size(); i++) {
                if (cardItems.get(i).getId() == id) {
                    return i;
                }
            }
        }

        return 0;
    }

    public static boolean hasSensors(ArrayList<SensorStatusItem> openSensors) {
        // True only for a non-null, non-empty list.
        return !CollectionKt.isNullOrEmpty(openSensors);
    }

}
