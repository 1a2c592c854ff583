/*
 * Loads the track list for a category from a bundled JSON asset and hands it to the view. Reading
 * and Gson parsing run on the io scheduler, and the result is delivered on the Android main
 * thread. There are three asset files: two category names map to their own files, and every other
 * name uses the third. Failures are logged and nothing reaches the view.
 */
package com.v.dub.ui.mime.play;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.v.dub.entitys.MusicEntity;
import com.v.dub.utils.VTBStringUtils;
import com.viterbi.common.base.BaseCommonPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class MusicPlayPresenter extends BaseCommonPresenter<MusicPlayContract.View> implements MusicPlayContract.Presenter {


    /**
     * Kept for reading assets inside the background map step.
     */
    private Context context;

    public MusicPlayPresenter(MusicPlayContract.View view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void getMusicAll(String type) {
        // The emitted 1 is only a trigger, so the file read happens in map on the io thread rather
        // than at call time.
        Observable.just(1).map(new Function<Integer, List<MusicEntity>>() {
            @Override
            public List<MusicEntity> apply(Integer integer) throws Exception {
                List<MusicEntity> entitys;
                // A null type throws here, inside map, and the error goes to onError rather than
                // to the caller.
                if (type.equals("精选")) {
                    String json = VTBStringUtils.getJson("music/gangqin.json", context);
                    Gson gson = new Gson();
                    entitys = gson.fromJson(json, new TypeToken<List<MusicEntity>>() {
                    }.getType());
                } else if (type.equals("专辑")) {
                    String json = VTBStringUtils.getJson("music/shijiejingdian.json", context);
                    Gson gson = new Gson();
                    entitys = gson.fromJson(json, new TypeToken<List<MusicEntity>>() {
                    }.getType());
                } else {
                    String json = VTBStringUtils.getJson("music/qingyingyue.json", context);
                    Gson gson = new Gson();
                    entitys = gson.fromJson(json, new TypeToken<List<MusicEntity>>() {
                    }.getType());
                }
                return entitys;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MusicEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<MusicEntity> entitys) {
                // The view may already be gone when a slow load finishes.
                if (view != null) {
                    view.showAll(entitys);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Read or parse failures are only logged; the view is not told, so it keeps
                // whatever rows it had.
                Log.e("-----error", e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
