/*
 * Builds the application-wide objects for the Hilt singleton component. Each
 * SingletonServiceProvider is fixed to one binding index, and its get() constructs that binding's
 * object from scratch, taking shared pieces such as the application context, the Json instance,
 * the coroutine scope and the call factory from the component. ProviderFactory wraps each provider
 * in DoubleCheck, so the first get() builds the object and later calls on that wrapper reuse it.
 * Indices 3, 12, 13 and 15 return WorkerFactory instances that keep this provider and reach the
 * component through it only when a worker is requested.
 */
package com.fenrorio.itheory

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Trace
import app.campaign.CampaignHttpClient
import com.fenrorio.itheory.core.database.content.ContentDatabase
import com.fenrorio.itheory.core.database.local.LocalDatabase
import com.fenrorio.itheory.core.network.retrofit.RetrofitStatisticClient
import com.fenrorio.itheory.core.network.retrofit.StatisticApiFactory
import com.fenrorio.itheory.notifications.database.NotificationDatabase
import com.google.android.gms.internal.play_billing.q1_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfigRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.flow2.BillingRepository
import app.database.migration.PrepackagedDatabaseCallback as ContentImportCallback
import di.DispatcherModule
import app.notification.NotificationManager2
import helper.FormatHelper
import app.callback.EmptyReporter
import scoped.ScopedRepository
import app.billing.ui.ScreenConfig
import app.di2.SearchDatabaseProvider as ServicesModule
import store.StoreSerializer
import app.ui3.ThunkFunction0 as ValueSupplier
import app.db.tasks.FontConfigProvider
import qc.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.ClassDiscriminatorMode
import coil.decode.SvgDecoder.Factory

/**
 * Holds only the component and the index, and the index is never changed, so a given provider
 * always takes the same branch of get().
 */
class SingletonServiceProvider(
    val component: DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl,
    val serviceIndex: Int,
) : Provider<Any> {

    // The component under the name the worker factories read.
    @JvmField val singletonComponent = component

    /**
     * An index outside 0 to 25 ends in an AssertionError that carries the index. Branches that
     * pass their result through checkNotNullFromProvides fail the call instead of handing a null
     * to a consumer.
     */
    override fun get(): Any {
        return when (serviceIndex) {
            0 -> {
                // DoubleCheck.lazy puts off creating the call factory until it is first needed,
                // then reuses that one instance.
                val lazy = DoubleCheck.lazy(component.callFactoryProvider)
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                // Begin and end must stay paired; the finally below ends the section even when
                // building the loader throws.
                Trace.beginSection(r9.a_2.K("NiaImageLoader"))
                val imageLoader = try {
                    val builder = E0.X1_2(context, 2)
                    // The lazy call factory is passed on wrapped in a ValueSupplier, so it is
                    // still not resolved at this point.
                    builder.f = N4.f_2.M(ValueSupplier(lazy, 7))
                    val list = ArrayList<Any>()
                    val list1 = ArrayList<Any>()
                    val list2 = ArrayList<Any>()
                    val list3 = ArrayList<Any>()
                    val list4 = ArrayList<Any>()
                    // Of the five lists given to S4.c_2, only the last is filled, holding Coil's
                    // SVG decoder factory; the other four go in empty.
                    list4.add(Factory())
                    builder.g = S4.c_2(
                        f7.a_2.J(list),
                        f7.a_2.J(list1),
                        f7.a_2.J(list2),
                        f7.a_2.J(list3),
                        f7.a_2.J(list4),
                    )
                    val options = builder.i as g5.j
                    // The options are copied field by field with only the third field set to
                    // false; the cast above throws ClassCastException if builder.i holds another
                    // type.
                    builder.i = g5.j(options.a, options.b, false, options.d, options.e)
                    // The value of builder.d() is the value of the try expression and so becomes
                    // the provided image loader.
                    builder.d()
                } finally {
                    Trace.endSection()
                }
                Preconditions.checkNotNullFromProvides(imageLoader)
            }

            1 -> ServicesModule.provideStatisticHttpClient()

            2 -> {
                val dispatcher = Preconditions.checkNotNullFromProvides(Yb.I_2.a)
                Preconditions.checkNotNullFromProvides(Yb.A_2.b(q1_2.W(Yb.A_2.d(), dispatcher)))
            }

            // Binding 3 is the factory for DatabaseSyncWorker, because WorkerFactory's index 0
            // builds that worker; bindings 12, 13 and 15 map to SyncWorker, TrainingAlertWorker
            // and TrophyWorker the same way.
            3 -> WorkerFactory(this, 0)

            4 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                Preconditions.checkNotNullFromProvides(
                    Wa.a_2.n(context, LocalDatabase::class.java, "local.db").b() as LocalDatabase
                )
            }

            5 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                val builder = Wa.a_2.n(context, ContentDatabase::class.java, "content_import.db")
                // Lists the top-level asset folder; a null result is handled like a missing asset
                // and takes the else branch.
                val assets = context.assets.list("")
                val contentDatabase: ContentDatabase
                if (assets != null && Ab.n_2.P(assets, "content_import.db")) {
                    val logger = Vc.c_2.a
                    logger.a("Content Database found in assets")
                    // The file is checked before opening because openOrCreateDatabase would
                    // otherwise create an empty database, whose version reads 0.
                    if (context.getDatabasePath("content_import.db").exists()) {
                        logger.a("Content Database found on disk")
                        var database: SQLiteDatabase? = null
                        // A failed open yields -1, and the finally closes the handle on every
                        // path, so the builder below does not meet a connection still held from
                        // this check.
                        val version = try {
                            database = context.openOrCreateDatabase("content_import.db", 0, null)
                            database.version
                        } catch (e: SQLiteException) {
                            Vc.c_2.a.c("Error opening database: content_import.db", e)
                            -1
                        } finally {
                            database?.close()
                        }
                        // A copy on disk with another version than the bundled asset is deleted
                        if (version > 0 && version != 31) {
                            val versionLogger = Vc.c_2.a
                            versionLogger.a(
                                w.n_2.b("Database version mismatch!!! openedVersion: ", version, " assetVersion: 31")
                            )
                            val databasePath = context.getDatabasePath("content_import.db")
                            // The Context call and a direct File.delete both run, and each outcome
                            // is logged separately.
                            val deleteDatabase = context.deleteDatabase("content_import.db")
                            val delete = databasePath.delete()
                            versionLogger.a(
                                "Database " + databasePath.path + " deleted: " + delete + " deleted2: " + deleteDatabase
                            )
                        } else {
                            Vc.c_2.a.a("Database version match, do nothing.")
                        }
                    } else {
                        logger.a("Content Database not found on disk")
                    }
                    // The callback and the name in builder.s are set only on this path; when the
                    // asset is missing the database is built with neither.
                    builder.e = ContentImportCallback()
                    builder.s = "content_import.db"
                    builder.m = false
                    builder.n = true
                    contentDatabase = builder.b() as ContentDatabase
                } else {
                    Vc.c_2.a.c("No Database found in assets!!!")
                    // m and n get the same values on both paths, and binding 16 sets them the same
                    // way.
                    builder.m = false
                    builder.n = true
                    contentDatabase = builder.b() as ContentDatabase
                }
                Preconditions.checkNotNullFromProvides(contentDatabase)
            }

            6 -> {
                val json = component.jsonProvider.get() as Json
                // Shares the component's Json with binding 23 and receives the call factory
                // lazily, so creating this factory does not create the call factory.
                StatisticApiFactory(json, DoubleCheck.lazy(component.callFactoryProvider))
            }

            7 -> {
                // Copy of the default JSON configuration with the second flag switched on
                val from = Json.Default
                // The checks below validate the values copied from Json.Default's configuration
                // before they go into the new one, throwing IllegalArgumentException at the first
                // failure.
                val configuration = from.a
                val useArrayPolymorphism = configuration.i
                val classDiscriminator = configuration.j
                val classDiscriminatorMode = configuration.o
                // Array polymorphism passes only while the discriminator is still "type" and the
                // mode is POLYMORPHIC; any other value of either throws.
                if (useArrayPolymorphism) {
                    if (classDiscriminator != "type") {
                        throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
                    }
                    if (classDiscriminatorMode != ClassDiscriminatorMode.POLYMORPHIC) {
                        throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
                    }
                }
                val prettyPrint = configuration.e
                val indent = configuration.g
                // Example: without pretty printing only the four-space indent passes; with it,
                // "\t" or two spaces pass the character loop, while "--" throws on its first
                // character.
                if (!prettyPrint) {
                    if (indent != "    ") {
                        throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                    }
                } else if (indent != "    ") {
                    for (ch in indent) {
                        if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                            throw IllegalArgumentException(
                                "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " + indent
                            )
                        }
                    }
                }
                // Every field except the second is carried over unchanged, and from.b is passed
                // along, so the new Json differs from Json.Default only in that one flag.
                val newConfiguration = qc.i_2(
                    configuration.a,
                    true,
                    configuration.c,
                    configuration.d,
                    prettyPrint,
                    configuration.f,
                    indent,
                    configuration.h,
                    useArrayPolymorphism,
                    classDiscriminator,
                    configuration.k,
                    configuration.l,
                    configuration.m,
                    configuration.n,
                    classDiscriminatorMode,
                )
                Preconditions.checkNotNullFromProvides(qc.q_2(newConfiguration, from.b))
            }

            8 -> {
                val lazy = DoubleCheck.lazy(component.callFactoryProvider)
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                // Takes the call factory lazily, as bindings 0 and 6 do, together with the
                // application context.
                RetrofitStatisticClient(lazy, context)
            }

            9 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                val ioDispatcher = DispatcherModule.ioDispatcher()
                // The shared scope comes from the component's coroutine scope provider, so that
                // binding is resolved before the store is built.
                val scope = component.coroutineScopeProvider.get() as CoroutineScope
                val serializer = StoreSerializer(22)
                val emptyList = Ab.v_2.b
                val storeScope = Yb.A_2.b(scope.B().N(ioDispatcher))
                val fileSupplier = ValueSupplier(context, 4)
                val storage = app.prefs.flow.U_2(serializer, fileSupplier)
                val fontConfigProvider = FontConfigProvider(26)
                val migrations = Ab.o_2.H(t2.e_2(emptyList, null))
                // The null check fails the call if P_2 returns null, before any consumer receives
                // the store.
                Preconditions.checkNotNullFromProvides(app.prefs.flow.P_2(storage, migrations, fontConfigProvider, storeScope))
            }

            10 -> ServicesModule.provideFirebaseAnalytics()

            11 -> PlatformAlarmWorkerFactory(this)

            12 -> WorkerFactory(this, 1)

            13 -> WorkerFactory(this, 2)

            14 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                // zipSettings() is called here and again for the FormatHelper, so the manager and
                // its helper each get their own call's result.
                val zipSettings = component.zipSettings()
                val helperContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                val formatHelper = FormatHelper(helperContext, component.zipSettings())
                NotificationManager2(context, zipSettings, formatHelper)
            }

            15 -> WorkerFactory(this, 3)

            16 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                val builder = Wa.a_2.n(context, NotificationDatabase::class.java, "notification.db")
                builder.m = false
                builder.n = true
                // Built like the local database but with the m and n settings also used for the
                // content database, and with no asset or callback.
                Preconditions.checkNotNullFromProvides(builder.b() as NotificationDatabase)
            }

            17 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                Preconditions.checkNotNullFromProvides(BillingRepository(ScreenConfig(context)))
            }

            18 -> EmptyReporter()

            // The cast throws ClassCastException if the remote config provider yields anything but
            // a FirebaseRemoteConfig.
            19 -> RemoteConfigRepository(component.remoteConfigProvider.get() as FirebaseRemoteConfig)

            20 -> ServicesModule.provideRemoteConfig()

            21 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                val scope = component.coroutineScopeProvider.get() as CoroutineScope
                ScopedRepository(context, scope, DispatcherModule.ioDispatcher())
            }

            22 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                // Locking on the P9.b_2 class lets concurrent first calls create P9.b_2.a only
                // once; later calls skip the creation and return the stored value.
                val factory = synchronized(P9.b_2::class.java) {
                    if (P9.b_2.a == null) {
                        val applicationContext = context.applicationContext
                        // Falls back to the given context only when applicationContext is null.
                        val baseContext = applicationContext ?: context
                        P9.b_2.a = P9.f_2(E7.i_2(baseContext, false, false))
                    }
                    P9.b_2.a
                }
                // The result of factory.b.zza() must be a P9.e_2; any other type throws
                // ClassCastException before the null check runs.
                val manager = factory.b.zza() as P9.e_2
                Preconditions.checkNotNullFromProvides(manager)
            }

            // Uses the same Json instance as binding 6.
            23 -> CampaignHttpClient(component.jsonProvider.get() as Json)

            24 -> ServicesModule.provideSearchDatabase(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            )

            25 -> ServicesModule.provideNetworkDataSource()

            else -> throw AssertionError(serviceIndex)
        }
    }
}

/**
 * Dagger's factory form of the singleton bindings: the provider of binding [serviceIndex] of
 * [component], built once behind DoubleCheck as a scoped binding is.
 */
object ProviderFactory {
    /**
     * Each call wraps a new provider in its own DoubleCheck, so caching is per returned provider:
     * two calls with the same index give two separately cached objects.
     */
    @JvmStatic
    fun create(
        component: DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl,
        serviceIndex: Int,
    ): Provider<Any> = DoubleCheck.provider(SingletonServiceProvider(component, serviceIndex))
}
