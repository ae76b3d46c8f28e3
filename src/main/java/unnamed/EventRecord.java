/*
 * Holds one timestamped record with value equality: the time fields, a session id, optional float
 * samples and metadata. equals compares timeMs, uptimeMs and sessionId with ==, compares the
 * elapsed-realtime and boot times through LongEquality.equal, compares samples by content and
 * compares metadata by identity. hashCode folds the same fields with multiplier 31.
 */
package unnamed;

import java.util.Arrays;

public final class EventRecord {
    public final long timeMs;
    public final long uptimeMs;
    public final long elapsedRealtimeMs;
    public final long bootTimeMs;
    public final long sessionId;
    /**
     * The constructor stores this array reference without copying it, so later changes to it by
     * the caller change equals and hashCode results.
     */
    public final float[] samples;
    public final EventMetadata metadata;

    public EventRecord(long timeMs, long uptimeMs, long elapsedRealtimeMs, long bootTimeMs, long sessionId, float[] samples, EventMetadata metadata) {
        this.timeMs = timeMs;
        this.uptimeMs = uptimeMs;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.bootTimeMs = bootTimeMs;
        this.sessionId = sessionId;
        this.samples = samples;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            EventRecord other = (EventRecord) obj;
            if (this.timeMs == other.timeMs && this.uptimeMs == other.uptimeMs && this.sessionId == other.sessionId && LongEquality.equal(this.elapsedRealtimeMs, other.elapsedRealtimeMs) && LongEquality.equal(this.bootTimeMs, other.bootTimeMs)) {
                float[] otherSamples = other.samples;
                float[] ownSamples = this.samples;
                // Two null sample arrays are equal, null never equals a non-null array, and two
                // non-null arrays are equal when Arrays.equals finds the same content.
                boolean samplesEqual = ownSamples == null ? otherSamples == null : otherSamples != null && Arrays.equals(ownSamples, otherSamples);
                if (samplesEqual && this.metadata == other.metadata) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int combined = Hashing.combine(Hashing.combine(Hashing.combine(Hashing.combine(Long.hashCode(this.timeMs) * 31, 31, this.uptimeMs), 31, this.sessionId), 31, this.elapsedRealtimeMs), 31, this.bootTimeMs);
        float[] samples = this.samples;
        // Identical metadata always has equal hashes, so comparing metadata by identity in equals
        // stays consistent with using metadata.hashCode() here.
        return this.metadata.hashCode() + ((combined + (samples != null ? Arrays.hashCode(samples) : 0)) * 31);
    }
}
