package app.net.api

import com.app.base.BaseApplication
import com.petmodel.entity.PetData
import com.rx.handset.clever.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * Builds the pet service at the address of the pet_api_base_url setting, waiting at most
 * timeoutSeconds for each call.
 */
class PetApi(private val timeoutSeconds: Int) {

    fun create(): PetService {
        val client = OkHttpClient.Builder()
            .callTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(BaseApplication.getAppContext().getString(R.string.pet_api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PetService::class.java)
    }
}

interface PetService {
    /**
     * One page of pets of a type (1 mm, 0 gg).
     */
    @GET("pets")
    suspend fun getPetList(
        @Query("appkey") appkey: String?,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): PetListResponse
}

class PetListResponse(val status: Int, val result: PetListResult?)

class PetListResult(val page: Int, val list: List<PetData>, val total: Int)
