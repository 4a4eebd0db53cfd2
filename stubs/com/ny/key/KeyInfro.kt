// Stand-in for the key service (the key SDK is not served): hands the key of this machine's pet
// server stand-in to jishuInfro, without any network.
package com.ny.key

import petserver.PetServer

object KeyInfro {
    @JvmStatic
    fun getAcccount(appId: String, debug: Boolean, appKey: String, callBack: AccountCallBack) {
        callBack.jishuInfro(PetServer.appKey())
    }
}
