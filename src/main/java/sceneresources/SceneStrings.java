package sceneresources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through SceneStrings; each field is the generated R's. Written by tools/genres.py. */
public final class SceneStrings {
    private SceneStrings() {}
    public static final int scenes_done = R.string.scenes_done;
    public static final int warning = R.string.warning;
}
