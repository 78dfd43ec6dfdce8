package jallenix.steps;

import app.screen2.ScreenId;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.List;

/**
 * Base of a page shown after a camera is installed. The factory keeps the steps whose
 * shouldDisplay() is true; each step builds its page's fragment. Subclasses fill the fields.
 */
public abstract class PostInstallationStep {
    protected ScreenId mWebViewItem;
    protected List<String> mInstructions;
    protected String mInstructionsHeader;
    protected String mText;
    protected String mSecondaryText;
    protected String mTitle;
    protected String mButtonTitle;
    protected String mImageLocation;
    protected DoorbellInstallAction mButtonAction;
    protected String mLinkText;

    /** The web page of a web view step; NOT_SET for the other pages. */
    public ScreenId getScreenId() {
        return mWebViewItem == null ? ScreenId.NOT_SET : mWebViewItem;
    }

    public abstract boolean shouldDisplay();

    public abstract AlarmFragment createFragment(SharedInstallingCamera camera, int position);
}
