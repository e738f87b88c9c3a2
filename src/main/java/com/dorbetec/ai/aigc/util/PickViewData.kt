package com.dorbetec.ai.aigc.util

import com.contrarywind.interfaces.IPickerViewData

/** A picker entry: the title it shows and the value it stands for. */
class PickViewData<T>(val title: String, val t: T) : IPickerViewData {
    override fun getPickerViewText(): String = title
}
