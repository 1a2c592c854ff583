// Stand-in for EasyPhotos (not served): the picker, a plain list of the media store's images/videos honouring count, video-only and min/max seconds.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {
    public static EasyPhotos.AlbumBuilder request;
    private EasyPhotos.AlbumBuilder builder;
    private final ArrayList<Photo> chosen = new ArrayList<>();
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = request;
        List<Photo> photos = new ArrayList<>();
        if (!builder.onlyVideo) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, photos);
        if (builder.video) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, photos);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<Photo>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Photo p = getItem(position);
                LinearLayout row = new LinearLayout(getContext());
                row.setPadding(16, 16, 16, 16);
                ImageView image = new ImageView(getContext());
                image.setBackgroundColor(0xFFDDDDDD);
                row.addView(image, 120, 120);
                TextView name = new TextView(getContext());
                name.setPadding(24, 0, 0, 0);
                name.setText(p.duration > 0 ? p.name + "  " + p.duration / 1000 + "s" : p.name);
                row.addView(name);
                builder.engine.loadPhoto(getContext(), p.uri, image);
                return row;
            }
        });
        // Unlike in EasyPhotos, a tap cannot be undone and the same item can be added again, and
        // there is no done button: the result goes out only once count items are tapped.
        list.setOnItemClickListener((parent, view, position, id) -> {
            chosen.add(photos.get(position));
            if (chosen.size() >= builder.count) {
                done = true;
                finish();
                // Here isOriginal is always false, while EasyPhotos reports the user's
                // original-image choice.
                builder.callback.onResult(chosen, false);
            }
        });
        setContentView(list);
    }

    private void query(Uri table, boolean isVideo, List<Photo> out) {
        try (Cursor c = getContentResolver().query(table, new String[]{"_id", "_data", "_display_name", "_size", "duration"},
                null, null, "date_modified DESC")) {
            while (c != null && c.moveToNext()) {
                long duration = isVideo ? c.getLong(4) : 0;
                if (isVideo && (duration < builder.minMs || duration > builder.maxMs)) continue;
                out.add(new Photo(c.getString(2), ContentUris.withAppendedId(table, c.getLong(0)), c.getString(1), c.getLong(3), duration));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!done && isFinishing()) builder.callback.onCancel();
    }
}
