/*
 * Hosts an image-blending screen. It reads a config and a background image path from the launching
 * intent, applies the config's theme and title before inflating the layout, and sets up a toolbar
 * whose up arrow acts as back. On first creation it places a blender fragment built from those two
 * extras. Of the listener callbacks, only a finished download changes anything: it returns the
 * image path as an OK result and closes the screen, while the rest only log.
 */
package com.alronex.graphicblender.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.alronex.graphicblender.R;

public class ImageBlenderActivity extends AppCompatActivity implements ImageBlenderListener {

    public static final String TAG = "ImageBlenderActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent callingIntent = getIntent();
        ImageBlenderConfig imageBlenderConfig = callingIntent.getParcelableExtra("IMAGE_BLENDER_CONFIG_TAG");
        // This runs before setContentView so the chosen theme applies to the inflated views.
        // setUpTheme reads the config without a null check, so the extra is expected to be
        // present.
        setUpTheme(imageBlenderConfig);

        setContentView(R.layout.activity_image_blender);

        initView();

        String backgroundImageFilePath = getIntent().getStringExtra("BACKGROUND_IMAGE_FILE_PATH_TAG");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // On recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            fragmentTransaction.replace(R.id.frame_layout, ImageBlenderFragment.newInstance(backgroundImageFilePath, imageBlenderConfig)).commit();
        }
    }

    @Override
    public void onImageDownload(String downloadedImagePath) {
        Log.i(TAG, "onImageDownload fired, downloadedImagePath = " + downloadedImagePath);
        // The path goes back to the launching activity under this key, together with RESULT_OK,
        // and finish then closes this screen.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("RESULT_IMAGE_PATH_TAG", downloadedImagePath);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onDownloadTap() {
        Log.i(TAG, "onDownloadTap fired");
    }

    @Override
    public void onShareTap() {
        Log.i(TAG, "onShareTap fired");
    }

    @Override
    public void onShareableImagePathReady(String shareableImageOutputPath) {
        Log.i(TAG, "onShareableImagePathReady fired, shareableImageOutputPath = " + shareableImageOutputPath);
    }

    @Override
    public void onImageSelect(String selectedImageUrl) {
        Log.i(TAG, "onImageSelect fired, selectedImageUrl = " + selectedImageUrl);
    }

    @Override
    public void onError(ImageBlenderError error) {
        Log.e(TAG, "onError = " + error.getMessage());
    }

    @Override
    public void onStoragePermissionDenial() {
        Log.e(TAG, "onStoragePermissionDenial fired");
    }

    private void setUpTheme(final ImageBlenderConfig config) {
        // A resource id of zero means no theme was given, so the activity keeps its current theme.
        if (config.getThemeResId() != 0) {
            setTheme(config.getThemeResId());
        }
        setTitle(config.getScreenTitle());
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow takes the same path as the system back button.
                onBackPressed();
            }
        });

    }
}
