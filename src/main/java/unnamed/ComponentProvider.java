/*
 * Supplies one of three values, chosen by kind. Kind 0 gives a component graph passed to a
 * provider, kind 1 gives a StorageProvider for a context and a name, and any other kind gives a
 * data-collection state read from preferences and manifest meta-data. The constructor stores two
 * untyped operands whose meaning depends on kind, and get casts them on every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class ComponentProvider implements ValueSupplier {
    public final byte kind;
    /**
     * For kind 0, first is the owning ComponentRegistry and second is the ComponentSetup. For kind
     * 1 they are the Context and the name. Otherwise they are the AppContext and the Context.
     */
    public final Object first;
    public final Object second;

    public ComponentProvider(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 0:
                Provider provider = ((ComponentSetup) obj).provider;
                ComponentGraph componentGraph = new ComponentGraph();
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = new HashSet();
                HashSet hashSet3 = new HashSet();
                HashSet hashSet4 = new HashSet();
                HashSet hashSet5 = new HashSet();
                // Sorts each entry's dependency by isLazy and mode. Non-lazy entries go to deps,
                // or to optionalDeps when mode is 2. Lazy entries go to provides, or to
                // optionalProvides when mode is 2.
                Iterator it2 = ((ComponentSetup) obj).entries.iterator();
                while (it2.hasNext()) {
                    ComponentEntry componentEntry = (ComponentEntry) it2.next();
                    int i = componentEntry.isLazy ? 1 : 0;
                    byte b2 = componentEntry.mode;
                    Dependency dependency = componentEntry.type;
                    if (i != 0) {
                        if (i == 2) {
                            hashSet3.add(dependency);
                        } else if (b2 == 2) {
                            hashSet5.add(dependency);
                        } else {
                            hashSet2.add(dependency);
                        }
                    } else if (b2 == 2) {
                        hashSet4.add(dependency);
                    } else {
                        hashSet.add(dependency);
                    }
                }
                // A setup with any collectors also depends on DataCollector.
                if (!((ComponentSetup) obj).collectors.isEmpty()) {
                    hashSet.add(Dependency.of(DataCollector.class));
                }
                // The sets are wrapped as unmodifiable before the graph reaches the provider.
                componentGraph.deps = Collections.unmodifiableSet(hashSet);
                componentGraph.provides = Collections.unmodifiableSet(hashSet2);
                Collections.unmodifiableSet(hashSet3);
                componentGraph.optionalDeps = Collections.unmodifiableSet(hashSet4);
                componentGraph.optionalProvides = Collections.unmodifiableSet(hashSet5);
                componentGraph.owner = (ComponentRegistry) obj2;
                return provider.provide(componentGraph);
            case 1:
                return new StorageProvider((Context) obj2, (String) obj);
            default:
                AppContext appContext = (AppContext) obj2;
                Context context = (Context) obj;
                String name = appContext.getName();
                DataCollector dataCollector = (DataCollector) appContext.components.get(DataCollector.class);
                CollectionState collectionState = new CollectionState();
                // Uses device-protected storage, so the flag can be read before the user unlocks
                // the device. The preference file name ends with the app name.
                Context contextCreateDeviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                SharedPreferences sharedPreferences = contextCreateDeviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(name), 0);
                // Resolution order: a stored preference wins, then the manifest meta-data entry
                // with the same key, then true. For example, no preference and meta-data false
                // gives false.
                boolean zContains = sharedPreferences.contains("firebase_data_collection_default_enabled");
                boolean z = true;
                if (zContains) {
                    z = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = contextCreateDeviceProtectedStorageContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA, which makes metaData
                            // available.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(contextCreateDeviceProtectedStorageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                                    z = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                }
                // If the package lookup fails, the flag keeps its default of true.
                collectionState.enabled = z;
                return collectionState;
        }
    }
}
