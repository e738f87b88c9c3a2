/*
 * Room queries over tb_subfile rows, selected by mid, fileId and status code.
 */
package com.dorbetec.ai.aigc.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dorbetec.ai.aigc.room.BaseDao
import com.dorbetec.ai.aigc.room.table.TbSubFile

@Dao
interface TbSubFileDao : BaseDao<TbSubFile> {

    @Query("SELECT * FROM tb_subfile WHERE mid = :mid and fileId = :fileId and status = 1")
    fun getSubFileList(mid: String, fileId: String): List<TbSubFile>

    /**
     * Room expands fileIds into one bound placeholder per element, so one query covers several
     * files.
     */
    @Query("SELECT * FROM tb_subfile WHERE mid = :mid and fileId in (:fileIds) and status = 1")
    fun getSubFileList(mid: String, fileIds: List<String>): List<TbSubFile>

    /**
     * Returns rows of the same mid that have a stored fileUrl and status 1, 2 or 7, leaving out
     * the given fileId; the != test also drops rows whose fileId is NULL.
     */
    @Query("SELECT * FROM tb_subfile WHERE mid = :mid and fileId != :fileId and status in (1,2,7) and fileUrl is not null")
    fun getUnDownLoadList(mid: String, fileId: String): List<TbSubFile>

    @Query("DELETE FROM tb_subfile WHERE mid = :mid and fileId = :fileId")
    fun delete(mid: String, fileId: String)

}
