/*
 * Room entity for tb_model, one row per model, keyed by a string id the caller supplies; every
 * other column is nullable, so a row can hold only some of them.
 */
package com.dorbetec.ai.aigc.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * TbModelDao reads these rows by mid with nodeId or fileId, and lists them by pjId in inputDate
 * order.
 */
@Entity(tableName = "tb_model")
class TbModel(
    @PrimaryKey
    var id: String,
    var coId: Long? = null,
    var pjId: Long? = null,
    var mid: String? = null, //消息id
    var fileId: String? = null, // 文件id, 无后缀名
    var fileUrl: String? = null,  // 如果已下载， 则存放本地地址，否则存放远程地址
    var fileSize: Long? = null,
    var nodeId: Long? = null,  // 任务id
    var nodeName: String? = null, // 任务名称
    var bizId: String? = null,  // 通过微铺图下载，这个存放bizId
    var nodeType: Int? = null, // 模型id
    var appId: Int? = null,
    var busType: Int? = null, // 3--代表创建单个模型树
    var cacheBatchId: String? = null,
    var extData: String? = null, // 缓存 3--代表创建单个模型树需要的json串
    var apiJson: String? = null,
    var status: Int? = null,
    var reason: String? = null,
    var source: String? = null, // 通过销方微铺单独创建，这里存放的是模型文件的地址
    var progress: Int? = null,
    var inputDate: Long? = null,
)
