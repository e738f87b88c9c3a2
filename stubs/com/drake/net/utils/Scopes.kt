// Stand-in for the Net library (com.drake.net, not served here): a network scope tied to a ViewModel.
package com.drake.net.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(viewModelScope.coroutineContext[Job]).launch(block)
