/*
 * initView reads the activity's duration bounds, then on an IO thread walks MediaStore's video
 * table. It keeps entries whose length lies within [min, max] and whose path is a regular file,
 * and sorts them by file modification time. The results reach the adapter on the main thread, and
 * a tap passes false to setPath.
 */
package com.lib.audioedit.mime.audioList;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.audioedit.R;
import com.lib.audioedit.adapter.AudioListAdapder;
import com.lib.audioedit.databinding.AeFraListAudioBinding;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video tab: the device's videos within the picker's duration bounds, newest first. A picked video
 * is handed on as not audio, so the activity extracts its sound before use.
 */
public class AeVideoListFragment extends BaseFragment<AeFraListAudioBinding, BasePresenter> {

    private AudioListAdapder adapter;

    public static AeVideoListFragment newInstance() {
        return new AeVideoListFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.ae_fra_list_audio;
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new AudioListAdapder(mContext, new ArrayList<>(), R.layout.ae_item_audio);
        binding.recycler.setAdapter(adapter);
        // The bounds are read on the main thread before the background work starts, so the lambda
        // only captures two longs.
        AeAudioListActivity activity = (AeAudioListActivity) mContext;
        long min = activity.getMinTime();
        long max = activity.getMaxTime();
        Observable.fromCallable(() -> {
            List<AudioItemBaseEntity> videos = new ArrayList<>();
            // A null projection requests every column, and try-with-resources closes the cursor
            // even when a row throws.
            try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, null)) {
                // If the provider returns a null cursor, the result is simply an empty list.
                while (cursor != null && cursor.moveToNext()) {
                    String url = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    // A stored duration of 0 is replaced by measuring the file. Example: stored 0
                    // and measured 95000 ms, with min 1000 and max 600000, keeps the video.
                    long dura = duration == 0 ? VTBStringBaseUtils.getLocalVideoDuration(url) : duration;
                    File file = new File(url);
                    // Both bounds are inclusive, so a length equal to min or max is kept; paths
                    // that no longer name a regular file are dropped.
                    if (dura < min || dura > max || !file.isFile()) {
                        continue;
                    }
                    AudioItemBaseEntity item = new AudioItemBaseEntity();
                    item.setUrl(url);
                    item.setTitle(file.getName());
                    // An empty artist leaves the subtitle blank for videos.
                    item.setArtist("");
                    item.setDuration(VTBStringBaseUtils.formatTime2(dura));
                    // Recorded only so the list can be sorted below.
                    item.setLastModified(file.lastModified());
                    videos.add(item);
                }
            }
            // Comparing p2 before p1 gives descending order, so the newest file comes first, and
            // Long.compare avoids the overflow that subtracting two times could cause.
            videos.sort((p1, p2) -> Long.compare(p2.getLastModified(), p1.getLastModified()));
            return videos;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(videos -> {
            adapter.addAllAndClear(videos);
            binding.tvWarn.setVisibility(videos.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }, Throwable::printStackTrace);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, position, item) -> {
            ((AeAudioListActivity) mContext).setPath(item.getUrl(), false);
            // The index is stored and every row is redrawn, so only the tapped video appears
            // selected.
            adapter.setSe(position);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClickCallback(View view) {

    }
}
