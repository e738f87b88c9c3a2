/*
 * Room entity for tb_tempfile_upload with a caller-supplied Long key, where every column is
 * non-null and read-only.
 */
package com.dorbetec.ai.aigc.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_tempfile_upload")
class TbTempFileUpload(
    @PrimaryKey
    val id: Long,
    val mid: String,
    val fileUrl: String,
    val status: Int,
    val reason: String,
    val inputDate: Long
)
