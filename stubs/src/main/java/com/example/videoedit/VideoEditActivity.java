// Stand-in for the video-editor library (not served): a plain screen that trims a video between two chosen times with FFmpeg and saves it.
package com.example.videoedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.File;
import java.util.Locale;

public class VideoEditActivity extends AppCompatActivity {
    private SeekBar start, end;
    private TextView times;

    /** duration in ms. */
    public static void startActivity(Context context, String path, long duration) {
        context.startActivity(new Intent(context, VideoEditActivity.class).putExtra("path", path).putExtra("duration", duration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView name = new TextView(this);
        name.setText(new File(getIntent().getStringExtra("path")).getName());
        times = new TextView(this);
        int max = (int) (getIntent().getLongExtra("duration", 0) / 100);
        start = bar(max, 0);
        end = bar(max, max);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        root.addView(name);
        root.addView(times);
        root.addView(start);
        root.addView(end);
        root.addView(save);
        setContentView(root);
        show();
    }

    /** Tenths of a second. */
    private SeekBar bar(int max, int progress) {
        SeekBar bar = new SeekBar(this);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                show();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    private void show() {
        if (start != null && end != null) {
            times.setText(String.format(Locale.US, "%.1f - %.1f 秒", start.getProgress() / 10f, end.getProgress() / 10f));
        }
    }

    private void save() {
        if (end.getProgress() <= start.getProgress()) {
            Toast.makeText(this, "结束时间需晚于开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        File out = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video_edit_" + System.currentTimeMillis() + ".mp4");
        String[] cmd = {"ffmpeg", "-y", "-i", getIntent().getStringExtra("path"), "-ss", String.valueOf(start.getProgress() / 10f),
                "-to", String.valueOf(end.getProgress() / 10f), out.getPath()};
        new Thread(() -> new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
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
                runOnUiThread(() -> Toast.makeText(VideoEditActivity.this,
                        resultCode == 0 ? "已保存: " + out.getPath() : "视频剪辑失败", Toast.LENGTH_SHORT).show());
            }
        })).start();
    }
}
