/*
 * Adapts a Retrofit Callback to two lambdas, so that a caller supplies plain functions instead of
 * a Callback object. A successful response with a body goes to bodyHandler. Transport failures and
 * rejected responses both reach failureHandler, so callers handle one error path. Being a data
 * class, equality compares the two handler references.
 */
package app.anim

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

data class CallbackDelegate<T>(
    val bodyHandler: (T) -> Unit,
    val failureHandler: (Throwable) -> Unit
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        // A non-2xx code or a null body is logged and reported to failureHandler, as transport
        // errors are.
        if (body == null || !response.isSuccessful) {
            Log.i("CallbackDelegate", "URL: " + call.request().url())
            Log.e("CallbackDelegate", "Response body is null or response isn't successful!")
            Log.e("CallbackDelegate", "Response code: " + response.code())
            Log.e("CallbackDelegate", "Response message: " + response.message())
            // HttpException wraps the response, so the handler can still read its code, message
            // and error body.
            failureHandler(HttpException(response))
        } else {
            bodyHandler(body)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        failureHandler(t)
    }
}
