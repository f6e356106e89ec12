package com.fentefen.mall;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.HttpUrl;

/**
 * Turns an API name into its full URL: the server base, the API name as path, then the common
 * params and the user's token as query. The base is the system property "mall.server.url" when
 * set, else the ServerUrls host (test host while App.isTestMode()).
 */
public class ApiUrlResolver {
    public static final String BASE_URL_PROPERTY = "mall.server.url";
    private static final ApiUrlResolver instance = new ApiUrlResolver();

    public static ApiUrlResolver getInstance() {
        return instance;
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        return TextUtils.isEmpty(url) ? ServerUrls.getBaseUrl(App.isTestMode()) : url;
    }

    public Observable<String> resolve(final String apiName) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                new ApiUrl(App.getInstance(), emitter).build(apiName);
            }
        });
    }

    /**
     * Builds the URL of one API name and hands it on to the emitter.
     */
    private static class ApiUrl extends BaseRequestParams {
        private final ObservableEmitter<String> emitter;

        ApiUrl(Context context, ObservableEmitter<String> emitter) {
            super(context);
            this.emitter = emitter;
        }

        void build(String apiName) {
            HttpUrl.Builder url = HttpUrl.get(getBaseUrl()).newBuilder().addPathSegment(apiName);
            for (Map.Entry<String, String> param : addCommonParams(null).entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            String token = UserManager.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                url.addQueryParameter("token", token);
            }
            onUrlReady(url.build().toString());
        }

        @Override
        public void onUrlReady(String fullUrl) {
            emitter.onNext(fullUrl);
            emitter.onComplete();
        }
    }
}
