package common.device.core.model

/**
 * The remotes added so far, in the order they were added.
 */
object BrandStore {
    private val added = mutableListOf<ReturnEmitter>()

    val remotes: List<ReturnEmitter>
        get() = added.toList()

    fun add(remote: ReturnEmitter) {
        added.add(remote)
    }
}
