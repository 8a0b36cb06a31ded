package com.dratavan.erban.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratavan.xchat_android_library.utils.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model base: runs requests in the model's scope; a failure goes to onError, or is shown
 * as a toast when there is none; loadingLiveData is true while a request asked to show loading.
 */
open class BaseViewModel : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()

    fun safeLaunch(
        showLoading: Boolean = false,
        onError: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch {
        if (showLoading) loadingLiveData.value = true
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (onError != null) onError(e) else ToastUtils.show(e.message)
        } finally {
            if (showLoading) loadingLiveData.value = false
        }
    }
}
