/*
 * Record of an item's name, path, type, size and last-modified time, set only in the constructor;
 * being Serializable lets it be put in an Intent or Bundle.
 */
package com.v.dub.entitys;

import java.io.Serializable;

public class WordItem implements Serializable {
    private String name;
    private String path;
    private String type;
    private long size;
    private long lastModified;

    public WordItem(String name, String path, String type, long size, long lastModified) {
        this.name = name;
        this.path = path;
        this.type = type;
        this.size = size;
        this.lastModified = lastModified;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    public long getLastModified() {
        return lastModified;
    }
}
