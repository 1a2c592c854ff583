/*
 * Sends text plus speaker, speed and pitch to a text-to-speech HTTP endpoint as a signed POST,
 * writes an audio response to a local file, and hands the file path and isSave back to the view.
 * Responses that are not audio, and failed writes, end in a toast instead of a view callback.
 */
package com.v.dub.ui.mime.create;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.v.dub.utils.SignatureUtil;
import com.v.dub.utils.VTBStringUtils;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class AudioCreatePresenter extends BaseCommonPresenter<AudioCreateContract.View> implements AudioCreateContract.Presenter {
    public AudioCreatePresenter(AudioCreateContract.View view) {
        super(view);
    }


    @Override
    public void requestTts(Context context, String text, String speaker, float speed, float pirch, boolean isSave) {
        view.showLoadingDialog();
        String app_key = "YOUR_APP_KEY";
        String app_secret = "YOUR_APP_SECRET";
        String audio_type = "wav";
        Map<String, Object> map = new HashMap<>();
        map.put("text", text);//文本
        map.put("speaker", speaker);//音色
        map.put("audio_type", audio_type);//音频格式
        map.put("speed", speed);//语速
        map.put("pitch", pirch);//语调
        map.put("gen_srt", false);//是否生成字幕
        map.put("appkey", app_key);
        // The timestamp is in whole seconds, as a string: 12345678 ms gives "12345". The same
        // value goes into the map and into the signature, so both must come from this one
        // variable.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        map.put("timestamp", timestamp);
        String signature = SignatureUtil.getSignature(app_key, app_secret, timestamp);
        map.put("signature", signature);
        newMyConsumer(mApiWrapper.commonRequest_post_responseBody("https://open.mobvoi.com/api/tts/v1", map), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                // Only an audio/mpeg or audio/wav content type counts as success; a body of any
                // other type goes to the failure toast.
                if (body.contentType().equals(MediaType.parse("audio/mpeg")) || body.contentType().equals(MediaType.parse("audio/wav"))) {
                    String info = VTBStringUtils.writeResponseBodyToDisk(context, body, "dearxy");
                    // An empty returned path means the write to disk failed, so the view is not
                    // called.
                    if (!StringUtils.isEmpty(info)) {
                        view.requestTtsSuccess(info, isSave);
                    } else {
                        ToastUtils.showShort("保存失败");
                    }
                } else {
                    ToastUtils.showShort("音频生成失败,请重试");
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }
}
