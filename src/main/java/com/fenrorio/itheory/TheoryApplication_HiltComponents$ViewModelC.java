/*
 * Hilt subcomponent created for each view model. Its modules bind the achievements screens, such
 * as badges, streaks, levels, goals, trophies, leaderboard, challenges and stats, as well as list,
 * detail, content, banner and header pieces and email intents. It implements the entry point
 * through which HiltViewModelFactory obtains view-model factories. Bindings marked ViewModelScoped
 * live once per view model.
 */
package com.fenrorio.itheory;

import app.ui2.BannerModule;
import app.ui2.ContentModule;
import app.ui2.DetailModule;
import app.ui2.EmailIntents;
import app.ui2.HeaderModule;
import app.ui2.ListModule;
import app.ui2.ScreenStateModule;

import app.achievements.GoalsModule;
import app.achievements.LeaderboardModule;
import app.achievements.LevelsModule;
import app.achievements.StreaksModule;
import app.achievements.SummaryModule;
import app.achievements.TrophiesModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(modules = {app.achievements.AchievementsViewModelModule.class, app.achievements.BadgesModule.class,
        ListModule.class, ScreenStateModule.class, app.achievements.BadgeDetailModule.class, DetailModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class, ContentModule.class, app.achievements.RewardsModule.class,
        StreaksModule.class, app.achievements.MilestonesModule.class, LevelsModule.class, GoalsModule.class,
        app.achievements.ProgressTrackingModule.class, TrophiesModule.class, LeaderboardModule.class,
        app.achievements.ChallengesModule.class, app.achievements.StatsModule.class, SummaryModule.class,
        android.support.v4.media.session.MediaSessionModule.class, EmailIntents.class, BannerModule.class,
        HeaderModule.class})
@ViewModelScoped
public abstract class TheoryApplication_HiltComponents$ViewModelC implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
