/*
 * Shows a background image with a draggable stamp on top, lets the user pick the stamp from a
 * strip of loaded overlay images, and saves or shares the result as a PNG. onAttach binds the host
 * listener, creates the image loader and reads the arguments, which decodes the background and
 * loads a watermark. onViewCreated then wires the views and starts loading the overlay images.
 * Download and share both go through onOptionsItemSelected, which asks for the storage permission
 * below Android 11 before saving. When a stamp is chosen, saving scales its on-screen rect to
 * bitmap pixels, blends it onto the background, adds the watermark if one exists, and reports the
 * path or an error to the listener.
 */
package com.lorvirio.alarmmobile.graphicblender.image;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.overlay.OverlayImageAdapter;

import blending.BitmapBlender;
import blending.BlendRequest;
import blending.OutputPathResolver;

import callback.ImageBlenderError;
import callback.ImageBlenderListener;

import com.lorvirio.alarmmobile.graphicblender.image.view.DraggableView;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import overlay.loader.OverlayImageListener;
import overlay.loader.OverlayImageLoader;

import overlay.OverlayImage;

import app.ui.permission.SinglePermissionRequester;

import app.resources3.IdRes;
import app.resources3.IntegerRes;
import app.resources3.LayoutRes;
import app.resources3.MenuRes;

import app.util4.DeviceInfo;

import app.watermark.WatermarkLoader;

public class ImageBlenderFragment extends AlarmFragment {
    private static final String TAG = "ImageBlenderFragment";

    /**
     * Path of the stamp to preselect; updateSelectedStamp compares it with each loaded image's
     * URL.
     */
    private String stampImagePath;
    private Bitmap backgroundBitmap;
    private Bitmap stampBitmap;
    /**
     * Watermark bitmap, loaded only when a background path is given. Null means blendBitmap skips
     * the watermark pass.
     */
    private Bitmap blendOverlay;
    private ImageView blendingImageView;
    private DraggableView draggableView;
    private RecyclerView overlayRecycler;
    private OverlayImageAdapter overlayAdapter;
    private OverlayImageLoader imageLoader;
    private ImageBlenderConfig config;
    protected ImageBlenderListener listener;
    private final BitmapBlender blender = new BitmapBlender();

    /**
     * Each requester reports its grant result to its own callback, so download and share each
     * resume their own action after the permission step.
     */
    private final SinglePermissionRequester downloadPermissionRequest =
            new SinglePermissionRequester(this, this::onDownloadPermissionResult);
    private final SinglePermissionRequester sharePermissionRequest =
            new SinglePermissionRequester(this, this::onSharePermissionResult);

    private void downloadBlendedImage() {
        listener.onDownloadTap();
        if (backgroundBitmap == null) {
            listener.onError(ImageBlenderError.MISSING_BACKGROUND);
            return;
        }

        // With no stamp chosen, the plain background is saved; otherwise the blended bitmap is.
        // Both are saved under the config's background image path.
        String path = stampBitmap == null
                ? saveBitmapTo(backgroundBitmap, config.getBackgroundImagePath())
                : saveBlendedImage(config.getBackgroundImagePath());

        // saveBitmapTo returns null on any folder or write failure.
        if (path == null) {
            listener.onError(ImageBlenderError.SAVE_FAILED);
        } else {
            listener.onImageDownload(path);
        }
    }

    private String saveBlendedImage(String outputPath) {
        // Takes the stamp's current rect from the draggable view; blendBitmap rescales that rect
        // in place.
        return saveBitmapTo(blendBitmap(new BlendRequest.Builder()
                .setBitmap(stampBitmap)
                .setRect(draggableView.getOriginalRect()).build()), outputPath);
    }

    private void shareBlendedImage() {
        listener.onShareTap();
        if (backgroundBitmap == null) {
            listener.onError(ImageBlenderError.MISSING_BACKGROUND);
            return;
        }

        // Sharing saves under the config's stamp image path, not the background path that download
        // uses.
        String path = stampBitmap == null
                ? saveBitmapTo(backgroundBitmap, config.getStampImagePath())
                : saveBlendedImage(config.getStampImagePath());

        // A null path and an empty path both count as failure here.
        if (TextUtils.isEmpty(path)) {
            listener.onError(ImageBlenderError.SHARE_FAILED);
        } else {
            listener.onShareableImagePathReady(path);
        }
    }

    private void showBackground() {
        if (backgroundBitmap == null) {
            listener.onError(ImageBlenderError.MISSING_BACKGROUND);
            return;
        }

        blendingImageView.setImageBitmap(backgroundBitmap);
        // Hands the watermark and the configured overlay size to the draggable view once the
        // background is shown.
        draggableView.setDependencies(blendOverlay, config.getOverlayWidth(), config.getOverlayHeight());
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("IMAGE_BLENDER_CONFIG_TAG")) {
                config = args.getParcelable("IMAGE_BLENDER_CONFIG_TAG");
            }

            // Checked after the key lookup, so a config that is absent or null under the key also
            // falls back. The listener must already be set, which onAttach ensures.
            if (config == null) {
                listener.onError(ImageBlenderError.MISSING_CONFIG);
                config = ImageBlenderConfig.DEFAULT_CONFIG;
            }

            if (args.containsKey("BACKGROUND_IMAGE_FILE_PATH_TAG")) {
                String imagePath = args.getString("BACKGROUND_IMAGE_FILE_PATH_TAG");
                if (imagePath != null) {
                    // decodeBitmap returns null for an unreadable file, which later surfaces as
                    // MISSING_BACKGROUND errors.
                    backgroundBitmap = decodeBitmap(imagePath);
                    // Loaded with the resolved config, which may be DEFAULT_CONFIG.
                    blendOverlay = new WatermarkLoader().loadWatermarkBitmap(getContext(), config);
                }
            }

            if (args.containsKey("STAMP_IMAGE_FILE_PATH_TAG")) {
                stampImagePath = args.getString("STAMP_IMAGE_FILE_PATH_TAG");
            }
        }
    }

    private void setupViews(View view) {
        blendingImageView = view.findViewById(IdRes.blending_image_view);
        draggableView = view.findViewById(IdRes.draggable_touch_area);
        final TextView hintTextView = view.findViewById(IdRes.hint_text_view);

        hintTextView.setText(config.getHintText());
        overlayRecycler = view.findViewById(IdRes.overlay_images);
        overlayAdapter = new OverlayImageAdapter(getContext().getTheme(), new OverlayImageAdapter.ImageClickListener() {
            @Override
            public void onImageClick(OverlayImage image) {
                listener.onImageSelect(image.getUrl());
                // The stamp is stored before the background check, so it stays selected even when
                // the background is missing.
                stampBitmap = image.getBitmap();
                if (backgroundBitmap == null) {
                    listener.onError(ImageBlenderError.MISSING_BACKGROUND);
                    return;
                }

                draggableView.setBitmap(stampBitmap);
            }
        });
        overlayRecycler.setAdapter(overlayAdapter);

        // Keeps up to 20 off-screen item views bound, which reduces rebinding while the strip
        // scrolls.
        overlayRecycler.setItemViewCacheSize(20);
        overlayRecycler.setDrawingCacheEnabled(true);
        overlayRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip a full
        // relayout.
        overlayRecycler.setHasFixedSize(true);

        // Called last, after blendingImageView and draggableView have been found.
        showBackground();
    }

    private void onDownloadPermissionResult(boolean isGranted) {
        if (isGranted) {
            downloadBlendedImage();
        } else {
            listener.onStoragePermissionDenial();
        }
    }

    private void onSharePermissionResult(boolean isGranted) {
        if (isGranted) {
            shareBlendedImage();
        } else {
            listener.onStoragePermissionDenial();
        }
    }

    private void onMenuItemClick(MenuItem item, View v) {
        // The view argument is unused. Action view clicks are forwarded to the regular menu
        // handler.
        onOptionsItemSelected(item);
    }

    private Bitmap decodeBitmap(String path) {
        try {
            // BitmapFactory returns null when the file cannot be decoded, and the catch also turns
            // thrown exceptions into null.
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            Log.w(TAG, e);
            return null;
        }
    }

    /**
     * Packs the paths and config into the arguments so they survive fragment recreation;
     * readArguments reads the same keys back.
     */
    public static ImageBlenderFragment newInstance(String stampImagePath, String backgroundImagePath, ImageBlenderConfig config) {
        Bundle args = new Bundle();
        args.putString("STAMP_IMAGE_FILE_PATH_TAG", stampImagePath);
        args.putString("BACKGROUND_IMAGE_FILE_PATH_TAG", backgroundImagePath);
        args.putParcelable("IMAGE_BLENDER_CONFIG_TAG", config);
        ImageBlenderFragment fragment = new ImageBlenderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadOverlayImages() {
        OverlayImageListener listener = new OverlayImageListener() {
            @Override
            public void onBitmapsLoaded(List<OverlayImage> images) {
                // The layout manager is set only when the batch arrives, laid out horizontally
                // with a row count read from resources.
                overlayRecycler.setLayoutManager(new StaggeredGridLayoutManager(getResources().getInteger(IntegerRes.images_adapter_row_count),
                        StaggeredGridLayoutManager.HORIZONTAL));
                overlayAdapter.getItems().addAll(images);
                overlayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onBitmapLoaded(OverlayImage image) {
                final int position = image.getPosition();
                // Relies on the item list already holding an entry at this position from
                // onBitmapsLoaded. An image whose URL matches stampImagePath becomes the selected
                // stamp.
                overlayAdapter.getItems().set(position, image);
                updateSelectedStamp(image);
                overlayAdapter.notifyItemChanged(position);
            }

            @Override
            public void onBitmapFailed(int position) {
                // Removing an item shifts later positions down, so the whole list is refreshed
                // rather than a single item.
                overlayAdapter.getItems().remove(position);
                overlayAdapter.notifyDataSetChanged();
            }
        };

        // Interleaves texts and image paths: texts [a, b, c] with paths [x, y] give a, x, b, y, c.
        // Paths beyond the number of texts are dropped, so texts [a] with paths [x, y] give only
        // a, x.
        List<String> imagePathList = new ArrayList<>();
        for (int i = 0; i < config.getOverlayData().getTexts().size(); i++) {
            imagePathList.add(config.getOverlayData().getTexts().get(i));
            if (config.getOverlayData().getImagePaths().size() > i) {
                imagePathList.add(config.getOverlayData().getImagePaths().get(i));
            }
        }

        imageLoader.load(imagePathList, config.getExtras(), listener);
    }

    /**
     * Each edge is multiplied before dividing so small values keep precision. With a 500-wide view
     * over a 2000-wide bitmap, a left edge of 100 becomes 100 * 2000 / 500 = 400, and height is
     * scaled the same way.
     */
    private Bitmap blendBitmap(BlendRequest blendRequest) {
        // Scale the stamp rect from view coordinates to background bitmap pixels
        int backgroundBitmapWidth = backgroundBitmap.getWidth();
        blendRequest.getRect().left = blendRequest.getRect().left * backgroundBitmapWidth
                / draggableView.getWidth();
        blendRequest.getRect().right = blendRequest.getRect().right * backgroundBitmapWidth
                / draggableView.getWidth();
        int backgroundBitmapHeight = backgroundBitmap.getHeight();
        blendRequest.getRect().top = blendRequest.getRect().top * backgroundBitmapHeight
                / draggableView.getHeight();
        blendRequest.getRect().bottom = blendRequest.getRect().bottom * backgroundBitmapHeight
                / draggableView.getHeight();

        // The stamp is blended onto the background first. If a watermark is loaded, a second blend
        // places it, using a request built from the blended image's height.
        Bitmap blendedBitmap = blender.blend(backgroundBitmap, blendRequest);
        if (blendOverlay != null) {
            WatermarkLoader watermarkLoader = new WatermarkLoader();
            BlendRequest watermarkRequest = watermarkLoader.createWatermark(
                    blendedBitmap.getHeight(), blendOverlay);
            blendedBitmap = blender.blend(blendedBitmap, watermarkRequest);
        }

        return blendedBitmap;
    }

    private void setupMenuItem(final MenuItem menuItemCart, int resIcon, int tintColor) {
        // Expects the menu item to have a FrameLayout action view containing action_image. A click
        // on a custom action view does not reach onOptionsItemSelected by itself, hence the
        // forwarding listener.
        FrameLayout actionView = (FrameLayout) menuItemCart.getActionView();
        actionView.setOnClickListener(v -> onMenuItemClick(menuItemCart, v));

        ImageView imageView = actionView.findViewById(IdRes.action_image);
        imageView.setImageResource(resIcon);
        imageView.setPadding(0, 0, 0, 0);
        tintIcon(imageView, tintColor);
    }

    private void updateSelectedStamp(OverlayImage image) {
        if (image.getUrl().equals(stampImagePath)) {
            stampBitmap = image.getBitmap();
            draggableView.setBitmap(stampBitmap);
        }
    }

    private String saveBitmapTo(Bitmap bitmap, String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            // mkdir creates only the last folder level, so a missing parent folder makes this step
            // fail and return null.
            if (!folder.mkdir()) {
                Log.w(TAG, "Folder '" + path + "' it's not created or creation failed");
                return null;
            }
        }

        OutputPathResolver pathResolver = new OutputPathResolver();
        // The file name inside the folder comes from OutputPathResolver.
        String filePath = pathResolver.resolve(folder.getAbsolutePath());

        File stampFile = new File(filePath);
        try (OutputStream fOut = new FileOutputStream(stampFile)) {
            // PNG is lossless, so the quality value 100 is ignored. try-with-resources closes the
            // stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return filePath;
    }

    private static void tintIcon(ImageView imageViewIcon, int tintColor) {
        Drawable vectorDrawable = imageViewIcon.getDrawable();
        if (vectorDrawable != null) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // uses of the same resource. SRC_IN keeps the icon's shape and replaces its colour.
            vectorDrawable.mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean usesAndroidPermissionDelegate() {
        return true;
    }

    @Override
    public void K() {
        super.K();

        // imageLoader is null until onAttach runs. When present, it is cancelled after the
        // superclass step.
        if (imageLoader != null) {
            imageLoader.cancel();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at once.
        if (context instanceof ImageBlenderListener) {
            listener = (ImageBlenderListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement ImageBlenderListener");
        }

        // Gives the loader the application context, which outlives this fragment, and a handler
        // bound to the main thread.
        imageLoader = new OverlayImageLoader(getContext().getApplicationContext(),
                new Handler(Looper.getMainLooper()));

        // Runs after listener is set, because readArguments may report MISSING_CONFIG through it.
        readArguments();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IdRes.menu_download) {
            // Below Android 11, the save waits for the WRITE_EXTERNAL_STORAGE result and continues
            // in the permission callback. On Android 11 and later it runs directly.
            if (!DeviceInfo.isAtLeastAndroid11()) {
                downloadPermissionRequest.request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                downloadBlendedImage();
            }
            return true;
        } else if (item.getItemId() == IdRes.menu_share) {
            if (!DeviceInfo.isAtLeastAndroid11()) {
                sharePermissionRequest.request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                shareBlendedImage();
            }
            return true;
        }

        // Unhandled items return false so that other handlers can process them.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_images_blender, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        // Overlay loading starts after setupViews, so overlayRecycler and overlayAdapter exist
        // when the callbacks arrive.
        loadOverlayImages();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuRes.menu_blender, menu);
        // Both menu icons use the config's tint colour. An icon resource left unset in the builder
        // is passed as 0.
        setupMenuItem(menu.findItem(IdRes.menu_share), config.getShareIconRes(), config.getTintColor());
        setupMenuItem(menu.findItem(IdRes.menu_download), config.getDownloadIconRes(), config.getTintColor());
    }
}
