/*
 * getLegalInfo suspends on GET info/legal and returns the body parsed as ApiResponse<LegalInfo>.
 */
package api

import app.data.model.ApiResponse
import app.data.model.LegalInfo
import retrofit2.http.GET

interface InfoService {
    @GET("info/legal")
    suspend fun getLegalInfo(): ApiResponse<LegalInfo>
}
