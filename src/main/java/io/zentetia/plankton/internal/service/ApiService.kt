package io.zentetia.plankton.internal.service

import io.zentetia.plankton.internal.data.PlayLogResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * ApiService is a service interface that contains methods for
 * fetching server time, posting play logs, and checking
 * internet connectivity.
 */
interface ApiService {
    /** ApiPaths contains endpoint paths for the API. */
    companion object ApiPaths {
        /**
         * Relative paths are resolved against the Retrofit base URL.
         */
        const val OPEN_TIME_PATH = "/open/time"
        const val PLAY_LOG_PATH = "/api/play/log/new"
        /**
         * This is a full URL, so Retrofit ignores the base URL for it; the endpoint answers with
         * an empty 204 body, which is why the call is typed as Unit.
         */
        const val CONNECTIVITY_URL = "https://connectivitycheck.gstatic.com/generate_204"
    }

    /**
     * Fetches the server time.
     * @return An Observable that emits the server time.
     */
    @GET(ApiPaths.OPEN_TIME_PATH)
    fun fetchServerTime(): Observable<Long>

    /**
     * Posts a play log to the server.
     * @param body The play log data.
     * @return A Call that sends the play log.
     */
    @POST(ApiPaths.PLAY_LOG_PATH)
    fun postPlayLog(@Body body: String): Call<PlayLogResponse>

    /**
     * Checks connectivity by sending a request to the Google
     * connectivity check URL.
     * @return A Call that checks the connectivity status.
     */
    @GET(ApiPaths.CONNECTIVITY_URL)
    fun checkConnectivity(): Call<Unit>
}
