/*
 * An ORMLite SQLite helper for crystal.db. onCreate builds every table at the current schema and
 * seeds ten trigger rows. onUpgrade migrates step by step from version 3: each if-block raises
 * oldVersion, so the later blocks run in sequence. The DAO getters create each DAO on first use
 * and cache it in a field. On SQLException a getter logs the error and returns null, and the next
 * call tries again.
 */
package de.zendaro.crystalapp.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DBConnector extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this makes the helper call onUpgrade on existing databases, and each older version
     * needs a matching step there.
     */
    public static final int DATABASE_VERSION = 11;
    /**
     * Format string for Timber; %d receives the version being migrated to.
     */
    public static final String UPDATE_DB_TO_VERSION_LOG_MSG = "Update db to version %d";
    public static final String DATABASE_NAME = "crystal.db";
    private static final String LOG_TAG = DBConnector.class.getSimpleName();
    /**
     * DAO cache fields; each is null until its getter first succeeds.
     */
    private Dao<ConsumeEntry, Integer> consumeEntryDao = null;
    private Dao<CravingTrigger, Integer> cravingTriggerDao;
    private Dao<Trigger, Integer> triggerDao;
    private Dao<TrustedPerson, Integer> trustedPersonDao;
    private Dao<SupportGroup, Integer> supportGroupDao;
    private Dao<WeeklyReport, Integer> weeklyReportDao;
    private Dao<CopingStrategy, Integer> copingStrategyDao;
    private Dao<SobrietyEntry, Integer> sobrietyEntryDao;
    private Dao<GoalEntry, Integer> goalEntryDao;
    private Dao<CravingEntry, Integer> cravingEntryDao;
    private Dao<SobrietyGoal, Integer> sobrietyGoalDao;
    private Dao<DecisionAspect, Integer> decisionAspectsDao;

    public DBConnector(Context context) {
        // A null cursor factory selects SQLite's default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        Log.i(DBConnector.class.getName(), "creating database "+DATABASE_NAME+", version "+ DATABASE_VERSION);
        try {
            Log.i(DBConnector.class.getName(), "creating tables");
            Log.i(DBConnector.class.getName(), ConsumeEntry.class.getName());
            TableUtils.createTable(connectionSource, ConsumeEntry.class);

            TableUtils.createTable(connectionSource, TrustedPerson.class);

            TableUtils.createTable(connectionSource, SupportGroup.class);

            TableUtils.createTable(connectionSource, CopingStrategy.class);

            TableUtils.createTable(connectionSource, DecisionAspect.class);

            TableUtils.createTable(connectionSource, SobrietyEntry.class);

            TableUtils.createTable(connectionSource, GoalEntry.class);

            TableUtils.createTable(connectionSource, CravingEntry.class);

            TableUtils.createTable(connectionSource, SobrietyGoal.class);
            TableUtils.createTable(connectionSource, Trigger.class);
            // CravingTrigger comes after Trigger and CravingEntry, whose rows its two foreign
            // columns reference.
            TableUtils.createTable(connectionSource, CravingTrigger.class);

            TableUtils.createTable(connectionSource, WeeklyReport.class);

            // The same ten rows are seeded in the version-9 upgrade step, so an edit to this list
            // must be made in both places.
            getTriggerDao().create(new Trigger(0,"Crystalkonsum bei anderer Abhängigkeit"));
            getTriggerDao().create(new Trigger(1,"Stress"));
            getTriggerDao().create(new Trigger(2,"Leistungsanforderungen"));
            getTriggerDao().create(new Trigger(3,"Streit mit PartnerIn/Familie/Freunde"));
            getTriggerDao().create(new Trigger(4,"Party"));
            getTriggerDao().create(new Trigger(5,"Freundeskreis"));
            getTriggerDao().create(new Trigger(6,"Unzufriedenheit mit dem eigenen Körper"));
            getTriggerDao().create(new Trigger(7,"Lust auf Sex"));
            getTriggerDao().create(new Trigger(8,"Langeweile"));
            getTriggerDao().create(new Trigger(9,"Bestimmte Orte/Menschen"));

            Log.i(DBConnector.class.getName(), "finished table creation");
        } catch (SQLException e) {
            Log.e(DBConnector.class.getName(), "can not create database", e);
            // Rethrown unchecked, so the failure leaves the helper instead of being swallowed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates the DAO on first call and caches it; on SQLException it logs and returns null, and
     * the next call retries.
     */
    public Dao<Trigger, Integer> getTriggerDao(){
        if(triggerDao == null){
            try {
                triggerDao = getDao(Trigger.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return triggerDao;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Log.i(DBConnector.class.getName(), "upgrading database " + DATABASE_NAME);

        // Fetched outside the try because only the version-3 step uses it, for raw ALTER
        // statements.
        Dao<ConsumeEntry, Integer> consEntryDao = getConsumeEntryDao();

        try {
            // Steps chain through the incremented oldVersion: for example, starting at 7 runs the
            // 7, 8, 9 and 10 blocks in that order. A start below 3 matches no block.
            if(oldVersion == 3){
                Log.d(DBConnector.class.getName(), "Upgrading version 3 database");

                // createTableIfNotExists leaves an existing table alone. The two ALTERs then give
                // existing rows sideConsume 0 and an empty note.
                TableUtils.createTableIfNotExists(connectionSource, ConsumeEntry.class);
                consEntryDao.executeRaw("ALTER TABLE `consumeentry` ADD COLUMN sideConsume INTEGER DEFAULT 0;");
                consEntryDao.executeRaw("ALTER TABLE `consumeentry` ADD COLUMN note TEXT DEFAULT '';");

                oldVersion++;
            }
            if(oldVersion == 4){
                // The increment comes before logging, so the log shows the target version, here 5.
                oldVersion++;
                Timber.d(UPDATE_DB_TO_VERSION_LOG_MSG, oldVersion);
                TableUtils.createTableIfNotExists(connectionSource, TrustedPerson.class);
            }
            if(oldVersion == 5){
                oldVersion++;
                Timber.d(UPDATE_DB_TO_VERSION_LOG_MSG, oldVersion);
                TableUtils.createTableIfNotExists(connectionSource, SupportGroup.class);
            }
            if(oldVersion == 6){
                oldVersion++;
                Timber.d(UPDATE_DB_TO_VERSION_LOG_MSG, oldVersion);
                TableUtils.createTableIfNotExists(connectionSource, CopingStrategy.class);
            }
            if(oldVersion == 7){
                oldVersion++;
                Timber.d(UPDATE_DB_TO_VERSION_LOG_MSG, oldVersion);
                TableUtils.createTableIfNotExists(connectionSource, DecisionAspect.class);
            }
            if(oldVersion == 8){
                // Version 9 adds four diary tables in one step.
                oldVersion++;
                Timber.d(UPDATE_DB_TO_VERSION_LOG_MSG, oldVersion);
                TableUtils.createTableIfNotExists(connectionSource, SobrietyEntry.class);
                TableUtils.createTableIfNotExists(connectionSource, GoalEntry.class);
                TableUtils.createTableIfNotExists(connectionSource, CravingEntry.class);
                TableUtils.createTableIfNotExists(connectionSource, SobrietyGoal.class);
            }
            if(oldVersion == 9){
                oldVersion++;
                Timber.d(UPDATE_DB_TO_VERSION_LOG_MSG, oldVersion);
                TableUtils.createTableIfNotExists(connectionSource, Trigger.class);
                TableUtils.createTableIfNotExists(connectionSource, CravingTrigger.class);
                // Seeding happens in this step because the Trigger table is new at version 10.
                getTriggerDao().create(new Trigger(0,"Crystalkonsum bei anderer Abhängigkeit"));
                getTriggerDao().create(new Trigger(1,"Stress"));
                getTriggerDao().create(new Trigger(2,"Leistungsanforderungen"));
                getTriggerDao().create(new Trigger(3,"Streit mit PartnerIn/Familie/Freunde"));
                getTriggerDao().create(new Trigger(4,"Party"));
                getTriggerDao().create(new Trigger(5,"Freundeskreis"));
                getTriggerDao().create(new Trigger(6,"Unzufriedenheit mit dem eigenen Körper"));
                getTriggerDao().create(new Trigger(7,"Lust auf Sex"));
                getTriggerDao().create(new Trigger(8,"Langeweile"));
                getTriggerDao().create(new Trigger(9,"Bestimmte Orte/Menschen"));

            }
            // The last step logs oldVersion+1, which is 11, and needs no increment because no
            // block follows it.
            if(oldVersion == 10){
                Timber.d(UPDATE_DB_TO_VERSION_LOG_MSG, oldVersion+1);
                TableUtils.createTableIfNotExists(connectionSource, WeeklyReport.class);
            }
        } catch (SQLException e) {
            Log.e(DBConnector.class.getName(), "can not drop databases", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Same lazy, cached, null-on-failure pattern as getTriggerDao; the getters below repeat it for
     * their own entity.
     */
    public Dao<ConsumeEntry,Integer> getConsumeEntryDao() {
        if(consumeEntryDao == null){
            try {
                consumeEntryDao = getDao(ConsumeEntry.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return consumeEntryDao;
    }

    public Dao<CravingTrigger,Integer> getCravingTriggerDao() {
        if(cravingTriggerDao == null){
            try {
                cravingTriggerDao = getDao(CravingTrigger.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return cravingTriggerDao;
    }

    public Dao<TrustedPerson,Integer> getTrustedPersonDao() {
        if(trustedPersonDao == null){
            try {
                trustedPersonDao = getDao(TrustedPerson.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return trustedPersonDao;
    }

    public Dao<SupportGroup,Integer> getSupportGroupDao() {
        if(supportGroupDao == null){
            try {
                supportGroupDao = getDao(SupportGroup.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return supportGroupDao;
    }

    public Dao<WeeklyReport, Integer> getWeeklyReportDao(){
        if(weeklyReportDao == null){
            try {
                weeklyReportDao = getDao(WeeklyReport.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return weeklyReportDao;
    }

    public Dao<CopingStrategy, Integer> getCopingStrategyDao() {
        if(copingStrategyDao == null){
            try {
                copingStrategyDao = getDao(CopingStrategy.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return copingStrategyDao;
    }

    public Dao<SobrietyEntry, Integer> getSobrietyEntryDao() {
        if(sobrietyEntryDao == null){
            try {
                sobrietyEntryDao = getDao(SobrietyEntry.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return sobrietyEntryDao;
    }

    public Dao<GoalEntry, Integer> getGoalEntryDao() {
        if(goalEntryDao == null){
            try {
                goalEntryDao = getDao(GoalEntry.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return goalEntryDao;
    }

    public Dao<CravingEntry, Integer> getCravingEntryDao() {
        if(cravingEntryDao == null){
            try {
                cravingEntryDao = getDao(CravingEntry.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return cravingEntryDao;
    }

    public Dao<DecisionAspect, Integer> getDecisionAspectDao() {
        if(decisionAspectsDao == null){
            try {
                decisionAspectsDao = getDao(DecisionAspect.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return decisionAspectsDao;
    }

    public Dao<SobrietyGoal, Integer> getSobrietyGoalDao() {
        if(sobrietyGoalDao == null){
            try {
                sobrietyGoalDao = getDao(SobrietyGoal.class);
            } catch (SQLException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return sobrietyGoalDao;
    }

    /**
     * Return the table names from the sqlite database
     *
     * @param db a {@link SQLiteDatabase} instance
     * @return a List<String> with all table names
     */
    public List<String> getTablesOnDataBase(SQLiteDatabase db){
        // Collects names from sqlite_master. Any Throwable is swallowed, and the return in finally
        // hands back whatever was collected, which may be an empty list.
        List<String> tablesList = new ArrayList<String>();
        Cursor c = null;

        try {
            c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'",null);
            // moveToFirst is false on an empty result, so the list stays empty.
            if (c.moveToFirst()) {
                while ( !c.isAfterLast() ) {
                    tablesList.add( c.getString(0) );
                    c.moveToNext();
                }
            }
        } catch (Throwable t) {

        } finally {
            // c is still null if rawQuery itself threw.
            if (c != null)
                c.close();
            return tablesList;
        }
    }

    @Override
    public void close() {
        // Only the consume-entry DAO cache is reset here; the other DAO fields keep their cached
        // references.
        super.close();
        consumeEntryDao = null;
    }
}
