/*
 * Builds the app module's singletons for Koin. Each factory holds one kind byte, and when Koin
 * invokes it with a scope, it builds or resolves the matching object from that scope. Holders that
 * keep per-user data are registered as logout callbacks on the AuthSessionManager, so the session
 * can reset them.
 */
package unnamed

import android.content.Context
import id.evnovik.mobile.shared.api.ApiSessionStorage
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The app's device details; nothing reads them yet. */
class DeviceInfoProvider

/**
 * The constructors of the app module's singletons, chosen by the byte that FunctionDispatcher kind
 * 13 pairs with each class. Holders that sign-out must reset are registered with the session.
 */
class DefinitionFactory(private val kind: Byte) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Resolved for every kind, so a Context binding (see DefinitionHelper.androidContext) must
        // exist before any definition runs.
        val context: Context = scope.get(Context::class)
        return when (kind.toInt()) {
            0 -> TokenStore(context)
            1 -> DeviceInfoProvider()
            2 -> EvnoVikApiClient(baseUrl = AppSettings.apiBaseUrl, sessionStorage = scope.get(ApiSessionStorage::class))
            3 -> AuthSessionManager(scope.get(EvnoVikApiClient::class), scope.get(ApiSessionStorage::class), scope.get(AppPreferences::class))
            4 -> resetOnSignOut(scope, ProfileMotorcycleRepository(scope.get(EvnoVikApiClient::class), session(scope)))
            // Kinds 5 and 15 return whatever is already bound to the interface instead of building
            // a new object.
            5 -> scope.get(ProfileRepository::class)
            6 -> CatalogRepositoryImpl(scope.get(EvnoVikApiClient::class))
            7 -> resetOnSignOut(scope, MaintenanceViewModel(scope.get(EvnoVikApiClient::class), session(scope)))
            9 -> AppPreferences(context)
            10 -> resetOnSignOut(scope, NotificationRepositoryImpl(scope.get(EvnoVikApiClient::class), session(scope)))
            13 -> ImageUploader(scope.get(EvnoVikApiClient::class), session(scope), context.contentResolver)
            15 -> scope.get(CatalogRepository::class)
            // Kinds 8, 11, 12 and 14, and any kind not listed, get empty implementations that only
            // have the interfaces' own members.
            8 -> object : FavoriteRepository {}
            11 -> object : OrderRepository {}
            12 -> object : PaymentRepository {}
            14 -> object : LocationRepository {}
            else -> object : ReviewRepository {}
        }
    }

    /**
     * The AuthRepository binding must be an AuthSessionManager; any other type fails this cast.
     */
    private fun session(scope: Scope) = scope.get<AuthRepository>(AuthRepository::class) as AuthSessionManager

    private fun <T : MaintenanceStateHolder> resetOnSignOut(scope: Scope, holder: T): T {
        session(scope).registerLogoutCallback(holder)
        return holder
    }
}
