// Stand-in for the maker's shared library (not served): the result callback of a request.
package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;

public abstract class SimpleMyCallBack<T> {
    public abstract void onNext(T t);

    public void onError(APIException e) {
        LogUtil.e("SimpleMyCallBack", e.getMessage());
        ToastUtils.showShort("网络请求失败: " + e.getMessage());
    }
}
