package common.device.core.model

/**
 * The remotes added so far, in the order they were added.
 */
object BrandStore {
    private val added = mutableListOf<RemoteDevice>()

    val remotes: List<RemoteDevice>
        get() = added.toList()

    fun add(remote: RemoteDevice) {
        added.add(remote)
    }
}
