package com.dorbetec.ai.aigc.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 子文件表
 */
@Entity(tableName = "tb_subfile")
class TbSubFile(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    var mid: String? = null, //消息id
    var fileId: String? = null, // 附件id
    var fileName: String? = null, // 文件name没后缀名
    var fileUrl: String? = null,  // 如果已下载， 则存放本地地址，否则存放远程地址
    var status: Int? = null,
    var inputDate: Long? = null,
)
