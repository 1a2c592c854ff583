/*
 * Lists device audio files from MediaStore for the host AeAudioListActivity, newest file first.
 * Rows are kept only when the extension is known and the duration falls within the activity's
 * bounds. The scan runs on an io thread, and the adapter shows the result on the main thread, with
 * a warning text when no row qualifies. Tapping a row reports its file to the activity through
 * setPath with isAudio true and highlights that row.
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
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AeAudioListFragment extends BaseFragment<AeFraListAudioBinding, BasePresenter> {

    private AudioListAdapder adapter;
    /**
     * Backing list shared with the adapter; filled once by showList.
     */
    private List<AudioItemBaseEntity> list;

    public static AeAudioListFragment newInstance() {
        AeAudioListFragment fragment = new AeAudioListFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.ae_fra_list_audio;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new AudioListAdapder(mContext, list, R.layout.ae_item_audio);
        binding.recycler.setAdapter(adapter);
        // Loading starts as soon as the views exist.
        showList();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AudioItemBaseEntity>() {
            @Override
            public void onItemClick(View view, int position, AudioItemBaseEntity object) {
                ((AeAudioListActivity) mContext).setPath(object.getUrl(), true);
                // Marks the tapped row as selected and redraws all rows so only it shows as
                // highlighted.
                adapter.setSe(position);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClickCallback(View view) {

    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<AudioItemBaseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AudioItemBaseEntity>> emitter) throws Exception {
                List<AudioItemBaseEntity> audios = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // All columns are queried, sorted by title key; that order survives only for
                    // ties of the later date sort.
                    cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            null, null, null, MediaStore.Audio.Media.TITLE_KEY);
                    // With no cursor or no rows, an empty list is emitted at once; the finally
                    // block still closes the cursor.
                    if (cursor == null || cursor.getCount() <= 0) {
                        emitter.onNext(audios);
                        return;
                    }
                    // The casts require the host to be AeAudioListActivity; a failure here is
                    // caught below and ends up as an empty list.
                    long min = ((AeAudioListActivity) mContext).getMinTime();
                    long max = ((AeAudioListActivity) mContext).getMaxTime();
                    if (cursor != null && cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            long duration = cursor.getLong(cursor
                                    .getColumnIndex(MediaStore.Audio.Media.DURATION));
                            String url = cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Audio.Media.DATA));
                            // Extension decides the type as in the activity's start; "0" marks an
                            // unsupported file, which is dropped below.
                            String type = url.endsWith(".mp3") ? "mp3" : url.endsWith(".wav")
                                    ? "wav" : url.endsWith(".m4a")
                                    ? "m4a" : url.endsWith(".ogg") ? "ogg" : url.endsWith(".aac") ? "aac"
                                    : url.endsWith(".flac") ? "flac" : "0";
                            // fall back to reading the file when the media store has no duration
                            long dura = duration == 0 ? VTBStringBaseUtils.getLocalVideoDuration(url) : duration;
                            // For example, with the default bounds of 2000 and 3600000 ms, a 1500
                            // ms clip is skipped and a 180000 ms track is kept.
                            if (type.equals("0") || dura < min || dura > max) {
                                cursor.moveToNext();
                                continue;
                            }
                            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                            String artist = cursor
                                    .getString(cursor
                                            .getColumnIndex(MediaStore.Audio.Media.ARTIST));

                            String title = cursor
                                    .getString(cursor
                                            .getColumnIndex(MediaStore.Audio.Media.TITLE));

                            long size = cursor.getLong(cursor
                                    .getColumnIndex(MediaStore.Audio.Media.SIZE));
                            // The name shown is the file name, not the MediaStore title that is
                            // read above.
                            File file = new File(url);
                            String str = file.getName();
                            AudioItemBaseEntity item = new AudioItemBaseEntity();
                            item.setLastModified(file.lastModified());
                            item.setId(id);
                            item.setUrl(url);
                            item.setTitle(VTBStringBaseUtils.toUtf8(str));
                            item.setDuration(VTBStringBaseUtils.formatTime2(dura));
                            // A null artist becomes an empty string, so the entity never carries
                            // null there.
                            if (artist == null) {
                                item.setArtist("");
                            } else {
                                item.setArtist(VTBStringBaseUtils.toUtf8(artist));
                            }
                            item.setSize(size);
                            item.setType(type);
                            // Rows whose path no longer points at an existing regular file are
                            // left out.
                            if (file.exists() && file.isFile()) {
                                audios.add(item);
                            }
                            cursor.moveToNext();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closed on every path, including the early return and any exception, which
                    // leaves the rows collected so far.
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // Newest first by last-modified time; Collections.sort is stable, so equal times
                // keep their title order.
                Collections.sort(audios, new Comparator<AudioItemBaseEntity>() {
                    @Override
                    public int compare(AudioItemBaseEntity p1, AudioItemBaseEntity p2) {
                        // For example, times 200 and 100 return -1, so the file changed at 200
                        // comes first.
                        if (p1.getLastModified() > p2.getLastModified()) {
                            return -1;
                        } else if (p1.getLastModified() == p2.getLastModified()) {
                            return 0;
                        }
                        return 1;
                    }
                });
                emitter.onNext(audios);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AudioItemBaseEntity>>() {
                    @Override
                    public void accept(List<AudioItemBaseEntity> pictureFragmentBeans) throws Exception {
                        hideLoadingDialog();
                        // The scan result is appended to the backing list, which then replaces the
                        // adapter's contents.
                        list.addAll(pictureFragmentBeans);
                        adapter.addAllAndClear(list);
                        // The warning shows only when no file passed the filters.
                        if (list.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On an error, the dialog closes and the list stays as it was.
                        hideLoadingDialog();
                    }
                });
    }
}
