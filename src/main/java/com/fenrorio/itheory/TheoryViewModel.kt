package com.fenrorio.itheory

import app.flow.mapper.ServiceProvider
import data.PreferencesFlowBlock
import domain.FontConfigFlowBlock
import room.PreferencesHolder
import room.ProgressTracker
import room.UserDataRepository
import app.db.tasks.FontConfigProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Exposes repository, preference, font and sync data as state flows tied to this view model's
 * scope.
 */
class TheoryViewModel(
    userDataRepository: UserDataRepository,
    stateRepository: UserDataRepository,
    billingRepository: ServiceProvider,
    progressTracker: ProgressTracker,
    preferencesHolder: PreferencesHolder,
    fontConfigProvider: FontConfigProvider,
) : androidx.lifecycle.f0_2() {

    val pendingSelection = bc.P_2.c<Any?>(null)
    val pendingValue = bc.P_2.c<Any?>(null)
    val userRepository = progressTracker

    val state = bc.P_2.l(stateRepository.sharedState)

    /**
     * Starts while collected and stops 5000 ms after the last collector leaves; null until
     * preferences emit.
     */
    val dataState = bc.P_2.u(
        bc.P_2.r(
            H5.Q_2(PreferencesFlowBlock(preferencesHolder, null)),
            preferencesHolder.dispatcher as CoroutineDispatcher,
        ),
        androidx.lifecycle.Z_2.k(this),
        bc.T_2.a(2, 5000L),
        null,
    )

    /**
     * Reads false until the font configuration flow produces its first value.
     */
    val flagState = bc.P_2.u(
        H5.Q_2(FontConfigFlowBlock(fontConfigProvider, null)),
        androidx.lifecycle.Z_2.k(this),
        bc.T_2.a(2, 5000L),
        false,
    )

    /**
     * Combines user data with billing state and starts as LoadingState until both sources emit.
     */
    val syncState = bc.P_2.u(
        H5.c_2(
            userDataRepository.userDataFlow as H5.e_2,
            billingRepository.billingState,
            SyncStateTransform(3, null),
        ),
        androidx.lifecycle.Z_2.k(this),
        bc.T_2.a(2, 5000L),
        Loading,
    )

    // The states under the names the activity and its content read: the voucher of a link
    // (Hilt_MainActivity.handleDeepLinkParams sets it) opens the settings route, a pending link
    // opens its route, and the protection check's result may open the protection dialog.
    val pendingVoucher get() = pendingValue
    val routeState get() = pendingValue as StateFlow<String?>
    val deepLinkState get() = pendingSelection as StateFlow<String?>
    val protectionResult get() = dataState
}

/** The sync state's transform: the user data, or Loading while the content database syncs. */
typealias SyncStateTransform = ConditionalMapLambda

/** StateFlow's update under the name the activity calls it: a null [expect] sets the value, another compares and sets. */
fun <T> MutableStateFlow<T>.updateState(expect: T, update: T) {
    if (expect == null) value = update else compareAndSet(expect, update)
}
