/*
 * Supplies the day cells of a month grid for AlertDialogCalender, decides which days can be tapped
 * and records the tapped day. printMonth builds a flat list of entries of the form
 * day-kind-MonthName-year, where kind marks days of the shown month apart from padding days of the
 * months around it. getView splits each entry back apart to label, tag and style a cell. A day is
 * enabled only if it belongs to the shown month, is not before today and is in the delivery date
 * list. A tap stores that day as the selection and calls closeCalender on the dialog, while
 * updateCalender rebuilds the list for another month and keeps the selection.
 */
package com.selravex.quickb2b.calender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selravex.quickb2b.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class GridCellAdapter extends BaseAdapter implements View.OnClickListener {
    private static final String tag = "GridCellAdapter";
    /**
     * Added so that the first padding day is counted correctly; see the trailing loop in
     * printMonth.
     */
    private static final int DAY_OFFSET = 1;
    /**
     * Kind markers stored as the second field of each list entry, which getView compares against.
     */
    public static final String CURRENT_MONTH_DAYS = "current";
    public static final String NEXT_PREVIOUS_MONTH_DAYS = "inactive";
    /**
     * The selection as numbers, with selected_month running 1 to 12; getSelectedDateInFormat joins
     * them without zero padding.
     */
    int selected_year;
    int selected_month;
    int selected_day;
    /**
     * Grid entries in display order, each one "day-kind-MonthName-year"; printMonth only appends,
     * so a fresh list must be made before each call.
     */
    List<String> list;
    AlertDialogCalender alertDialogCalender;
    ArrayList<String> deliveryAvailableDates;
    private final Context _context;
    private final String[] weekdays = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri",
            "Sat"};
    private final String[] months = {"January", "February", "March",
            "April", "May", "June", "July", "August", "September",
            "October", "November", "December"};

    int month;
    int year;
    private int daysInMonth;
    private int currentWeekDay;
    /**
     * Day counts for a non-leap year, indexed by month counting from 0; printMonth adds the leap
     * day.
     */
    private final int[] daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Keyed by the day number as text; getView shows the count for any day found here.
     */
    private final HashMap<String, Integer> eventsPerMonthMap;
    /**
     * The selection in the same "day-MonthName-year" form as a cell tag, so getView can match it
     * with equals.
     */
    private String selectedDate;
    private int mon, tue, wed, thu, fri, sat, sund;

    public GridCellAdapter(Context context, int month, int year, int mon, int tue, int wed, int thu,
                           int fri, int sat, int sund, ArrayList<String> deliveryAvailableDates, AlertDialogCalender alertDialogCalender) {
        this.alertDialogCalender = alertDialogCalender;
        this._context = context;
        this.list = new ArrayList<String>();


        this.month = month;
        this.year = year;



        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 0);
        this.selected_day = calendar.get(Calendar.DAY_OF_MONTH);
        this.selected_month = month;
        this.selected_year = year;
        this.mon = mon;
        this.tue = tue;
        this.wed = wed;
        this.thu = thu;
        this.fri = fri;
        this.sat = sat;
        this.sund = sund;
        this.deliveryAvailableDates = deliveryAvailableDates;
        // The first selection is today's day number with the shown month and year. Because the
        // dialog opens on the current month, this matches today's cell tag, such as "5-March-"
        // followed by the year.
        setSelectedDate(calendar.get(Calendar.DAY_OF_MONTH) + "-" + months[month - 1] + "-" + year);
        setCurrentWeekDay(calendar.get(Calendar.DAY_OF_WEEK));





        // Print Month
        printMonth(month, year);
        // Find Number of Events
        eventsPerMonthMap = findNumberOfEventsPerMonth(year, month);
    } // GridCellAdapter contructor

    public void updateCalender(int month, int year) {
        this.month = month;
        this.year = year;
        this.list = new ArrayList<String>();
        // The selection fields are left untouched, so a day picked earlier is highlighted only in
        // a month whose cell tag matches it.
        printMonth(month, year);
        notifyDataSetChanged();
    }

    public String getMonthAsString(int i) {
        return months[i];
    }

    private String getWeekDayAsString(int i) {
        return weekdays[i];
    }

    private int getNumberOfDaysOfMonth(int i) {
        return daysOfMonth[i];
    }

    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Takes a month numbered 1 to 12. It appends, in order, padding days from the previous month
     * to fill the week before day 1, every day of the month, and then padding days of the next
     * month.
     */
    private void printMonth(int mm, int yy) {
        // The number of days to leave blank at
        // the start of this month.
        int trailingSpaces = 0;
        int daysInPrevMonth = 0;
        int prevMonth = 0;
        int prevYear = 0;
        int nextMonth = 0;
        int nextYear = 0;
        int currentMonth = mm - 1;
        String currentMonthName = getMonthAsString(currentMonth);
        daysInMonth = getNumberOfDaysOfMonth(currentMonth);

        // Gregorian Calendar : MINUS 1, set to FIRST OF MONTH
        GregorianCalendar cal = new GregorianCalendar(yy, currentMonth, 1);

        // Finds the neighbouring months (counted from 0) and their years, wrapping December to
        // January of the next year and January to December of the previous year.
        if (currentMonth == 11) {
            prevMonth = currentMonth - 1;
            daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
            nextMonth = 0;
            prevYear = yy;
            nextYear = yy + 1;
        } else if (currentMonth == 0) {
            prevMonth = 11;
            prevYear = yy - 1;
            nextYear = yy;
            daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
            nextMonth = 1;
        } else {
            prevMonth = currentMonth - 1;
            nextMonth = currentMonth + 1;
            nextYear = yy;
            prevYear = yy;
            daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
        }

        // Compute how much to leave before before the first day of the
        // month.
        // DAY_OF_WEEK is 1 for Sunday, so Sunday gives 0.
        trailingSpaces = cal.get(GregorianCalendar.DAY_OF_WEEK) - 1;

        // In a leap year the 29th is added to February, or to the previous-month count when March
        // is shown.
        if (cal.isLeapYear(cal.get(GregorianCalendar.YEAR))) {
            if (mm == 2) {
                ++daysInMonth;
            } else if (mm == 3) {
                ++daysInPrevMonth;
            }
        }

        // Trailing Month days
        for (int i = 0; i < trailingSpaces; i++) {
            // Counts back from the end of the previous month: with 31 days there and 3 blanks, the
            // days are 31 - 3 + 1 = 29, then 30 and 31.
            list.add(String.valueOf((daysInPrevMonth - trailingSpaces + DAY_OFFSET) + i) + "-"
                    + NEXT_PREVIOUS_MONTH_DAYS + "-"
                    + getMonthAsString(prevMonth) + "-"
                    + prevYear);
        }

        // Current Month Days
        for (int i = 1; i <= daysInMonth; i++) {
            list.add(String.valueOf(i) + "-" +
                    CURRENT_MONTH_DAYS + "-" + getMonthAsString(currentMonth) + "-" + yy);
        }

        // Leading Month days
        for (int i = 0; i < list.size() % 7; i++) {
            list.add(String.valueOf(i + 1) + "-" + NEXT_PREVIOUS_MONTH_DAYS + "-"
                    + getMonthAsString(nextMonth) + "-" + nextYear);
        }

    }

    private HashMap<String, Integer> findNumberOfEventsPerMonth(int year, int month) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();


        return map;
    }


    public class Holder {
        Button gridcell;
        TextView num_events_per_day;
    }


    /**
     * Reuses convertView and its Holder when one is given, so each branch below sets the text
     * colour and background again for the cell.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        LayoutInflater mInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.screen_gridcell, parent, false);
            holder.gridcell = convertView.findViewById(R.id.calendar_day_gridcell);
            holder.num_events_per_day = convertView.findViewById(R.id.num_events_per_day);
            convertView.setTag(holder);
        } else {

            holder = (Holder) convertView.getTag();
        }
        // The adapter itself handles taps; disabled cells receive none.
        holder.gridcell.setOnClickListener(this);
        // Splits "day-kind-MonthName-year" into its four fields.
        String[] dayFields = list.get(position).split("-");
        String theday = dayFields[0];
        String themonth = dayFields[2];
        String theyear = dayFields[3];
        if ((!eventsPerMonthMap.isEmpty()) && (eventsPerMonthMap != null)) {
            if (eventsPerMonthMap.containsKey(theday)) {
                Integer numEvents = eventsPerMonthMap.get(theday);
                holder.num_events_per_day.setText(numEvents.toString());
            }
        }
        holder.gridcell.setText(theday);
        // The tag drops the kind field so that it has the same shape as selectedDate.
        holder.gridcell.setTag(theday + "-" + themonth + "-" + theyear);
        try {
            // Padding days, and days before today, are disabled. Padding days stop the check
            // early; other days are checked as the cell's day with the shown month number, so day
            // 5 of month 3 becomes "5/3/" followed by the year.
            if (dayFields[1].equals(NEXT_PREVIOUS_MONTH_DAYS) || checkOutdatedDate(String.valueOf(Integer.parseInt(theday) + "/" + month + "/" + theyear))) {
                if (holder.gridcell.getTag().equals(getSelectedDate())) {
                    holder.gridcell.setTextColor(ContextCompat.getColor(_context, R.color.calender_selected_date));
                    holder.gridcell.setBackgroundResource(R.drawable.circular_drawabl_calender);
                    holder.gridcell.setEnabled(false);
                } else {
                    holder.gridcell.setTextColor(ContextCompat.getColor(_context, R.color.calender_inactive_date_color));
                    holder.gridcell.setBackgroundColor(ContextCompat.getColor(_context, R.color.white));
                    holder.gridcell.setEnabled(false);

                }
            } else {
                // Returns true when the day is not in deliveryAvailableDates, so this branch
                // disables days with no delivery.
                if (enableOnlySelectedDates((String.valueOf(Integer.parseInt(theday) + "/" + month + "/" + theyear)))) {
                    if (holder.gridcell.getTag().equals(getSelectedDate())) {
                        holder.gridcell.setTextColor(ContextCompat.getColor(_context, R.color.calender_selected_date));
                        holder.gridcell.setBackgroundResource(R.drawable.circular_drawabl_calender);
                        holder.gridcell.setEnabled(false);
                    } else {
                        holder.gridcell.setTextColor(ContextCompat.getColor(_context, R.color.calender_inactive_date_color));
                        holder.gridcell.setBackgroundColor(ContextCompat.getColor(_context, R.color.white));
                        holder.gridcell.setEnabled(false);
                    }
                } else {
                    // Padding days were handled above, so in practice only shown-month days reach
                    // here; the selected day gets the circle and the others get the active colour.
                    if (dayFields[1].equals(GridCellAdapter.CURRENT_MONTH_DAYS)) {
                        if (holder.gridcell.getTag().equals(getSelectedDate())) {
                            holder.gridcell.setTextColor(ContextCompat.getColor(_context, R.color.calender_selected_date));
                            holder.gridcell.setBackgroundResource(R.drawable.circular_drawabl_calender);
                            holder.gridcell.setEnabled(false);
                        } else {
                            holder.gridcell.setTextColor(ContextCompat.getColor(_context, R.color.calender_active_date_color));
                            holder.gridcell.setBackgroundColor(ContextCompat.getColor(_context, R.color.white));
                        }

                    }
                    // Runs last and overrides the setEnabled(false) on the selected day above, so
                    // the selected cell can still be tapped.
                    holder.gridcell.setEnabled(true);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * A weekday is enabled only when its flag is 0; any other value disables it. An unparseable
     * date leaves d1 null, and setTime then throws a NullPointerException.
     */
    public boolean checkWeekendDate(String date) {
        boolean isEnable = true;
        SimpleDateFormat sdfo = new SimpleDateFormat("dd/MM/yyyy");
        Date d1 = null;
        try {
            d1 = sdfo.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // get day of week in number and compare it with the configured delivery days
        Calendar c = Calendar.getInstance();
        c.setTime(d1);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // For example, a Monday with mon set to 1 returns false.
        if (dayOfWeek == Calendar.MONDAY) {
            if (mon == 0) {
                isEnable = true;
            } else {
                isEnable = false;
            }
        } else if (dayOfWeek == Calendar.TUESDAY) {
            if (tue == 0) {
                isEnable = true;
            } else {
                isEnable = false;
            }
        } else if (dayOfWeek == Calendar.WEDNESDAY) {
            if (wed == 0) {
                isEnable = true;
            } else {
                isEnable = false;
            }
        } else if (dayOfWeek == Calendar.THURSDAY) {
            if (thu == 0) {
                isEnable = true;
            } else {
                isEnable = false;
            }
        } else if (dayOfWeek == Calendar.FRIDAY) {
            if (fri == 0) {
                isEnable = true;
            } else {
                isEnable = false;
            }
        } else if (dayOfWeek == Calendar.SATURDAY) {
            if (sat == 0) {
                isEnable = true;
            } else {
                isEnable = false;
            }
        } else if (dayOfWeek == Calendar.SUNDAY) {
            if (sund == 0) {
                isEnable = true;
            } else {
                isEnable = false;
            }
        }

        return isEnable;

    }

    /**
     * Turns the day/month/year input into a zero-padded year-month-day string, so 5/3 of a year
     * gives year-03-05. It returns true when that string is absent from deliveryAvailableDates. On
     * a parse failure, the lookup uses the empty string.
     */
    public boolean enableOnlySelectedDates(String date) {
        boolean isEnable = false;
        SimpleDateFormat sdfo = new SimpleDateFormat("dd/mm/yyyy");
        String goal = "";
        try {
            Date d1 = sdfo.parse(date);
            SimpleDateFormat newFormatter = new SimpleDateFormat("yyyy-mm-dd");
            goal = newFormatter.format(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (deliveryAvailableDates.contains(goal)) {
            isEnable = false;
        } else {
            isEnable = true;
        }

        return isEnable;
    }

    /**
     * Today is formatted and parsed again with the same day pattern, so both dates sit at
     * midnight; today is therefore not outdated, and only earlier days are. A parse failure
     * returns false.
     */
    public boolean checkOutdatedDate(String date) {
        boolean isOutDated = false;
        SimpleDateFormat sdfo = new SimpleDateFormat("dd/MM/yyyy");

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 0);
        Date d1 = null, current = null;
        try {
            d1 = sdfo.parse(date);
            current = sdfo.parse(sdfo.format(calendar.getTime()));
            if (current.after(d1)) {
                isOutDated = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isOutDated;
    }

    /**
     * Only enabled cells reach here. The day comes from the tag's first field, while the month and
     * year come from the shown month. The selected fields must be set before closeCalender,
     * because it reads them through getSelectedDateInFormat.
     */
    @Override
    public void onClick(View view) {
        this.selectedDate = (String) view.getTag();
        selected_day = Integer.parseInt(selectedDate.split("-")[0].trim());
        selected_month = this.month;
        selected_year = this.year;
        alertDialogCalender.closeCalender();
        notifyDataSetChanged();

    } // End of View.OnClickListener

    public String getSelectedDate() {
        return selectedDate;
    }

    private void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setCurrentWeekDay(int currentWeekDay) {
        this.currentWeekDay = currentWeekDay;
    }

    public int getCurrentWeekDay() {
        return currentWeekDay;
    }

    /**
     * Joins the fields without padding, so day 5 of month 3 gives year-3-5; AlertDialogCalender
     * reformats this before comparing it with today.
     */
    public String getSelectedDateInFormat() {
        return selected_year + "-" + selected_month + "-" + selected_day;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
