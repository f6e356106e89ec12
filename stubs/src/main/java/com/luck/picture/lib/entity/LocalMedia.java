package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib), which is not served: one picked
 * file. The stand-in neither compresses nor crops, so the compressed path is the file itself.
 */
public class LocalMedia implements Serializable {
    private final String path;
    private final long duration;
    private final int mimeType;

    /** mimeType is a PictureMimeType code; duration is in milliseconds. */
    public LocalMedia(String path, long duration, int mimeType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }

    public boolean isCut() {
        return false;
    }

    public long getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    /** The same PictureMimeType code as getMimeType. */
    public int getPictureType() {
        return mimeType;
    }

    @Override
    public String toString() {
        return "LocalMedia{path=" + path + ", duration=" + duration + ", mimeType=" + mimeType + "}";
    }
}
