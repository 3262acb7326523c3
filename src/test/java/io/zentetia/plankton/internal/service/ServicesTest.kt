/*
 * Tests the HTTP service interfaces against a local mock server. Calls go through Retrofit with
 * RxJava2 and Gson adapters into an OkHttp client whose interceptor redirects every request to
 * that server. Each call is preceded by one enqueued canned response and followed by a check of
 * the recorded request. The last test checks JSON parsing of the remote config type instead.
 */
package io.zentetia.plankton.internal.service

import io.zentetia.plankton.internal.helper.JsonHelper
import io.zentetia.plankton.remoteconfig.GameRemoteConfig
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServicesTest {
    /**
     * JUnit 4 builds a new class instance for each test, so each test gets its own server, which
     * the After method shuts down.
     */
    private val server = MockWebServer()

    // the connectivity check's full URL is answered by this machine's server
    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            // Only the encoded path is kept, so scheme, host, port and any query string of the
            // original URL are dropped before forwarding.
            chain.proceed(request.newBuilder().url(server.url(request.url().encodedPath())).build())
        }
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun apiServiceCallsTheServer() {
        val api = retrofit.create(ApiService::class.java)
        server.enqueue(MockResponse().setBody("1700000000"))
        assertEquals(1700000000L, api.fetchServerTime().blockingFirst())
        assertEquals("GET /open/time HTTP/1.1", server.takeRequest().requestLine)

        server.enqueue(MockResponse().setBody("{}"))
        assertNotNull(api.postPlayLog("level 3").execute().body())
        val playLog = server.takeRequest()
        assertEquals("POST /api/play/log/new HTTP/1.1", playLog.requestLine)
        // The String argument is serialized as JSON, so the recorded body keeps its quotes.
        assertEquals("\"level 3\"", playLog.body.readUtf8())

        server.enqueue(MockResponse().setResponseCode(204))
        assertTrue(api.checkConnectivity().execute().isSuccessful)
        assertEquals("/generate_204", server.takeRequest().path)
    }

    @Test
    fun trackerServiceTracksTheInstall() {
        server.enqueue(MockResponse().setBody("{}"))
        assertNotNull(retrofit.create(TrackerService::class.java).trackInstall().blockingFirst())
        assertEquals("GET /api/tracker/install HTTP/1.1", server.takeRequest().requestLine)
    }

    @Test
    fun remoteConfigKeepsAbsentKeysNull() {
        val config = JsonHelper.fromJson("""{"defaults": {"speed": 2}}""", GameRemoteConfig::class.java)
        assertEquals(2, config.defaults!!.get("speed").asInt)
        // A key absent from the input stays null rather than becoming an empty object.
        assertNull(config.experiment)
    }
}
