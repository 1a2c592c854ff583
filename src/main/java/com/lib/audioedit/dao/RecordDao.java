/*
 * Room access to RecordEntity rows: insert any number of rows, or read the rows of one type newest
 * first.
 */
package com.lib.audioedit.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lib.audioedit.entitys.RecordEntity;

import java.util.List;

@Dao
public interface RecordDao {
    @Insert
    void insert(RecordEntity... entities);

    @Query("SELECT * FROM RecordEntity WHERE type = :type ORDER BY createTime DESC")
    List<RecordEntity> queryType(String type);
}
