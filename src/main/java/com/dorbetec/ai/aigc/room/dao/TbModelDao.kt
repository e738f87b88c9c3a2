/*
 * Room queries that read tb_model rows by node, file or project, each scoped by mid, plus a lookup
 * by primary key id alone.
 */
package com.dorbetec.ai.aigc.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dorbetec.ai.aigc.room.BaseDao
import com.dorbetec.ai.aigc.room.table.TbModel

@Dao
interface TbModelDao : BaseDao<TbModel> {

    /**
     * A null nodeId matches no row, because SQL equality with NULL is never true, so the result is
     * then null; the same holds for a null fileId or pjId below.
     */
    @Query("SELECT * FROM tb_model WHERE mid = :mid and nodeId = :nodeId")
    fun getModelByNodeId(mid: String, nodeId: Long?): TbModel?

    @Query("SELECT * FROM tb_model WHERE mid = :mid and fileId = :fileId")
    fun getModel(mid: String, fileId: String?): TbModel?

    @Query("SELECT * FROM tb_model WHERE id = :id")
    fun getModel(id: String): TbModel?

    @Query("SELECT * FROM tb_model WHERE mid = :mid and pjId = :pjId order by inputDate asc")
    fun getList(mid: String, pjId: Long?): List<TbModel>?

}
