/*
 * Room row for a recognised text, the file it came from, and a type tag that separates the kinds
 * of recognition.
 */
package com.lib.audioedit.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A recognised text with its source file; type is one of the "type_text_*" tags.
 */
@Entity
public class RecordToTextEntity {
    /**
     * Generated by Room on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String text;
    /**
     * Free text rather than an enum, so any tag string is stored, and a query must match it
     * exactly.
     */
    private String type;
    private String filePath;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
