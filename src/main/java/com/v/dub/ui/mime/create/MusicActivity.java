/*
 * Shows the shipped background-music lists as swipeable tabs, downloads a chosen track into the
 * app's storage and returns a downloaded one to the caller. Each page builds its list by parsing a
 * bundled JSON asset and merging in the download records kept in private preferences. A download
 * writes the file, stores its path and duration in those preferences, then rebinds the pages so
 * the row picks up its new path. Tapping a row returns its path and name as the activity result;
 * rows without a saved file only raise a toast.
 */
package com.v.dub.ui.mime.create;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.v.dub.R;
import com.v.dub.databinding.ActivityMusicBinding;
import com.v.dub.databinding.FraMusicBinding;
import com.v.dub.entitys.MusicDbEntity;
import com.v.dub.ui.adapter.MusicDownloadDubAdapter;
import com.v.dub.utils.FileUtils;
import com.v.dub.utils.VTBStringUtils;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VTBStringBaseUtils;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Background music for dubbing: the shipped music lists, one tab each. A row is downloaded into
 * the app's storage (kept across starts), and a downloaded row is handed back as "path" and "name".
 */
public class MusicActivity extends WrapperBaseActivity<ActivityMusicBinding, BasePresenter> implements BaseAdapterOnClick {
    /**
     * TITLES and FILES are parallel: tab i shows TITLES[i] and lists FILES[i], and the page count
     * comes from FILES.length, so both arrays need the same length.
     */
    private static final String[] TITLES = {"钢琴", "世界经典", "轻音乐"};
    private static final String[] FILES = {"music/gangqin.json", "music/shijiejingdian.json", "music/qingyingyue.json"};
    /**
     * Maps each music URL u to its saved file path, and u + ":time" to its duration; written only
     * in baseOnClick and read back in listAdapter on every page bind.
     */
    private SharedPreferences downloads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_music);
    }

    @Override
    public void initView() {
        initToolBar("背景音乐");
        downloads = getSharedPreferences("dub_music_download", MODE_PRIVATE);
        // Each ViewPager2 page is a RecyclerView holder that carries its own vertical list of
        // tracks.
        binding.viewPager.setAdapter(new RecyclerView.Adapter<PageHolder>() {
            @NonNull
            @Override
            public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FraMusicBinding page = FraMusicBinding.inflate(getLayoutInflater(), parent, false);
                page.recycler.setLayoutManager(new LinearLayoutManager(mContext));
                return new PageHolder(page);
            }

            @Override
            public void onBindViewHolder(@NonNull PageHolder holder, int position) {
                // A fresh adapter is built on every bind, so the preferences are re-read and
                // notifyDataSetChanged after a download shows the new state.
                holder.page.recycler.setAdapter(listAdapter(position));
            }

            @Override
            public int getItemCount() {
                return FILES.length;
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }

    /**
     * Parses the page's asset into entities, then overlays the saved path and duration for each
     * URL, so a list built after a download shows that row as downloaded.
     */
    private MusicDownloadDubAdapter listAdapter(int page) {
        List<MusicDbEntity> list = new Gson().fromJson(VTBStringUtils.getJson(FILES[page], mContext),
                new TypeToken<List<MusicDbEntity>>() {
                }.getType());
        for (MusicDbEntity music : list) {
            String path = downloads.getString(music.getMp3_url(), "");
            // The stored path is kept only when FileUtils.isPathExist accepts it; otherwise the
            // row gets an empty save path, which the item click treats as not downloaded.
            music.setSavePath(FileUtils.isPathExist(path) ? path : "");
            music.setTime(downloads.getLong(music.getMp3_url() + ":time", 0));
        }
        MusicDownloadDubAdapter adapter = new MusicDownloadDubAdapter(mContext, list, R.layout.item_down_dub, this);
        // Only rows with a save path are returned, under "path" and "name"; the activity then
        // closes.
        adapter.setOnItemClickLitener((view, position, music) -> {
            if (StringUtils.isEmpty(music.getSavePath())) {
                ToastUtils.showShort("请先下载");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("path", music.getSavePath()).putExtra("name", music.getChaper()));
            finish();
        });
        return adapter;
    }

    /**
     * The download button of a row not yet downloaded.
     */
    @Override
    public void baseOnClick(View view, int position, Object item) {
        // The request, the disk write and the preference update all run on the io scheduler inside
        // map, so the records are stored before the main thread sees the result.
        String url = ((MusicDbEntity) item).getMp3_url();
        showLoadingDialog();
        new ApiWrapper().commonRequest_get_responseBody(url)
                .map(body -> {
                    String path = VTBStringUtils.writeResponseBodyToDisk(mContext, body, "music");
                    // An empty path from the writer counts as failure: nothing is stored and the
                    // toast reports it.
                    if (!path.isEmpty()) {
                        downloads.edit().putString(url, path).putLong(url + ":time", VTBStringBaseUtils.getLocalVideoDuration(path)).apply();
                    }
                    return path;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    hideLoadingDialog();
                    ToastUtils.showShort(path.isEmpty() ? "下载失败" : "下载成功");
                    // Rebinding every page rebuilds the lists from the updated preferences.
                    binding.viewPager.getAdapter().notifyDataSetChanged();
                }, e -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("下载失败");
                });
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        final FraMusicBinding page;

        PageHolder(FraMusicBinding page) {
            super(page.getRoot());
            this.page = page;
        }
    }
}
