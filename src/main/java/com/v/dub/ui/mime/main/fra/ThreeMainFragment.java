/*
 * Hosts the music tab, which holds three MusicPlayFragment pages under a TabLayout and a
 * mini-player bar tied to MusicService. initView starts and binds the service, then builds the
 * pages. Each page reports taps back through onPlayItemClick, which asks the service binder to
 * prepare that position and fills musicName and musicSonger from the entity. The play button and
 * the resume logic read the static MusicService.mediaPlayer, while the binder exists only after
 * onServiceConnected has run. The service is unbound in onDestroy.
 */
package com.v.dub.ui.mime.main.fra;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.v.dub.R;
import com.v.dub.databinding.FraMainThreeBinding;
import com.v.dub.entitys.MusicEntity;
import com.v.dub.ui.mime.play.MusicPlayActivity;
import com.v.dub.ui.mime.play.MusicPlayFragment;
import com.v.dub.ui.mime.play.MusicService;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> implements MusicPlayFragment.PlayListener {
    private ViewPager2Adapter v2Adapter;
    /**
     * Tab labels, one page per entry; the mediator also reads them by position to name each tab.
     */
    private List<String> titles;
    private TabLayoutMediator mMediator;
    /**
     * Null until the service connection fires and set only in onServiceConnected.
     */
    private MusicService.MusicBinder musicBinder;
    /**
     * Last entity tapped in a page; it stays null until the first tap, so until then iv_play shows
     * a toast instead of opening the player.
     */
    private MusicEntity musicEntity;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_stop:
                // The player is a static field on the service. The button does nothing until the
                // service has created it and is connected.
                if (MusicService.mediaPlayer != null && musicBinder != null) {
                    // playMusic is called in both branches, and only the icon set before the call
                    // depends on whether the player is running.
                    if (MusicService.mediaPlayer.isPlaying()) {
                        binding.ivStop.setImageResource(R.mipmap.pause);
                        musicBinder.playMusic();
                    } else {
                        binding.ivStop.setImageResource(R.mipmap.play);
                        musicBinder.playMusic();
                    }
                }
                break;
            case R.id.iv_play:
                // Opens the full player only when a track was picked here and the service reports
                // a position; a getPos value of -1 counts as nothing loaded.
                if (musicEntity != null && MusicService.getPos() != -1) {
                    startMyActivity();
                } else {
                    ToastUtils.showShort("当前没有音乐播放");
                }
                break;
        }
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void initView() {
        Intent intent = new Intent(mContext, MusicService.class);
        // Starting the service before binding keeps it running after the unbind in onDestroy, and
        // BIND_AUTO_CREATE creates it if it does not yet exist.
        mContext.startService(intent);
        mContext.bindService(intent, connection, mContext.BIND_AUTO_CREATE);
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.add("精选");
        titles.add("专辑");
        titles.add("艺人");
        initTabs();
    }

    @Override
    public void bindEvent() {
        binding.ivStop.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
    }

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicBinder = (MusicService.MusicBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @SuppressLint("NotifyDataSetChanged")
    private void initTabs() {
        // The adapter is created and attached to the ViewPager2 only once; later calls clear it
        // and refill it.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 is above the three pages, so every page stays alive while the user
            // switches tabs.
            binding.viewpager.setOffscreenPageLimit(4);
            binding.viewpager.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();
        for (int i = 0; i < titles.size(); i++) {
            MusicPlayFragment instance = MusicPlayFragment.newInstance(titles.get(i));
            // Each page calls back into this fragment when one of its items is tapped.
            instance.setPlayListener(this);
            v2Adapter.addFragment(instance);
        }
        // Detaching the old mediator before attaching a new one keeps two mediators from driving
        // the same TabLayout.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    private void startMyActivity() {
        // From Lollipop on, iv_play is shared with the player screen under the transition name
        // image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(new Intent(mContext, MusicPlayActivity.class),
                    ActivityOptions.makeSceneTransitionAnimation(mContext,
                            binding.ivPlay, "image").toBundle());
        } else {
            startActivity(new Intent(mContext, MusicPlayActivity.class));
        }
    }

    @Override
    public void onPlayItemClick(MusicEntity e, int position) {
        // Tells the service which list position to prepare. The bar icon and the text are then
        // updated from the tapped entity.
        musicBinder.setMediaPlayer(position);
        binding.ivStop.setImageResource(R.mipmap.play);
        musicEntity = e;
        binding.musicName.setText(e.getTitle().trim());
        binding.musicSonger.setText(e.getChaper().trim());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unbindService(connection);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the button icon and the bar text back in line with the service, because playback
        // can change while this fragment is not in front.
        if (MusicService.mediaPlayer != null) {
            if (MusicService.mediaPlayer.isPlaying()) {
                binding.ivStop.setImageResource(R.mipmap.play);
            } else {
                binding.ivStop.setImageResource(R.mipmap.pause);
            }
        }
        // getNow gives the service's current entity; when it is null the bar keeps its previous
        // text.
        MusicEntity e = MusicService.getNow();
        if (e != null) {
            binding.musicName.setText(e.getTitle().trim());
            binding.musicSonger.setText(e.getChaper().trim());
        }
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

}
