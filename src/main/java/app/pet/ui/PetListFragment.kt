/*
 * Shows a paged list of PetData from PetApi in a RecyclerView inside a SmartRefreshLayout, with
 * two tab views that choose the tabIndex sent with each request. Every load goes through loadPets,
 * which needs an "appkey" stored in SpUtil; if it is missing, loadAccountInfo fetches one through
 * KeyInfro and the jishuInfro callback restarts loading. Each fetch runs in a Main-dispatcher
 * coroutine kept in loadJob, so a new call cancels the one before it and onDestroyView cancels the
 * last. The fields page, tabIndex and pets are shared by the tab clicks, refresh, load-more and
 * the fetch coroutine.
 */
package app.pet.ui

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.util.NetworkUtil
import app.common.util.SpUtil
import app.common.util.StatusBarHelper
import app.common.util.ToastUtil.showToast
import app.net.api.PetApi
import app.calc.main.base.BaseFragment
import app.ui.afterActivity
import app.ui.ext.showOverlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ny.key.AccountCallBack
import com.ny.key.KeyInfro
import com.petapp.home.detail.PetDetailActivity
import com.petmodel.entity.PetData
import com.rx.handset.clever.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashSet

class PetListFragment : BaseFragment(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Items asked for per request, also used by the check that turns load-more on or off.
     */
    private var pageSize = 10
    /**
     * Page number starting at 1 that the next request sends; tab clicks and refresh set it back to
     * 1.
     */
    private var page = 1
    private var tabIndex = 1 // 1 for the mm tab, 0 for the gg tab

    private var adapter: PetAdapter? = null
    /**
     * The list last given to the adapter; each response builds a new list and assigns it here.
     */
    private var pets: MutableList<PetData> = mutableListOf()
    private var loadJob: Job? = null

    /**
     * The fetch coroutine calls view!! once a response arrives, so cancelling it here stops it
     * from running after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
    }

    /**
     * initView stores the "ispet_na" flag and it is cleared here after the overlay is shown, so
     * the overlay appears only on the first resume where the stored value reads as "true".
     */
    override fun onResume() {
        super.onResume()
        if (SpUtil.get("ispet_na") == "true") {
            SpUtil.put("ispet_na", false)
            requireActivity().showOverlay(view!!.findViewById<FrameLayout>(R.id.fy_pet_na))
        }
    }

    // layout resource id
    override fun getLayoutId(): Int = 2131492948

    /**
     * Load-more starts off and is turned on only after a response shows that more items remain.
     */
    override fun initView() {
        SpUtil.put("ispet_na", true)
        StatusBarHelper.setup(requireActivity(), view!!.findViewById<LinearLayout>(R.id.ly_top_title))
        adapter = PetAdapter()
        view?.findViewById<RecyclerView>(R.id.rv_pet_list)?.adapter = adapter
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(this)
        view!!.findViewById<LinearLayout>(R.id.ll_mm).setOnClickListener { onMmClick(it) }
        view!!.findViewById<LinearLayout>(R.id.ll_gg).setOnClickListener { onGgClick(it) }

        adapter!!.setOnItemClickListener { a, v, p -> onItemClick(a, v, p) }
    }


    /**
     * Shows the view_mm indicator, then reloads from page 1 with tabIndex 1.
     */
    private fun onMmClick(view: View) {
        requireActivity().afterActivity {
            this.view!!.findViewById<View>(R.id.view_mm).visibility = View.VISIBLE
            this.view!!.findViewById<View>(R.id.view_gg).visibility = View.INVISIBLE
            page = 1
            tabIndex = 1
            loadPets(true)
        }
    }

    /**
     * Shows the view_gg indicator, then reloads from page 1 with tabIndex 0.
     */
    private fun onGgClick(view: View) {
        requireActivity().afterActivity {
            this.view!!.findViewById<View>(R.id.view_mm).visibility = View.INVISIBLE
            this.view!!.findViewById<View>(R.id.view_gg).visibility = View.VISIBLE
            page = 1
            tabIndex = 0
            loadPets(true)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignores positions past the adapter's current data, so the name lookup below stays in
        // range.
        if (position >= this.adapter!!.data.size) return
        requireActivity().afterActivity {
            startActivity(
                Intent(
                    requireActivity(),
                    PetDetailActivity::class.java
                ).putExtra("petName", this.adapter!!.data[position].name)
            )
        }
    }

    fun loadPets(freshLoad: Boolean) {
        // Only shows a warning here; the request is still attempted.
        if (!NetworkUtil.isNetworkAvailable())
            showToast("当前网络错误，请检查网络")

        val appkey = SpUtil.get("appkey")
        // With no appkey, loading waits for jishuInfro to store one and call loadPets(true) again.
        if (appkey.isNullOrEmpty()) {
            loadAccountInfo()
            return
        }

        // Only the newest fetch may update the list; the cancelled one ends with a
        // CancellationException.
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val petService = PetApi(3).create()
                val response = petService.getPetList(
                    SpUtil.get("appkey"),
                    tabIndex,
                    page,
                    pageSize
                )

                // A response counts as a success only when status is 0 and result is present; any
                // other response leaves the list and paging unchanged.
                if (response.status == 0 && response.result != null) {
                    val result = response.result!!

                    // The list is replaced only when the server reports page 1 and this is a fresh
                    // load. In every other case the new page is appended.
                    if (result.page == 1 && freshLoad) {
                        pets.clear()
                        pets = result.list.toMutableList()
                        adapter!!.setNewData(pets)
                    } else {
                        // For example, a current list [A, B] and a page [B, C] give [A, B, C].
                        pets.addAll(result.list.toMutableList())
                        // drop entries with a repeated name, keeping the first one
                        val seenNames = HashSet<String>()
                        val uniquePets : MutableList<PetData> = mutableListOf()
                        pets.forEach {
                            if (seenNames.add(it.name)) {
                                uniquePets.add(it)
                            }
                        }

                        pets = uniquePets
                        adapter!!.setNewData(pets)
                    }



                    // page * pageSize is how many items the pages so far cover. For example, page 3
                    // with total 25 gives 30 > 25, so load-more is switched off.
                    if (page * pageSize > result.total) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    }else{
                        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                    }

                    // A fresh load advances the page and fetches one more page with freshLoad
                    // false, which stops the chain. Refresh fetches page 1, then page 2, and
                    // leaves page at 2.
                    if (freshLoad) {
                        page++
                        loadPets(false)
                    }

                }
            } catch (e: Exception) {
                // Cancellations come from a newer call or from onDestroyView, so no toast is shown
                // for them.
                if (e !is CancellationException) showToast("当前网络错误，请检查网络")
            }
        }
    }

    /**
     * Stores each value from the callback under its SpUtil key. Only jishuInfro starts another
     * load.
     */
    private fun loadAccountInfo() {
        KeyInfro.getAcccount("YOUR_APP_ID", false, "YOUR_APP_KEY", object : AccountCallBack {

            override fun baiduInfro(ak: String?, sk: String?) {
                SpUtil.put("baidu_ak", ak)
                SpUtil.put("baidu_sk", sk)
            }

            override fun zijieInfro(ak: String?, sk: String?) {
                SpUtil.put("ak", ak)
                SpUtil.put("sk", sk)
            }

            override fun jishuInfro(info: String?) {
                SpUtil.put("appkey", info)
                loadPets(true)
            }

            override fun callshowInfro(info: String?) {
                SpUtil.put("callshow_ak", info)
            }
        })
    }

    /**
     * finishRefresh runs as soon as the fetch is launched, before any data has arrived.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requireActivity().afterActivity {
            page = 1
            loadPets(true)
            refreshLayout.finishRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requireActivity().afterActivity {
            // With freshLoad true, a page after the first takes the append path and still triggers
            // the follow-up fetch of the page after it.
            page++
            loadPets(true)
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * The first load fetches page 1 with the default tabIndex of 1.
     */
    override fun initData() {
        loadPets(true)
    }
}
