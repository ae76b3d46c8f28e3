package unnamed

// Yields the start index of every six-int entry whose value is not -1.
suspend fun SequenceScope<Int>.offsetScan(
        source: OffsetSource,
    ) {
        // Offsets keep counting across chunks, so each yielded index is global, not per chunk.
        var accumulated = 0
        source.chunks.forEach { chunk ->
            var index = 0
            // A chunk of size 7 is read as two entries and advances the offset by 12.
            while (index < chunk.size) {
                if (source.valueAt(accumulated) != -1) {
                    yield(accumulated)
                }
                accumulated += 6
                index += 6
            }
        }
    }
