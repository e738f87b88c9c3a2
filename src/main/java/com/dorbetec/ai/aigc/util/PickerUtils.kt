package com.dorbetec.ai.aigc.util

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

object PickerUtils {
    /** A one-column picker with the given title; the caller sets its items. */
    fun getList(context: Context, title: String, listener: OnOptionsSelectListener): OptionsPickerView<Any> =
        OptionsPickerBuilder(context, listener).setTitleText(title).build()
}
