/*
 * Maps integer ids to notification types, returning Unknown when no type matches. The ids are not
 * contiguous, because 2 and 3 are unused.
 */
package app.jallenix.wizard;

public enum NotificationType {
    Unknown(-1),
    WebView(0),
    CallOut(1),
    PeekIn(4),
    DoorbellNotification(5),
    RecordingSchedules(6),
    SimpleTextImage(7),
    ObjectDetection(8),
    BrireVoBatteryPowered(9),
    SimpleTextImageWithInstructions(10),
    SimpleTextImageWithLink(11),
    WebViewWithDeviceId(12),
    SolarPanel(13);

    private final int mValue;

    NotificationType(int value) {
        mValue = value;
    }

    /**
     * Both fromId(2) and fromId(-1) return Unknown: the first because nothing matches, the second
     * because -1 is Unknown's own id.
     */
    public static NotificationType fromId(int id) {

        for (NotificationType type : NotificationType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }

        return Unknown;
    }

    public int getId() {
        return mValue;
    }
}
