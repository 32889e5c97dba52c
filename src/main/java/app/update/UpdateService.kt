/*
 * Retrofit endpoint that returns the launcher's current package information.
 */
package app.update

import retrofit2.http.GET

interface UpdateService {
    @GET("launcher/update")
    suspend fun fetchActualInfo(): ActualPackageInfo
}
