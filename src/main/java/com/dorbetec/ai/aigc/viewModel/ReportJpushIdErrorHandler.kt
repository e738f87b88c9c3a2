/*
 * Error callback for AndroidScope that only logs the throwable; the scope receiver is unused.
 */
package com.dorbetec.ai.aigc.viewModel

import com.blankj.utilcode.util.LogUtils
import com.drake.net.scope.AndroidScope

val reportJpushIdErrorHandler: AndroidScope.(Throwable) -> Unit =
    fun AndroidScope.(t: Throwable) {
        LogUtils.e(t)
    }
