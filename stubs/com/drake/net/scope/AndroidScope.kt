// Stand-in for the Net library (com.drake.net, not served here): a main-thread coroutine scope whose
// errors go to the block given to catch, or to handleError.
package com.drake.net.scope

import android.util.Log
import android.widget.Toast
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class AndroidScope(parent: Job? = null) : CoroutineScope {
    private var catch: (AndroidScope.(Throwable) -> Unit)? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        catch?.invoke(this, e) ?: handleError(e)
    }

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob(parent) + exceptionHandler

    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launch(context = coroutineContext, block = block)
        return this
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        catch = block
        return this
    }

    open fun handleError(e: Throwable) {
        Log.e("Net", e.message, e)
        NetConfig.app?.let { Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show() }
    }
}
