package de.zendaro.crystalapp;

import org.junit.runner.notification.RunListener;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Runs the tests in a time zone where it is now about noon, so that "an hour ago" and "today" fall
 * on the same calendar day whenever the suite runs. Surefire starts it as a JUnit listener
 * (pom.xml).
 */
public class MiddayClock extends RunListener {

    public MiddayClock() {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
    }
}
