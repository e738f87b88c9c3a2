/*
 * Holds model-file LiveData for the UI and loads a model record from the Room database for the
 * cached user's mid.
 */
package com.dorbetec.ai.aigc.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDiskUtils
import com.dorbetec.ai.aigc.data.BimModelFileData
import com.dorbetec.ai.aigc.data.ExpandableItem
import com.dorbetec.ai.aigc.data.UserData
import com.dorbetec.ai.aigc.room.AppDatabase
import kotlinx.coroutines.launch

class ModelViewModel(application: Application): AndroidViewModel(application) {

    private val appContext: Context = application.applicationContext

    val modelLiveData = MutableLiveData<BimModelFileData.BizDataResult.BizDataItem>()

    val listLiveData = MutableLiveData<List<ExpandableItem<BimModelFileData.BizDataResult.BizDataItem>>>()

    /**
     * Read from the disk cache once, on first access. If no user is cached or it has no mid, an
     * empty value is kept for this view model's lifetime.
     */
    val mid: String by lazy {
        (CacheDiskUtils.getInstance().getSerializable(
            "USER"
        ) as UserData?)?.mid?: ""
    }

    fun loadModel(id: String) {
        // Runs in viewModelScope, so the lookup is cancelled when the view model is cleared.
        viewModelScope.launch {
            AppDatabase.getInstance(appContext)
                .tbModelDao()
                .getModel(mid = mid, fileId = id)
        }
    }
}
