package com.dorbetec.ai.aigc.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 文件表
 */
@Entity(tableName = "tb_file")
class TbFile(
    @PrimaryKey
    var fileId: String,
    var mid: String? = null, //消息id
    var apiJson: String? = null, // 存放接口返回的内容
    var fileJson: Int? = null, // 0--表示未下载zip文件到本地，1--表示已下载zip文件到本地，但未转换成json
    var inputDate: Long? = null, // 创建时间
)
