package app.resources.ids;

/**
 * Values for styleable items in play services.
 */
public final class StyleableIds
{
    //region SignInButtons

    /**
     * Play Services StyleableId
     */
    public static int SignInButton_buttonSize = 0;
    /**
     * Play Services StyleableId
     */
    public static int SignInButton_colorScheme = 1;
    /**
     * Play Services StyleableId
     */
    public static int SignInButton_scopeUris = 2;

    //endregion

    //region Image Keys

    /**
     * Play Services StyleableId
     */
    public static int LoadingImageView_circleCrop;
    /**
     * Play Services StyleableId
     */
    public static int LoadingImageView_imageAspectRatio = 1;
    /**
     * Play Services StyleableId
     */
    public static int LoadingImageView_imageAspectRatioAdjust = 2;

    //endregion

    //region Arrays

    /**
     * Play Services StyleableId
     */
    public static int[] LoadingImageView = {0x7f040103, 0x7f0402b2, 0x7f0402b3};
    /**
     * Play Services StyleableId
     */
    public static int[] SignInButton = {0x7f0400b5, 0x7f040150, 0x7f0404e3};

    //endregion
}
