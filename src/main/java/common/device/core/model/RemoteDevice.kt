package common.device.core.model

/**
 * One remote the user has added: its kind (2 TV, 3 set-top box), the kind's name, its icon and
 * the brand.
 */
data class RemoteDevice(val kind: Int, val kindName: String, val iconId: Int, val brand: String)
