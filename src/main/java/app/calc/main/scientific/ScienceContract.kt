package app.calc.main.scientific

import androidx.lifecycle.MutableLiveData

interface ScienceContract {

    interface Presenter {
        /**
         * Appends a key's token to the expression.
         */
        fun appendFunction(function: String)
    }

    object Events {
        /**
         * Posted by the keypads after each key: how long, in ms, the title keeps its state.
         */
        val titleState = TitleState()
    }

    class TitleState : MutableLiveData<Int>() {
        fun post(state: Int) {
            value = state
        }
    }
}
