/*
 * Application-bound view model that exposes one public, writable integer LiveData for observers.
 */
package com.dorbetec.ai.aigc.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts with no value, so observers get nothing until an integer is set.
     */
    val loadingLiveData: MutableLiveData<Int> = MutableLiveData()
}
