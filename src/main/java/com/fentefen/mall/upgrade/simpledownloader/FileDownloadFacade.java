/*
 * Static entry point that passes a download straight to SimpleFileDownloader and returns its
 * result.
 */
package com.fentefen.mall.upgrade.simpledownloader;

import java.io.File;

public class FileDownloadFacade {

    public static File download(String fileUrl, String targetDir, String fileName) {

        return SimpleFileDownloader.download(fileUrl, targetDir, fileName);
    }
}
