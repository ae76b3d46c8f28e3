// Stand-in for datatransport's TransportBackendDiscovery service (its metadata names the backends).
package com.google.android.datatransport.runtime.backends

class TransportBackendDiscovery : android.app.Service() {
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
