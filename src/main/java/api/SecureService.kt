/*
 * These calls go to the secure/ endpoints: a nickname change check, a server check by ip and port,
 * and the start data.
 */
package api

import app.data.model.ApiResponse
import app.data.model.SecureServer
import app.data.model.SecureStart
import app.data.model.SecureUsername
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SecureService {
    /**
     * A Response wrapper keeps the HTTP status and error body, whereas getStart returns only the
     * body.
     */
    @GET("secure/username")
    suspend fun checkNickname(@Query("old") old: String, @Query("new") new: String): Response<ApiResponse<SecureUsername>>

    @GET("secure/server")
    fun checkServer(@Query("ip") ip: String, @Query("port") port: Int): Call<ApiResponse<SecureServer>>

    @GET("secure/start")
    suspend fun getStart(): ApiResponse<SecureStart>
}
