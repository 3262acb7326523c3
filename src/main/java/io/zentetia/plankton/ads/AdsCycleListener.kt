package io.zentetia.plankton.ads

/** Listens to the ad cycle that CycleManager runs. */
interface AdsCycleListener
