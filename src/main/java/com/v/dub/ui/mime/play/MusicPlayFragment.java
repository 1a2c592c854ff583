/*
 * Shows one category's tracks in a RecyclerView. The category name comes from the newInstance
 * arguments, onResume asks the presenter to load it, and showAll fills the adapter and keeps the
 * same list in shown. Tap handling depends on both shown and a listener set from outside.
 */
package com.v.dub.ui.mime.play;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.v.dub.R;
import com.v.dub.databinding.FraMusicPlayBinding;
import com.v.dub.entitys.MusicEntity;
import com.v.dub.ui.adapter.MusicPlayAdapter;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tracks of one category and passes taps to PlayListener. A tap makes this list the
 * service's play queue.
 */
public class MusicPlayFragment extends BaseFragment<FraMusicPlayBinding, MusicPlayContract.Presenter> implements MusicPlayContract.View {


    /**
     * Bundle key under which newInstance stores the category name that onCreate reads back.
     */
    private static String ARG_PARAM1 = "PARAM1";

    private MusicPlayAdapter adapter;

    public static List<MusicEntity> list = new ArrayList<>();

    /**
     * Replaced in onCreate by the argument given to newInstance.
     */
    private String type = "精选";

    /**
     * Holds the list last delivered to showAll, by reference; it becomes the service queue when a
     * row is tapped.
     */
    private List<MusicEntity> shown = new ArrayList<>();

    public PlayListener listener;

    public MusicPlayFragment() {
        // Required empty public constructor
    }

    public static MusicPlayFragment newInstance(String type) {
        MusicPlayFragment fragment = new MusicPlayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString(ARG_PARAM1);
    }

    @Override
    public void initView() {
        createPresenter(new MusicPlayPresenter(this, mContext));
        // Starts with no data; rows arrive through showAll after the presenter loads them.
        adapter = new MusicPlayAdapter(mContext, null, R.layout.item_music_play);
        binding.ryMusic.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ryMusic.setAdapter(adapter);
        // Adds 20 units of spacing between rows.
        binding.ryMusic.addItemDecoration(new ItemDecorationPading(20));
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<MusicEntity>() {
            @Override
            public void onItemClick(View view, int position, MusicEntity item) {
                // setPlayListener must be called before the first tap. The queue is a copy, since
                // setSongList clears the list it replaces.
                MusicService.setSongList(new ArrayList<>(shown));
                // The item and its row position go to the host, whose handling of them is outside
                // this class.
                listener.onPlayItemClick(item,position);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; the service queue changes only on a tap.
        presenter.getMusicAll(type);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_music_play;
    }

    @Override
    public void showAll(List<MusicEntity> entitys) {
        // A null result is ignored, so the previous rows and shown stay in place.
        if (entitys != null) {
            adapter.addAllAndClear(entitys);
            // Stores the same list object the adapter was filled from, so tapped positions refer
            // to the same order.
            shown = entitys;
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    public interface PlayListener {
        public void onPlayItemClick(MusicEntity entity,int position);
    }

    public void setPlayListener(PlayListener listener) {
        this.listener = listener;
    }
}
