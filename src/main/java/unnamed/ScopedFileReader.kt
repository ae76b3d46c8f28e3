package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class ScopedFileReader(val file: File) : ClosableScope {

	val closed = AtomicBoolean(false)

	/**
	 * Reads the state stored in [file]. If the file cannot be opened it is read once more
	 * when it exists, otherwise a new [MapState] is returned.
	 *
	 * Throws [IllegalStateException] if this scope has already been closed.
	 */
	open suspend fun readBytes(): MapState {
		check(!closed.get()) { "This scope has already been closed." }
		return try {
			FileInputStream(file).use { readState(it) }
		} catch (e: FileNotFoundException) {
			// The open can fail even though the file exists, so it is tried once more; only a
			// missing file yields a fresh state.
			if (file.exists()) {
				FileInputStream(file).use { readState(it) }
			} else {
				MapState(true)
			}
		}
	}

	override fun close() {
		closed.set(true)
	}
}
