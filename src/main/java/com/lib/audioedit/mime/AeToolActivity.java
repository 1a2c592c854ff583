/*
 * Base class of the audio tool screens: a subclass supplies the layout, recordType, check and the
 * FFmpeg command, and this class wires the shared views and runs the render. initView reads the
 * input path and its length, then routes back, rename, format, save, play and stop clicks through
 * onClickCallback. Play and save both pass check first. render then builds an output path, runs
 * the command on an IO thread and returns to the main thread, where it either previews the file
 * through MediaPlayerUtil or records the saved file. The player is created in initView and
 * released in onDestroy.
 */
package com.lib.audioedit.mime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.audioedit.R;
import com.lib.audioedit.common.AEConstants;
import com.lib.audioedit.mime.audioList.AeAudioListActivity;
import com.lib.audioedit.utils.FileUtils;
import com.lib.audioedit.utils.MediaPlayerUtil;
import com.lib.audioedit.utils.VTBStringUtils;
import com.lib.audioedit.utils.VTBTimeUtils;
import com.lib.audioedit.widget.dialog.FileNameInputDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * The flow every audio tool screen shares, as in AeVolumeAdjustActivity: "path" extra, preview
 * plays the processed file (wav), name and format, save into FileUtils.getSavePath and record.
 * A screen gives its layout, its FFmpeg command and the check that refuses a bad choice.
 */
public abstract class AeToolActivity<VDB extends ViewDataBinding> extends BaseActivity<VDB, BasePresenter> {
    /**
     * Set from the "path" extra in initView. If the extra is missing it stays null, duration stays
     * 0 and tv_name02 keeps its layout text.
     */
    protected String audioPath;
    /** Length of the input in ms. */
    protected long duration;
    /**
     * Views every tool layout must contain; play and stop are toggled so that one shows while the
     * other is gone.
     */
    private TextView tvSaveName, tvSeType, tvPlay, tvStop;
    /**
     * Built once in initView; each rename click reconfigures nameBuilder and then shows this same
     * dialog instance.
     */
    private FileNameInputDialog nameDialog;
    private FileNameInputDialog.Builder nameBuilder;
    private SingleSelectedPop popwindow;
    /**
     * Created in initView and released in onDestroy; play() chooses start, pause or switch from
     * the player's current state.
     */
    private MediaPlayerUtil playerUtil;
    /** The second audio of the tools that join two, picked through AeAudioListActivity. */
    protected String secondPath;
    /**
     * Registered when the activity is constructed, as the Activity Result API requires before the
     * activity starts. The result's "audio" extra carries the picked entry: its url becomes
     * secondPath and its title fills tv_name03.
     */
    private final ActivityResultLauncher<Intent> picker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            AudioItemBaseEntity entity = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
            secondPath = entity.getUrl();
            ((TextView) findViewById(R.id.tv_name03)).setText(entity.getTitle());
        }
    });

    /**
     * Layout resource passed to setDataBindingLayout in onCreate; it must contain the shared view
     * ids that initView looks up.
     */
    protected abstract int layoutId();

    /** The tool's name in the messages. */
    protected abstract String title();

    /**
     * Type tag passed to VTBStringUtils.insert with each saved file, for example "type_noise" for
     * the noise tool.
     */
    protected abstract String recordType();

    /** Null when the chosen parameters can be rendered, else the message that refuses them. */
    protected abstract String check();

    /** Renders the input with the chosen parameters into out, in the format type. */
    protected abstract String[] command(String out, String type);

    /** The formats the tool can write. */
    protected List<SingleSelectedEntity> formats() {
        // Options for the format popup. The key of the chosen entry becomes the tv_se_type text,
        // which render uses as both the save extension and the codec() argument.
        return AEConstants.getFormatList();
    }

    /** The encoder options of a format, those of AeVolumeAdjustActivity. */
    protected static String codec(String type) {
        // Maps the format text to the FFmpeg options placed before the output path. An unknown
        // type gives an empty string, which leaves FFmpeg to choose the format from the output
        // file's extension.
        switch (type) {
            case "wav":
                return "-f wav";
            case "mp3":
                return "-f mp3 -acodec libmp3lame";
            case "aac":
                return "-acodec aac -strict experimental";
            case "flac":
                return "-acodec flac -compression_level 12";
            default:
                return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the subclass layout before ImmersionBar styles the status bar and before the
        // base class calls initView to look up views.
        setDataBindingLayout(layoutId());
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(null);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SingleSelectedPop(mContext);
        tvSaveName = findViewById(R.id.tv_save_name);
        tvSeType = findViewById(R.id.tv_se_type);
        tvPlay = findViewById(R.id.tv_play);
        tvStop = findViewById(R.id.tv_stop);
        // Input file chosen by the caller; its length is read in ms, and tv_name02 shows only the
        // file name.
        audioPath = getIntent().getStringExtra("path");
        if (audioPath != null) {
            duration = VTBStringUtils.getLocalVideoDuration(audioPath);
            ((TextView) findViewById(R.id.tv_name02)).setText(new File(audioPath).getName());
        }
        // Only these six ids are wired here, so the tv_add branch of onClickCallback runs only for
        // a view that a subclass routes to it.
        for (int id : new int[]{R.id.iv_back, R.id.tv_name, R.id.con_se_type, R.id.tv_save, R.id.tv_play, R.id.tv_stop}) {
            findViewById(id).setOnClickListener(this::onClickCallback);
        }
    }

    @Override
    public void bindEvent() {
    }

    /** Calls show now and whenever the bar moves. */
    protected void onSeek(SeekBar bar, Runnable show) {
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires on every change, whether the user drags the bar or code calls setProgress,
                // because fromUser is not checked.
                show.run();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The first call shows the bar's starting value before any movement.
        show.run();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_add) {
            picker.launch(new Intent(mContext, AeAudioListActivity.class));
        } else if (id == R.id.tv_name) {
            // Fills the dialog with the current name and format. On OK, only the label text
            // changes, and render reads that label at the next save.
            nameBuilder.setName(tvSaveName.getText().toString(), tvSeType.getText().toString())
                    .setOkListener(new BaseAdapterOnClick() {
                        @Override
                        public void baseOnClick(View v, int position, Object object) {
                            tvSaveName.setText(object.toString());
                            ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "重命名"));
                        }
                    });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            // The key of the picked entry becomes the text that render later reads as the save
            // format.
            popwindow.showPop(view, formats(), null, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View v, int position, Object object) {
                    tvSeType.setText(((SingleSelectedEntity) object).getKey());
                }
            });
        } else if (id == R.id.tv_save || id == R.id.tv_play) {
            // Play and save are both gated by check(): a non-null message is shown and nothing is
            // rendered.
            String refused = check();
            if (refused != null) {
                ToastUtils.showShort(refused);
            } else if (id == R.id.tv_play) {
                render(true);
            } else {
                // Saving asks for confirmation first; only confirm renders, and cancel leaves
                // everything unchanged.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.toast_warn_error_05), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        render(false);
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        } else if (id == R.id.tv_stop) {
            // Only pauses. The player object stays, so the next preview goes through next(path) in
            // play().
            playerUtil.pauseMusic();
            tvPlay.setVisibility(View.VISIBLE);
            tvStop.setVisibility(View.GONE);
        }
    }

    /** Previews are wav under a timestamp; a save takes the typed name (timestamp appended on a clash). */
    private void render(boolean isPlay) {
        showLoadingDialog();
        // Previews always render wav whatever format is chosen; a save uses the label's text,
        // which is the layout's initial text until the popup is used.
        String type = isPlay ? "wav" : tvSeType.getText().toString();
        String name = tvSaveName.getText().toString();
        String dir = FileUtils.getSavePath(mContext) + File.separator;
        // Default path named by a timestamp. Example: a save named "a" as mp3, with dir/a.mp3
        // already present, becomes dir/a<timestamp>.mp3.
        String path = dir + VTBTimeUtils.currentDateParserLong() + "." + type;
        if (!isPlay && !StringUtils.isEmpty(name)) {
            path = dir + name + "." + type;
            if (FileUtils.isPathExist(path)) {
                path = dir + name + VTBTimeUtils.currentDateParserLong() + "." + type;
            }
        }
        // Effectively final copy for the lambda below, since path may have been reassigned above.
        String savePath = path;
        // Built on the main thread, so a subclass can read its views, such as radio buttons,
        // inside command().
        String[] cmd = command(savePath, type);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    // Single-element array so the anonymous listener can write the exit code; -1
                    // remains if onEnd has not run, and that counts as failure.
                    int[] code = {-1};
                    new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onMsg(String message) {
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            code[0] = resultCode;
                        }
                    });
                    // Success needs exit code 0 and a non-empty output file; otherwise the empty
                    // string tells the subscriber that rendering failed.
                    emitter.onNext(code[0] == 0 && new File(savePath).length() > 0 ? savePath : "");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPath -> {
                    hideLoadingDialog();
                    if (StringUtils.isEmpty(resultPath)) {
                        // The failure message is formatted with the tool's title().
                        ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), title()));
                    } else if (isPlay) {
                        play(resultPath);
                    } else {
                        // Only saves are recorded; previews remain as timestamped wav files in the
                        // save folder.
                        VTBStringUtils.insert(mContext, resultPath, recordType());
                        ToastUtils.showShort(getString(R.string.toast_warn_success_save));
                    }
                });
    }

    private void play(String path) {
        // First preview starts the player. Its first callback starts playback and shows stop, and
        // its second callback shows play again.
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(path, mp -> {
                playerUtil.rePlayMusic();
                tvPlay.setVisibility(View.GONE);
                tvStop.setVisibility(View.VISIBLE);
            }, mp -> {
                tvPlay.setVisibility(View.VISIBLE);
                tvStop.setVisibility(View.GONE);
            });
        } else if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        } else {
            playerUtil.next(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen goes; the null check covers a destroy that comes before
        // initView has created it.
        if (playerUtil != null) {
            playerUtil.release();
        }
    }
}
