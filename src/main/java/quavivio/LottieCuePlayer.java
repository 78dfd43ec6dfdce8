/*
 * Forwards each PlayerAdapter command to a CuePlayer after the superclass has handled it with the
 * Lottie view. play3 maps to resume2, which also restarts progress updates, while skip maps to
 * play4, which only sets play-when-ready. rewind maps to stop, onEvent to playCue and isPlaying to
 * isPlaying2.
 */
package quavivio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.model5.DsEvent;

class LottieCuePlayer extends PlayerAdapter {

    @Nullable
    private CuePlayer player3;

    LottieCuePlayer(DailySummaryPlayerCallback listener, SimpleExoPlayer player2, com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory, LottieAnimationView animationView) {
        super(animationView);
        this.player3 = new CuePlayer(player2, dataSourceFactory);
        // The callback goes straight to CuePlayer, which reports start, progress, end and errors
        // to it.
        getPlayer().setListener(listener);
    }

    @Override
    public void play3() {
        super.play3();
        getPlayer().resume2();
    }

    @Override
    public void pause3() {
        super.pause3();
        getPlayer().pause4();
    }

    @Override
    public void stop2() {
        super.stop2();
        getPlayer().clear3();
        // After this getPlayer returns null, so stop2 must be the last call on this object.
        player3 = null;
    }

    @Override
    public void onEvent(DsEvent event) {
        super.onEvent(event);
        getPlayer().playCue(event);
    }

    @Override
    public boolean isPlaying() {
        return getPlayer().isPlaying2();
    }

    @Override
    public void rewind() {
        super.rewind();
        getPlayer().stop();
    }

    @Override
    public void skip() {
        super.skip();
        getPlayer().play4();
    }

    @NonNull
    CuePlayer getPlayer() {
        return player3;
    }



}
