/*
 * initView parses the asset array into rows, each with a title and a remote url, then checks
 * getSeFile for each one. A file already on disk replaces the url with the local path and supplies
 * the downloaded label and the length. A tap tests whether the row's url is an existing file; if
 * it is not, the activity starts the download, and setDownload later updates that row by index and
 * selects it.
 */
package com.lib.audioedit.mime.audioList;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.audioedit.R;
import com.lib.audioedit.adapter.AudioListAdapder;
import com.lib.audioedit.databinding.AeFraListAudioBinding;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Sound-effect tab: the effects listed in assets/se/sound_effects.json. A row not yet on disk is
 * downloaded through the activity; a downloaded row is picked.
 */
public class AeSoundEffectFragment extends BaseFragment<AeFraListAudioBinding, BasePresenter> {

    private AudioListAdapder adapter;
    private List<AudioItemBaseEntity> list;

    public static AeSoundEffectFragment newInstance() {
        return new AeSoundEffectFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.ae_fra_list_audio;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        // A missing or malformed asset is caught below, and any rows added before the error are
        // still shown.
        try (InputStreamReader reader = new InputStreamReader(mContext.getAssets().open("se/sound_effects.json"), "UTF-8")) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
                JsonObject object = element.getAsJsonObject();
                AudioItemBaseEntity item = new AudioItemBaseEntity();
                // "title" and "url" are required in each entry; a missing key throws, and parsing
                // ends at that entry.
                item.setTitle(object.get("title").getAsString());
                item.setUrl(object.get("url").getAsString());
                File file = AeAudioListPresenter.getSeFile(mContext, item.getUrl(), item.getTitle());
                // A null path marks a row that is not yet downloaded.
                markDownload(item, file.exists() ? file.getAbsolutePath() : null);
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new AudioListAdapder(mContext, list, R.layout.ae_item_audio);
        binding.recycler.setAdapter(adapter);
        binding.tvWarn.setVisibility(list.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A null path leaves the url remote, sets the first label and clears the length. A real path
     * switches the url to the local file, so later taps find an existing file, and fills in the
     * length formatted by formatTime2.
     */
    private void markDownload(AudioItemBaseEntity item, String path) {
        if (path == null) {
            item.setArtist("点击下载");
            item.setDuration("");
        } else {
            item.setUrl(path);
            item.setArtist("已下载");
            item.setDuration(VTBStringBaseUtils.formatTime2(VTBStringBaseUtils.getLocalVideoDuration(path)));
        }
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, position, item) -> {
            // The url doubles as the download state: a remote url is not an existing File, while
            // the local path stored after a download is.
            if (new File(item.getUrl()).exists()) {
                select(item, position);
            } else {
                ((AeAudioListActivity) mContext).downMusic(item.getUrl(), item.getTitle(), position);
            }
        });
    }

    /**
     * Hands the local file to the activity as audio, together with its title, then marks and
     * redraws the row.
     */
    private void select(AudioItemBaseEntity item, int position) {
        ((AeAudioListActivity) mContext).setPath(item.getUrl(), true, item.getTitle());
        adapter.setSe(position);
        adapter.notifyDataSetChanged();
    }

    /** The download of row po finished at path; the row is marked and picked. */
    public void setDownload(String path, int po) {
        // po is the index that the tap passed to downMusic, used here to find the same row again.
        AudioItemBaseEntity item = list.get(po);
        markDownload(item, path);
        select(item, po);
    }

    @Override
    public void onClickCallback(View view) {

    }
}
