// Stand-in for EasyPhotos (not served): the album builder; the picker is ui.EasyPhotosActivity.
package com.huantansheng.easyphotos;

import android.content.Context;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    /**
     * Both isShowCamera and useWidth are ignored, so no camera entry is offered, unlike in
     * EasyPhotos.
     */
    public static AlbumBuilder createAlbum(Context context, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(context, imageEngine);
    }

    public static class AlbumBuilder {
        private final Context context;
        public final ImageEngine engine;
        public int count = 1;
        public boolean video, onlyVideo;
        public long minMs, maxMs = Long.MAX_VALUE;
        public SelectCallback callback;

        AlbumBuilder(Context context, ImageEngine engine) {
            this.context = context;
            this.engine = engine;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Ignored here, while EasyPhotos uses it for camera captures.
         */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder setVideo(boolean video) {
            this.video = video;
            return this;
        }

        public AlbumBuilder onlyVideo() {
            video = onlyVideo = true;
            return this;
        }

        public AlbumBuilder setVideoMinSecond(int second) {
            minMs = second * 1000L;
            return this;
        }

        public AlbumBuilder setVideoMaxSecond(int second) {
            maxMs = second * 1000L;
            return this;
        }

        public void start(SelectCallback callback) {
            this.callback = callback;
            EasyPhotosActivity.request = this;
            context.startActivity(new Intent(context, EasyPhotosActivity.class));
        }
    }
}
