// Stand-in for the maker's shared library (not served): an audio picker over the media store, listing the
// files between the "mintime" and "maxtime" extras (ms); the picked file goes back as "audio".
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.VTBStringBaseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioListBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = VtbPage.show(this, "选择音频");
        List<AudioItemBaseEntity> items = query(getIntent().getIntExtra("mintime", 0),
                getIntent().getIntExtra("maxtime", Integer.MAX_VALUE));
        List<String> rows = new ArrayList<>();
        for (AudioItemBaseEntity e : items) rows.add(e.getTitle() + "   " + e.getDuration());
        if (rows.isEmpty()) {
            VtbPage.add(root, VtbPage.text(this, "没有找到符合条件的音频", 16));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("audio", items.get(position)));
            finish();
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private List<AudioItemBaseEntity> query(long min, long max) {
        List<AudioItemBaseEntity> list = new ArrayList<>();
        try (Cursor c = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                File file = new File(path);
                if (!file.isFile()) continue;
                int di = c.getColumnIndex(MediaStore.Audio.Media.DURATION);
                long duration = di < 0 ? 0 : c.getLong(di);
                if (duration == 0) duration = VTBStringBaseUtils.getLocalVideoDuration(path);
                if (duration < min || duration > max) continue;
                AudioItemBaseEntity e = new AudioItemBaseEntity();
                int ii = c.getColumnIndex(MediaStore.Audio.Media._ID);
                if (ii >= 0) e.setId(c.getLong(ii));
                e.setUrl(path);
                e.setTitle(file.getName());
                e.setDuration(VTBStringBaseUtils.formatTime2(duration));
                e.setSize(file.length());
                String name = file.getName();
                e.setType(name.substring(name.lastIndexOf('.') + 1));
                e.setLastModified(file.lastModified());
                list.add(e);
            }
        } catch (Exception ignored) {
            // no media store: an empty list
        }
        list.sort((a, b) -> Long.compare(b.getLastModified(), a.getLastModified()));
        return list;
    }
}
