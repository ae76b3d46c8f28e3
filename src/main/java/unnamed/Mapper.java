package unnamed;

import kotlin.coroutines.Continuation;

public interface Mapper {
    /**
     * Maps a continuation to a result of any type in one call.
     */
    Object apply(Continuation<Object> continuation);
}
