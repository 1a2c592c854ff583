/*
 * Room table row for a saved audio result; the getters and setters let Room read and fill each
 * column.
 */
package com.lib.audioedit.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved result of an audio tool; type tells which tool or list it belongs to.
 */
@Entity
public class RecordEntity {
    /**
     * When id is left at 0, Room generates the key on insert, so new rows should not set it.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private String path;
    /**
     * Stored as a display string, which AeRecorderListFragment hands to the list row unchanged.
     */
    private String duration;
    /**
     * AeRecorderListFragment formats it with VTBTimeUtils.formatDateTime for the row's subtitle.
     */
    private long createTime;
    /**
     * Matched by the DAO's queryType; the recorder tab asks for "type_establish" or
     * "type_cropping".
     */
    private String type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
