/*
 * Maps the DailySummaryPlayer operations onto a LottiePlayer and installs an image delegate that
 * decodes Base64-embedded image assets. play3 resumes, skip restarts from the beginning, rewind
 * cancels, and stop2 clears and discards the player.
 */
package quavivio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;

import app.model5.DsEvent;

/**
 * Player that drives a Lottie animation view.
 */
public class PlayerAdapter implements DailySummaryPlayer {

    protected LottiePlayer player;

    PlayerAdapter(LottieAnimationView view) {
        attachDelegate(view);
        setPlayer(new LottiePlayer(view));
    }

    private void attachDelegate(LottieAnimationView view){
        // Lottie asks this delegate for the bitmap of each image asset.
        view.setImageAssetDelegate(new Base64ImageDelegate());

    }

    @Override
    public void play3() {
        player.resume();
    }

    @Override
    public void pause3() {
        player.pause();
    }

    @Override
    public void stop2(){
        player.clear();
        // stop2 is final: player is null afterwards, so no other method may be called.
        player = null;
    }

    @Override
    public void onEvent(DsEvent s) {
        player.cue(s);
    }

    @Override
    public boolean isPlaying() {
        return player.isAnimating();
    }

    @Override
    public void rewind() {
        player.cancel();
    }

    @Override
    public void skip() {
        player.play();
    }

    protected void setPlayer(LottiePlayer player) {
        this.player = player;
    }

    /**
     * Decodes the images embedded as BASE64 in an animation.
     */
    static class Base64ImageDelegate implements ImageAssetDelegate{

        private static final String TAG = "DS_" + Base64ImageDelegate.class.getSimpleName();

        String stripDataPrefix(String full) {
            // The greedy match removes everything up to the last comma, so
            // "data:image/png;base64,AAAA" becomes "AAAA"; a name without a comma is unchanged.
            return full.replaceFirst(".*,","");
        }

        @Override
        public Bitmap fetchBitmap(LottieImageAsset asset){
            try {
                // The asset's file name carries the encoded image itself.
                byte[] imageAsBytes = Base64.decode(stripDataPrefix(asset.getFileName()), Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            } catch(IllegalArgumentException e){
                Log.e(TAG, "fetchBitmap: Code Base64 not valid ?");
                return null;
            }
        }
    }
}
