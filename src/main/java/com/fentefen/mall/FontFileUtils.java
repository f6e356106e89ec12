/*
 * Loads font data into read-only, memory-mapped ByteBuffers from a file, a content Uri or a raw
 * resource. A raw resource is first copied to a uniquely named file in the app cache directory and
 * mapped, and the temporary file is deleted in every case. I/O failures come back as null or false
 * returns, and errors while closing are ignored.
 */
package com.fentefen.mall;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.support.annotation.RestrictTo;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FontFileUtils {
    public static File createTempFontFile(Context context) {
        // Process and thread ids in the name keep callers in different processes or threads apart;
        // a numeric suffix from 0 to 99 is appended below.
        String name = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File f = new File(context.getCacheDir(), name + i);
            try {
                // createNewFile() succeeds only when the file is absent. An existing file or an
                // IOException moves on to the next suffix, and after 100 misses the method returns
                // null.
                if (f.createNewFile()) {
                    return f;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    private static ByteBuffer mapFile(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            FileChannel channel = fis.getChannel();
            // Maps the whole file, from offset 0 to its current size; the mapping remains usable
            // after try-with-resources closes the stream.
            MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            return byteBuffer;
        } catch (IOException e) {
            return null;
        }
    }

    public static ByteBuffer mapUri(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // Both the descriptor and the stream are closed when the block exits. A Uri that cannot be
        // opened raises FileNotFoundException, an IOException, so the method returns null.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", cancellationSignal);
             FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
            FileChannel channel = fis.getChannel();
            MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            return byteBuffer;
        } catch (IOException e) {
            return null;
        }
    }

    public static ByteBuffer mapResource(Context context, Resources resources, int id) {
        ByteBuffer mapFile = null;
        File tmpFile = createTempFontFile(context);
        if (tmpFile != null) {
            try {
                if (copyResource(tmpFile, resources, id)) {
                    return mapFile(tmpFile);
                }
            } finally {
                // Runs after mapFile() has returned, so the file is removed both after a
                // successful mapping and after a failed copy.
                tmpFile.delete();
            }
        }
        // Reached only when no temp file could be made or the copy failed; mapFile is still null
        // at that point.
        return mapFile;
    }

    public static boolean copyStream(File file, InputStream input) {
        FileOutputStream output = null;
        try {
            // false opens the file for overwrite, so any earlier content is replaced rather than
            // appended to.
            output = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int readLen = input.read(buffer);
                // read() returns -1 at end of stream; any other count, including 0, is written as
                // given.
                if (readLen == -1) {
                    break;
                }
                output.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            // Only the output is closed here; the input stream stays with the caller, which closes
            // it in copyResource().
            closeQuietly(output);
        }
    }

    public static boolean copyResource(File file, Resources res, int id) {
        InputStream stream = null;
        try {
            // openRawResource() throws Resources.NotFoundException for an unknown id, which is not
            // caught here; the finally block still runs with a null stream.
            stream = res.openRawResource(id);
            return copyStream(file, stream);
        } finally {
            closeQuietly(stream);
        }
    }

    /**
     * Skips null and swallows close errors, so finally blocks can call it without a nested try.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
