/*
 * Hands each feedback to the repository on the calling thread and publishes the returned message
 * through read-only LiveData.
 */
package com.feature.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.RepositoryImpl
import com.data.request.FeedbackRequest

class FeedbackPresenter(private val repository: RepositoryImpl) : ViewModel() {

    private val result = MutableLiveData<String>()

    /**
     * The message to show for the last submitted feedback.
     */
    val resultLiveData: LiveData<String> = result

    fun submit(request: FeedbackRequest) {
        // postValue delivers on the main thread, so observers may see only the last of several
        // quick posts.
        result.postValue(repository.submitFeedback(request))
    }
}
