/*
 * Opens AlertDialogCalender with a list of available dates built from today and checks the month
 * grid, the navigation and what the callback reports. The list holds every day of this month up to
 * today, one chosen day of next month, and today's day number in the first later month long enough
 * to have it. The callback appends each report to reported, so a test can assert exactly one
 * report or none.
 */
package com.selravex.quickb2b.calender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.selravex.quickb2b.R;
import com.selravex.quickb2b.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogCalenderTest {

    final Calendar today = Calendar.getInstance();
    /**
     * GregorianCalendar is lenient by default, so month 12 rolls over to January of the next year.
     */
    final Calendar nextMonth = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 1);
    /** A day of next month that the list offers, apart from today's day number and the day after it. */
    final int offeredDay = today.get(Calendar.DAY_OF_MONTH) > 20 ? 5 : 25;
    /** The first later month that has today's day number, on that day, which the list offers too. */
    final Calendar sameDayLater = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 1);
    /**
     * Filled by the callback passed to the dialog, one entry per report.
     */
    final List<String> reported = new ArrayList<>();
    Activity activity;
    Dialog dialog;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ArrayList<String> available = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Past days are listed too, so the disabled-past-days test shows that they are disabled by
        // date, not because they are missing from the list.
        for (int day = 1; day <= today.get(Calendar.DAY_OF_MONTH); day++) {
            available.add(format.format(new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), day).getTime()));
        }
        // For example, a day number of 22 today gives offered day 5, with 6 left unoffered; 10
        // gives 25, with 26 left unoffered.
        nextMonth.set(Calendar.DAY_OF_MONTH, offeredDay);
        available.add(format.format(nextMonth.getTime()));
        // Skips months too short for today's day: on the 31st, a 30-day month is passed over for
        // the next one.
        while (sameDayLater.getActualMaximum(Calendar.DAY_OF_MONTH) < today.get(Calendar.DAY_OF_MONTH)) {
            sameDayLater.add(Calendar.MONTH, 1);
        }
        sameDayLater.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        available.add(format.format(sameDayLater.getTime()));
        new AlertDialogCalender().sAlertConfirmBackPress(activity, available, 0, 0, 0, 0, 0, 0, 0, reported::add);
        // The call itself shows the dialog, so that dialog is the latest one.
        dialog = ShadowDialog.getLatestDialog();
    }

    private String title() {
        return ((TextView) dialog.findViewById(R.id.currentMonth)).getText().toString();
    }

    private static String title(Calendar month) {
        // Matches the header's format, the month's English name followed by ", " and the year.
        return month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + ", " + month.get(Calendar.YEAR);
    }

    private Button cell(int day) {
        GridView grid = dialog.findViewById(R.id.calendar);
        GridCellAdapter adapter = (GridCellAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only items that carry CURRENT_MONTH_DAYS after the day number match, so other grid
            // items with the same number are skipped.
            if (adapter.getItem(i).startsWith(day + "-" + GridCellAdapter.CURRENT_MONTH_DAYS)) {
                // getView builds a fresh cell, so its enabled state reflects the adapter's current
                // month.
                return adapter.getView(i, null, grid).findViewById(R.id.calendar_day_gridcell);
            }
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void showsThisMonth_fromItsFirstWeekday_withPastDaysDisabled() {
        assertTrue(dialog.isShowing());
        assertEquals(title(today), title());
        GridCellAdapter adapter = (GridCellAdapter) ((GridView) dialog.findViewById(R.id.calendar)).getAdapter();
        // DAY_OF_WEEK counts Sunday as 1, so day 1 sits at index firstWeekday - 1 in a grid whose
        // rows begin on Sunday.
        int firstWeekday = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1).get(Calendar.DAY_OF_WEEK);
        assertTrue(adapter.getItem(firstWeekday - 1).startsWith("1-" + GridCellAdapter.CURRENT_MONTH_DAYS));
        assertEquals(0, adapter.getCount() % 7);
        for (int day = 1; day < today.get(Calendar.DAY_OF_MONTH); day++) {
            assertFalse(cell(day).isEnabled());
        }
        // The month the dialog opens on has no way back.
        assertEquals(View.GONE, dialog.findViewById(R.id.prevMonth).getVisibility());
    }

    @Test
    public void nextMonth_enablesOnlyOfferedDays_andATapReportsTheDay() {
        dialog.findViewById(R.id.nextMonth).performClick();
        assertEquals(title(nextMonth), title());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.prevMonth).getVisibility());
        // offeredDay + 1 is not in the list, so it stays disabled.
        assertFalse(cell(offeredDay + 1).isEnabled());
        Button offered = cell(offeredDay);
        assertTrue(offered.isEnabled());
        offered.performClick();
        // The report is the year, month number and day joined by "-", with no zero padding.
        assertEquals(List.of(nextMonth.get(Calendar.YEAR) + "-" + (nextMonth.get(Calendar.MONTH) + 1) + "-" + offeredDay), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLaterMonthsDayWithTodaysNumber_isReported() {
        // Advances one month per click until the header names the target month.
        while (!title(sameDayLater).equals(title())) {
            dialog.findViewById(R.id.nextMonth).performClick();
        }
        cell(today.get(Calendar.DAY_OF_MONTH)).performClick();
        assertEquals(List.of(sameDayLater.get(Calendar.YEAR) + "-" + (sameDayLater.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH)), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void monthsMoveBackAndForth_andDecemberWrapsToJanuary_andOkWithNoPickReportsNothing() {
        dialog.findViewById(R.id.nextMonth).performClick();
        dialog.findViewById(R.id.prevMonth).performClick();
        assertEquals(title(today), title());
        assertEquals(View.GONE, dialog.findViewById(R.id.prevMonth).getVisibility());
        // One click for each month from the current one through December: starting from month
        // index 10 that is two clicks, which lands on January.
        for (int month = today.get(Calendar.MONTH); month <= Calendar.DECEMBER; month++) {
            dialog.findViewById(R.id.nextMonth).performClick();
        }
        assertEquals("January, " + (today.get(Calendar.YEAR) + 1), title());
        // OK with no day picked closes the dialog and reports nothing.
        dialog.findViewById(R.id.txtOk).performClick();
        assertEquals(List.of(), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancel_reportsNextDelivery() {
        // Cancel reports the next-delivery string instead of a date.
        dialog.findViewById(R.id.txtCancel).performClick();
        assertEquals(List.of(activity.getString(R.string.str_next_delivery)), reported);
        assertFalse(dialog.isShowing());
    }
}
