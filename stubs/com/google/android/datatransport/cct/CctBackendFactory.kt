// Stand-in for datatransport's CctBackendFactory (a transport backend factory named in metadata).
package com.google.android.datatransport.cct

/**
 * Empty here; datatransport's factory implements BackendFactory and creates the CCT transport
 * backend.
 */
open class CctBackendFactory
