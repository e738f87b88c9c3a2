/*
 * Room queries over tb_file rows, each filtered by mid, added to what BaseDao<TbFile> declares.
 */
package com.dorbetec.ai.aigc.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dorbetec.ai.aigc.room.BaseDao
import com.dorbetec.ai.aigc.room.table.TbFile

@Dao
interface TbFileDao : BaseDao<TbFile> {

    /**
     * fileId is the primary key, so this gives at most one row, or null when none matches.
     */
    @Query("SELECT * FROM tb_file WHERE mid = :mid and fileId = :fileId")
    fun getFile(mid: String, fileId: String): TbFile?

    @Query("SELECT * FROM tb_file WHERE mid = :mid order by inputDate asc")
    fun getList(mid: String): List<TbFile>

    @Query("DELETE FROM tb_file WHERE mid = :mid and fileId = :fileId")
    fun delete(mid: String, fileId: String)

}
