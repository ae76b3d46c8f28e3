package unnamed;

import kotlin.jvm.functions.Function1;

/** A form field's value callback (the new value). */
public interface ChangeHandler extends Function1<Object, Object> {
}
