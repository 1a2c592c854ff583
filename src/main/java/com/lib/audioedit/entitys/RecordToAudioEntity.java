/*
 * Room row for a dubbing result, pairing the spoken text with the audio file made from it. It is
 * Serializable, so a whole row can be put in an Intent or Bundle extra.
 */
package com.lib.audioedit.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A dubbing result: the spoken text and the saved audio file.
 */
@Entity
public class RecordToAudioEntity implements Serializable {
    /**
     * When this is left at 0, Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * A label for the row, kept apart from text, which holds the full spoken content.
     */
    private String name;
    private String text;
    /**
     * Location of the generated audio; the row only refers to the file and does not keep its
     * bytes.
     */
    private String filePath;
    private long createTime;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
