/*
 * Creates a navigation helper from the stored context and copies saved navigation state from an
 * optional bundle into the helper's backStackState and deep-link flag. It reads a fixed set of
 * keys: the navigator-state bundle, the back-stack bundle list, parallel destination-id and id
 * lists, per-id lists of saved entry states, and the deep-link flag. Each key may be missing, but
 * a key that is present with no readable value ends the call with an exception. With a null bundle
 * the fresh helper is returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single-argument function whose behaviour depends on `kind`. 0 registers the stored context in the
 * argument, a Koin module, as koin-android's androidContext does. Any other value builds a navigation helper and
 * restores it from the argument, a saved-state bundle that may be null.
 */
public final class NavStateRestoreFunction implements SingleArgFunction {
    public final byte kind;
    public final Context context;

    public NavStateRestoreFunction(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Bundle navigatorStateBundle;
        Boolean bool = null;
        switch (this.kind) {
            case 0:
                return DefinitionHelper.androidContext(this.context, (org.koin.core.module.Module) obj);
            default:
                Bundle bundle = (Bundle) obj;
                // A new helper is created on every call, so restored state lives only in the
                // returned instance.
                final NavigationHelper navigationHelper = NavigationHelpers.createHelper(this.context);
                if (bundle != null) {
                    // This is set before any value is read, so parcelable contents of the bundle
                    // unmarshal with the application's class loader.
                    bundle.setClassLoader(navigationHelper.context.getClassLoader());
                }
                final NavBackStackState navigatorState = navigationHelper.backStackState;
                final LinkedHashMap linkedHashMap = navigatorState.backStackStates;
                if (bundle != null) {
                    // A missing key leaves nothing to restore. A present key whose value is not a
                    // bundle goes to keyNotFound, and the call fails. The other keys below follow
                    // the same rule.
                    if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorStateBundle = bundle.getBundle("android-support-nav:controller:navigatorState");
                        if (navigatorStateBundle == null) {
                            SavedStateErrors.keyNotFound("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    } else {
                        navigatorStateBundle = null;
                    }
                    navigatorState.navigatorStateToRestore = navigatorStateBundle;
                    // The value is read as a list of bundles and turned into an array. A missing
                    // key stores null rather than an empty array.
                    navigatorState.backStackToRestore = bundle.containsKey("android-support-nav:controller:backStack") ? (Bundle[]) BundleLists.getBundleList("android-support-nav:controller:backStack", bundle).toArray(new Bundle[0]) : null;
                    // The map is emptied before the per-id states are read, so only states found
                    // in this bundle remain in it.
                    linkedHashMap.clear();
                    // Restored only when both lists exist. They are parallel, so position k of the
                    // destination ids pairs with position k of the id strings. For example, ids
                    // [3, 7] with strings ["a", ""] put 3→"a" and 7→null into backStackMap.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (intArray == null) {
                            SavedStateErrors.keyNotFound("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        final ArrayList<String> stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringArrayList == null) {
                            SavedStateErrors.keyNotFound("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int i = 0;
                        for (int i2 : intArray) {
                            int i3 = i + 1;
                            navigatorState.backStackMap.put(i2, !Intrinsics.areEqual(stringArrayList.get(i), "") ? stringArrayList.get(i) : null);
                            i = i3;
                        }
                    }
                    // This lists the ids whose entry states were saved. Each id's bundles sit
                    // under this key with ":" and the id appended.
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList stringArrayList2 = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stringArrayList2 == null) {
                            SavedStateErrors.keyNotFound("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        Iterator it = stringArrayList2.iterator();
                        while (it.hasNext()) {
                            final String str = (String) it.next();
                            // Ids listed without their own key are skipped and get no entry in the
                            // map.
                            if (bundle.containsKey("android-support-nav:controller:backStackStates:" + str)) {
                                final List savedStates = BundleLists.getBundleList("android-support-nav:controller:backStackStates:" + str, bundle);
                                // The deque holds one BackStackEntryState per saved bundle, in
                                // saved order. A repeated id replaces the earlier deque in the
                                // map.
                                ObjectDeque entryStates = new ObjectDeque(savedStates.size());
                                Iterator it2 = savedStates.iterator();
                                while (it2.hasNext()) {
                                    entryStates.addLast(new BackStackEntryState((Bundle) it2.next()));
                                }
                                linkedHashMap.put(str, entryStates);
                            }
                        }
                    }
                }
                // Without a bundle, deepLinkHandled keeps its initial value. Reading the key with
                // both defaults tells a stored value apart from an absent key: a stored true makes
                // z2 true, and a stored false gives false from both reads.
                if (bundle != null) {
                    boolean z2 = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    // only a stored flag counts; a missing key falls back to false
                    if (z2 || !bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        bool = z2;
                    }
                    navigationHelper.deepLinkHandled = bool != null ? bool.booleanValue() : false;
                }
                return navigationHelper;
        }
    }
}
