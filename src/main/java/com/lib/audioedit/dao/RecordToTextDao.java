/*
 * Room access to RecordToTextEntity rows: insert any number of rows, or read all of them newest
 * first.
 */
package com.lib.audioedit.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lib.audioedit.entitys.RecordToTextEntity;

import java.util.List;

@Dao
public interface RecordToTextDao {
    @Insert
    void insert(RecordToTextEntity... entities);

    @Query("SELECT * FROM RecordToTextEntity ORDER BY createTime DESC")
    List<RecordToTextEntity> queryAll();
}
