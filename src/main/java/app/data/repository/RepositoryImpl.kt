package app.data.repository

import app.data.repository.local.Storage
import com.data.request.FeedbackRequest

class RepositoryImpl(private val storage: Storage) {

    /**
     * Keeps the feedback and returns the message to show.
     */
    fun submitFeedback(request: FeedbackRequest): String {
        storage.saveFeedback(request)
        return "提交成功，感谢您的反馈"
    }
}
