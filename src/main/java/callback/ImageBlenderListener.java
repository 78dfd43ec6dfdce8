package callback;

/**
 * What ImageBlenderFragment tells its host activity: the download and share taps, the saved and
 * shareable image paths, the overlay image picked, a storage permission refusal and errors.
 */
public interface ImageBlenderListener {

    void onDownloadTap();

    void onImageDownload(String downloadedImagePath);

    void onShareTap();

    void onShareableImagePathReady(String shareableImageOutputPath);

    void onImageSelect(String selectedImageUrl);

    void onStoragePermissionDenial();

    void onError(ImageBlenderError error);
}
