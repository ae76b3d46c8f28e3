/*
 * Packs many small, unrelated actions into one Action class, choosing among them by a byte kind
 * fixed at construction. invoke switches on that kind, casts the input to the type the chosen
 * branch expects and returns a value, often Unit.INSTANCE. The branches cover Compose tasks
 * (semantics flags, composition-local lookups, disposal), a Koin module setup that declares
 * seventeen singletons, and plain accessors such as text lengths. Several kinds share a branch,
 * and kinds with no case of their own fall to the default branch. An instance holds only its kind,
 * so calls may come in any order and from many callers.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidComposeView;

import id.evnovik.mobile.shared.api.ApiSessionStorage;
import id.evnovik.mobile.shared.api.EvnoVikApiClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.DisposableHandle;

public final class FunctionDispatcher implements Action {
    /**
     * Picks the branch invoke runs; it never changes after construction, so one instance always
     * performs the same action.
     */
    public final byte kind;

    public FunctionDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts input to its own type, so passing the wrong type for this kind throws
     * ClassCastException before any work is done.
     */
    @Override
    public final Object invoke(Object input) {
        byte k = this.kind;
        Object result = null;
        switch (k) {
            case 0: {
                MeasureState ms = (MeasureState) input;
                // True for a null MeasureState or any status other than 2, so only a non-null
                // state with status 2 yields false.
                return ms == null || ms.status != 2;
            }
            case 1: {
                Context ctx = (Context) input;
                ctx.getClass();
                // getClass is called for its null check, so a null Context throws. A
                // ContextWrapper yields its base context and any other Context yields null, since
                // result is never assigned.
                return ctx instanceof ContextWrapper ? ((ContextWrapper) ctx).getBaseContext() : result;
            }
            case 2: {
                LineInput ln = (LineInput) input;
                Class c = AndroidComposeView.N0;
                // The input is only cast and the static field is only read; this kind returns
                // Boolean.TRUE whatever it is given.
                return Boolean.TRUE;
            }
            case 3: {
                MappableValue m = (MappableValue) input;
                // Kinds 3 and 6 run the same code and hand the value to ValueMapper.map.
                return ValueMapper.map(m);
            }
            case 4:
                // Returns the input unchanged; the cast only checks its type.
                return (PassThroughValue) input;
            case 5: {
                ComposeContext cc = (ComposeContext) input;
                ContextKey key = ContextKeys.observed;
                cc.getClass();
                ComposeContext c = cc;
                // The observed key is consumed first and its value dropped; the result comes from
                // the context key, whose Context supplies the Resources returned.
                c.consume(key);
                return ((Context) c.consume(ContextKeys.context)).getResources();
            }
            case 6: {
                MappableValue m = (MappableValue) input;
                return ValueMapper.map(m);
            }
            case 7: {
                SemanticsPropertyReceiver sc = (SemanticsPropertyReceiver) input;
                SemanticsKey[] keys = SemanticsKeys.properties;
                // Kinds 7 and 9 differ only in the key they set: IsTraversalGroup here and InvisibleToUser there.
                sc.set(SemanticsProperties.IsTraversalGroup, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8:
            case 10: {
                // Input must be a non-null Long, because unboxing null throws. Both kinds return
                // Unit.INSTANCE whatever the number.
                long ms = ((Long) input).longValue();
                return Unit.INSTANCE;
            }
            case 9: {
                SemanticsPropertyReceiver sc = (SemanticsPropertyReceiver) input;
                SemanticsKey[] keys = SemanticsKeys.properties;
                sc.set(SemanticsProperties.InvisibleToUser, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11:
            case 25:
            case 26: {
                NoOpInput p = (NoOpInput) input;
                // Kinds 11, 25 and 26 only type-check the input and return Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 12: {
                Bean b = (Bean) input;
                // Returns false only for an ExcludedBean; any other Bean, and null, which fails
                // instanceof, give true.
                return !(b instanceof ExcludedBean);
            }
            case 13: {
                // Declares seventeen singletons in the given Koin module, one per repository or
                // service type. Each one follows the same four steps: build a DefinitionFactory,
                // wrap it in a Singleton BeanDefinition on the root scope qualifier with no
                // qualifier and no secondary types, pass it to DefinitionHelper.createSingle with
                // the module, then mark it for eager creation if the module asks for that.
                org.koin.core.module.Module module = (org.koin.core.module.Module) input;
                module.getClass();
                // Each definition gets its own byte, and the seventeen blocks use the bytes 0 to
                // 16 once each; this first block uses 9, so bytes do not follow the order of
                // declaration.
                DefinitionFactory preferencesDefinition = new DefinitionFactory((byte) 9);
                ScopeRegistry.Companion companion = ScopeRegistry.Companion;
                StringQualifier preferencesQualifier = companion.getRootScopeQualifier();
                Kind singleton = Kind.Singleton;
                List secondaryTypes;
                // secondaryTypes is set to an empty list inside this first call and the same list
                // is passed to every later definition.
                SingleInstanceFactory preferencesFactory = DefinitionHelper.createSingle(new BeanDefinition<>(preferencesQualifier,
                        Reflection.getOrCreateKotlinClass(AppPreferences.class), null, preferencesDefinition, singleton, secondaryTypes = CollectionsKt.emptyList(), null), module);
                // Koin creates a factory eagerly at start only if it has been prepared here, so a
                // module built with createdAtStart gets all seventeen singletons created at start,
                // not on first use.
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(preferencesFactory);
                }
                // The KoinDefinition is built and dropped; it is not needed for the registration.
                new KoinDefinition<>(module, preferencesFactory);
                DefinitionFactory sessionStorageDefinition = new DefinitionFactory((byte) 0);
                StringQualifier sessionStorageQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory sessionStorageFactory = DefinitionHelper.createSingle(new BeanDefinition<>(sessionStorageQualifier,
                        Reflection.getOrCreateKotlinClass(ApiSessionStorage.class), null, sessionStorageDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(sessionStorageFactory);
                }
                new KoinDefinition<>(module, sessionStorageFactory);
                DefinitionFactory deviceInfoDefinition = new DefinitionFactory((byte) 1);
                StringQualifier deviceInfoQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory deviceInfoFactory = DefinitionHelper.createSingle(new BeanDefinition<>(deviceInfoQualifier,
                        Reflection.getOrCreateKotlinClass(DeviceInfoProvider.class), null, deviceInfoDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(deviceInfoFactory);
                }
                new KoinDefinition<>(module, deviceInfoFactory);
                DefinitionFactory apiClientDefinition = new DefinitionFactory((byte) 2);
                StringQualifier apiClientQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory apiClientFactory = DefinitionHelper.createSingle(new BeanDefinition<>(apiClientQualifier,
                        Reflection.getOrCreateKotlinClass(EvnoVikApiClient.class), null, apiClientDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(apiClientFactory);
                }
                new KoinDefinition<>(module, apiClientFactory);
                DefinitionFactory authDefinition = new DefinitionFactory((byte) 3);
                StringQualifier authQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory authFactory = DefinitionHelper.createSingle(new BeanDefinition<>(authQualifier,
                        Reflection.getOrCreateKotlinClass(AuthRepository.class), null, authDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(authFactory);
                }
                new KoinDefinition<>(module, authFactory);
                DefinitionFactory profileDefinition = new DefinitionFactory((byte) 4);
                StringQualifier profileQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory profileFactory = DefinitionHelper.createSingle(new BeanDefinition<>(profileQualifier,
                        Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, profileDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(profileFactory);
                }
                new KoinDefinition<>(module, profileFactory);
                DefinitionFactory vehicleDefinition = new DefinitionFactory((byte) 5);
                StringQualifier vehicleQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory vehicleFactory = DefinitionHelper.createSingle(new BeanDefinition<>(vehicleQualifier,
                        Reflection.getOrCreateKotlinClass(VehicleRepository.class), null, vehicleDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(vehicleFactory);
                }
                new KoinDefinition<>(module, vehicleFactory);
                DefinitionFactory catalogDefinition = new DefinitionFactory((byte) 6);
                StringQualifier catalogQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory catalogFactory = DefinitionHelper.createSingle(new BeanDefinition<>(catalogQualifier,
                        Reflection.getOrCreateKotlinClass(CatalogRepository.class), null, catalogDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(catalogFactory);
                }
                new KoinDefinition<>(module, catalogFactory);
                DefinitionFactory listingDefinition = new DefinitionFactory((byte) 7);
                StringQualifier listingQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory listingFactory = DefinitionHelper.createSingle(new BeanDefinition<>(listingQualifier,
                        Reflection.getOrCreateKotlinClass(ListingRepository.class), null, listingDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(listingFactory);
                }
                new KoinDefinition<>(module, listingFactory);
                DefinitionFactory favoriteDefinition = new DefinitionFactory((byte) 8);
                StringQualifier favoriteQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory favoriteFactory = DefinitionHelper.createSingle(new BeanDefinition<>(favoriteQualifier,
                        Reflection.getOrCreateKotlinClass(FavoriteRepository.class), null, favoriteDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(favoriteFactory);
                }
                new KoinDefinition<>(module, favoriteFactory);
                // Byte 9 was already used for the first block, so the sequence goes on at 10 here.
                DefinitionFactory notificationDefinition = new DefinitionFactory((byte) 10);
                StringQualifier notificationQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory notificationFactory = DefinitionHelper.createSingle(new BeanDefinition<>(notificationQualifier,
                        Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, notificationDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(notificationFactory);
                }
                new KoinDefinition<>(module, notificationFactory);
                DefinitionFactory orderDefinition = new DefinitionFactory((byte) 11);
                StringQualifier orderQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory orderFactory = DefinitionHelper.createSingle(new BeanDefinition<>(orderQualifier,
                        Reflection.getOrCreateKotlinClass(OrderRepository.class), null, orderDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(orderFactory);
                }
                new KoinDefinition<>(module, orderFactory);
                DefinitionFactory paymentDefinition = new DefinitionFactory((byte) 12);
                StringQualifier paymentQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory paymentFactory = DefinitionHelper.createSingle(new BeanDefinition<>(paymentQualifier,
                        Reflection.getOrCreateKotlinClass(PaymentRepository.class), null, paymentDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(paymentFactory);
                }
                new KoinDefinition<>(module, paymentFactory);
                DefinitionFactory uploadDefinition = new DefinitionFactory((byte) 13);
                StringQualifier uploadQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory uploadFactory = DefinitionHelper.createSingle(new BeanDefinition<>(uploadQualifier,
                        Reflection.getOrCreateKotlinClass(UploadRepository.class), null, uploadDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(uploadFactory);
                }
                new KoinDefinition<>(module, uploadFactory);
                DefinitionFactory locationDefinition = new DefinitionFactory((byte) 14);
                StringQualifier locationQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory locationFactory = DefinitionHelper.createSingle(new BeanDefinition<>(locationQualifier,
                        Reflection.getOrCreateKotlinClass(LocationRepository.class), null, locationDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(locationFactory);
                }
                new KoinDefinition<>(module, locationFactory);
                DefinitionFactory searchDefinition = new DefinitionFactory((byte) 15);
                StringQualifier searchQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory searchFactory = DefinitionHelper.createSingle(new BeanDefinition<>(searchQualifier,
                        Reflection.getOrCreateKotlinClass(SearchRepository.class), null, searchDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(searchFactory);
                }
                new KoinDefinition<>(module, searchFactory);
                DefinitionFactory reviewDefinition = new DefinitionFactory((byte) 16);
                StringQualifier reviewQualifier = companion.getRootScopeQualifier();
                SingleInstanceFactory reviewFactory = DefinitionHelper.createSingle(new BeanDefinition<>(reviewQualifier,
                        Reflection.getOrCreateKotlinClass(ReviewRepository.class), null, reviewDefinition, singleton, secondaryTypes, null), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(reviewFactory);
                }
                new KoinDefinition<>(module, reviewFactory);
                // The return value is Unit.INSTANCE; the work is the module being filled in.
                return Unit.INSTANCE;
            }
            case 14: {
                CharSequence cs = (CharSequence) input;
                cs.getClass();
                // A null input throws at getClass, so a null length is never returned.
                return cs.length();
            }
            case 15: {
                Tracker t = (Tracker) input;
                // An identity pass-through that only checks the type.
                return t;
            }
            case 16: {
                Owner o = (Owner) input;
                o.getClass();
                // Forces a null Owner to throw before DisposableEffects.start is reached.
                DisposableEffects.start(o);
                return Unit.INSTANCE;
            }
            case 17: {
                Owner o = (Owner) input;
                // Unlike kind 16, which starts effects, this kind disposes the Owner.
                o.dispose();
                return Unit.INSTANCE;
            }
            case 18: {
                DataWriter c = (DataWriter) input;
                // The upper 32 bits of c.size().asLong() become the int stored under sizeKey, so a
                // packed value 0x0000000A00000014 stores 10. offsetKey is always reset to 0.
                c.put(Builders.sizeKey, (int) (c.size().asLong() >> 32));
                c.put(Builders.offsetKey, 0.0F);
                return Unit.INSTANCE;
            }
            case 19:
            case 20: {
                Holder h = (Holder) input;
                // Kinds 19 and 20 only type-check the input.
                return Unit.INSTANCE;
            }
            case 21: {
                Long l = (Long) input;
                // Unboxing makes a null input throw NullPointerException; a non-null Long is
                // returned as the same object.
                l.longValue();
                return l;
            }
            case 22: {
                KClass q = (KClass) input;
                // Koin's getFullName gives the class name used for the KClass.
                return KClassExtKt.getFullName(q);
            }
            case 23: {
                Builder b = (Builder) input;
                b.getClass();
                // Stores two handlers, one under each of two keys, on the builder; the
                // Unit.INSTANCE returned carries no data.
                b.put(Flags.key, new SuspendHandler(3, null));
                b.put(Flags2.key, new SuspendCallback(2, null, (byte) 0));
                return Unit.INSTANCE;
            }
            case 24: {
                DisposableHandle d = (DisposableHandle) input;
                // Releases the handle and returns Unit.INSTANCE.
                d.dispose();
                return Unit.INSTANCE;
            }
            case 27: {
                ComposeContext cc = (ComposeContext) input;
                ContextKey key = ContextKeys.context;
                cc.getClass();
                ComposeContext c = cc;
                // TV devices get their own defaults
                if (((Context) c.consume(key)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return TvDefaults.VALUE;
                }
                // Any device without the leanback feature gets StandardDefaults.VALUE; INSTANCE is
                // only touched.
                DefaultsProvider.INSTANCE.getClass();
                return StandardDefaults.VALUE;
            }
            case 28: {
                SemanticsPropertyReceiver sc = (SemanticsPropertyReceiver) input;
                // Delegates to SemanticsKeys.assign with 0.
                SemanticsKeys.assign(sc, 0);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind not listed above, including negative bytes and those past 28, lands
                // here and needs a non-null Wrapper, whose text length is returned.
                Wrapper w = (Wrapper) input;
                w.getClass();
                return w.text.length();
            }
        }
    }
}
