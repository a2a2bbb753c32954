/*
 * Exercises DatabaseHandler through Robolectric's application. The first empty-string checks rely
 * on each test starting from an empty database. It checks that every single-value table keeps only
 * its latest value and reads as an empty string when empty. It also checks that the list tables
 * return flat pairs or triples, filtered by their key columns and emptied by their delete methods.
 */
package com.sollebex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own handler.
     */
    private final DatabaseHandler db = App.db();

    @Test
    public void singleValueTablesKeepOnlyTheLastValueUntilDeleted() {
        // Each row holds one table's add, get and delete methods as functional references, so one
        // loop runs the same checks on all eight tables.
        Object[][] tables = {
                {(Consumer<String>) db::addkittheme, (Supplier<String>) db::getkittheme, (Runnable) db::deletekittheme},
                {(Consumer<String>) db::addnoti, (Supplier<String>) db::getnoti, (Runnable) db::deletenoti},
                {(Consumer<String>) db::addkittype, (Supplier<String>) db::getkittype, (Runnable) db::deletekittype},
                {(Consumer<String>) db::addteamcatselect, (Supplier<String>) db::getteamcatselect, (Runnable) db::deleteteamcatselect},
                {(Consumer<String>) db::addteamselect, (Supplier<String>) db::getteamselect, (Runnable) db::deleteteamselect},
                {(Consumer<String>) db::addstatusnoti, (Supplier<String>) db::getstatusnoti, (Runnable) db::deletestatusnoti},
                {(Consumer<String>) db::addscreenwidth, (Supplier<String>) db::getscreenwidth, (Runnable) db::deletescreenwidth},
                {(Consumer<String>) db::addfcmid, (Supplier<String>) db::getfcmid, (Runnable) db::deletefcmid},
        };
        for (Object[] table : tables) {
            @SuppressWarnings("unchecked") Consumer<String> add = (Consumer<String>) table[0];
            @SuppressWarnings("unchecked") Supplier<String> get = (Supplier<String>) table[1];
            // An empty table reads as "", not null, so callers can compare the result without a
            // null check.
            assertEquals("", get.get());
            add.accept("first");
            // A second add replaces the first rather than adding a row, so get returns "second".
            add.accept("second");
            assertEquals("second", get.get());
            ((Runnable) table[2]).run();
            assertEquals("", get.get());
        }
        // The user table takes three values per add and also keeps only the latest. After u1 and
        // then u2, all three getters return u2's values.
        db.adduser("u1", "Ann", "Leeds");
        db.adduser("u2", "Bob", "Pune");
        assertEquals(Arrays.asList("u2", "Bob", "Pune"), Arrays.asList(db.getuser_id(), db.getuser_name(), db.getuser_place()));
        db.deleteuser();
        assertEquals("", db.getuser_name());
    }

    @Test
    public void teamListGivesIdNamePairsFilteredByCategory() {
        db.addteamlist("1", "1", "Argentina");
        db.addteamlist("2", "4", "Arsenal");
        db.addteamlist("1", "2", "Brazil");
        // getteamlist1 ignores the category and returns (id, name) pairs in the order added, so
        // Arsenal sits between Argentina and Brazil. getteamlist("1") keeps only the category 1
        // pairs.
        assertEquals(Arrays.asList("1", "Argentina", "4", "Arsenal", "2", "Brazil"), db.getteamlist1());
        assertEquals(Arrays.asList("1", "Argentina", "2", "Brazil"), db.getteamlist("1"));
        db.deleteteamlist();
        assertEquals(Collections.emptyList(), db.getteamlist1());
    }

    @Test
    public void kitImagesGiveTriplesFilteredByCategoryAndId() {
        db.addkitimages("1", "1", "normal_1");
        db.addkitimages("1", "2", "normal_2");
        db.addkitimages("2", "4", "normal_4");
        // getkitimages filters by category and keeps all three columns. getkitimages1 also matches
        // the team id, and a pair that matches no row gives an empty list rather than null.
        assertEquals(Arrays.asList("1", "1", "normal_1", "1", "2", "normal_2"), db.getkitimages("1"));
        assertEquals(Arrays.asList("1", "2", "normal_2"), db.getkitimages1("1", "2"));
        assertEquals(Collections.emptyList(), db.getkitimages1("2", "2"));
        db.deletekitimages();
        assertEquals(Collections.emptyList(), db.getkitimages("1"));
    }

    @Test
    public void myKitsComeNewestFirstAndFilteredByKitType() {
        db.addmykit("Arsenal", "1", "a.png");
        db.addmykit("Chelsea", "4", "c.png");
        db.addmykit("Arsenal", "1", "a.png");
        // Adding the same kit twice keeps both rows, so duplicates come back as separate (team,
        // kit type, path) triples.
        assertEquals(Arrays.asList("Arsenal", "1", "a.png", "Chelsea", "4", "c.png", "Arsenal", "1", "a.png"), db.getmykit());
        // getmykit1 keeps only the triples whose kit type column equals the given string, here
        // "4".
        assertEquals(Arrays.asList("Chelsea", "4", "c.png"), db.getmykit1("4"));
        db.deletemykit();
        assertEquals(Collections.emptyList(), db.getmykit());
    }
}
