/*
 * Robolectric tests of the database helper. They cover table creation with its seeded triggers, a
 * craving linked to triggers through the join table, and an upgrade from schema version three.
 * Each test opens a new helper on the application context, and the @After method closes it.
 */
package de.zendaro.crystalapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBConnectorTest {

    private DBConnector db;

    @Before
    public void open() {
        db = new DBConnector(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void createsEveryTableAndSeedsTheTenTriggers() throws Exception {
        // containsAll allows extra tables, such as the platform's own metadata table, to be
        // present.
        List<String> tables = db.getTablesOnDataBase(db.getReadableDatabase());
        assertTrue(tables.containsAll(Arrays.asList("consumeentry", "trustedperson", "supportgroup",
                "copingstrategy", "decisionaspect", "sobrietyentry", "goalentry", "cravingentry",
                "sobrietygoal", "trigger", "cravingtrigger", "weeklyreport")));
        List<Trigger> triggers = db.getTriggerDao().queryForAll();
        assertEquals(10, triggers.size());
        // Seeded ids start at 1, and the first trigger is "Stress".
        assertEquals("Stress", db.getTriggerDao().queryForId(1).name);
    }

    @Test
    public void storesACravingWithItsTriggers() throws Exception {
        CravingEntry craving = new CravingEntry();
        craving.setDate(1_000_000L);
        craving.setNotes("nach der Arbeit");
        db.getCravingEntryDao().create(craving);
        // Two join rows link the craving to triggers 1 and 8.
        db.getCravingTriggerDao().create(new CravingTrigger(db.getTriggerDao().queryForId(1), craving));
        db.getCravingTriggerDao().create(new CravingTrigger(db.getTriggerDao().queryForId(8), craving));

        List<CravingTrigger> links = db.getCravingTriggerDao().queryForEq(CravingTrigger.CRAVING_ID, craving.id);
        assertEquals(2, links.size());
        // The join row's trigger only has its id filled in, so refresh loads its other columns
        // before the name is read. The second row is the trigger with id 8.
        db.getTriggerDao().refresh(links.get(1).trigger);
        assertEquals("Langeweile", links.get(1).trigger.name);
        CravingEntry read = db.getCravingEntryDao().queryForId(craving.id);
        assertEquals(1_000_000L, read.getDate());
    }

    @Test
    public void upgradeFromVersionThreeRunsEveryStep() throws Exception {
        SQLiteDatabase sql = db.getWritableDatabase();
        // Drops every app table but keeps the android_ and sqlite_ internal ones. Then
        // consumeentry is recreated without its newer columns, so the file looks like a version-3
        // database.
        for (String table : db.getTablesOnDataBase(sql)) {
            if (!table.startsWith("android_") && !table.startsWith("sqlite_")) {
                sql.execSQL("DROP TABLE `" + table + "`");
            }
        }
        sql.execSQL("CREATE TABLE `consumeentry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` BIGINT,"
                + " `amount` INTEGER, `type` INTEGER, `reason` INTEGER)");
        // Calls onUpgrade directly. The checks then confirm that the last table exists and that
        // the ten triggers are seeded again, which happens only if every step ran.
        db.onUpgrade(sql, db.getConnectionSource(), 3, DBConnector.DATABASE_VERSION);

        assertTrue(db.getTablesOnDataBase(sql).contains("weeklyreport"));
        assertEquals(10, db.getTriggerDao().countOf());
    }
}
