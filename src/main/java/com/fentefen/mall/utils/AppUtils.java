/*
 * Android helper routines for date and duration text, search history, media and clipboard
 * handling, keyboard hiding, image sizing and a percent-to-hex lookup. Most methods stand alone.
 * The search-history pair reads and writes through LocalCache, and addActivity fills the weakly
 * held list that finishAllActivities later walks. Parsing, formatting, package lookup and
 * frame-grab failures are logged through ExceptionLogger and turned into a fallback result (null,
 * false or the current date) instead of being thrown.
 */
package com.fentefen.mall.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.fentefen.mall.App;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.LocalCache;
import com.fentefen.mall.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {
    /**
     * Holds the activities registered by addActivity. They are held weakly so that this static
     * list does not keep a destroyed activity alive, and a reference that has been cleared is
     * skipped when the list is walked.
     */
    private static List<WeakReference<Activity>> activityStack = new ArrayList<WeakReference<Activity>>();
    /**
     * Lookup table for getHexForPercent, filled once in the static block with integer keys 0
     * through 96, each mapped to a two-character uppercase hex string. No other key is present.
     */
    public static final Map<Integer, String> percentHexMap = new HashMap<>();
    static {
        percentHexMap.put(96, "0A");
        percentHexMap.put(95, "0D");
        percentHexMap.put(94, "0F");
        percentHexMap.put(93, "12");
        percentHexMap.put(92, "14");
        percentHexMap.put(91, "17");
        percentHexMap.put(90, "1A");
        percentHexMap.put(89, "1C");
        percentHexMap.put(88, "1E");
        percentHexMap.put(87, "21");
        percentHexMap.put(86, "24");
        percentHexMap.put(85, "26");
        percentHexMap.put(84, "29");
        percentHexMap.put(83, "2B");
        percentHexMap.put(82, "2E");
        percentHexMap.put(81, "30");
        percentHexMap.put(80, "33");
        percentHexMap.put(79, "36");
        percentHexMap.put(78, "38");
        percentHexMap.put(77, "3B");
        percentHexMap.put(76, "3D");
        percentHexMap.put(75, "40");
        percentHexMap.put(74, "42");
        percentHexMap.put(73, "45");
        percentHexMap.put(72, "47");
        percentHexMap.put(71, "4A");
        percentHexMap.put(70, "4D");
        percentHexMap.put(69, "4F");
        percentHexMap.put(68, "52");
        percentHexMap.put(67, "54");
        percentHexMap.put(66, "57");
        percentHexMap.put(65, "59");
        percentHexMap.put(64, "5C");
        percentHexMap.put(63, "5E");
        percentHexMap.put(62, "61");
        percentHexMap.put(61, "63");
        percentHexMap.put(60, "66");
        percentHexMap.put(59, "69");
        percentHexMap.put(58, "6B");
        percentHexMap.put(57, "6E");
        percentHexMap.put(56, "70");
        percentHexMap.put(55, "73");
        percentHexMap.put(54, "75");
        percentHexMap.put(53, "78");
        percentHexMap.put(52, "7A");
        percentHexMap.put(51, "7D");
        percentHexMap.put(50, "80");
        percentHexMap.put(49, "82");
        percentHexMap.put(48, "85");
        percentHexMap.put(47, "87");
        percentHexMap.put(46, "8A");
        percentHexMap.put(45, "8C");
        percentHexMap.put(44, "8F");
        percentHexMap.put(43, "91");
        percentHexMap.put(42, "94");
        percentHexMap.put(41, "96");
        percentHexMap.put(40, "99");
        percentHexMap.put(39, "9C");
        percentHexMap.put(38, "9E");
        percentHexMap.put(37, "A1");
        percentHexMap.put(36, "A3");
        percentHexMap.put(35, "A6");
        percentHexMap.put(34, "A8");
        percentHexMap.put(33, "AB");
        percentHexMap.put(32, "AD");
        percentHexMap.put(31, "B0");
        percentHexMap.put(30, "B3");
        percentHexMap.put(29, "B5");
        percentHexMap.put(28, "B8");
        percentHexMap.put(27, "BA");
        percentHexMap.put(26, "BD");
        percentHexMap.put(25, "BF");
        percentHexMap.put(24, "C2");
        percentHexMap.put(23, "C4");
        percentHexMap.put(22, "C7");
        percentHexMap.put(21, "C9");
        percentHexMap.put(20, "CC");
        percentHexMap.put(19, "CF");
        percentHexMap.put(18, "D1");
        percentHexMap.put(17, "D4");
        percentHexMap.put(16, "D6");
        percentHexMap.put(15, "D9");
        percentHexMap.put(14, "DB");
        percentHexMap.put(13, "DE");
        percentHexMap.put(12, "E0");
        percentHexMap.put(11, "E3");
        percentHexMap.put(10, "E6");
        percentHexMap.put(9, "E8");
        percentHexMap.put(8, "EB");
        percentHexMap.put(7, "ED");
        percentHexMap.put(6, "F0");
        percentHexMap.put(5, "F2");
        percentHexMap.put(4, "F5");
        percentHexMap.put(3, "F7");
        percentHexMap.put(2, "FA");
        percentHexMap.put(1, "FC");
        percentHexMap.put(0, "FF");
    }

    /**
     * Asks the package manager for the package's ApplicationInfo. That call throws
     * NameNotFoundException when the package is not installed, which is logged and reported as
     * false.
     */
    public static boolean isAppInstalled(String packageName){
        try {
            App.getInstance().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            ExceptionLogger.log(e);
            return false;
        }
    }

    /**
     * Formats an epoch-millisecond timestamp as yyyy-MM-dd in the default time zone, with a new
     * formatter built on each call. Any exception is logged and yields null.
     */
    public static String formatDate(long timestamp){
        try{
            Date date = new Date(timestamp);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String str = format.format(date);
            return str;
        }catch (Exception e){
            ExceptionLogger.log(e);
            return null;
        }
    }

    public static String formatDateWithPattern(long timestamp, String pattern){
        try{
            Date date = new Date(timestamp);
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            String str = format.format(date);
            return str;
        }catch (Exception e){
            ExceptionLogger.log(e);
            return null;
        }
    }

    /**
     * Parses yyyy-MM-dd text. On any failure it logs and returns the current moment, so callers
     * get a Date rather than null.
     */
    public static Date parseDate(String dateText){
        Date d;
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            d = format.parse(dateText);
        }catch(Exception e){
            ExceptionLogger.log(e);
            d = new Date();
        }
        return d;
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds. For example, 3725 is 1 h, 2 min
     * and 5 s and uses the hour form, while 125 has 0 hours and so prints only minutes and
     * seconds.
     */
    public static String formatDuration(int duration){
        int hours = duration / 3600;
        int left = duration % 3600;
        int mins = left / 60;
        int secs = left % 60;
        if(hours == 0)
            return String.format("%02d分%02d秒", mins, secs);
        return String.format("%02d小时%02d分%02d秒", hours, mins, secs);
    }

    public static String formatCalendarDate(Calendar cal){
        return formatDate(cal.getTimeInMillis());
    }

    /**
     * Because parseDate falls back to the current time, text that cannot be parsed yields a
     * Calendar set to now.
     */
    public static Calendar parseCalendar(String dateText){
        Date date = parseDate(dateText);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date.getTime());
        return cal;
    }

    /**
     * Opens the system app-details screen for the package. API 9 and later use the settings action
     * with a package URI; older releases address the settings app's details activity by class name
     * and pass the package as an extra.
     */
    public static void openAppSettings(String pkgName){
        Intent localIntent = new Intent();
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", pkgName, null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", pkgName);
        }
        // The activity is started from the application context, which has no task of its own, so
        // startActivity requires NEW_TASK here.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(localIntent);
    }

    /**
     * Hides the soft keyboard for the window that holds v, but only when the input method manager
     * reports itself active. Any exception is logged and swallowed.
     */
    public static void hideKeyboard(Context context, View v) {
        try{
            v.setFocusable(true);
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }catch(Exception e){
            ExceptionLogger.log(e);
        }
    }

    /**
     * Puts text at the front of the stored history. Only the first ten stored entries are kept,
     * and an equal entry among them is removed first. With twelve stored words and a new one,
     * eleven are saved; if the word was already among the first ten, it moves to the front and ten
     * remain.
     */
    public static void saveSearchHistory(String text){
        ArrayList<String> words = new ArrayList<>();
        List<String> existences = getSearchHistory();
        if(existences != null && existences.size() > 0){
            if(existences.size() > 10)
                words.addAll(existences.subList(0, 10));
            else
                words.addAll(existences);
            if(words.contains(text))
                words.remove(text);
        }
        words.add(0, text);
        LocalCache.saveSearchWords(words);
    }

    /**
     * Fits an image size to limits taken from the screen width: the longer side is capped at three
     * fifths of it and the shorter side is floored at one fifth, keeping the aspect ratio when
     * shrinking. With screenWidth 1080 the cap is 648 and the floor is 216, so 1296x648 becomes
     * 648x324, and 1296x216 shrinks to 648x108 before the floor lifts the height to 216.
     */
    public static ViewGroup.LayoutParams computeLayoutParams(View v, int width, int height){
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        int maxWidth = App.screenWidth / 5 * 3;
        int minHeight = App.screenWidth / 5;
        if(width > height && width > maxWidth){
            int h = (int) (height / (width / (float)maxWidth));
            height = h < minHeight ? minHeight : h;
            width = maxWidth;
        }else if(height > width && height > maxWidth){
            int w = (int) (width / (height / (float)maxWidth));
            width = w < minHeight ? minHeight : w;
            height = maxWidth;
        }else if(height == width && width > maxWidth){
            width = height = maxWidth;
        }else{
            // Sizes within the cap, including equal sides, keep their values except that each side
            // is raised to the floor. At screenWidth 1080, 100x300 becomes 216x300.
            width = width >= minHeight ? width : minHeight;
            height = height >= minHeight ? height : minHeight;
        }
        layoutParams.width = width;
        layoutParams.height = height;
        return layoutParams;
    }

    public static ArrayList<String> getSearchHistory(){
        return LocalCache.loadSearchWords();
    }

    /**
     * Grabs a frame from the video at path. If setDataSource rejects the source with
     * IllegalArgumentException, the error is logged and null is returned.
     */
    public static Bitmap getVideoFrame(String path) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime();
        }
        catch(IllegalArgumentException e) {
            ExceptionLogger.log(e);
        }
        finally {
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                ExceptionLogger.log(e);
            }
        }
        return bitmap;
    }

    public static void addActivity(Activity activity) {
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * Calls finish on each registered activity whose weak reference is still set; the list itself
     * is not changed here.
     */
    public static void finishAllActivities() {
        for(WeakReference<Activity> activityRef : activityStack){
            if(activityRef != null && activityRef.get() != null){
                activityRef.get().finish();
            }
        }
    }

    /**
     * Registers an existing file with MediaStore in the external video or image collection so
     * gallery apps can list it. A dateTakenModified of 0 is replaced by the current time.
     */
    public static void insertMediaToGallery(Context context, boolean isVideo, String path,
            long dateTakenModified) {
        ContentResolver resolver = context.getContentResolver();
        dateTakenModified = dateTakenModified == 0 ? System.currentTimeMillis() :
                dateTakenModified;
        ContentValues values = new ContentValues();

        File f = new File(path);
        values.put(MediaStore.MediaColumns.TITLE, f.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTakenModified);
        // DATE_TAKEN above is in milliseconds, while DATE_MODIFIED and DATE_ADDED are in seconds,
        // hence the division by 1000.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        if(!isVideo)
            values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, f.length());
        // Images are always labelled image/jpeg whatever their extension; videos take their type
        // from the file name.
        values.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? getVideoMimeType(path) :
                "image/jpeg");
        resolver.insert(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI :
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Picks a MIME type from the lowercased suffix, so CLIP.3GP yields video/3gpp. Any other
     * suffix, or none, falls back to video/mp4.
     */
    private static String getVideoMimeType(String path) {
        path = path.toLowerCase();
        if (path.endsWith("mp4") || path.endsWith("mpeg4"))
            return "video/mp4";
        if (path.endsWith("3gp"))
            return "video/3gpp";
        return "video/mp4";
    }

    /**
     * Null or empty text does nothing and shows no toast. Otherwise the text is copied under a
     * label read from a string resource, and a success toast follows.
     */
    public static void copyText(Context context, String text) {
        if(!TextUtils.isEmpty(text)){
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText(context.getString(R.string.common_store_name),
                    text);
            myClipboard.setPrimaryClip(myClip);
            ToastUtils.show(context.getString(R.string.discovery_copy_success));
        }
    }

    /**
     * Scales a fraction to a whole percent by truncation and looks it up in percentHexMap. Results
     * outside 0 to 96 return "00": 0.999f becomes 99 and 1.0f becomes 100, and neither is in the
     * map.
     */
    public static String getHexForPercent(float percent){
        int p = (int)(percent * 100);
        if(AppUtils.percentHexMap.containsKey(p)){
            return AppUtils.percentHexMap.get(p);
        }
        return "00";
    }
}
