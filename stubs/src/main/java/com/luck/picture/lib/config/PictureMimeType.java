package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib), which is not served: the
 * media type codes, 1 image, 2 video, 3 audio (0 all).
 */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The type code of a media: 2 for video, 3 for audio, else 1 for image. */
    public static int isPictureType(int pictureType) {
        return pictureType == ofVideo() || pictureType == ofAudio() ? pictureType : ofImage();
    }

    /** 2 for a video, 1 for anything else. */
    public static int pictureToVideo(int pictureType) {
        return pictureType == ofVideo() ? 2 : 1;
    }

    /** The type code of a MIME type such as "video/mp4". */
    public static int fromMime(String mime) {
        if (mime == null) {
            return ofImage();
        }
        return mime.startsWith("video") ? ofVideo() : mime.startsWith("audio") ? ofAudio() : ofImage();
    }
}
