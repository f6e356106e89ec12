package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib), which is not served: the
 * request code, the selection modes and the result extra of the picker stand-in.
 */
public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** Result extra: an ArrayList of LocalMedia, read before the Intent's URIs. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
