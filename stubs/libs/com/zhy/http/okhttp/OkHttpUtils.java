// Stand-in for hongyang's okhttputils OkHttpUtils over the real okhttp3: one shared client,
// GET / form POST / string POST builders, cancel by tag; replies reach the main looper.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Replaces the shared client for every later request. */
    public static void setClient(OkHttpClient okHttpClient) {
        getInstance().client = okHttpClient;
    }

    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static RequestBuilder get() {
        return new RequestBuilder("GET");
    }

    public static RequestBuilder post() {
        return new RequestBuilder("POST");
    }

    public static RequestBuilder postString() {
        return new RequestBuilder("STRING");
    }

    /** Collects one request: url, tag, form/query params or a string body with its media type. */
    public static class RequestBuilder {
        private final String kind;
        private String url;
        private Object tag;
        private Map<String, String> params;
        private String content;
        private MediaType mediaType;

        RequestBuilder(String kind) {
            this.kind = kind;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            Request.Builder b = new Request.Builder().tag(tag);
            if (kind.equals("GET")) {
                HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
                }
                return new RequestCall(b.url(u.build()).build());
            }
            if (kind.equals("STRING")) {
                // Without a mediaType the body is sent here with no Content-Type, while
                // okhttputils' postString falls back to text/plain;charset=utf-8.
                return new RequestCall(b.url(url).post(RequestBody.create(mediaType, content)).build());
            }
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getValue() != null) form.add(e.getKey(), e.getValue());
                }
            }
            return new RequestCall(b.url(url).post(form.build()).build());
        }
    }

    /** Sends the request on okhttp's threads and hands the outcome to the main looper. */
    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            getInstance().client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    // The id is always 0 here, while okhttputils hands each callback the id given
                    // to the request builder.
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    final String body = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onResponse(body, 0));
                    } else {
                        final IOException e = new IOException("HTTP " + response.code() + " " + body);
                        main.post(() -> callback.onError(call, e, 0));
                    }
                }
            });
        }
    }
}
