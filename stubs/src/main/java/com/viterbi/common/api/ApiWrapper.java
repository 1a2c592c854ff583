// Stand-in for the maker's shared library (not served): HTTP requests by OkHttp. If the system property
// "vtb.server" is set (e.g. http://127.0.0.1:34567), every URL's scheme://host[:port] is replaced by it.
package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiWrapper {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .readTimeout(120, TimeUnit.SECONDS).build();

    static HttpUrl url(String url) {
        HttpUrl u = HttpUrl.get(url);
        String server = System.getProperty("vtb.server");
        if (server == null || server.isEmpty()) return u;
        HttpUrl s = HttpUrl.get(server);
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
    }

    private static ResponseBody call(Request request) throws Exception {
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new APIException(response.code(), "HTTP " + response.code());
            }
            // read here, on the io thread, so the caller may read it on any thread
            return ResponseBody.create(body.bytes(), body.contentType());
        }
    }

    public Observable<Object> commonRequest_get_object(String url) {
        return commonRequest_get_responseBody(url)
                .map(body -> new Gson().fromJson(body.string(), Object.class));
    }

    public Observable<ResponseBody> commonRequest_get_responseBody(String url) {
        return Observable.fromCallable(() -> call(new Request.Builder().url(url(url)).get().build()));
    }

    public Observable<ResponseBody> commonRequest_post_responseBody(String url, Map<String, Object> form) {
        return Observable.fromCallable(() -> {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, Object> e : form.entrySet()) {
                b.add(e.getKey(), String.valueOf(e.getValue()));
            }
            return call(new Request.Builder().url(url(url)).post(b.build()).build());
        });
    }

    public Observable<ResponseBody> commonRequest_post_json(String url, String json) {
        return Observable.fromCallable(() -> call(new Request.Builder().url(url(url))
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()));
    }
}
