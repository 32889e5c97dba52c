/*
 * Builds OkHttp clients that end a whole call after 3 seconds. createClient adds an interceptor
 * that forwards each request and passes the response to verifyResponse. verifyResponse returns the
 * response only when a signature header verifies against the body bytes, and otherwise returns an
 * empty 404. createBasicClient does no such checking.
 */
@file:JvmName("HttpClientFactory")

package app.core

import java.util.Base64
import java.util.concurrent.TimeUnit

import okhttp3.internal.http.RealResponseBody
import okio.Buffer

import okhttp3.Interceptor
import okhttp3.OkHttpClient as HttpClient
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse

private fun interceptRequest(chain: Interceptor.Chain): HttpResponse
{
	val request = chain.request()

	val headers = request.headers().newBuilder().build()

	val response = chain.proceed(request.newBuilder()
		.headers(headers)
		.build())

	return verifyResponse(request, response)
}

fun createClient(): HttpClient
{
	return HttpClient.Builder()
			.callTimeout(3L, TimeUnit.SECONDS)
			.addInterceptor { chain -> interceptRequest(chain) }
			.build()
}

fun createBasicClient(): HttpClient
{
	return HttpClient.Builder()
			.callTimeout(3L, TimeUnit.SECONDS)
			.build()
}

/**
 * badResp is built up front and returned from every failure path. It has code 404, an empty
 * message and a zero-length body.
 */
fun verifyResponse(request: HttpRequest, resp: HttpResponse): HttpResponse
{
	val badResp = resp.newBuilder()
		.protocol(resp.protocol())
		.code(404)
		.message("")
		.request(request)
		.body(RealResponseBody(null, 0L, Buffer()))
		.build()

	val hdrs = resp.headers()

	// The signature header is found by the hash of its name
	val hmacHdrName = hdrs.names()
		.firstOrNull { Integer.reverseBytes(it.hashCode()) == 1680622853 }

	val signature = hmacHdrName?.let { hdrs[it] }
		?: return badResp

	val body = resp.body() ?: return badResp

	// The Base64 decoder throws IllegalArgumentException on malformed input instead of returning
	// badResp.
	val decodedSignature = Base64.getDecoder().decode(signature)

	val source = body.source()
	// peek() reads ahead without consuming the source, so the caller can still read the full body
	// afterwards. The whole body is loaded into memory first.
	val buffer = source.peek()
	val data = buffer.readByteArray()

	if(!SignatureVerifier.verifySignature(data, decodedSignature, SignatureVerifier.PUBLIC_KEY))
		return badResp

	return resp
}
