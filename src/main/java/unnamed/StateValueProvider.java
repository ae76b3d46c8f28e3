/*
 * Bundles many no-argument callbacks over one state holder into one class, with kind choosing the
 * branch. Some branches read the holder and return a required node, a boolean, a filtered list, a
 * wrapper around the stored action or the result of a stored supplier. The rest set the holder to
 * a fixed boolean or toggle it, returning Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StateValueProvider implements Supplier {
    /**
     * Branch selector for invoke. Values 0 to 26 have cases, and any other value returns the
     * stored node unchecked, so it may be null.
     */
    public final byte kind;
    public final MutableStateHolder state;

    public StateValueProvider(MutableStateHolder state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableStateHolder holder = this.state;
        switch (this.kind) {
            case 0: {
                ComposeNode node = (ComposeNode) holder.getValue();
                // Kinds 0, 1 and 17 require a non-null node. On null they report through
                // Diagnostics.fail and Logger.reportMissing, then return null if those calls
                // return.
                if (node != null) {
                    return node;
                }
                Diagnostics.fail("Required value was null.");
                Logger.reportMissing();
                return null;
            }
            case 1: {
                ComposeNode node = (ComposeNode) holder.getValue();
                if (node != null) {
                    return node;
                }
                Diagnostics.fail("Required value was null.");
                Logger.reportMissing();
                return null;
            }
            case 2:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 3:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 4: {
                Boolean flag = (Boolean) holder.getValue();
                // Unboxing the flag makes a null value fail with NullPointerException instead of
                // returning null.
                flag.booleanValue();
                return flag;
            }
            case 5:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 6:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 7:
                // setValue(true) autoboxes to the same Boolean.TRUE the other setters store.
                holder.setValue(true);
                return unit;
            case 8:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 9:
                // Toggles the stored flag, so TRUE becomes FALSE and FALSE becomes TRUE. A null
                // value fails on unboxing.
                holder.setValue(!((Boolean) holder.getValue()).booleanValue());
                return unit;
            case 10:
                // Kinds 10 and 12 wrap the action stored at call time in a new ClickHandler or
                // ActionHolder.
                return new ClickHandler((Action) holder.getValue());
            case 11:
                // The stored value must be a Supplier. Its result, not the supplier itself, is
                // returned.
                return (Content) ((Supplier) holder.getValue()).invoke();
            case 12:
                return new ActionHolder((Action) holder.getValue());
            case 13:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 14:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 15:
                holder.setValue(!Coroutines.isSet(holder));
                return unit;
            case 16: {
                // Builds a new list of only the entries whose descriptor name is exactly
                // "composable", keeping their order. An empty source gives an empty list.
                Iterable iterable = (List) holder.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (Intrinsics.areEqual(((ComposableInfo) obj).descriptor.name, "composable")) {
                        arrayList.add(obj);
                    }
                }
                return arrayList;
            }
            case 17: {
                ComposeNode node = (ComposeNode) holder.getValue();
                if (node != null) {
                    return node;
                }
                Diagnostics.fail("Required value was null.");
                Logger.reportMissing();
                return null;
            }
            case 18:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 19:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 20:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 21:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 22:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 23:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 24:
                holder.setValue(Boolean.FALSE);
                return unit;
            case 25:
                holder.setValue(Boolean.TRUE);
                return unit;
            case 26:
                holder.setValue(Boolean.FALSE);
                return unit;
            default:
                return (ComposeNode) holder.getValue();
        }
    }
}
