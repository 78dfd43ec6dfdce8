package app.video.live2

/**
 * The live video screen that the live video model binds its settings to and shows
 * (`bindSettings(liveFragment, hasPausedPlayback, talkMode)`, `showLiveVideo(liveFragment, position)`).
 * No file calls either or builds one, so no member is known.
 */
interface LiveVideoFragment
