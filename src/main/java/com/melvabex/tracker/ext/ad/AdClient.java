/*
 * Queues ad events in a local database and uploads them in batches grouped by their "category"
 * property. Logging calls hand work to adLogThread, which normalizes the properties in
 * processAdExtraInfo, saves the row, persists the highest event id, and then either starts an
 * upload at once or schedules one after a delay. updateAdServer reads a batch from dbHelper,
 * groups it by category, and passes it to adHttpThread. There it is sent through a registered
 * AdUploadListener or as a compressed HTTP request. The uploadingAdRecords flag allows only one
 * batch in flight at a time. initialize must run first, because logging and uploading check for a
 * context.
 */
package com.melvabex.tracker.ext.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.fentefen.mall.ExceptionLogger;
import com.melvabex.tracker.api.TrackerLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告log日志上报。
 */
public class AdClient {

    public static final String TAG = "Amplitude_AD";
    /**
     * Shared instance, created when the class loads; constructing it starts both worker threads.
     */
    protected static AdClient instance = new AdClient();
    private static final TrackerLog logger = TrackerLog.getLogger();

    /**
     * When true, updateAdServer returns at once, so events pile up in the database until
     * setOffline(false) is called.
     */
    private boolean offline = false;
    /**
     * The three info strings are parsed as JSON and added to every built-in upload body as
     * deviceInfo, clientInfo and psDevInfo. Their setters ignore empty input, so once set they can
     * be replaced but not cleared.
     */
    private String adDeviceInfo = null;
    private String adClientInfo = null;
    private String psDevInfo = null;

    protected Context context;
    protected TrackerDatabaseHelper dbHelper;
    /**
     * saveEvent uploads at once when the largest category count is a nonzero multiple of this
     * value. After a successful upload, another round starts if more than this many valid events
     * remain.
     */
    private int adEventUploadCountThreshold = 30;
    /**
     * Delay before a scheduled upload runs; the default is 30 seconds.
     */
    private long adEventUploadPeriodMillis  = 30 * 1000;

    /**
     * True while a delayed upload is queued, so repeated saves do not stack more delayed
     * runnables.
     */
    private AtomicBoolean updateAdScheduled = new AtomicBoolean(false);
    /**
     * Keeps one batch in flight. updateAdServer sets it, and every exit path of doUploadAdEvents
     * clears it, as does a JSON failure while reading the batch.
     */
    AtomicBoolean uploadingAdRecords = new AtomicBoolean(false);

    private InfoRequestListener mInfoRequestListener = null;


    /**
     * adLogThread orders all database and event-processing work. adHttpThread performs the network
     * send so that saves are not blocked while a request runs.
     */
    WorkerThread adLogThread  = new WorkerThread("adLogThread");
    WorkerThread adHttpThread = new WorkerThread("adHttpThread");

    private String mApiUrl = null;
    /**
     * A positive value sends the body through ProtoUtils.zipAndEncrypt with this key; zero or
     * below only deflates it.
     */
    private double secretKey = 0;
    /**
     * Highest saved event id. It is restored from the key store during initialize and passed to
     * dbHelper.getAdEvents on each upload.
     */
    long lastEventId = -1;

    /**
     * Optional overrides for the request method, Content-Type and Accept header. Empty values fall
     * back to POST, "UTF-8" and no Accept header.
     */
    private String methodtype,contentType,accept;

    private AdUploadListener adUploadListener;

    /**
     * Consulted by checkRequestInfo on the upload path, and only for values that are still empty,
     * so a listener can supply values lazily.
     */
    public interface InfoRequestListener{

        /**
         * 请求广告上传地址
         * @return
         * 返回广告上传地址，若返回空,本次为空，则不上传
         */
        String onAdApiUrlRequest();

        /**
         * 请求广告sdk用户提供的设备属性信息
         * @return
         * 设备信息
         */
        String onAdDeviceInfoRequest();

        /**
         * 请求广告sdk用户提供的扩展字段信息
         * @return
         * 扩展字段信息
         */
        String onAdClientInfoRequest();

        /**
         * onPsDeviceInfoRequest()
         * 请求公共属性
         * @return
         * 公共属性
         */
        String onPsDeviceInfoRequest();
    }

    /**
     * Only a returned pair whose first value equals 200 counts as success. A null pair or any
     * other code leaves the events in the database for a later round.
     */
    public interface AdUploadListener{
        /**
         * 返回一个Pair用来表示HTTP返回值
         * http返回码，第一个Integer是HTTP返回码，第二个是HTTP返回信息
         */
        Pair<Integer,String> handleAdUploadEvent(Map<String, JSONArray> eventDataArray);
    }
    /**
     * Both threads are started before any runnable can be posted to them, and each instance owns
     * its own pair.
     */
    public AdClient() {
        adLogThread.start();
        adHttpThread.start();
    }

    public static AdClient getInstance() {
        return instance;
    }

    public long getAdEventUploadPeriodMillis() {
        return adEventUploadPeriodMillis;
    }

    /**
     * Leaves apiUrl null, so the upload URL must come later from setAdUploadUrl or the
     * InfoRequestListener.
     */
    public synchronized AdClient initialize(Context context) {

        return initialize(context, null);
    }

    public synchronized AdClient initialize(final Context context, final String apiUrl) {
        // A null context leaves this.context unset, so contextSet keeps failing until a valid
        // initialize call.
        if (context == null) {
            logger.e(TAG, "Argument context cannot be null in initialize()");
            return this;
        }

        // Assigned even when null, which replaces any URL set earlier.
        this.mApiUrl = apiUrl;

        // Keeps the application context, so an Activity passed in is not held for the life of the
        // singleton.
        this.context = context.getApplicationContext();
        this.dbHelper = TrackerDatabaseHelper.getDatabaseHelper(this.context);
        final AdClient client = this;

        // Restoring the id and scheduling the first upload on adLogThread orders them before any
        // event posted later. This first scheduled upload passes expireLimit false.
        runOnAdLogThread(new Runnable() {
            @Override
            public void run() {
                lastEventId = getLongvalue(ADConstants.PREFKEY_LAST_AD_EVENT_ID, -1);
                client.updateAdServerLater(adEventUploadPeriodMillis,false);
            }
        });

        return this;
    }

    /**
     * Going back online posts an upload right away with expireLimit true. Going offline only stops
     * later updateAdServer calls; it does not cancel a batch already handed to adHttpThread.
     */
    public AdClient setOffline(boolean offline) {
        this.offline = offline;

        if (!offline) {
             uploadAdEvents(true);

        }

        return this; // for chaining
    }

    /**
     * Manually trigger uploading of unsent events.
     * Events are otherwise uploaded after a delay or once enough events have been saved.
     */
    public void uploadAdEvents(final boolean expireLimit) {
        // Before initialize this only logs and returns.
        if (!contextSet("uploadAdEvents()")) {
            return;
        }

        // Always posts, even when already on adLogThread, so the upload runs after saves already
        // queued.
        adLogThread.post(new Runnable() {
            @Override
            public void run() {
                updateAdServer(expireLimit);
            }
        });

    }

    /**
     * Log an event with the specified eventType.
     * See {@link #logEvent(String, JSONObject)} to log events with custom properties.
     *
     * @param eventType name of event
     */
    public void logEvent(String eventType) {
        logEvent(eventType, null);
    }

    /**
     * Log an event with the specified eventType and custom event properties.
     *
     * @param eventType        name of event
     * @param eventProperties a JSONObject containing the custom properties,
     *                        will be saved as JSON object in the database.
     */
    public void logEvent(String eventType, JSONObject eventProperties) {
        logEvent(eventType, eventProperties, false);
    }

    public void logEvent(String eventType, JSONObject eventProperties, boolean outOfSession) {
        logEvent(eventType, eventProperties, null, outOfSession);
    }

    public void logEvent(String eventType, JSONObject eventProperties, JSONObject groups) {
        logEvent(eventType, eventProperties, groups, false);
    }

    /**
     * Validation and the timestamp happen on the caller's thread; the database work runs later on
     * adLogThread.
     */
    public void logEvent(String eventType, JSONObject eventProperties, JSONObject groups, boolean outOfSession) {
        if (validateLogEvent(eventType)) {
            logEventAsync(eventType, eventProperties, null, null, groups, getCurrentTimeMillis(), outOfSession);
        }
    }

    /**
     * Log an event synchronously.
     *
     * @param eventType name of event
     */
    public void logEventSync(String eventType) {
        logEventSync(eventType, null);
    }

    /**
     * Log an event synchronously with the specified eventType and custom event properties.
     *
     * @param eventType       name of event
     * @param eventProperties a JSONObject containing the custom properties,
     *                        will be saved as JSON object in the database.
     */
    public void logEventSync(String eventType, JSONObject eventProperties) {
        logEventSync(eventType, eventProperties, false);
    }

    public void logEventSync(String eventType, JSONObject eventProperties, boolean outOfSession) {
        logEventSync(eventType, eventProperties, null, outOfSession);
    }

    public void logEventSync(String eventType, JSONObject eventProperties, JSONObject groups) {
        logEventSync(eventType, eventProperties, groups, false);
    }

    /**
     * Calls the seven-argument logEvent on the caller's own thread, so the save, and possibly an
     * upload read, finish before this returns.
     */
    public void logEventSync(String eventType, JSONObject eventProperties, JSONObject groups, boolean outOfSession) {
        if (validateLogEvent(eventType)) {
            this.logEvent(eventType, eventProperties, null, null, groups, getCurrentTimeMillis(), outOfSession);
        }
    }

    /**
     * Fails for a null or empty eventType, or when initialize has not set a context.
     */
    protected boolean validateLogEvent(String eventType) {
        if (TextUtils.isEmpty(eventType)) {
            logger.e(TAG, "Argument eventType cannot be null or blank in logEvent()");
            return false;
        }

        return contextSet("logEvent()");
    }

    /**
     * Copies eventProperties, userProperties and groups before posting, so later changes by the
     * caller do not reach the saved event; apiProperties is passed as is. The stored timeStamp
     * comes from processAdExtraInfo, not from the timestamp argument.
     */
    protected void logEventAsync(String eventType, JSONObject eventProperties, JSONObject apiProperties, JSONObject userProperties, JSONObject groups, final long timestamp, boolean outOfSession) {
        // clone to safeguard from runtime user modifications
        eventProperties = eventProperties == null ? null : com.melvabex.tracker.api.Utils.cloneJSONObject(eventProperties);
        userProperties = userProperties == null ? null : com.melvabex.tracker.api.Utils.cloneJSONObject(userProperties);
        groups = groups == null ? null : com.melvabex.tracker.api.Utils.cloneJSONObject(groups);

        // The anonymous Runnable below can only capture final locals, hence these copies.
        final String eventTypeCopy = eventType;
        final JSONObject apiPropertiesCopy = apiProperties;
        final JSONObject userPropertiesCopy = userProperties;
        final JSONObject eventPropertiesCopy = eventProperties;
        final JSONObject groupsCopy = groups;
        final boolean outOfSessionCopy = outOfSession;
        runOnAdLogThread(new Runnable() {
            @Override
            public void run() {
                logEvent(eventTypeCopy, eventPropertiesCopy, apiPropertiesCopy, userPropertiesCopy, groupsCopy, timestamp, outOfSessionCopy);
            }
        });
    }

    /**
     * Builds the stored record from eventProperties alone, rewritten in place by
     * processAdExtraInfo. If that throws JSONException, the empty object is saved instead. It then
     * has no category, so getCategoryAdEvents later skips it and it is removed with its batch
     * without being sent.
     */
    protected long logEvent(String eventType, JSONObject eventProperties,
                            JSONObject apiProperties, JSONObject userProperties, JSONObject groups,
                            long timestamp, boolean outOfSession) {
        // an empty event is saved if the extra ad info cannot be processed
        JSONObject event = new JSONObject();
        if (eventProperties == null) {
            eventProperties = new JSONObject();
        }

        try {
            processAdExtraInfo(eventProperties);
            event = eventProperties;

            // given the current logging thread, save event and return
        } catch (JSONException e) {
            logger.e(TAG, e.toString());
        }
        // eventType is only written to the log; grouping for upload uses the "category" property.
        return saveEvent(eventType, event);
    }

    protected long saveEvent(String eventType, JSONObject event) {
        // Taking the maximum keeps the persisted id from going down. For example, a stored 57 and
        // a new row id of 12 keep 57.
        lastEventId = Math.max(getLastAdEventId(), dbHelper.addAdEvent(event.toString()));
        setLastAdEventId(lastEventId);

        long maxAdCategoryCount = dbHelper.getMaxAdCategoryCount(true);
        // With a threshold of 30, counts 30, 60 and 90 trigger an immediate upload, while 31 only
        // schedules one. A count of 0 passes the modulo test but fails the second condition.
        if(maxAdCategoryCount%adEventUploadCountThreshold == 0
                && maxAdCategoryCount >= adEventUploadCountThreshold){

            // Clearing the flag lets a later save schedule a new delayed upload. Any delayed
            // runnable already queued still runs, and uploadingAdRecords stops it from overlapping
            // this upload.
            updateAdScheduled.set(false);

            updateAdServer(true);
        }else{
            // Does nothing if a delayed upload is already pending.
            updateAdServerLater(adEventUploadPeriodMillis);
        }

        logger.i(TAG, "saveEvent:"+eventType+
                        "\teventId:"+lastEventId+
                        "\tevent:"+event.toString()
        );
        return lastEventId;
    }


    /**
     * A missing key (null from dbHelper) yields defaultValue.
     */
    private long getLongvalue(String prefKeyLastAdEventId, long defaultValue) {
        Long aLong = dbHelper.getLongValue(prefKeyLastAdEventId);
        if(aLong != null) {
            return aLong;
        }
        return defaultValue;
    }

    /**
     * Works in place and returns the same object. Strings are cut to 1024 characters, nested
     * objects and arrays are handled recursively, and other value types are left alone. $receipt
     * and $receiptSig are put back unchanged. A JSONException on one key is logged and the loop
     * goes on with the next key.
     */
    public JSONObject truncate(JSONObject object) {
        if (object == null) {
            return object;
        }

        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = object.get(key);

                if (key.equals("$receipt") || key.equals("$receiptSig")) {
                    object.put(key, value);

                } else if (value.getClass().equals(String.class)) {
                    object.put(key, truncate((String) value));

                } else if (value.getClass().equals(JSONObject.class)) {
                    object.put(key, truncate((JSONObject) value));

                } else if (value.getClass().equals(JSONArray.class)) {
                    object.put(key, truncate((JSONArray) value));
                }

            } catch (JSONException e) {
                logger.e(TAG, e.toString());
            }
        }

        return object;
    }

    /**
     * Same rules as the object version, applied by index, except that a JSONException propagates
     * to the caller.
     */
    public JSONArray truncate(JSONArray array) throws JSONException {
        if (array == null) {
            return array;
        }

        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value.getClass().equals(String.class)) {
                array.put(i, truncate((String) value));

            } else if (value.getClass().equals(JSONObject.class)) {
                array.put(i, truncate((JSONObject) value));

            } else if (value.getClass().equals(JSONArray.class)) {
                array.put(i, truncate((JSONArray) value));
            }
        }
        return array;

    }

    /**
     * For example, a 1500-character string becomes its first 1024 characters; shorter strings are
     * returned unchanged.
     */
    public String truncate(String value) {
        return value.length() <= 1024 ? value : value.substring(0, 1024);
    }

    /**
     * Maps null to JSONObject.NULL so the key stays present in the JSON.
     */
    protected Object replaceWithJSONNull(Object obj) {
        return obj == null ? JSONObject.NULL : obj;
    }

    /**
     * Shares the instance lock with initialize, so the check sees the assigned context.
     */
    protected synchronized boolean contextSet(String methodName) {
        if (context == null) {
            logger.e(TAG, "context cannot be null, set context with initialize() before calling " + methodName);
            return false;
        }
        return true;
    }

    protected long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Writes eventName into the caller's properties object as "category", the key later used for
     * grouping; an empty name becomes "unKnown". All such events are saved under the event type
     * "adEvents".
     */
    public void logAdEvent(String eventName,JSONObject properties) {
        try {
            logger.i(TAG, "logAdEvent:" + eventName + "\teventId:"
                            + (properties == null ? "null" : properties.toString())
            );

            if (properties == null) {
                properties = new JSONObject();
            }
            properties.put("category", TextUtils.isEmpty(eventName) ? "unKnown" : eventName);

            logEvent("adEvents",properties,false);

        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Fills in a missing upload url and missing info strings from the registered listener.
     */
    private void checkRequestInfo() {

        // Without a listener, values stay as set. With one, each empty value is requested again
        // before every upload attempt.
        if(mInfoRequestListener != null){

            // If the listener returns an empty URL, setAdUploadUrl ignores it, and the built-in
            // send then gets -1 from execHttpPostRequest.
            if(TextUtils.isEmpty(mApiUrl)){
                setAdUploadUrl(mInfoRequestListener.onAdApiUrlRequest());
            }

            if(TextUtils.isEmpty(adDeviceInfo)){
                setAdDeviceInfo(mInfoRequestListener.onAdDeviceInfoRequest());
            }

            if(TextUtils.isEmpty(adClientInfo)){
                setAdClientInfo(mInfoRequestListener.onAdClientInfoRequest());
            }

            if(TextUtils.isEmpty(psDevInfo)){
                setPsDeviceInfo(mInfoRequestListener.onPsDeviceInfoRequest());
            }
        }
    }

    /**
     * 添加时间戳(不指定从sdk获取)
     * 增加过期标识(不指定默认过期)
     * 包错误将导致丢包
     */
    private void processAdExtraInfo(JSONObject args) throws JSONException {
        // The timestamp field name is read from the key store. The value must be a numeric String:
        // for "12345" the event gets 12345. A missing field, a non-String value or unparsable text
        // all fall back to the current time.
        long timeStamp = 0;
        try{
            timeStamp = Long.parseLong((String) args.remove(getAdTimeStampField()));
        }catch (Exception e){
            timeStamp = System.currentTimeMillis();
        }

        // expire stays true unless a non-empty string is given. Boolean.parseBoolean turns
        // anything except "true" (any case) into false.
        boolean expire = true;
        try{
            String expireStr = (String) args.remove(getAdExpireField());
            if(!TextUtils.isEmpty(expireStr)) {
                expire = Boolean.parseBoolean(expireStr);
            }
        }catch (Exception e){
        }
        // A JSON string under "steps" is replaced by the parsed JSONArray. Malformed text throws
        // JSONException out of this method, so logEvent saves an empty event.
        String steps = null;
        try{
            steps = (String) args.remove("steps");
        }catch (Exception e){
        }
        if(!TextUtils.isEmpty(steps)) {
            JSONArray jsonArray = new JSONArray(steps);
            args.put("steps", jsonArray);
        }

        // "clickPos" is handled the same way, parsed into a JSONObject.
        String clickPos = null;
        try{
            clickPos = (String) args.remove("clickPos");
        }catch (Exception e){
        }
        if(!TextUtils.isEmpty(clickPos)) {
            JSONObject jsonClickPos = new JSONObject(clickPos);
            args.put("clickPos", jsonClickPos);
        }

        // Written last, so these overwrite any existing "timeStamp" or "expire" keys.
        args.put("timeStamp",timeStamp);
        args.put("expire",expire);
    }

    /**
     * Values of zero or below are ignored.
     */
    public AdClient setAdEventCountThreshod(int eventUploadThreshold) {
        if (eventUploadThreshold > 0) {
            this.adEventUploadCountThreshold = eventUploadThreshold;
        }
        return this;
    }

    /**
     * Values of zero or below are ignored.
     */
    public AdClient setAdEventUploadPeriodMillis(int eventUploadPeriodMillis) {
        if (eventUploadPeriodMillis > 0) {
            this.adEventUploadPeriodMillis = eventUploadPeriodMillis;
        }
        return this;
    }


    /**
     * getAndSet lets only the first caller post the delayed runnable. The runnable clears the flag
     * just before uploading, so saves made during that upload can schedule the next one.
     */
    public void updateAdServerLater(long delayMillis, final boolean expireLimit) {
        if (!updateAdScheduled.getAndSet(true)) {
            adLogThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateAdScheduled.set(false);
                    updateAdServer(expireLimit);
                }
            }, delayMillis);
        }
    }

    private void updateAdServerLater(long delayMillis) {
        updateAdServerLater(delayMillis, true);
    }


    /**
     * The database read happens on the calling thread, normally adLogThread; only the send moves
     * to adHttpThread.
     */
    protected void updateAdServer(final boolean expireLimit) {
        if (offline) {
            return;
        }

        // if currently uploading, skip; otherwise it will be called after this round of upload finishes
        if (!uploadingAdRecords.getAndSet(true)) {
            checkRequestInfo();
            try {
                // A JSONException from grouping skips the send and takes the catch path below.
                final Pair<Long, Map<String, JSONArray>> adEvents = getCategoryAdEvents(dbHelper.getAdEvents(lastEventId, 100, expireLimit));
                adHttpThread.post(new Runnable() {
                    @Override
                    public void run() {

                        doUploadAdEvents(adEvents,expireLimit);
                    }
                });
            } catch (JSONException e) {
                // Clearing the flag lets the next trigger try again.
                uploadingAdRecords.set(false);
                logger.e(TAG, e.toString());
            }
        }
    }

    /**
     * Returns the largest event_id and a map from category to events. event_id and category are
     * removed from each object so they are not sent. Events without a category still raise the max
     * id. For example, ids 4 ("click"), 5 (none) and 6 ("show") give (6, {click:[4], show:[6]}).
     * An empty or null list gives (-1, empty map).
     */
    private Pair<Long, Map<String, JSONArray>> getCategoryAdEvents(List<JSONObject> jsonAdEvents) throws JSONException {
        Map<String, JSONArray> tmpResult = new HashMap<String, JSONArray>();
        long maxEventId = -1;
        if (jsonAdEvents != null && jsonAdEvents.size() > 0) {
            for (JSONObject ad : jsonAdEvents) {
                maxEventId = Math.max(maxEventId, (Long) ad.remove("event_id"));
                final String category = (String) ad.remove("category");
                if (TextUtils.isEmpty(category)) {
                    continue;
                }
                JSONArray tmpArray = tmpResult.get(category);
                if (tmpArray == null) {
                    tmpArray = new JSONArray();
                }
                tmpArray.put(ad);
                tmpResult.put(category, tmpArray);
            }
        }
        return new Pair<Long, Map<String, JSONArray>>(maxEventId, tmpResult);
    }


    /**
     * Runs inline when already on adLogThread, which keeps order with the work queued there.
     */
    public void runOnAdLogThread(Runnable r) {
        if (Thread.currentThread() != adLogThread) {
            adLogThread.post(r);
        } else {
            r.run();
        }
    }


    /**
     * Updates the field and the persisted key together.
     */
    void setLastAdEventId(long eventId) {
        lastEventId = eventId;
        dbHelper.insertOrReplaceKeyLongValue(ADConstants.PREFKEY_LAST_AD_EVENT_ID, eventId);
    }

    long getLastAdEventId() {
        return getLongvalue(ADConstants.PREFKEY_LAST_AD_EVENT_ID, -1);
    }

    void setAdTimeStampField(String value){
        dbHelper.insertOrReplaceKeyValue(ADConstants.PREF_KEY_AD_TIME_STAMP_FIELD, value);
    }

    String getAdTimeStampField(){
        return dbHelper.getValue(ADConstants.PREF_KEY_AD_TIME_STAMP_FIELD);
    }

    void setAdExpireField(String value){
        dbHelper.insertOrReplaceKeyValue(ADConstants.PREF_KEY_AD_EXPIRE_FIELD, value);
    }

    String getAdExpireField(){
        return dbHelper.getValue(ADConstants.PREF_KEY_AD_EXPIRE_FIELD);
    }

    /**
     * Runs on adHttpThread. If a batch has ids but no categorized events, it posts the deletion to
     * adLogThread and clears the flag there without sending anything. If it has no ids, it only
     * clears the flag.
     */
    protected void doUploadAdEvents(Pair<Long, Map<String, JSONArray>> appEvent,final boolean expireLimit) {
        final long maxEventId;
        if (appEvent != null && appEvent.first >= 0 && appEvent.second != null && appEvent.second.size() > 0) {
            maxEventId = appEvent.first;
        } else {
            if (appEvent != null && appEvent.first >= 0) {
                final long skippedMaxEventId = appEvent.first;
                adLogThread.post(new Runnable() {
                    @Override
                    public void run() {
                        dbHelper.removeAdEvents(skippedMaxEventId, expireLimit);
                        uploadingAdRecords.set(false);
                    }
                });
                return;
            }
            uploadingAdRecords.set(false);
            return;
        }

        boolean httpOK = false;
        if(adUploadListener != null){
            Pair<Integer, String> pair = adUploadListener.handleAdUploadEvent(appEvent.second);
            if(pair != null){
                httpOK = (pair.first == HttpURLConnection.HTTP_OK);

            }
        }else{
            // The body maps each category to its array and adds the three info objects. A
            // malformed info string throws, is logged, leaves httpOK false and keeps the events.
            try {
                Map<String, JSONArray> finalEvents = appEvent.second;
                JSONObject allEvents = new JSONObject();
                for (String category : finalEvents.keySet()) {
                    allEvents.put(category, nullToJsonObject(finalEvents.get(category)));
                }
                allEvents.put("deviceInfo",adDeviceInfo == null ? new JSONObject() : new JSONObject(adDeviceInfo));
                allEvents.put("clientInfo",adClientInfo == null ? new JSONObject() : new JSONObject(adClientInfo));
                allEvents.put("psDevInfo",psDevInfo == null ? new JSONObject() : new JSONObject(psDevInfo));

                byte[] bytesToSend = allEvents.toString().getBytes("UTF-8");
                // execHttpPostRequest returns 200 only for an HTTP 200 response.
                httpOK = (execHttpPostRequest(mApiUrl, bytesToSend) == HttpURLConnection.HTTP_OK);

            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        }

        logger.i(TAG, "upload result:" + httpOK+ "\t"+maxEventId);

        // The deletion and the flag reset run on adLogThread so they stay in order with saves. If
        // more than the threshold of valid events remain, another round is queued at once instead
        // of waiting for the period.
        if (httpOK) {
            adLogThread.post(new Runnable() {
                @Override
                public void run() {
                    if (maxEventId >= 0) {
                        dbHelper.removeAdEvents(maxEventId,expireLimit);
                    }
                    uploadingAdRecords.set(false);
                    if (dbHelper.getValidAdEventCount(expireLimit) > adEventUploadCountThreshold) {
                        adLogThread.post(new Runnable() {
                            @Override
                            public void run() {
                                updateAdServer(expireLimit);
                            }
                        });
                    }
                }
            });
        } else {
            // The events stay in the database and are retried on the next trigger.
            uploadingAdRecords.set(false);
        }
    }

    /**
     * Guarantees a non-null value for each category key in the body.
     */
    private Object nullToJsonObject(Object finalEvents) {
        if (finalEvents == null) {
            return new JSONObject();
        } else {
            return finalEvents;
        }
    }

    /**
     * These setters affect the next request built by execHttpPostRequest.
     */
    public void setRequestMethod(String methodtype) {
        this.methodtype =methodtype;

    }

    public void setContentType(String contentType) {
        this.contentType =contentType;
    }

    public void setAccept(String accept) {
        this.accept =accept;

    }

    /**
     * 执行网络链接
     */
    public int execHttpPostRequest(String mApiUrl, byte[] bytesToSend) {
        // Rejects an empty URL or body without opening a connection.
        if(TextUtils.isEmpty(mApiUrl)
                || bytesToSend == null
                || bytesToSend.length <= 0){
            return -1;
        }
        int responseCode = -1;
        HttpURLConnection urlConnection = null;
        try {

            URL url = new URL(mApiUrl.trim());


            urlConnection = (HttpURLConnection) url.openConnection();


            // For https URLs the connection uses the socket factory from CAKeyStoreSingleton. The
            // cast relies on https URLs yielding an HttpsURLConnection.
            if (TextUtils.equals("https", url.getProtocol())) {
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(CAKeyStoreSingleton.getInstance(context).getSSLSocketFactory());

            }

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod(TextUtils.isEmpty(methodtype) ? "POST":methodtype);
            urlConnection.setRequestProperty("Content-Type", TextUtils.isEmpty(contentType) ? "UTF-8":contentType);
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Charset", "UTF-8");
            if(!TextUtils.isEmpty(accept))
            urlConnection.setRequestProperty("Accept", accept);
            // Sends the client's current time with each request.
            urlConnection.addRequestProperty("LBE-ClienTime", "" + System.currentTimeMillis());
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(30000);

            // The body is compressed, and encrypted when secretKey is positive, just before it is
            // written.
            if (secretKey > 0) {
                bytesToSend = ProtoUtils.zipAndEncrypt(bytesToSend,secretKey);

            }else{
                bytesToSend = zipBytes(bytesToSend);
            }

            // The body is written, flushed and closed before the response is read.
            urlConnection.getOutputStream().write(bytesToSend);
            urlConnection.getOutputStream().flush();
            urlConnection.getOutputStream().close();

            urlConnection.connect();

            responseCode  = urlConnection.getResponseCode();

            // Any status other than 200 becomes -1. Exceptions also end with the initial -1, so
            // every path returns 200 or -1.
            return responseCode == 200 ? responseCode:-1;

        } catch (Exception e) {
            ExceptionLogger.log(e);
        } finally {
            if (urlConnection != null) {
                // disconnect in finally releases the connection on every path.
                urlConnection.disconnect();
            }
        }

        return responseCode;
    }

    /**
     * Deflates the whole array with DeflaterOutputStream's default zlib format; null or empty
     * input gives null.
     */
    private byte[] zipBytes(byte[] bytes) throws IOException  {
        if( null == bytes || 0 == bytes.length ) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DeflaterOutputStream zout = new DeflaterOutputStream(out);

        zout.write(bytes);
        out.close();
        zout.close();

        return out.toByteArray();
    }


    //为外部提供注册功能
    public void setInfoRequestListener(InfoRequestListener mInfoRequestListener) {
        this.mInfoRequestListener = mInfoRequestListener;
    }

    /**
     * Ignores empty values and values equal to the current URL.
     */
    public synchronized void setAdUploadUrl(String adUploadUrl) {
        if(!TextUtils.isEmpty(adUploadUrl) && !TextUtils.equals(adUploadUrl,mApiUrl)){
            mApiUrl = adUploadUrl;
        }
    }
    public synchronized void setAdDeviceInfo(String adDeviceInfos){
        if(!TextUtils.isEmpty(adDeviceInfos)){
            this.adDeviceInfo = adDeviceInfos;
        }
    }
    public synchronized void setAdClientInfo(String adClientInfos){
        if(!TextUtils.isEmpty(adClientInfos)){
            this.adClientInfo = adClientInfos;
        }
    }
    public synchronized void setPsDeviceInfo(String PsDevInfos){
        if(!TextUtils.isEmpty(PsDevInfos)){
            this.psDevInfo = PsDevInfos;
        }
    }


    /**
     * Stores the field names in the key store, where processAdExtraInfo reads them on each event;
     * empty arguments keep the current names.
     */
    public void setTimeStampFieldAndExpire(String timeStampField, String expireField) {
        if(!TextUtils.isEmpty(timeStampField)){
            setAdTimeStampField(timeStampField);
        }
        if(!TextUtils.isEmpty(expireField)){
            setAdExpireField(expireField);
        }
    }

    public double getSecretKey() {
        return secretKey;
    }

    /**
     * Only values above zero switch execHttpPostRequest to the encrypting path.
     */
    public void setSecretKey(double secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Passing null brings back the built-in HTTP upload.
     */
    public void setAdUploadListener(AdUploadListener adUploadListener) {
        this.adUploadListener = adUploadListener;
    }
}
