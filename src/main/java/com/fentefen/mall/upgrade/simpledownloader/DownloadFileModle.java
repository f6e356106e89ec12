/*
 * Describes one download as a URL, a target directory and a file name, exposed through the
 * DownloadInfo getters. The directory defaults to a folder under external storage unless the
 * three-argument constructor or setSaveDir supplies another.
 */
package com.fentefen.mall.upgrade.simpledownloader;

import android.os.Environment;

import java.io.Serializable;

public class DownloadFileModle implements DownloadInfo, Serializable {

    private String url;
    /**
     * Evaluated at construction, so the two-argument constructor keeps this default path.
     */
    private String saveDir = Environment.getExternalStorageDirectory() + "/girlmall";
    private String fileName;

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public DownloadFileModle(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }
    public DownloadFileModle(String url,String saveDir, String fileName) {
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }
    @Override
    public String toString() {
        return "DownloadFileModle{" +
                "url='" + url + '\'' +
                ", saveDir='" + saveDir + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getSaveDir() {
        return saveDir;
    }

    @Override
    public String getFileName() {
        return fileName;
    }
}
