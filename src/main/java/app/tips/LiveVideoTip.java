package app.tips;

/**
 * The live video page's new-feature hint, which LiveVideoPresenter shows through the view's
 * showNewFeatureHint when VideoTabAccessChecker allows it.
 */
public class LiveVideoTip {
}
