/*
 * getServers suspends on GET online/servers and returns the server list wrapped in ApiResponse.
 */
package api

import app.data.model.ApiResponse
import app.data.model.ServerInfo
import retrofit2.http.GET

interface OnlineService {
    @GET("online/servers")
    suspend fun getServers(): ApiResponse<List<ServerInfo>>
}
