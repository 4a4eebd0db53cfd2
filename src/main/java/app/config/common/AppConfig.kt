package app.config.common

/**
 * Which calculator tab was chosen last: the science tab when the flag is set.
 */
class AppConfig private constructor() {
    private var scienceSelected = false

    fun setScienceSelected(scienceSelected: Boolean) {
        this.scienceSelected = scienceSelected
    }

    fun isScienceSelected(): Boolean = scienceSelected

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
