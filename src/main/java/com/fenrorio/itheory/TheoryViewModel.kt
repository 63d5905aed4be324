package com.fenrorio.itheory

import app.flow.mapper.ServiceProvider
import data.PreferencesFlowBlock
import domain.FontConfigFlowBlock
import room.PreferencesHolder
import room.ProgressTracker
import room.UserDataRepository
import app.db.tasks.FontConfigProvider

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

    val state = bc.P_2.l(stateRepository.sharedState as bc.O_2<*>)

    /**
     * Starts while collected and stops 5000 ms after the last collector leaves; null until
     * preferences emit.
     */
    val dataState = bc.P_2.u(
        bc.P_2.r(
            H5.Q_2(PreferencesFlowBlock(preferencesHolder, null)),
            preferencesHolder.dispatcher as Yb.u_2,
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
}
