/*
 * Shows a month calendar in a dialog for picking a delivery date and reports the choice through
 * GetCalenderDate. sAlertConfirmBackPress builds the dialog, stores the weekday flags and the
 * available dates, and creates a GridCellAdapter for the current month. The adapter calls back
 * into closeCalender when a day is tapped. The previous and next arrows step the month and year
 * held here and ask the same adapter to redraw; the previous arrow is hidden whenever the current
 * month is shown, so the view never goes earlier than that month. OK and a day tap send the chosen
 * date unless it is still today, while Cancel sends a fixed resource string instead of a date.
 */
package com.selravex.quickb2b.calender;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravex.quickb2b.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlertDialogCalender implements View.OnClickListener {
    /**
     * Created anew on each sAlertConfirmBackPress call, and dismissed by closeCalender, OK or
     * Cancel.
     */
    Dialog dialog;
    ArrayList<String> deliveryAvailableDates;
    private ImageView nextMonth, prevMonth;
    private TextView currentMonth;
    private GridView calendarView;
    private GridCellAdapter adapter;
    private Calendar _calendar;
    /**
     * Month (1 to 12) and year of the month on screen; onClick keeps the month in that range and
     * passes both to the adapter.
     */
    private int month, year;
    /**
     * Per-weekday flags, passed unchanged to GridCellAdapter.
     */
    private int mon, tue, wed, thu, fri, sat, sund;
    /**
     * Today as yyyy-MM-dd; comparing the selection with it tells whether the user picked a
     * different day.
     */
    private String today;
    GetCalenderDate getCalenderDate;
    private TextView txtOk, txtCancel;

    /**
     * Must be called before any other method, because it creates the dialog, views and adapter
     * that onClick, closeCalender and the visibility helpers use.
     */
    public void sAlertConfirmBackPress(final Context context, ArrayList<String> deliveryAvailableDates, int mon, int tue, int wed, int thu, int fri, int sat, int sund, final GetCalenderDate getCalenderDate) {
        this.getCalenderDate = getCalenderDate;
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_calender);
            dialog.setCancelable(true);
            // Called after setContentView so that the dialog spans the screen width and wraps its
            // content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.mon = mon;
            this.tue = tue;
            this.wed = wed;
            this.thu = thu;
            this.fri = fri;
            this.sat = sat;
            this.sund = sund;
            this.deliveryAvailableDates = deliveryAvailableDates;
            // Get current month
            _calendar = Calendar.getInstance(Locale.getDefault());
            // Adding zero days leaves the calendar at the current moment.
            _calendar.add(Calendar.DAY_OF_YEAR, 0);
            today = new SimpleDateFormat("yyyy-MM-dd").format(_calendar.getTime());
            // Calendar.MONTH counts from 0, so one is added; for example, March gives 2 + 1 = 3.
            month = _calendar.get(Calendar.MONTH) + 1;
            year = _calendar.get(Calendar.YEAR);

            prevMonth = dialog.findViewById(R.id.prevMonth);
            currentMonth = dialog.findViewById(R.id.currentMonth);
            nextMonth = dialog.findViewById(R.id.nextMonth);
            calendarView = dialog.findViewById(R.id.calendar);
            txtOk = dialog.findViewById(R.id.txtOk);
            txtCancel = dialog.findViewById(R.id.txtCancel);
            // Initialise button
            prevMonth.setOnClickListener(this);
            nextMonth.setOnClickListener(this);
            nextMonth.setVisibility(View.VISIBLE);
            // The dialog opens on the current month, so there is no earlier month to go back to.
            prevMonth.setVisibility(View.GONE);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                      // The adapter's string has no padding, for example month 3 and day 5 come
                      // out as -3-5. Parsing and reformatting turns them into -03-05 so the value
                      // can be compared with today, but the callback below still receives the
                      // unpadded string.
                      String date = adapter.getSelectedDateInFormat();
                      try {
                          Date parsedDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                          String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(parsedDate);
                          // Today's date, which stays selected until a day is tapped, closes the
                          // dialog without a callback.
                          if (formattedDate.equals(today)) {

                          } else {
                              getCalenderDate.getDate(adapter.getSelectedDateInFormat());
                          }
                          // The dialog closes whether or not the callback fired; on a parse
                          // failure it stays open.
                          dialog.dismiss();
                      } catch (ParseException e) {
                          e.printStackTrace();
                      }

                }
            });

            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports the str_next_delivery text in place of a date, so the
                    // receiver must handle that text as well as a year-month-day value.
                    getCalenderDate.getDate(context.getString(R.string.str_next_delivery));
                    dialog.dismiss();
                }
            });

            setGridCellAdapterToDate(context,month, year);
            dialog.show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void setGridCellAdapterToDate(Context context,int month, int year) {
        // A new adapter is built only here; later month changes reuse it through updateCalender.
        adapter = new GridCellAdapter(context, month, year, mon, tue, wed, thu, fri, sat, sund, deliveryAvailableDates, this);
        // Moves _calendar to the shown month while keeping its day of month; the month is
        // converted back to count from 0.
        _calendar.set(year, month - 1, _calendar.get(Calendar.DAY_OF_MONTH));
        calendarView.setAdapter(adapter);
        currentMonth.setText(adapter.getMonthAsString(month - 1) + ", " + year);
    }

    /**
     * Called by GridCellAdapter after a day is tapped, with the same rule as OK: there is no
     * callback when the selection is today. Any exception, including a failed parse, is swallowed
     * and leaves the dialog open.
     */
    public void closeCalender() {
        String date = adapter.getSelectedDateInFormat();
        try {
            Date parsedDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(parsedDate);
            if (formattedDate.equals(today)) {

            } else {
                getCalenderDate.getDate(adapter.getSelectedDateInFormat());
            }
            dialog.dismiss();
        } catch (Exception e) {

        }

    }


    public interface GetCalenderDate {
        void getDate(String date);
    }


    @Override
    public void onClick(View v) {

        // Stepping back from month 1 wraps to month 12 of the previous year.
        if (v == prevMonth) {
            prevMonth.setVisibility(View.VISIBLE);
            nextMonth.setVisibility(View.VISIBLE);
            if (month <= 1) {
                month = 12;
                year--;
            } else {
                month--;
            }
            adapter.updateCalender(month, year);
            currentMonth.setText(adapter.getMonthAsString(month - 1) + ", " + year);
            // Runs after month and year change so that the check sees the new month.
            prevMonthButtonVisiblity();
            Log.e("prevMonth", "clicked");
        }
        if (v == nextMonth) {
            prevMonth.setVisibility(View.VISIBLE);
            nextMonth.setVisibility(View.VISIBLE);
            // Stepping forward from month 12 wraps to month 1 of the next year.
            if (month > 11) {
                month = 1;
                year++;
            } else {
                month++;
            }
            adapter.updateCalender(month, year);
            currentMonth.setText(adapter.getMonthAsString(month - 1) + ", " + year);
            prevMonthButtonVisiblity();
            Log.e("nextMonth", "clicked");
        }

    }


    public void prevMonthButtonVisiblity(){

        if(isCurrentMonth()){
            prevMonth.setVisibility(View.GONE);
        }else{
            prevMonth.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Compares months as "month, year" strings built the same way on both sides. The local month
     * and year hide the fields, so shownMonth must be built before they are declared.
     */
    public Boolean isCurrentMonth(){
        String shownMonth = month + ", " + year;

        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH)+1;
        String todaysMonth = month + ", " + year;
        if(todaysMonth.equals(shownMonth)){
            return true;
        }else {
            return false;
        }
    }


}
