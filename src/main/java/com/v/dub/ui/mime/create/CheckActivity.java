/*
 * Shows the text passed in the "text" extra with sensitive words marked, and counts the marked
 * spots. WordFilter runs on an RxJava io thread: filter_jk_info gives the HTML shown in tvContent,
 * while a second pass with <mgc> tags feeds countStr. Its count drives the warning text and icon
 * on the main thread. The cancel view closes the screen.
 */
package com.v.dub.ui.mime.create;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.v.dub.R;
import com.v.dub.databinding.ActivityCheckBinding;
import com.v.dub.utils.WordFilter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CheckActivity extends WrapperBaseActivity<ActivityCheckBinding, BasePresenter> {
    private WordFilter mKeywordFilter;
    private String text;
    /**
     * Number of marked words from the last scan; written on the io thread before the result is
     * emitted, and read by the main-thread consumer.
     */
    private int countT = 0;
    /**
     * Running total that countStr adds to across its recursive calls.
     */
    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_check);
    }

    @Override
    public void initView() {
        mKeywordFilter = new WordFilter();
        // warm up the filter in the background
        new Thread(() -> mKeywordFilter.filter_jk_info(mContext, "初始化")).start();
        initToolBar("敏感词检测");
        getToolBar().setBackground(null);

        text = getIntent().getStringExtra("text");
        // With no text extra no scan runs, and the content view keeps its layout default.
        if (!StringUtils.isEmpty(text)) {
            binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            showText(text);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_cancle) {
            finish();
        }
    }

    private void showText(String content) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String result = mKeywordFilter.filter_jk_info(mContext, content);
                    String result1 = mKeywordFilter.filter_jk(mContext, content,
                            "0", "<mgc>", "</mgc>", "<mgc>", "</mgc>");
                    // Counting closing tags gives one count per marked span. It is set before
                    // onNext so that the consumer sees the count for this text.
                    countT = countStr(result1, "</mgc>");
                    emitter.onNext(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any filter failure emits an empty string, which the consumer turns into a
                    // failure toast.
                    emitter.onNext("");
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String info) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(info)) {
                            binding.tvContent.setText(Html.fromHtml(info));
                            // With zero matches the highlighted text is still shown, but the
                            // warning line and icon keep their layout state.
                            if (countT > 0) {
                                binding.textView8.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack290));
                                binding.textView8.setText(Html.fromHtml("发现<font color=\"#ff0000\">" + countT + "处</font> 敏感词,请修改"));
                                binding.ivHead.setImageResource(R.mipmap.ic_01);

                            }
                        } else {
                            ToastUtils.showShort("解析内容失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Counts non-overlapping occurrences of target by recursing on the text after each match,
     * adding one to the counter field per match and returning that field. Example, with counter at
     * 0: "a</mgc>b</mgc>" sets it to 1, recurses on "b</mgc>" and sets it to 2, then recurses on
     * "", which returns 0; the outer call returns 2.
     */
    public int countStr(String str, String target) {

        if (str.indexOf(target) == -1) {

            return 0;

        } else if (str.indexOf(target) != -1) {

            counter++;

            countStr(str.substring(str.indexOf(target) + target.length()), target);

            return counter;

        }

        return 0;

    }

}
