/*
 * Fetches service key entries for a comma-separated list of types and hands them to the home view.
 * The raw response goes through Gson twice: first into the response wrapper, then its data into a
 * list of key entities. A code of 10000 with a non-null list reaches queryBaiduKeySuccess. Every
 * other outcome of onNext shows the same failure toast.
 */
package com.v.dub.ui.mime.main;

import com.google.gson.reflect.TypeToken;
import com.v.dub.entitys.BaiDuKeyEntity;
import com.v.dub.entitys.VtbBaseRespone;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class MainPresenter extends BaseCommonPresenter<MainContract.View> implements MainContract.Presenter {
    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void queryBaiduKey(String type) {
        // The loading dialog is shown before the request starts.
        view.showLoadingDialog();
        String uu = "https://resource.appvendor.example/app/list?types=" + type;
        newMyConsumer(mApiWrapper.commonRequest_get_object(uu), new SimpleMyCallBack() {
            @Override
            public void onNext(Object data) {
                // The callback delivers an untyped object, so it is re-serialised to JSON and
                // parsed into the wrapper to read the code and data.
                VtbBaseRespone respone = mGson.fromJson(mGson.toJson(data), VtbBaseRespone.class);
                if (respone.getCode() == 10000) {
                    // An anonymous TypeToken subclass keeps the generic List<BaiDuKeyEntity> type
                    // available to Gson at runtime.
                    List<BaiDuKeyEntity> list = mGson.fromJson(mGson.toJson(respone.getData()), new TypeToken<List<BaiDuKeyEntity>>() {
                    }.getType());
                    if (list != null) {
                        view.queryBaiduKeySuccess(list);
                    } else {
                        ToastUtils.showShort("百度账号信息查询失败");
                    }
                } else {
                    ToastUtils.showShort("百度账号信息查询失败");
                }
            }

            @Override
            public void onError(APIException e) {
                // Request errors go to the base callback's default handling.
                super.onError(e);
            }
        });
    }
}
