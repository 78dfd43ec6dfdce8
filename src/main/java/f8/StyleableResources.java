package f8;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through StyleableResources; each field is the generated R's. Written by tools/genres.py. */
public final class StyleableResources {
    private StyleableResources() {}
    public static final int[] WelbenorActionBarTimelineGuideButton = R.styleable.WelbenorActionBarTimelineGuideButton;
    public static final int WelbenorActionBarTimelineGuideButton_actionBarButtonIcon = R.styleable.WelbenorActionBarTimelineGuideButton_actionBarButtonIcon;
    public static final int WelbenorActionBarTimelineGuideButton_actionBarButtonText = R.styleable.WelbenorActionBarTimelineGuideButton_actionBarButtonText;
}
