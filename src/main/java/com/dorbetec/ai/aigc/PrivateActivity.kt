/*
 * A settings screen for choosing the backend environment from a one-column picker of three
 * entries. Choosing an entry writes matching `BASE_URL`, `PMS_URL` and `ENV` values to the disk
 * cache and updates the row's label. When the screen opens, it reads the stored `ENV` (defaulting
 * to "prod") to preselect the picker and set the label.
 */
package com.dorbetec.ai.aigc

import android.os.Bundle
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorbetec.ai.aigc.base.BaseActivity
import com.dorbetec.ai.aigc.databinding.ActivityPrivateBinding
import com.dorbetec.ai.aigc.util.PickViewData
import com.dorbetec.ai.aigc.util.PickerUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PrivateActivity : BaseActivity<ActivityPrivateBinding>() {
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_private
    }

    override fun bindEventBus(): Boolean {
        return false
    }
    var option: OptionsPickerView<PickViewData<String>>? = null
    /**
     * The picker's `option1` index points into this list. `t` is the key stored as `ENV` and
     * matched in the `when` below, while `title` is the label shown on the row.
     */
    var list =
        listOf(
            PickViewData("正式", "prod"),
            PickViewData("预发", "pre"),
            PickViewData("测试", "test")
        )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle?.text = "系统配置"
        // Only `option1` is used. The other two indices belong to picker columns this screen does
        // not fill.
        option=PickerUtils.getList(this,""){option1,option2,option3,v->
            val pickViewData = list[option1]
            // A `t` value not listed below writes nothing and leaves the label unchanged.
            when (pickViewData.t) {
                "prod" -> {
                    ToastUtils.showLong("切换到正式环境")
                    binding?.prod?.setRightString("正式")
                    // Each branch writes all three keys together, so the stored URLs and `ENV`
                    // always come from the same entry.
                    CacheDiskUtils.getInstance().put("BASE_URL", "https://app.example/")
                    CacheDiskUtils.getInstance().put("PMS_URL", "https://portal.example/")
                    CacheDiskUtils.getInstance().put("ENV", pickViewData.t)
                }
                "pre" -> {
                    ToastUtils.showLong("切换到预发环境")
                    binding?.prod?.setRightString("预发")
                    CacheDiskUtils.getInstance().put("BASE_URL", "https://app-pre.example/")
                    CacheDiskUtils.getInstance().put("PMS_URL", "https://portal-pre.example/")
                    CacheDiskUtils.getInstance().put("ENV", pickViewData.t)
                }
                "test" -> {
                    ToastUtils.showLong("切换到测试环境")
                    binding?.prod?.setRightString("测试")
                    CacheDiskUtils.getInstance().put("BASE_URL", "https://app-test.example/")
                    CacheDiskUtils.getInstance().put("PMS_URL", "https://portal-test.example/")
                    CacheDiskUtils.getInstance().put("ENV", pickViewData.t)
                }
            }
        } as OptionsPickerView<PickViewData<String>>
        option?.setPicker(list)
        // Falls back to "prod" when no `ENV` has been stored yet, so on first launch the "正式"
        // entry is preselected.
        val target = CacheDiskUtils.getInstance().getString("ENV", "prod")
        if(target!=null){
            val indexOfFirst = list.indexOfFirst { it.t == target }
            option?.setSelectOptions(indexOfFirst)
        }
        binding?.prod?.setOnClickListener {
            option?.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        // If the stored value matches no entry, the row label is left as it was.
        val env = CacheDiskUtils.getInstance().getString("ENV", "prod")
        if(env!=null){
            val pickViewData = list.find { it.t == env }
            if(pickViewData!=null){
                binding?.prod?.setRightString(pickViewData.title)
            }
        }
    }
}
