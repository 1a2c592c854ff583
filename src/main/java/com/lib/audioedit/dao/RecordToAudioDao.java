/*
 * Room access to RecordToAudioEntity rows: insert any number of rows, or read all of them newest
 * first.
 */
package com.lib.audioedit.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lib.audioedit.entitys.RecordToAudioEntity;

import java.util.List;

@Dao
public interface RecordToAudioDao {
    @Insert
    void insert(RecordToAudioEntity... entities);

    @Query("SELECT * FROM RecordToAudioEntity ORDER BY createTime DESC")
    List<RecordToAudioEntity> queryAll();
}
