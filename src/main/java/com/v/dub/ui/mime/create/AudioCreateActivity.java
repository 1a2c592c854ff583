/*
 * Turns the edit text into speech through the presenter, and either plays the result or stores it.
 * initView loads the first speaker from the shipped JSON, sets up the length limit and counter,
 * and fills in the text from the intent. onClickCallback opens pop-ups or other screens for
 * speaker, speed, intonation, emotion and music, and sends preview and save requests to
 * presenter.requestTts. requestTtsSuccess receives a file path and the save flag: on save it hands
 * the path to save, otherwise it plays the file. The fields speaker, speed, pitch and musicPath
 * hold the choices read at request time, and playerUtil is shared by preview and demo playback.
 */
package com.v.dub.ui.mime.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.entitys.RecordToAudioEntity;
import com.v.dub.R;
import com.v.dub.databinding.ActivityAudioCreateBinding;
import com.v.dub.databinding.PopIntonationBinding;
import com.v.dub.databinding.PopMusicBinding;
import com.v.dub.databinding.PopSpeakerEmotionBinding;
import com.v.dub.databinding.PopSpeechSpeedBinding;
import com.v.dub.entitys.InformantEntity;
import com.v.dub.entitys.SpeakerEmotionCacheVOListDTO;
import com.v.dub.ui.adapter.SpeakerEmotionAdapter;
import com.v.dub.utils.FileUtils;
import com.v.dub.utils.MediaPlayerUtil;
import com.v.dub.utils.VTBStringUtils;
import com.v.dub.utils.VTBTimeUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Dubbing: the text ("text" extra or typed) is spoken by the chosen speaker at the chosen speed
 * and intonation. Preview plays it; save keeps it (mixed over the chosen background music) and
 * stores a RecordToAudioEntity.
 */
public class AudioCreateActivity extends WrapperBaseActivity<ActivityAudioCreateBinding, AudioCreatePresenter> implements AudioCreateContract.View {
    /**
     * Request codes tell onActivityResult which screen answered: 100 is the speaker list and 101
     * the music list.
     */
    private static final int REQUEST_INFORMANT = 100;
    private static final int REQUEST_MUSIC = 101;
    private InformantEntity informant;
    /**
     * TTS speaker id sent with each request; it comes from the chosen speaker's first voice and
     * can then be replaced through the emotion pop-up.
     */
    private String speaker;
    /**
     * Speed and pitch default to 1.0 and change only through showSeekPop, which maps them to the
     * range 0.5 to 2.0.
     */
    private float speed = 1.0f;
    private float pitch = 1.0f;
    /**
     * Background music file; null means none, and then save moves the speech file instead of
     * mixing it.
     */
    private String musicPath;
    /**
     * One player for previews and speaker demos; it is stopped before each new request and
     * released in onDestroy.
     */
    private MediaPlayerUtil playerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_create);
    }

    @Override
    public void initView() {
        initToolBar("文字配音");
        createPresenter(new AudioCreatePresenter(this));
        playerUtil = new MediaPlayerUtil(mContext);
        // the first shipped speaker until another one is chosen
        List<InformantEntity> list = new Gson().fromJson(VTBStringUtils.getJson("zhubo/fayingren.json", mContext),
                new TypeToken<List<InformantEntity>>() {
                }.getType());
        // Assumes the JSON list has at least one speaker; setInformant also resets speaker and the
        // labels.
        setInformant(list.get(0));

        // max_lenght is a string resource parsed as an int; a non-numeric value throws
        // NumberFormatException here.
        int max = Integer.parseInt(getString(R.string.max_lenght));
        // Caps typed and pasted text at max characters, which also applies to the text set from
        // the intent below.
        binding.etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For 12 characters the label reads "12/" followed by max.
                binding.tvSize.setText(s.length() + "/" + max);
            }
        });
        // The watcher is attached before this setText, so the counter already counts the passed-in
        // text.
        String text = getIntent().getStringExtra("text");
        if (text != null) {
            binding.etText.setText(text);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Trimmed, so text made only of spaces counts as empty below.
        String text = binding.etText.getText().toString().trim();
        int id = view.getId();
        // Speaker, speed, intonation, emotion and music work even with empty text; only the
        // branches after the empty check need text.
        if (id == R.id.tv_informant) {
            startActivityForResult(new Intent(mContext, InformantActivity.class), REQUEST_INFORMANT);
        } else if (id == R.id.tv_speed) {
            PopSpeechSpeedBinding pop = PopSpeechSpeedBinding.inflate(getLayoutInflater());
            showSeekPop(pop.getRoot(), pop.ivOk, pop.ivCancle, pop.seekBar, pop.textView3, true);
        } else if (id == R.id.tv_intonation) {
            PopIntonationBinding pop = PopIntonationBinding.inflate(getLayoutInflater());
            showSeekPop(pop.getRoot(), pop.ivOk, pop.ivCancle, pop.seekBar, pop.textView3, false);
        } else if (id == R.id.tv_emotion) {
            showEmotionPop();
        } else if (id == R.id.tv_music) {
            showMusicPop();
        } else if (StringUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入文字");
        } else if (id == R.id.tv_check) {
            Bundle bundle = new Bundle();
            bundle.putString("text", text);
            skipAct(CheckActivity.class, bundle);
        } else if (id == R.id.tv_preview || id == R.id.tv_save) {
            // Stops any preview or demo still playing before a new file is made.
            playerUtil.stopMusic();
            // The last argument is true for the save button and false for preview.
            presenter.requestTts(mContext, text, speaker, speed, pitch, id == R.id.tv_save);
        }
    }

    @Override
    public void requestTtsSuccess(String path, boolean isSave) {
        if (isSave) {
            // Reads the text again here, so edits made while the request ran are what gets stored.
            save(path, binding.etText.getText().toString().trim());
        } else {
            // Preview plays the file; the first callback calls rePlayMusic and the second does
            // nothing.
            playerUtil.startMusic(path, mp -> playerUtil.rePlayMusic(), mp -> {
            });
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data leaves the current choice unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_INFORMANT) {
            // The speaker screen returns the whole InformantEntity as a Serializable extra under
            // "informant".
            setInformant((InformantEntity) data.getSerializableExtra("informant"));
        } else if (requestCode == REQUEST_MUSIC) {
            // The music screen returns the file under "path" and its label under "name".
            musicPath = data.getStringExtra("path");
            binding.tvMusic.setText(data.getStringExtra("name"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerUtil.release();
    }

    private void setInformant(InformantEntity entity) {
        informant = entity;
        // Takes the first voice as the default; this throws if the speaker has no voices.
        speaker = entity.getSpeakerEmotionCacheVOList().get(0).getSpeaker();
        binding.tvInformant.setText("主播:" + entity.getName());
        // Resets the emotion label, because the earlier choice belonged to the previous speaker.
        binding.tvEmotion.setText("情感");
    }

    /**
     * Keeps the spoken file in the save folder, under the background music if one is chosen.
     */
    private void save(String path, String text) {
        showLoadingDialog();
        // Copied to locals on the main thread, so the background task uses the choices made when
        // save started.
        String music = musicPath;
        String name = informant.getName();
        Observable.fromCallable(() -> {
            // The name is the current time from VTBTimeUtils plus the source's extension: a source
            // ending in ".mp3" gives a ".mp3" output in the save folder.
            String out = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + path.substring(path.lastIndexOf('.'));
            if (StringUtils.isEmpty(music)) {
                // With no music, the speech file is moved and replaces any file of that name, so
                // the source path no longer exists afterwards.
                Files.move(new File(path).toPath(), new File(out).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                // Starts at -1, so the save counts as failed if onEnd never reports a code; an
                // array is used because the listener can only write through an effectively final
                // holder.
                int[] code = {-1};
                // Mixes the speech (input 0) with the music (input 1), which -stream_loop -1 loops
                // without end. The music is lowered to 0.3 volume, duration=first ends the output
                // with the speech, normalize=0 leaves both levels unscaled, and -y overwrites the
                // output.
                new FFmpegHandler(null).executeSync(new String[]{"ffmpeg", "-y", "-i", path, "-stream_loop", "-1", "-i", music,
                        "-filter_complex", "[1:a]volume=0.3[m];[0:a][m]amix=inputs=2:duration=first:normalize=0", out}, new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onMsg(String msg) {
                    }

                    @Override
                    public void onProgress(int progress, int duration) {
                    }

                    @Override
                    public void onEnd(int resultCode, String resultMsg) {
                        code[0] = resultCode;
                    }
                });
                // Any code other than 0 returns an empty path; the subscriber shows this as a
                // failure, and no record is stored.
                if (code[0] != 0) {
                    return "";
                }
            }
            // The record is stored only after the output exists, with the speaker name, the text
            // and the output path.
            RecordToAudioEntity entity = new RecordToAudioEntity();
            entity.setName(name);
            entity.setText(text);
            entity.setFilePath(out);
            entity.setCreateTime(System.currentTimeMillis());
            DatabaseManager.getInstance(mContext).getRecordToAudioDao().insert(entity);
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(out -> {
            hideLoadingDialog();
            ToastUtils.showShort(out.isEmpty() ? "保存失败" : "保存成功");
        }, e -> {
            hideLoadingDialog();
            ToastUtils.showShort("保存失败");
        });
    }

    private PopupWindow showPop(View content) {
        // Full width, content height and focusable, shown at the bottom of the activity's root
        // view; the pop-up is returned so callers can attach handlers.
        PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        return pop;
    }

    /**
     * Speed or intonation, 0.5 to 2.0 (seek bar 0 to 150).
     */
    private void showSeekPop(View root, View ok, View cancle, SeekBar seekBar, TextView title, boolean isSpeed) {
        PopupWindow pop = showPop(root);
        String name = isSpeed ? "语速" : "语调";
        float value = isSpeed ? speed : pitch;
        // Maps value to progress: 1.0 gives 50, 0.5 gives 0 and 2.0 gives 150.
        seekBar.setProgress(Math.round(value * 100) - 50);
        title.setText(name + " " + value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the title follows the bar while dragging; the field changes on OK. Progress
                // 100 shows 1.5.
                title.setText(name + " " + (progress + 50) / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        cancle.setOnClickListener(v -> pop.dismiss());
        ok.setOnClickListener(v -> {
            // The same inverse mapping as the title: progress 0 gives 0.5 and 150 gives 2.0.
            float chosen = (seekBar.getProgress() + 50) / 100f;
            if (isSpeed) {
                speed = chosen;
                binding.tvSpeed.setText(name + " " + chosen);
            } else {
                pitch = chosen;
                binding.tvIntonation.setText(name + " " + chosen);
            }
            pop.dismiss();
        });
    }

    /**
     * The chosen speaker's voices; the one chosen becomes the TTS speaker.
     */
    private void showEmotionPop() {
        List<SpeakerEmotionCacheVOListDTO> list = informant.getSpeakerEmotionCacheVOList();
        PopSpeakerEmotionBinding popBinding = PopSpeakerEmotionBinding.inflate(getLayoutInflater());
        Map<String, String> map = new HashMap<>();
        map.put("默认2 ", "android.resource://" + getPackageName() + "/" + R.mipmap.dub_ic_head);
        SpeakerEmotionAdapter adapter = new SpeakerEmotionAdapter(mContext, list, R.layout.item_speaker_emotion, map);
        // The adapter key is the highlighted voice and starts at the current speaker; clicks only
        // move the highlight, and OK commits it.
        adapter.setKey(speaker);
        adapter.setOnItemClickLitener((view, position, item) -> {
            adapter.setKey(list.get(position).getSpeaker());
            adapter.notifyDataSetChanged();
        });
        popBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        popBinding.recycler.setAdapter(adapter);
        PopupWindow pop = showPop(popBinding.getRoot());
        // Closing the pop-up by any route stops a demo that is still playing.
        pop.setOnDismissListener(() -> playerUtil.stopMusic());
        popBinding.ivCancle.setOnClickListener(v -> pop.dismiss());
        popBinding.tvPlay.setOnClickListener(v -> {
            // Plays the demo of the voice whose speaker id matches the highlighted key.
            for (SpeakerEmotionCacheVOListDTO dto : list) {
                if (dto.getSpeaker().equals(adapter.getKey())) {
                    playerUtil.startMusic(dto.getDemoUrl(), mp -> playerUtil.rePlayMusic(), mp -> {
                    });
                }
            }
        });
        popBinding.ivOk.setOnClickListener(v -> {
            for (SpeakerEmotionCacheVOListDTO dto : list) {
                if (dto.getSpeaker().equals(adapter.getKey())) {
                    // speaker changes only on OK, never on a mere click.
                    speaker = dto.getSpeaker();
                    // Shows the part after the first "|": a name "X|happy" gives "happy"; with no
                    // "|", indexOf returns -1 and the whole name is shown.
                    binding.tvEmotion.setText(dto.getName().substring(dto.getName().indexOf("|") + 1));
                }
            }
            pop.dismiss();
        });
    }

    private void showMusicPop() {
        PopMusicBinding popBinding = PopMusicBinding.inflate(getLayoutInflater());
        PopupWindow pop = showPop(popBinding.getRoot());
        popBinding.tv01.setOnClickListener(v -> {
            // Clearing musicPath makes the next save move the speech file without mixing.
            musicPath = null;
            binding.tvMusic.setText("背景音乐");
            pop.dismiss();
        });
        popBinding.tv02.setOnClickListener(v -> {
            // The pop-up is dismissed first; the chosen track arrives in onActivityResult under
            // REQUEST_MUSIC.
            pop.dismiss();
            startActivityForResult(new Intent(mContext, MusicActivity.class), REQUEST_MUSIC);
        });
        // The third option only closes the pop-up.
        popBinding.tv03.setOnClickListener(v -> pop.dismiss());
    }
}
