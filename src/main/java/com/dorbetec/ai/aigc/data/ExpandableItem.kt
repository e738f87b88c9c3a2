/*
 * Tree node for an expandable multi-type list adapter; the constructor fixes its row type, and
 * childNode simply returns childNodes, so reassigning childNodes changes what the adapter sees.
 */
package com.dorbetec.ai.aigc.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class ExpandableItem<T>(
    override val itemType: Int,
) : BaseExpandNode(), MultiItemEntity {

    companion object {
        /**
         * Values to pass as itemType; these are plain vals, not const.
         */
        val ITEM_TYPE_TITLE = 0
        val ITEM_TYPE_CONTENT = 1
    }

    var title: String? = null
    var subItems: List<T>? = null
    var data: T? = null

    var childNodes: MutableList<BaseNode>? = null

    override val childNode: MutableList<BaseNode>?
        get() = childNodes
}
