package unnamed

import androidx.datastore.core.ReadScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.emptyPreferences
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import okio.buffer
import okio.source

open class ScopedFileReader(val file: File) : ReadScope<MutablePreferences> {

	val closed = AtomicBoolean(false)

	/**
	 * Reads the state stored in [file]. If the file cannot be opened it is read once more
	 * when it exists, otherwise a new [MutablePreferences] is returned.
	 *
	 * Throws [IllegalStateException] if this scope has already been closed.
	 */
	override suspend fun readData(): MutablePreferences {
		check(!closed.get()) { "This scope has already been closed." }
		return try {
			FileInputStream(file).use { readState(it) }
		} catch (e: FileNotFoundException) {
			// The open can fail even though the file exists, so it is tried once more; only a
			// missing file yields a fresh state.
			if (file.exists()) {
				FileInputStream(file).use { readState(it) }
			} else {
				emptyPreferences() as MutablePreferences
			}
		}
	}

	override fun close() {
		closed.set(true)
	}
}

/** Reads the preferences stored in [stream] (the preferences serializer's readFrom). */
private suspend fun readState(stream: InputStream): MutablePreferences =
	PreferencesSerializer.readFrom(stream.source().buffer()) as MutablePreferences
