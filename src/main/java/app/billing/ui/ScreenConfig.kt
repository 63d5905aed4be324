/*
 * Gathers several unrelated jobs behind six untyped fields whose meaning depends on which
 * constructor built the instance: frame-metrics tracking for a view, test-progress simulation over
 * a repository, a database holder, Play Billing subscription queries, tint tables for AppCompat
 * drawables, and action-mode menu callbacks. Each instance method casts those fields to the types
 * one constructor stored, so it only works on an instance built by that constructor; otherwise the
 * cast throws ClassCastException. In the billing path, the constructor creates the client and two
 * mutexes. loadProductDetails waits on the gate mutex, builds subscription products from the
 * configured header values and hands them to queryDetails. queryDetails caches the result under
 * the second mutex.
 */
package app.billing.ui

import C9.r4_2
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.ActionMode
import android.view.Choreographer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.R
import androidx.metrics.performance.JankStats
import app.billing.PurchaseUpdateListener
import app.checkout.ScopeProvider
import app.config.SettingsProxy
import app.connection.ConnectionListener
import logging.AppLog
import app.model.AnswerPair
import app.model.ContentMode
import app.model.FusedTest
import app.model.TestQuestion
import app.progress.FloatStepLambda
import app.query.QueryOptions
import app.runtime2.ProgressTracker
import app.slider.SemanticsValueLambda
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import database.LocalRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import o.J0_2
import o.O0_2
import o.s_2
import repository.LocalRepository
import java.lang.ref.WeakReference
import androidx.metrics.performance.PerformanceMetricsState.Holder
import androidx.sqlite.db.SupportSQLiteDatabase

open class ScreenConfig {
    /**
     * Holds a WeakReference to the tracked view, a ProgressTracker, a SupportSQLiteDatabase, a
     * CoroutineScope or a drawable id array, depending on the constructor. The five fields below
     * vary the same way, and the action-mode methods expect four of them to hold Function0
     * callbacks or null.
     */
    @JvmField
    val local: Any?

    @JvmField
    var metricsState: Any?

    @JvmField
    var state: Any?

    @JvmField
    var mutex: Any?

    @JvmField
    var stateListener: Any?

    @JvmField
    var jankListener: Any?

    companion object {
        @JvmField
        var unsetTimestamp: Long = -1L

        // Adds the item for slot i in group 0, taking its id, order and title from MenuIds. Action
        // flag 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
        @JvmStatic
        fun addMenuItem(i: Int, menu: Menu) {
            menu.add(0, MenuIds.itemId(i), MenuIds.order(i), MenuIds.title(i)).setShowAsAction(1)
        }

        // Syncs one slot with its callback: a present callback with a missing item adds the item,
        // and a null callback with a present item removes it. Every other case leaves the menu
        // alone, so repeated calls never add duplicates.
        @JvmStatic
        fun updateMenuItem(menu: Menu, i: Int, obj: Function0<*>?) {
            if (obj != null && menu.findItem(MenuIds.itemId(i)) == null) {
                addMenuItem(i, menu)
            } else if (obj == null && menu.findItem(MenuIds.itemId(i)) != null) {
                menu.removeItem(MenuIds.itemId(i))
            }
        }

        // Linear scan that returns true on the first match and false for an empty array.
        @JvmStatic
        fun containsId(i: Int, ids: IntArray): Boolean {
            for (id in ids) {
                if (id == i) {
                    return true
                }
            }
            return false
        }

        // Index k of the states array pairs with index k of colors, and ColorStateList returns the
        // color of the first state set that matches, so the two arrays must keep the same order.
        // Entry 0 comes from colorButtonNormal, entries 1 and 2 mix colorControlHighlight with i,
        // and entry 3 is i unchanged.
        @JvmStatic
        fun createColorStateList(
            context: Context,
            i: Int,
        ): ColorStateList {
            val colors = IntArray(4)
            val highlightColor: Int = O0_2.c(context, R.attr.colorControlHighlight)
            colors[0] = O0_2.b(context, R.attr.colorButtonNormal)
            // Slots 1 and 2 get the same mixed color.
            colors[1] = c2.a_2.b(highlightColor, i)
            colors[2] = c2.a_2.b(highlightColor, i)
            colors[3] = i
            val states =
                arrayOf(
                    O0_2.b,
                    O0_2.d,
                    O0_2.c,
                    O0_2.f,
                )
            return ColorStateList(states, colors)
        }

        // Builds a three-layer drawable from the full and half star icons, each forced to a square
        // whose side is the pixel size of dimension resource i.
        @JvmStatic
        fun createRatingDrawable(
            drawableLoader: J0_2,
            context: Context,
            i: Int,
        ): LayerDrawable {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(i)
            val star = drawableLoader.f(context, R.drawable.abc_star_black_48dp)
            val halfStar = drawableLoader.f(context, R.drawable.abc_star_half_black_48dp)
            val backgroundDrawable: BitmapDrawable
            val progressDrawable: BitmapDrawable
            // Reuses the loaded star when it is already a bitmap of exactly the wanted size. The
            // progress layer wraps the same Bitmap in its own BitmapDrawable, so setting its tile
            // mode does not change the background layer.
            if (star is BitmapDrawable && star.intrinsicWidth == dimensionPixelSize && star.intrinsicHeight == dimensionPixelSize) {
                backgroundDrawable = star
                progressDrawable = BitmapDrawable(backgroundDrawable.bitmap)
            } else {
                // Otherwise rasterizes the star into a new square bitmap. Both the background and
                // progress layers then share that one bitmap.
                val bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                star.draw(canvas)
                backgroundDrawable = BitmapDrawable(bitmap)
                progressDrawable = BitmapDrawable(bitmap)
            }
            // Only the progress layer repeats horizontally, so a layer wider than one star draws a
            // row of stars.
            progressDrawable.tileModeX = Shader.TileMode.REPEAT
            val secondaryDrawable: BitmapDrawable
            // Same size check and rasterizing fallback as above, applied to the half star for the
            // secondary layer.
            if (halfStar is BitmapDrawable && halfStar.intrinsicWidth == dimensionPixelSize && halfStar.intrinsicHeight == dimensionPixelSize) {
                secondaryDrawable = halfStar
            } else {
                val bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                halfStar.draw(canvas)
                secondaryDrawable = BitmapDrawable(bitmap)
            }
            val layerDrawable =
                LayerDrawable(arrayOf<Drawable>(backgroundDrawable, secondaryDrawable, progressDrawable))
            // These standard ids let a progress bar find its background, secondary progress and
            // progress layers by id rather than by index.
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        // Builds one subscription product per value of the configured headers map. Each value is
        // cast to String, so any other type throws. An empty map yields an empty product list.
        @JvmStatic
        suspend fun fetchProductDetails(screenConfig: ScreenConfig): Any? {
            val values = SettingsProxy.config.headers.values
            val arrayList = values.map { str ->
                val newBuilder = QueryProductDetailsParams.Product.newBuilder()
                newBuilder.setProductId(str as String)
                newBuilder.setProductType(BillingClient.ProductType.SUBS)
                newBuilder.build()
            }
            return screenConfig.queryDetails(arrayList)
        }

        // mutate() keeps the filter from reaching other drawables that share this one's constant
        // state. A null mode falls back to s_2.b, and the filter is obtained while holding the
        // lock on the s_2 class object.
        @JvmStatic
        fun applyColorFilter(
            drawable: Drawable,
            i: Int,
            mode: PorterDuff.Mode?,
        ) {
            val mutate = drawable.mutate()
            val tintMode: PorterDuff.Mode? = mode ?: s_2.b
            val defaultMode = s_2.b
            mutate.colorFilter = synchronized(s_2::class.java) {
                val filter: PorterDuffColorFilter = J0_2.h(i, tintMode)
                return@synchronized filter
            }
        }
    }

    /**
     * Metrics constructor: keeps the view only through a WeakReference, takes the current thread's
     * Choreographer and binds the jank listener to this instance.
     */
    constructor(jankStats: JankStats, view: View) {
        local = WeakReference(view)
        val instance = Choreographer.getInstance()
        metricsState = instance
        // Climb to the root of the view hierarchy.
        var rootView = view
        var parent = rootView.parent
        while (parent is View) {
            rootView = parent
            parent = rootView.parent
        }
        // The Holder is stored as a tag on the root view, so every view in the same hierarchy
        // shares one. The first caller creates it.
        var tag = rootView.getTag(androidx.metrics.performance.R.id.metricsStateHolder)
        if (tag == null) {
            tag = Holder()
            rootView.setTag(androidx.metrics.performance.R.id.metricsStateHolder, tag)
        }
        state = tag as Holder
        // The same list backs both the mutex field and the listener built from it.
        val list = ArrayList<Any>()
        mutex = list
        stateListener = V3.e_2(list)
        jankListener = V3.i_2(jankStats, this)
    }

    /**
     * Test-progress constructor: each screen provider fills one slot, which loadTestQuestions then
     * casts back by position.
     */
    constructor(
        progressTracker: ProgressTracker?,
        testRunnerScreen: ScopeProvider?,
        testResultScreen: ScopeProvider?,
        reviewScreen: ScopeProvider?,
        progressScreen: ScopeProvider?,
        localRepository: LocalRepository,
    ) {
        local = progressTracker
        this.metricsState = testRunnerScreen
        state = testResultScreen
        this.mutex = reviewScreen
        this.stateListener = progressScreen
        this.jankListener = localRepository
    }

    /**
     * Database constructor: only local (the database) and jankListener (default query options) are
     * set; the rest stay null.
     */
    constructor(sqliteDatabase: SupportSQLiteDatabase?) {
        val defaultOptions = QueryOptions.DEFAULT
        local = sqliteDatabase
        this.jankListener = defaultOptions
        this.metricsState = null
        state = null
        this.mutex = null
        this.stateListener = null
    }

    /**
     * Billing constructor: queries run on an IO scope whose SupervisorJob keeps one failed child
     * from cancelling the others.
     */
    constructor(context: Context) {
        val job = SupervisorJob()
        local = CoroutineScope(Dispatchers.IO + job)
        // Serializes queryDetails so concurrent callers do not both query the billing client.
        this.metricsState = Mutex()
        // Starts locked; acquireLock() waits until it is released.
        state = Mutex(true)
        // Cache of product details. An empty list means "not loaded yet", which makes queryDetails
        // query again.
        val products = emptyList<Any>()
        this.mutex = products
        this.stateListener = MutableStateFlow(products)
        val purchaseUpdateListener = PurchaseUpdateListener(this)
        val builder = BillingClient.newBuilder(context)
        builder.setListener(purchaseUpdateListener)
        // The billing builder requires pending purchases to be enabled before build().
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        val billingClient: BillingClient = builder.build()
        this.jankListener = billingClient
        // The connection starts only when billing is enabled in settings. Otherwise the client
        // stays unconnected.
        if (SettingsProxy.config.isBillingEnabled) {
            billingClient.startConnection(ConnectionListener(this))
        }
    }

    /**
     * Tint tables for getTintList, which looks up metricsState (colorControlNormal), stateListener
     * (default tint) and jankListener (checkable tint).
     */
    constructor() {
        local = intArrayOf(
            R.drawable.abc_textfield_search_default_mtrl_alpha,
            R.drawable.abc_textfield_default_mtrl_alpha,
            R.drawable.abc_ab_share_pack_mtrl_alpha
        )
        this.metricsState = intArrayOf(
            R.drawable.abc_ic_commit_search_api_mtrl_alpha,
            R.drawable.abc_seekbar_tick_mark_material,
            R.drawable.abc_ic_menu_share_mtrl_alpha,
            R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
            R.drawable.abc_ic_menu_cut_mtrl_alpha,
            R.drawable.abc_ic_menu_selectall_mtrl_alpha,
            R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        )
        state = intArrayOf(
            R.drawable.abc_textfield_activated_mtrl_alpha,
            R.drawable.abc_textfield_search_activated_mtrl_alpha,
            R.drawable.abc_cab_background_top_mtrl_alpha,
            R.drawable.abc_text_cursor_material,
            R.drawable.abc_text_select_handle_left_mtrl,
            R.drawable.abc_text_select_handle_middle_mtrl,
            R.drawable.abc_text_select_handle_right_mtrl
        )
        this.mutex = intArrayOf(
            R.drawable.abc_popup_background_mtrl_mult,
            R.drawable.abc_cab_background_internal_bg,
            R.drawable.abc_menu_hardkey_panel_mtrl_mult
        )
        this.stateListener = intArrayOf(
            R.drawable.abc_tab_indicator_material,
            R.drawable.abc_textfield_search_material
        )
        this.jankListener = intArrayOf(
            R.drawable.abc_btn_check_material,
            R.drawable.abc_btn_radio_material,
            R.drawable.abc_btn_check_material_anim,
            R.drawable.abc_btn_radio_material_anim
        )
    }

    /**
     * Creates a fresh delegator each time. setFrameListenerEnabled reuses the one tagged on the
     * view when it exists.
     */
    fun createMetricsDelegator(
        view: View,
        choreographer: Choreographer,
        list: ArrayList<Any>,
    ): V3.d_2 {
        return V3.d_2(view, choreographer, list)
    }

    /**
     * Waits until the gate mutex, created locked, has been released, then fetches. While nothing
     * has unlocked it, this call suspends.
     */
    suspend fun loadProductDetails(): Any? {
        acquireLock()
        return fetchProductDetails(this)
    }

    /**
     * Checks run in a fixed order and the first match wins. An id found in none of the checks
     * yields null, meaning no tint.
     */
    fun getTintList(context: Context, resId: Int): ColorStateList? {
        if (resId == R.drawable.abc_edit_text_material) {
            return D.e_2.a(context, R.color.abc_tint_edittext)
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return D.e_2.a(context, R.color.abc_tint_switch_track)
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColors: ColorStateList? = O0_2.d(context, R.attr.colorSwitchThumbNormal)
            // A stateful thumb list supplies the disabled color and its default color directly.
            // Otherwise both thumb colors are resolved from the theme attribute.
            if (thumbColors != null && thumbColors.isStateful) {
                states[0] = O0_2.b
                colors[0] = thumbColors.getColorForState(states[0], 0)
                states[1] = O0_2.e
                colors[1] = O0_2.c(context, R.attr.colorControlActivated)
                states[2] = O0_2.f
                colors[2] = thumbColors.defaultColor
            } else {
                states[0] = O0_2.b
                colors[0] = O0_2.b(context, R.attr.colorSwitchThumbNormal)
                states[1] = O0_2.e
                colors[1] = O0_2.c(context, R.attr.colorControlActivated)
                states[2] = O0_2.f
                colors[2] = O0_2.c(context, R.attr.colorSwitchThumbNormal)
            }
            return ColorStateList(states, colors)
        } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createColorStateList(
                context,
                O0_2.c(context, R.attr.colorButtonNormal)
            )
        } else {
            if (resId == R.drawable.abc_btn_borderless_material) {
                // Borderless buttons use 0 as their base color.
                return createColorStateList(context, 0)
            }
            if (resId == R.drawable.abc_btn_colored_material) {
                return createColorStateList(
                    context,
                    O0_2.c(context, R.attr.colorAccent)
                )
            }
            if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
                return D.e_2.a(context, R.color.abc_tint_spinner)
            }
            // Throws ClassCastException unless the no-argument constructor built this instance.
            if (containsId(resId, this.metricsState as IntArray)) {
                return O0_2.d(context, R.attr.colorControlNormal)
            }
            if (containsId(resId, this.stateListener as IntArray)) {
                return D.e_2.a(context, R.color.abc_tint_default)
            }
            if (containsId(resId, this.jankListener as IntArray)) {
                return D.e_2.a(context, R.color.abc_tint_btn_checkable)
            }
            return if (resId == R.drawable.abc_seekbar_thumb_material) D.e_2.a(context, R.color.abc_tint_seek_thumb) else null
        }
    }

    /**
     * Returns the cached list when it is non-empty, otherwise queries the billing client and
     * stores the result. Both paths run while holding the metricsState mutex.
     */
    suspend fun queryDetails(list: List<*>): Any? {
        val lock = this.metricsState as Mutex
        lock.lock(null)
        try {
            if (!(this.mutex as List<*>).isEmpty()) {
                AppLog.log("internalGetProductDetails storage: " + this.mutex)
                return this.mutex
            }
            val newBuilder = QueryProductDetailsParams.newBuilder()
            // Entries that are not QueryProductDetailsParams.Product are dropped rather than
            // failing.
            newBuilder.setProductList(list.filterIsInstance<QueryProductDetailsParams.Product>())
            val params = newBuilder.build()
            val result = r4_2.a(this.jankListener as BillingClient, params)
            // A null list is stored as empty, so a failed or empty query is retried on the next
            // call instead of being cached.
            this.mutex = result.productDetailsList ?: emptyList<Any>()
            AppLog.log("internalGetProductDetails: " + this.mutex)
            return this.mutex
        } finally {
            // Runs on return, exception or cancellation alike, so the mutex never stays held.
            lock.unlock(null)
        }
    }

    /**
     * The billing client reports every early failure (not connected, no product type) to the
     * listener itself, with an empty purchase list.
     */
    fun queryPurchases() {
        // Results arrive asynchronously on a new PurchaseUpdateListener for this instance,
        // covering subscriptions only.
        val purchaseUpdateListener = PurchaseUpdateListener(this)
        val billingClient = this.jankListener as BillingClient
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params, purchaseUpdateListener)
    }

    /**
     * First calls tests.progress for every stored test id. Then, for each fraction the built
     * sequence yields (capped at 1), it starts the current test and either pauses it at once
     * (fraction 0) or answers a prefix of its questions and scores it. Example: with 10 questions
     * and fraction 0.5, questions 0 through 5 get their correct answers marked true (5/10 ≤ 0.5),
     * and questions 6 through 9 get them marked false.
     */
    suspend fun loadTestQuestions(save: Float) {
        for (id in (this.jankListener as LocalRepositoryImpl).getTestIds()) {
            (this.stateListener as ScopeProvider).tests.progress((id as Number).toLong())
        }
        val fractions = Vb.h_2(generateSequence(0f, FloatStepLambda(1, save)), SemanticsValueLambda(4), 1)
        for (value in fractions) {
            val fraction = (value as Number).toFloat().coerceAtMost(1.0f)
            // first() takes the flow's current value. When no test id is available, this fraction
            // is skipped.
            val testId = (local as ProgressTracker).observeTestId(ContentMode.TEST).first() ?: continue
            var fusedTest = (this.metricsState as ScopeProvider).observeQuestion(testId).first()
            // The !! throws if start() returns null. The started record is stored before any
            // answers.
            var localTest = fusedTest.start()!!
            (this.mutex as ScopeProvider).storeRecord(localTest)
            if (fraction == 0f) {
                localTest = fusedTest.pause()!!
                (this.mutex as ScopeProvider).storeRecord(localTest)
            } else {
                (Ab.t_2.W0(fusedTest.testQuestions) as Iterable<TestQuestion>).forEachIndexed { i, testQuestion ->
                    localTest.position = i
                    (this.mutex as ScopeProvider).storeRecord(localTest)
                    // Keeps only answers that belong to this question and are marked correct
                    // (correct == 1).
                    val arrayList = fusedTest.answers.filter { next ->
                        next.answer.question == testQuestion.questionCode && next.answer.correct == 1
                    }
                    val arrayList2 = arrayList.map { next ->
                        AnswerPair(
                            next.answer.code,
                            i.toFloat() / fusedTest.questions.size <= fraction
                        )
                    }
                    // The answer pairs are applied to the question before both its own snapshot
                    // and the test's copy are saved.
                    FusedTest.filterAnswers(testQuestion, *arrayList2.toTypedArray())
                    (state as ScopeProvider).saveSnapshot(testQuestion)
                    (state as ScopeProvider).saveSnapshot(
                        fusedTest.getTestQuestion(testQuestion.questionCode)
                    )
                }
                // Re-reads the test so scoring sees the snapshots saved above, then stores the
                // scored record.
                fusedTest = (this.metricsState as ScopeProvider).observeQuestion(testId).first()
                localTest = fusedTest.calculateScore(emptyList())!!.first
                (this.mutex as ScopeProvider).storeRecord(localTest)
            }
        }
    }

    /**
     * Item ids for slots 1 to 4 map to the callbacks in metricsState, state, mutex and
     * stateListener. An unknown id returns false and leaves the action mode open. A known id
     * finishes the mode and returns true even when its callback is null. A null menuItem throws.
     */
    fun handleActionItemClick(
        actionMode: ActionMode?,
        menuItem: MenuItem?,
    ): Boolean {
        val itemId: Int = menuItem!!.getItemId()
        if (itemId == MenuIds.itemId(1)) {
            val function0 = this.metricsState as Function0<*>?
            if (function0 != null) {
                function0.invoke()
            }
        } else if (itemId == MenuIds.itemId(2)) {
            val function02 = state as Function0<*>?
            if (function02 != null) {
                function02.invoke()
            }
        } else if (itemId == MenuIds.itemId(3)) {
            val function03 = this.mutex as Function0<*>?
            if (function03 != null) {
                function03.invoke()
            }
        } else if (itemId != MenuIds.itemId(4)) {
            return false
        } else {
            val function04 = this.stateListener as Function0<*>?
            if (function04 != null) {
                function04.invoke()
            }
        }
        actionMode?.finish()
        return true
    }

    /**
     * Both arguments must be non-null. Only slots whose callback is set get an item, so the menu
     * starts with exactly the available actions.
     */
    fun populateActionMenu(actionMode: ActionMode?, menu: Menu?) {
        if (menu == null) {
            throw IllegalArgumentException("onCreateActionMode requires a non-null menu")
        }
        if (actionMode == null) {
            throw IllegalArgumentException("onCreateActionMode requires a non-null mode")
        }
        val function0 = this.metricsState as Function0<*>?
        if (function0 != null) {
            addMenuItem(1, menu)
        }
        val function02 = state as Function0<*>?
        if (function02 != null) {
            addMenuItem(2, menu)
        }
        val function03 = this.mutex as Function0<*>?
        if (function03 != null) {
            addMenuItem(3, menu)
        }
        val function04 = this.stateListener as Function0<*>?
        if (function04 != null) {
            addMenuItem(4, menu)
        }
    }

    /**
     * Returns false when either argument is null. Otherwise it re-syncs all four slots and returns
     * true.
     */
    fun prepareActionMenu(actionMode: ActionMode?, menu: Menu?): Boolean {
        if (actionMode == null || menu == null) {
            return false
        }
        updateMenuItem(menu, 1, (this.metricsState as Function0<*>?))
        updateMenuItem(
            menu, 2, (
                    state as Function0<*>?)
        )
        updateMenuItem(
            menu, 3, (
                    this.mutex as Function0<*>?)
        )
        updateMenuItem(menu, 4, (this.stateListener as Function0<*>?))
        return true
    }

    /**
     * Does nothing once the view has been garbage-collected.
     */
    fun setFrameListenerEnabled(enabled: Boolean) {
        val view = (local as WeakReference<*>).get() as View?
        if (view != null) {
            val frameListener = this.jankListener as V3.i_2
            if (enabled) {
                // The delegator is cached as a tag on the view, so each view gets one delegator
                // and one pre-draw listener, however often it is enabled.
                var delegator = view.getTag(androidx.metrics.performance.R.id.metricsDelegator) as V3.d_2?
                if (delegator == null) {
                    val list = ArrayList<Any>()
                    delegator = createMetricsDelegator(view, this.metricsState as Choreographer, list)
                    view.viewTreeObserver.addOnPreDrawListener(delegator)
                    view.setTag(androidx.metrics.performance.R.id.metricsDelegator, delegator)
                }
                delegator.a(frameListener)
            } else {
                // When disabling, the listener is handed back to the existing delegator along with
                // the view tree observer. If no delegator was ever tagged, nothing happens.
                val delegator = view.getTag(androidx.metrics.performance.R.id.metricsDelegator) as V3.d_2?
                if (delegator != null) {
                    val viewTreeObserver = view.viewTreeObserver
                    delegator.b(frameListener, viewTreeObserver)
                }
            }
        }
    }

    /**
     * Acts as a gate, not a lock: it waits until the mutex is free and releases it at once. After
     * code elsewhere unlocks the initially locked mutex, every call passes immediately.
     */
    suspend fun acquireLock() {
        val mutex = state as Mutex
        mutex.lock(null)
        try {
        } finally {
            mutex.unlock(null)
        }
    }
}
