/*
 * Calls web recognition services through the shared ApiWrapper and passes parsed results to the
 * view. getToken must succeed first, because getText and requestBitmap both need the token it
 * delivers. Each request shows the loading dialog, and every response goes through toJson and is
 * checked for its success field. On failure only a toast is shown.
 */
package com.v.dub.ui.mime.toText;

import android.content.Context;
import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.v.dub.entitys.WordsEntity;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ToTextPresenter extends BaseCommonPresenter<ToTextContract.View> implements ToTextContract.Presenter {
    public ToTextPresenter(ToTextContract.View view) {
        super(view);
    }

    @Override
    public void getToken(String key, String secret) {
        view.showLoadingDialog();
        // The credentials travel in the query string of an empty-bodied POST; the returned
        // access_token is the value getText and requestBitmap expect.
        String url = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=" + key + "&client_secret=" + secret;
        newMyConsumer(mApiWrapper.commonRequest_post_responseBody(url, new HashMap<>()), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                JsonObject json = toJson(body);
                if (json != null && json.has("access_token")) {
                    view.getTokenSuccess(json.get("access_token").getAsString());
                } else {
                    ToastUtils.showShort("授权失败,请稍后重试");
                }
            }
        });
    }

    @Override
    public void getText(Context context, String token, String path) {
        view.showLoadingDialog();
        // fromCallable defers reading the file until subscription, so the file is read only when
        // the request is made.
        Observable<ResponseBody> request = Observable.fromCallable(() -> {
            byte[] data = FileIOUtils.readFile2BytesByStream(path);
            Map<String, Object> map = new HashMap<>();
            // The format is chosen only by suffix, case-sensitively: "a.wav" is sent as wav, while
            // "a.WAV" or any other name is sent as pcm.
            map.put("format", path.endsWith(".wav") ? "wav" : "pcm");
            // Rate and channel are fixed, so the audio must be 16000 Hz mono.
            map.put("rate", 16000);
            map.put("channel", 1);
            map.put("cuid", context.getPackageName());
            map.put("token", token);
            map.put("speech", Base64.encodeToString(data, Base64.NO_WRAP));
            // len is the raw byte count, not the Base64 length: a 32000-byte file sends len 32000,
            // and its speech string is 42668 characters long.
            map.put("len", data.length);
            return map;
        }).flatMap(map -> mApiWrapper.commonRequest_post_json("https://vop.baidu.com/server_api", mGson.toJson(map)));
        newMyConsumer(request, new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                JsonObject json = toJson(body);
                // Only err_no 0 counts as success; its "result" array becomes the list of
                // recognised strings.
                if (json != null && json.has("err_no") && json.get("err_no").getAsInt() == 0) {
                    view.getTextSuccess(mGson.fromJson(json.get("result"), new TypeToken<List<String>>() {
                    }.getType()));
                } else {
                    ToastUtils.showShort("语音识别失败" + (json != null && json.has("err_msg") ? ": " + json.get("err_msg").getAsString() : ""));
                }
            }
        });
    }

    @Override
    public void requestBitmap(Context context, String path, String token) {
        view.showLoadingDialog();
        Observable<ResponseBody> request = Observable.fromCallable(() -> {
            Map<String, Object> map = new HashMap<>();
            // NO_WRAP keeps the Base64 image on a single line, without line breaks.
            map.put("image", Base64.encodeToString(FileIOUtils.readFile2BytesByStream(path), Base64.NO_WRAP));
            return map;
        }).flatMap(map -> mApiWrapper.commonRequest_post_responseBody("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic?access_token=" + token, map));
        newMyConsumer(request, new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                JsonObject json = toJson(body);
                if (json != null && json.has("words_result")) {
                    view.requestBitmapSuccessOnGeneral(mGson.fromJson(json.get("words_result"), new TypeToken<List<WordsEntity>>() {
                    }.getType()));
                } else {
                    ToastUtils.showShort("图片识别失败" + (json != null && json.has("error_msg") ? ": " + json.get("error_msg").getAsString() : ""));
                }
            }
        });
    }

    /**
     * Returns null if the body cannot be read or parsed, so callers fall through to their failure
     * toast.
     */
    private JsonObject toJson(ResponseBody body) {
        try {
            return mGson.fromJson(body.string(), JsonObject.class);
        } catch (Exception e) {
            return null;
        }
    }
}
