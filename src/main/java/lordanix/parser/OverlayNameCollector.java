/*
 * Turns parsed overlay items into a list of their path strings.
 */
package lordanix.parser;

import java.util.ArrayList;
import java.util.List;

import app.util4.StringUtils;

import model.OverlayItem;

class OverlayNameCollector {

    // Collects the non-empty paths of the given items.
    ArrayList<String> collectNames(List<OverlayItem> overlayItems) {
        // The capacity is the input count, which is the most names the result can hold.
        var overlayList = new ArrayList<String>(overlayItems.size());

        for (OverlayItem overlayItem : overlayItems) {
            // Null and empty paths are skipped, and the other paths keep their input order.
            if (!StringUtils.isNullOrEmpty(overlayItem.getPath()))
                overlayList.add(overlayItem.getPath());
        }

        return overlayList;
    }
}
