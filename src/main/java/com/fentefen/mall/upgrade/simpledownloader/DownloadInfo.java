/*
 * Read-only description of a download: source URL, save directory, file name.
 */
package com.fentefen.mall.upgrade.simpledownloader;

public interface DownloadInfo  {

    String getUrl();

    String getSaveDir();

    String getFileName();
}
