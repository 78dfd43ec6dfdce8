/*
 * Builds IdentificationData fingerprints for Android views and compares them.
 * createIdentificationData records predicate, tag, optional text and accessibility, id, ancestor
 * ids, child count, index in parent, list and drawer flags and the simple class name.
 * createBasicIdentificationData gathers only text and accessibility. enrichLegacyData fills the
 * LegacyTexts holder of an existing object. matchScore diffs a stored target against a view's data
 * and turns the differences into a score. Every method is static synchronized, so calls into this
 * class never overlap.
 */
package sdk.pendo.io.identification;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import sdk.pendo.io.diff.CallEvent;
import sdk.pendo.io.diff.DiffEntry;
import sdk.pendo.io.events.ConditionData;
import sdk.pendo.io.events.IdentificationData;
import sdk.pendo.io.utils.ValuePair;
import sdk.pendo.io.views.EmptyStatePlaceholder;
import sdk.pendo.io.views.MicrophoneIconButton;
import sdk.pendo.io.views.ViewUtils;

public final class ViewIdentifier {

    /**
     * Mutates the LegacyTexts of the given object and returns that same object. A later source
     * writes text only while the legacy base64 text is still empty, so the view's own text wins,
     * then the app bar title, then texts collected from a clickable view.
     */
    public synchronized static IdentificationData enrichLegacyData(View view, IdentificationData identificationData) {
        IdentificationData.LegacyTexts legacyTexts = identificationData.getLegacyTexts();
        // EditText extends TextView, so it has to be excluded explicitly for its text to be
        // ignored.
        if (view instanceof TextView && !(view instanceof EditText)) {
            legacyTexts.setText(((TextView) view).getText().toString());
        }

        if (ViewUtils.isAppBar(view)) {
            TextView appbarTitle = ViewUtils.findAppBarTitle(view, true);
            if (appbarTitle != null && appbarTitle.getText() != null && TextUtils.isEmpty(legacyTexts.getLegacyTextBase64())) {
                legacyTexts.setText(appbarTitle.getText().toString().trim());
            }
        }

        // Descendant texts are collected only for clickable views that still have no text.
        if (view.isClickable() && TextUtils.isEmpty(legacyTexts.getLegacyTextBase64())) {
            ViewUtils.CollectedTexts foundText = new ViewUtils.CollectedTexts();
            ViewUtils.collectLegacyTexts(view, true, foundText, true);
            if (foundText.getText() != null) {
                legacyTexts.setText(foundText.getText().trim());
            }
            if (foundText.getAccessibility() != null) {
                legacyTexts.setAccessibilityData(foundText.getAccessibility());
            }

            // Nested texts are stored only when more than one was found.
            if (foundText.getNestedTexts() != null && foundText.getNestedTexts().size() > 1) {
                legacyTexts.setNestedTexts(foundText.getNestedTexts());
            }
        }
        String accessibilityText = ViewUtils.getAccessibilityText(view);

        // The view's own accessibility text is used only when the clickable-view pass above set
        // none.
        if (!TextUtils.isEmpty(accessibilityText) && legacyTexts.getLegacyAccessibilityBase64() == null) {
            legacyTexts.setAccessibilityData(accessibilityText);
        }

        return identificationData;
    }

    /**
     * Returns (matched, score), with the score starting at 100. Example: if only childCount
     * differs, the score is 95 and the match is true. Any key in the disqualifying list gives 0
     * and false.
     */
    public synchronized static ValuePair<Boolean, Integer> matchScore(IdentificationData targetNode, IdentificationData viewIdentificationData,
                                                                      boolean shouldCheckIdOfParents, ConditionData conditionData) {
        int score = 100;

        CallEvent callEvent = targetNode.diff(viewIdentificationData);
        //Score setting logic below
        if (callEvent.getChangeCount() != 0 || EmptyStatePlaceholder.hasConditions(conditionData)) {

            for (DiffEntry diffEntry : callEvent.getChanges()) {

                String key = diffEntry.getKey();
                // A difference in any of these keys rules out a match
                if ("parentId".equals(key)
                        || "indexInParent".equals(key)
                        || ("idOfParents".equals(key) && !shouldCheckIdOfParents)
                        || "id".equals(key)
                        || "type".equals(key)
                        || "text".equals(key)
                        || "RAPredicate".equals(key)
                        || "label".equals(key)) {
                    score = 0;
                    // Stopping here keeps the result at 0, whatever childCount deductions came
                    // before.
                    break;
                } else if ("childCount".equals(key)) {
                    score -= 5;
                }

            }
        }
        // Each childCount entry costs 5 points, so six of them still pass at 70 and seven fail at
        // 65.
        return ValuePair.of(score >= 70, score);
    }

    /**
     * A null view yields an empty object rather than null. Both Boolean flags are unboxed, so
     * passing null for either throws a NullPointerException.
     */
    public synchronized static IdentificationData createIdentificationData(View view, Boolean enableTextIdentification, Boolean enrichText) {

        IdentificationData identificationData = new IdentificationData();

        if (view == null) {
            return identificationData;
        }

        // The predicate and tag are recorded whether or not text identification is enabled.
        identificationData.setPredicate(view);
        identificationData.retrieveViewTag(view);


        // The text sources follow the same precedence as in enrichLegacyData: the view's own text
        // first, then the app bar title, then collected descendant texts, each filling only an
        // empty slot.
        if (enableTextIdentification) {
            if (view instanceof TextView && !(view instanceof EditText)) {
                identificationData.setText(((TextView) view).getText().toString());
            }

            if (ViewUtils.isAppBar(view)) {
                TextView appbarTitle = ViewUtils.getAppBarTitle(view);
                if (appbarTitle != null && appbarTitle.getText() != null && TextUtils.isEmpty(identificationData.getTextBase64())) {
                    identificationData.setText(appbarTitle.getText().toString().trim());
                }
            }
            if (TextUtils.isEmpty(identificationData.getAccessibilityBase64())) {
                final String accessibilityText = ViewUtils.getAccessibilityText(view);

                if (!TextUtils.isEmpty(accessibilityText)) {
                    identificationData.setAccessibility(accessibilityText);
                }
            }

            // Collected texts only fill the text or accessibility fields that are still empty.
            if (MicrophoneIconButton.shouldCollectTexts(view)) {
                ViewUtils.CollectedTexts accessibility = new ViewUtils.CollectedTexts();
                ViewUtils.collectTexts(view, enrichText, accessibility);
                if (accessibility.getText() != null && TextUtils.isEmpty(identificationData.getTextBase64())) {
                    identificationData.setText(accessibility.getText().trim());
                }
                if (accessibility.getAccessibility() != null && TextUtils.isEmpty(identificationData.getAccessibilityBase64())) {
                    identificationData.setAccessibility(accessibility.getAccessibility());
                }

                // Nested texts are kept only when enrichText is set and more than one text was
                // found.
                if (enrichText && accessibility.getNestedTexts() != null && accessibility.getNestedTexts().size() > 1) {
                    identificationData.setNestedTexts(accessibility.getNestedTexts());
                }
            }
        }


        String viewId = ViewUtils.getViewId(view);
        if (viewId != null) {
            identificationData.setId(viewId);
        }
        // Walks from the direct parent up to the root. Ancestors that are not Views or have no id
        // are skipped, so positions in the list do not match depth.
        ViewParent parent = view.getParent();
        ArrayList<String> list = new ArrayList<>();
        while (parent != null) {
            if (parent instanceof View) {
                String parentId = ViewUtils.getViewId((View) parent);
                if (parentId != null) {
                    list.add(parentId);
                }
            }
            parent = parent.getParent();

        }

        identificationData.setIdOfParents(list);

        if (view instanceof ViewGroup) {
            identificationData.setChildCount(((ViewGroup) view).getChildCount());
        }

        if (ViewUtils.isInsideList(view)) {
            identificationData.setInsideList(true);
        }

        // indexOfChild returns -1 when the parent does not hold the view; in that case the index
        // stays unset.
        ViewParent parent1 = view.getParent();
        if (parent1 instanceof ViewGroup) {
            final int indexOfChild = ((ViewGroup) parent1).indexOfChild(view);
            if (indexOfChild != -1) {
                identificationData.setIndexInParent(indexOfChild);
            }
        }

        // This check is called without the view, so its result does not come from this view.
        if (ViewUtils.isInsideDrawer()) {
            identificationData.setInsideDrawer(true);
        }
        if (ViewUtils.isList(view)) {
            identificationData.setIsList(true);
        }
        // Only the simple class name is stored, so classes with the same name in different
        // packages compare equal on type.
        identificationData.setType(view.getClass().getSimpleName());
        return identificationData;
    }

    /**
     * Unlike createIdentificationData, a null view returns null here. Only text and accessibility
     * are filled, with no id, parents, index or type.
     */
    public synchronized static IdentificationData createBasicIdentificationData(View view) {

        if (view == null) {
            return null;
        }

        IdentificationData identificationData = new IdentificationData();
        if (view instanceof TextView && !(view instanceof EditText)) {
            identificationData.setText(((TextView) view).getText().toString());
        }

        if (ViewUtils.isAppBar(view)) {
            TextView appbarTitle = ViewUtils.getAppBarTitle(view);
            if (appbarTitle != null && appbarTitle.getText() != null && TextUtils.isEmpty(identificationData.getTextBase64())) {
                identificationData.setText(appbarTitle.getText().toString().trim());
            }
        }
        if (TextUtils.isEmpty(identificationData.getAccessibilityBase64())) {
            final String accessibilityText = ViewUtils.getAccessibilityText(view);

            if (!TextUtils.isEmpty(accessibilityText)) {
                identificationData.setAccessibility(accessibilityText);
            }
        }

        if (MicrophoneIconButton.shouldCollectTexts(view)) {
            ViewUtils.CollectedTexts accessibility = new ViewUtils.CollectedTexts();
            // Passing false means no enriched collection, and nested texts are never stored by
            // this method.
            ViewUtils.collectTexts(view, false, accessibility);
            if (accessibility.getText() != null && TextUtils.isEmpty(identificationData.getTextBase64())) {
                identificationData.setText(accessibility.getText().trim());
            }
            if (accessibility.getAccessibility() != null && TextUtils.isEmpty(identificationData.getAccessibilityBase64())) {
                identificationData.setAccessibility(accessibility.getAccessibility());
            }
        }

        return identificationData;
    }
}
