/*
 * Lets Java code register Koin singletons. createSingle wraps a BeanDefinition in a
 * SingleInstanceFactory and indexes it under its primary type. androidContext uses createSingle to
 * bind the given Context in the root scope, and also the Application when the context is one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * What Koin's inline `single { }` and koin-android's `androidContext()` do, for Java callers.
 */
public final class DefinitionHelper {
    private DefinitionHelper() {
    }

    /** Wraps the definition in a singleton factory and indexes it in the module. */
    public static <T> SingleInstanceFactory<T> createSingle(BeanDefinition<T> definition, Module module) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        // Indexing maps the factory under the definition's primary type in the module, which is
        // how a later get for that type finds it.
        module.indexPrimaryType(factory);
        return factory;
    }

    /** Registers the app's Context, and the Application when it is one, as root singletons. */
    public static Unit androidContext(Context context, Module module) {
        createSingle(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Context.class),
                null, (scope, parameters) -> context, Kind.Singleton, Collections.emptyList(), null), module);
        // Both definitions return the same object, so get(Context) and get(Application) resolve to
        // one instance.
        if (context instanceof Application) {
            createSingle(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Application.class),
                    null, (scope, parameters) -> (Application) context, Kind.Singleton, Collections.emptyList(), null), module);
        }
        return Unit.INSTANCE;
    }
}
