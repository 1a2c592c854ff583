/*
 * Lists saved records of one type in the picker. newInstance stores the type in the fragment
 * arguments. initView queries the DAO on an IO thread, drops rows whose file is gone and shows the
 * rest, using the creation time as the subtitle. A tap hands the file to AeAudioListActivity as
 * audio and marks the row as selected.
 */
package com.lib.audioedit.mime.audioList;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.audioedit.R;
import com.lib.audioedit.adapter.AudioListAdapder;
import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.databinding.AeFraListAudioBinding;
import com.lib.audioedit.entitys.RecordEntity;
import com.lib.audioedit.utils.FileUtils;
import com.lib.audioedit.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** Recordings ("type_establish") or trims ("type_cropping") saved earlier whose files still exist. */
public class AeRecorderListFragment extends BaseFragment<AeFraListAudioBinding, BasePresenter> {

    private AudioListAdapder adapter;

    public static AeRecorderListFragment newInstance(String type) {
        AeRecorderListFragment fragment = new AeRecorderListFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the type survives when the system recreates the fragment.
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.ae_fra_list_audio;
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        // Starts empty; rows arrive later in the subscribe callback below.
        adapter = new AudioListAdapder(mContext, new ArrayList<>(), R.layout.ae_item_audio);
        binding.recycler.setAdapter(adapter);
        String type = getArguments().getString("type");
        // The database query and the file checks run off the main thread, and the adapter is
        // touched only after observeOn has switched back to it.
        Observable.fromCallable(() -> {
            List<AudioItemBaseEntity> items = new ArrayList<>();
            for (RecordEntity record : DatabaseManager.getInstance(mContext).getRecordDao().queryType(type)) {
                // Records whose file has been deleted are skipped, so the list can be shorter than
                // the table.
                if (FileUtils.isPathExist(record.getPath())) {
                    AudioItemBaseEntity item = new AudioItemBaseEntity();
                    item.setUrl(record.getPath());
                    item.setTitle(record.getName());
                    // Here the artist slot carries the record's creation date.
                    item.setArtist(VTBTimeUtils.formatDateTime(record.getCreateTime()));
                    item.setDuration(record.getDuration());
                    items.add(item);
                }
            }
            return items;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> {
            // Replaces any existing rows. The warning appears only when no record passed the file
            // check, and INVISIBLE rather than GONE keeps its space in the layout.
            adapter.addAllAndClear(items);
            binding.tvWarn.setVisibility(items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }, Throwable::printStackTrace);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, position, item) -> {
            ((AeAudioListActivity) mContext).setPath(item.getUrl(), true);
            // setSe stores the tapped index, and notifyDataSetChanged redraws every row so that
            // the new selection shows.
            adapter.setSe(position);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClickCallback(View view) {

    }
}
