/*
 * Declares the Room database behind thirteen entity tables and gives one DAO per table, each table
 * reached only through its own DAO. getInstance builds the database lazily and returns one shared
 * instance per process, using a @Volatile field and a double check so concurrent first callers
 * build only one. The builder allows main-thread queries, so every DAO call here runs
 * synchronously on whichever thread calls it, UI thread included. Raising the version without a
 * Migration drops every table's stored rows.
 */
package com.wellevo.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.wellevo.database.dao.AccountabilityPostDao
import com.wellevo.database.dao.BadgeDao
import com.wellevo.database.dao.CurrencyDao
import com.wellevo.database.dao.CustomNotificationDao
import com.wellevo.database.dao.GuidedBreathingDao
import com.wellevo.database.dao.HealthDao
import com.wellevo.database.dao.PreviousStreaksDao
import com.wellevo.database.dao.ProCategoryDao
import com.wellevo.database.dao.QuestionsDao
import com.wellevo.database.dao.QuitJournalDao
import com.wellevo.database.dao.RecordedCravingsDao
import com.wellevo.database.dao.SavingGoalsDao
import com.wellevo.database.dao.WithdrawalTipsDao
import com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean
import com.wellevo.ui.badge.adapter.model.BadgeBean
import com.wellevo.ui.custom_notification.model.CustomNotificationListBean
import com.wellevo.ui.guidedbreathing.model.BreathingExerciseBean
import com.wellevo.ui.health.model.HealthListBean
import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean
import com.wellevo.ui.previous_streaks.bean.PreviousStreakstBean
import com.wellevo.ui.profeatures.model.ProCategoryBean
import com.wellevo.ui.quitjournal.modal.QuitJournalBean
import com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean
import com.wellevo.ui.savinggoals.model.SavingGoalsBean
import com.wellevo.ui.splash.model.CurrencyBean
import com.wellevo.ui.withdrawaltips.model.WithdrawalBean

/**
 * Version 8 must be raised whenever an entity is added, removed or changes its columns, or Room
 * fails to open the stored schema; with exportSchema false no schema file is written for later
 * migrations.
 */
@Database(entities = [


        PreviousStreakstBean::class,
        BadgeBean::class,
        QuitJournalBean::class,
        RecordedCravingsBean::class,
        HealthListBean::class,
        CurrencyBean::class,
        ProCategoryBean::class,
        WithdrawalBean::class,
        AccountabilityPostBean::class,
        QuestionAnswerBean::class,
        SavingGoalsBean::class,
        CustomNotificationListBean::class,
        BreathingExerciseBean::class
                     ], version = 8, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun previousStreaksDao(): PreviousStreaksDao
    abstract fun badgeDao(): BadgeDao
    abstract fun quitJournalDao(): QuitJournalDao
    abstract fun recordedCravingsDao(): RecordedCravingsDao
    abstract fun healthDao(): HealthDao
    abstract fun currencyDao(): CurrencyDao
    abstract fun proCategoryDao(): ProCategoryDao
    abstract fun withdrawalTipsDao(): WithdrawalTipsDao
    abstract fun accountabilityPostDao(): AccountabilityPostDao
    abstract fun questionsDao(): QuestionsDao
    abstract fun savingGoalsDao(): SavingGoalsDao
    abstract fun customNotificationDao(): CustomNotificationDao
    abstract fun guidedBreathingDao(): GuidedBreathingDao


    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: AppDatabase? = null
        private val LOCK = Any()

        // Database name to be used
        const val DATABASE_NAME = "quit-vaping-db"

        /**
         * The context from the first call that finds no instance is the one passed to the builder;
         * contexts given on later calls are not used. The return type is nullable, but after this
         * method runs the field holds a built database.
         */
        fun getInstance(context: Context): AppDatabase? {
            if (instance == null) {
                // The second null check inside the lock stops a thread that waited here from
                // building a second database after another thread already set the instance.
                synchronized(AppDatabase::class.java) {
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance
        }

        /**
         * Checks whether the database file already exists.
         */
        private fun updateDatabaseCreated(context: Context) {
            context.getDatabasePath(DATABASE_NAME).exists()
        }

        /**
         * All tables live in one file named by DATABASE_NAME in the app's database directory.
         */
        private fun buildDatabase(appContext: Context): AppDatabase {
            return Room.databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
                // Wipes and rebuilds instead of migrating if no Migration object.
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }


    }
}
