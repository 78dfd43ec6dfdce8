package callback;

/**
 * Why the image blender could not go on: the blended image could not be saved or shared, the
 * background image is missing, or no configuration was given. The message says so for the log.
 */
public enum ImageBlenderError {
    SAVE_FAILED("The blended image could not be saved"),
    SHARE_FAILED("The blended image could not be shared"),
    MISSING_BACKGROUND("No background image was given"),
    MISSING_CONFIG("No image blender configuration was given");

    private final String message;

    ImageBlenderError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
