// Stand-in for the key service's callback interface (the key SDK is not served).
package com.ny.key

interface AccountCallBack {
    fun baiduInfro(ak: String?, sk: String?)
    fun zijieInfro(ak: String?, sk: String?)
    fun jishuInfro(info: String?)
    fun callshowInfro(info: String?)
}
