/*
 * getGameFiles issues GET cloud/files and returns a Call that the caller must execute or enqueue
 * to get the FileInfo list.
 */
package api

import app.data.model.FileInfo
import retrofit2.Call
import retrofit2.http.GET

interface CloudService {
    @GET("cloud/files")
    fun getGameFiles(): Call<List<FileInfo>>
}
