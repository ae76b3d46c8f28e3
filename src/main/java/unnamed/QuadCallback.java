package unnamed;

import kotlin.jvm.functions.Function4;

/** A four-argument callback (kotlin's Function4), e.g. a lazy list's items(count) { index -> } lambda. */
public interface QuadCallback extends Function4<Object, Object, Object, Object, Object> {
}
