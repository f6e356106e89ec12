/*
 * Requests runtime permissions through a retained fragment with no UI, added to the activity, and
 * turns the system's answers into Rx streams. requestEach does the core work. Granted permissions
 * get an immediate result; the others get a PublishSubject stored in the fragment's pending map.
 * Only permissions not already pending go into a single system request. The fragment's callback
 * removes each subject from the map, emits one result on it and completes it. request folds all
 * results into one, ensureEach and observePermission reuse requestEach, and observePermissions
 * only joins subjects that are already pending.
 */
package com.fentefen.mall;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks Android for runtime permissions through a headless fragment of the activity and answers
 * with PermissionResults as Rx streams. Permissions already granted are answered at once.
 */
public class PermissionRequester2 {
    private static final String TAG = "PermissionRequester2";
    private final FragmentActivity activity;

    public PermissionRequester2(Activity activity) {
        // The cast throws ClassCastException unless the activity is a FragmentActivity, which the
        // support fragment manager needs.
        this.activity = (FragmentActivity) activity;
    }

    /** Asks for all of them; one result, granted only when every one is. */
    public Request request(String... permissions) {
        // toList waits until every per-permission stream completes, then folds the results in
        // their arrival order.
        return new Request(requestEach(permissions).toList().map(results -> {
            boolean granted = true;
            boolean rationale = false;
            List<String> names = new ArrayList<>();
            for (PermissionResult r : results) {
                names.add(r.name);
                // granted is the AND of all results; rationale is true when any refused permission
                // may still be asked again. For example, CAMERA granted and STORAGE refused with
                // rationale give granted false, rationale true, and the two names joined with a
                // comma.
                granted &= r.granted;
                rationale |= !r.granted && r.shouldShowRationale;
            }
            return new PermissionResult(TextUtils.join(",", names), granted, rationale);
        }).toObservable());
    }

    /** An item that starts the request of a following ensureEach. */
    public Observable<Object> trigger(String permission) {
        return Observable.just((Object) permission);
    }

    /** For each upstream item, asks for the permissions and gives one result per permission. */
    public ObservableTransformer<Object, PermissionResult> ensureEach(String[] permissions) {
        // flatMap merges the requests of successive upstream items. An item that arrives while a
        // permission is still pending joins the earlier request instead of asking again.
        return upstream -> upstream.flatMap(o -> requestEach(permissions));
    }

    public Observable<PermissionResult> observePermission(String permission) {
        return requestEach(permission);
    }

    /** The results of requests for these permissions already waiting for an answer; empty when none is. */
    public Observable<PermissionResult> observePermissions(String[] permissions) {
        ResultFragment fragment = findFragment();
        List<Observable<PermissionResult>> waiting = new ArrayList<>();
        for (String p : permissions) {
            PublishSubject<PermissionResult> subject = fragment == null ? null : fragment.pending.get(p);
            if (subject != null) {
                waiting.add(subject);
            }
        }
        return Observable.merge(waiting);
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The asking is done on the main thread, where the fragment lives. */
    private Observable<PermissionResult> requestEach(String... permissions) {
        // defer runs the checks at subscription time, so each subscription sees the current grant
        // state and the current pending map.
        Observable<PermissionResult> each = Observable.defer(() -> {
            List<Observable<PermissionResult>> results = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            ResultFragment fragment = null;
            for (String p : permissions) {
                if (isGranted(p)) {
                    results.add(Observable.just(new PermissionResult(p, true, false)));
                    continue;
                }
                // The fragment is looked up or added only when some permission still needs asking.
                if (fragment == null) {
                    fragment = attachFragment();
                }
                PublishSubject<PermissionResult> subject = fragment.pending.get(p);
                // A pending permission reuses its subject and is not asked again. The same name
                // given twice in one call therefore yields two results from one subject.
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.pending.put(p, subject);
                    toAsk.add(p);
                }
                results.add(subject);
            }
            if (!toAsk.isEmpty()) {
                // One system request covers all new permissions; the fragment does not check the
                // request code.
                fragment.requestPermissions(toAsk.toArray(new String[0]), 42);
            }
            // Completes once every immediate result has been emitted and every subject has
            // completed.
            return Observable.merge(results);
        });
        // On the main thread the stream runs inline; from any other thread, subscription moves to
        // the main thread, where the fragment transaction and the request run.
        return Looper.myLooper() == Looper.getMainLooper() ? each : each.subscribeOn(AndroidSchedulers.mainThread());
    }

    private ResultFragment findFragment() {
        return (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    private ResultFragment attachFragment() {
        ResultFragment fragment = findFragment();
        if (fragment == null) {
            fragment = new ResultFragment();
            FragmentManager fm = activity.getSupportFragmentManager();
            // commitNow adds the fragment immediately, so the next lookup by TAG finds it.
            // Allowing state loss lets this run even after the activity has saved its state.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** The stream request() gives; onResult subscribes to it. */
    public static class Request extends Observable<PermissionResult> {
        private final Observable<PermissionResult> source;

        Request(Observable<PermissionResult> source) {
            this.source = source;
        }

        public Disposable onResult(Consumer<? super PermissionResult> consumer) {
            // Subscribes with onNext only; under RxJava's rules, an error reaching this subscriber
            // goes to the global error handler.
            return subscribe(consumer);
        }

        @Override
        protected void subscribeActual(Observer<? super PermissionResult> observer) {
            source.subscribe(observer);
        }
    }

    /** Headless fragment that receives the system's answers. */
    public static class ResultFragment extends Fragment {
        final Map<String, PublishSubject<PermissionResult>> pending = new HashMap<>();

        public ResultFragment() {
            // Retained so the fragment and its pending map survive the activity being recreated.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty permissions array means the interaction was interrupted. It is read as an
            // answer for every pending permission, and with no grant entries they all count as
            // refused.
            if (permissions.length == 0) {
                permissions = pending.keySet().toArray(new String[0]);
            }
            for (int i = 0; i < permissions.length; i++) {
                // Removing the subject first means a later request asks the system again; names
                // that are not pending are skipped.
                PublishSubject<PermissionResult> subject = pending.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                // A missing grant entry counts as refused.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new PermissionResult(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
