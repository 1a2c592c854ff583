// Stand-in for EasyPhotos (not served): one picked image or video.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public long size;
    public long duration;

    public Photo(String name, Uri uri, String path, long size, long duration) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }
}
