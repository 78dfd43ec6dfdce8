/*
 * Hosts the image blending screen. onCreate reads an ImageBlenderConfig and two image file paths
 * from the launching intent, applies the config's theme and title, sets up a toolbar with a back
 * arrow, and places an ImageBlenderFragment built from those extras. The fragment reports back
 * through the ImageBlenderListener methods here. Most of them only log, while onImageDownload
 * returns the saved path to the caller as the activity result and closes the screen.
 */
package com.lorvirio.alarmmobile.graphicblender.image;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import callback.ImageBlenderError;
import callback.ImageBlenderListener;

import com.google.android.material.appbar.MaterialToolbar;

import app.resources3.DrawableRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

public class ImageBlenderActivity extends AppCompatActivity implements ImageBlenderListener {

    public static final String LOG_TAG = "ImageBlenderActivity";

    private void setupToolbar() {
        MaterialToolbar toolbar = this.findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_arrow_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar arrow through the back dispatcher, so any registered back
                // callbacks run just as they do for the system back action.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    private void applyConfig(ImageBlenderConfig config) {
        // A theme of 0 means the builder never set one, so the activity keeps its own theme. This
        // runs before setContentView because a theme applied later would not affect the views
        // already inflated.
        if (config.getTheme() != 0) {
            setTheme(config.getTheme());
        }

        setTitle(config.getTitle());
    }

    @Override
    public void onDownloadTap() {
        Log.i(LOG_TAG, "onDownloadTap fired");
    }

    @Override
    public void onShareableImagePathReady(String shareableImageOutputPath) {
        Log.i(LOG_TAG, "onShareableImagePathReady fired, shareableImageOutputPath = " + shareableImageOutputPath);
    }

    @Override
    public void onImageSelect(String selectedImageUrl) {
        Log.i(LOG_TAG, "onImageSelect fired, selectedImageUrl = " + selectedImageUrl);
    }

    @Override
    public void onStoragePermissionDenial() {
        Log.e(LOG_TAG, "onStoragePermissionDenial fired");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageBlenderConfig config = getIntent().getParcelableExtra("IMAGE_BLENDER_CONFIG_TAG");
        applyConfig(config);

        setContentView(LayoutRes.activity_image_blender);
        setupToolbar();

        String backgroundImagePath = getIntent().getStringExtra("BACKGROUND_IMAGE_FILE_PATH_TAG");
        String stampImagePath = getIntent().getStringExtra("STAMP_IMAGE_FILE_PATH_TAG");
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation and two are never stacked.
        if (savedInstanceState == null) {
            // newInstance takes the stamp path first and the background path second, the reverse
            // of the order the extras are read above.
            getSupportFragmentManager().beginTransaction()
                    .replace(IdRes.frame_layout, ImageBlenderFragment.newInstance(stampImagePath, backgroundImagePath, config))
                    .commit();
        }
    }

    @Override
    public void onShareTap() {
        Log.i(LOG_TAG, "onShareTap fired");
    }

    @Override
    public void onImageDownload(String downloadedImagePath) {
        Log.i(LOG_TAG, "onImageDownload fired, downloadedImagePath = " + downloadedImagePath);

        Intent mySuperIntent = new Intent();
        // The caller reads the saved file path from this extra after RESULT_OK.
        mySuperIntent.putExtra("RESULT_IMAGE_PATH_TAG", downloadedImagePath);
        setResult(RESULT_OK, mySuperIntent);
        finish();
    }

    @Override
    public void onError(ImageBlenderError error) {
        Log.e(LOG_TAG, "onError = " + error.getMessage());
    }
}
