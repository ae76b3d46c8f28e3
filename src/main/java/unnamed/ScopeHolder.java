package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector that Flow.first() hands to the flow; ResumeContinuation keeps it across a
 * suspension.
 */
public interface ScopeHolder extends FlowCollector {
}
