/*
 * Base activity that gives each screen its data-bound layout, an optional shared toolbar with an
 * up button, and optional EventBus registration for the activity's lifetime. Subclasses supply the
 * layout id and the EventBus choice. bindEventBus is read in both onCreate and onDestroy, so it
 * must return the same value both times or registration and unregistration won't pair up. Every
 * menu selection is reported to the Sensors Data tracker after it is handled.
 */
package com.dorbetec.ai.aigc.base

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.dorbetec.ai.aigc.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Null when the layout has no view with id tv_title.
     */
    var tvTitle: TextView? = null

    /**
     * Null until onCreate has set the content view.
     */
    var binding: T? = null
        protected set

    // 加载中弹窗，首次访问时创建并显示
    val dialog: MaterialDialog by lazy {
        // Later accesses return this same dialog without showing it again.
        MaterialDialog(this).show { customView(R.layout.loading) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getContentViewLayoutID())
        tvTitle = findViewById<TextView>(R.id.tv_title)
        // Skipped entirely when the layout has no common_toolbar.
        findViewById<Toolbar>(R.id.common_toolbar)?.apply {
            this@BaseActivity.setSupportActionBar(this)
            this@BaseActivity.supportActionBar?.setHomeButtonEnabled(true)
            this@BaseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            this@BaseActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // A subclass returning true needs at least one @Subscribe method, because EventBus rejects
        // subscribers that have none.
        if (bindEventBus()) EventBus.getDefault().register(this)
    }

    protected abstract fun getContentViewLayoutID(): Int

    protected abstract fun bindEventBus(): Boolean

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // This is the up arrow enabled on the toolbar above.
            item.itemId == android.R.id.home -> {
                finish()
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return true
            }

            else -> {
                // The superclass result is returned unchanged, and tracking happens either way.
                val handled = super.onOptionsItemSelected(item)
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return handled
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (bindEventBus()) EventBus.getDefault().unregister(this)
    }

}
