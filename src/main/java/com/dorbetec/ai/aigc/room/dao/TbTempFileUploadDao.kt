/*
 * Room query listing every tb_tempfile_upload row for one mid; with no ORDER BY, the row order is
 * not guaranteed.
 */
package com.dorbetec.ai.aigc.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dorbetec.ai.aigc.room.BaseDao
import com.dorbetec.ai.aigc.room.table.TbTempFileUpload

@Dao
interface TbTempFileUploadDao : BaseDao<TbTempFileUpload> {
    @Query("SELECT * FROM tb_tempfile_upload WHERE mid = :mid")
    fun getList(mid: String): List<TbTempFileUpload>
}
