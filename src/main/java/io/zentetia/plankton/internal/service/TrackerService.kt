package io.zentetia.plankton.internal.service

import io.zentetia.plankton.internal.data.TrackerInstallResponse
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * TrackerService is a service interface for tracking
 * install events.
 */
interface TrackerService {
    /** TrackerPaths contains endpoint paths for the tracker service. */
    companion object TrackerPaths {
        /**
         * Resolved against the base URL of whichever Retrofit instance creates this service.
         */
        const val INSTALL_PATH = "/api/tracker/install"
    }

    /**
     * Tracks install events.
     * @return An Observable that emits a TrackerInstallResponse.
     */
    @GET(TrackerPaths.INSTALL_PATH)
    fun trackInstall(): Observable<TrackerInstallResponse>
}
