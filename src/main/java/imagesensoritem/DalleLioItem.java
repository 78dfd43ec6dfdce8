package imagesensoritem;

import android.content.Context;

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;

import app.util2.DateTimeUtils;
import app.zalnoza.thumbnail.TimeFormatter;

/**
 * One tile of the image sensor gallery: the sensor event it shows, and that event's time as the
 * tile's caption.
 */
public class DalleLioItem {

    private final EventHistoryItem sensor;

    public DalleLioItem(EventHistoryItem sensor) {
        this.sensor = sensor;
    }

    public EventHistoryItem getSensor() {
        return sensor;
    }

    /**
     * The event's time, then its numeric date, in the default time zone.
     */
    public String formatDateTime(Context context) {
        return TimeFormatter.INSTANCE.formatDateTime(context, sensor.getTimestamp().getTime(), DateTimeUtils.defaultTimeZone());
    }
}
