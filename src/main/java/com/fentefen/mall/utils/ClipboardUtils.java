/*
 * Copies a labelled plain-text value to the system clipboard and confirms with a toast.
 */
package com.fentefen.mall.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.fentefen.mall.R;

public class ClipboardUtils {

    public static void copyToClipboard(Context context, String k, String v){
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context
                .CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(k, v);
        // If the clipboard service is unavailable, nothing is copied and no toast is shown.
        if(cm != null){
            cm.setPrimaryClip(clipData);
            Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show();
        }
    }

}
