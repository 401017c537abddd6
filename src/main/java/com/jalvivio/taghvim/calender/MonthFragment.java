/*
 * Builds the month grid in code. The pager's offset argument picks the month relative to today.
 * The first row holds the weekday initials; the days follow seven to a row, after blank cells up
 * to the month's first weekday, and the last row is padded with blanks. A tap passes the
 * PersianDate to the hosting ActivityMain, so the fragment must sit in that activity.
 */
package com.jalvivio.taghvim.calender;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvivio.taghvim.Activity.ActivityMain;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.utils.Utils;

/**
 * One page of the calendar pager: a Persian month as a grid of its days, weeks starting on
 * Saturday; today is circled, days off are red, a tap focuses the day. Pages run right to left as
 * Persian does, as ActivityMain's page listener counts them: offset -1 (left of today) is next month.
 */
public class MonthFragment extends Fragment {

    private static final String[] WEEK_DAYS = {"ش", "ی", "د", "س", "چ", "پ", "ج"};
    /**
     * The height that the rows are sized from; 0 means it has not been set yet.
     */
    private int heightSpecial;

    public void setHeightSpecial(int height) {
        heightSpecial = height;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (heightSpecial == 0) {
            // restored by the pager after a configuration change, without setHeightSpecial
            heightSpecial = getArguments().getInt("height");
        }
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_month, container, false);
        Utils utils = Utils.getInstance();
        char[] digits = utils.preferredDigits(getActivity());
        PersianDate today = DateConverter.civilToPersian(new CivilDate());
        // Months are counted from year 0 so an offset can cross years: month 1 of 1403 with offset
        // 1 gives 1403 * 12 - 1, which is month 12 of 1402.
        int months = today.getYear() * 12 + today.getMonth() - 1 - getArguments().getInt("offset");
        final int year = months / 12, month = months % 12 + 1;
        PersianDate first = new PersianDate(year, month, 1);
        ((TextView) root.findViewById(R.id.txtMonthTitle))
                .setText(first.getMonthName() + " " + utils.formatNumber(year, digits));

        // getDayOfWeek is 1 (Sunday) .. 7 (Saturday); Saturday takes the first column.
        int column = DateConverter.persianToCivil(first).getDayOfWeek() % 7;
        int length = first.monthLength(year, month);
        LinearLayout row = addRow(root);
        for (String name : WEEK_DAYS) {
            addCell(row, name).setTextColor(Color.GRAY);
        }
        row = addRow(root);
        // Blank cells push day 1 under its weekday; a month starting on Monday has column 2, so it
        // gets two blanks.
        for (int i = 0; i < column; i++) {
            addCell(row, "");
        }
        for (int day = 1; day <= length; day++, column++) {
            // column has already moved past the last cell, so reaching 7 starts a new row before
            // the day is placed.
            if (column == 7) {
                column = 0;
                row = addRow(root);
            }
            final PersianDate date = new PersianDate(year, month, day);
            TextView cell = addCell(row, utils.formatNumber(day, digits));
            Holiday holiday = utils.getHolidayByDate(date);
            // Column 6 holds Fridays, which are coloured as days off, just like official holidays.
            if (column == 6 || (holiday != null && holiday.isTatil())) {
                cell.setTextColor(getResources().getColor(R.color.month_day_off));
            }
            // This is set after the day-off colour, so today shows white on its circle even on a
            // Friday.
            if (year == today.getYear() && month == today.getMonth() && day == today.getDayOfMonth()) {
                cell.setBackgroundResource(R.drawable.month_today_bg);
                cell.setTextColor(Color.WHITE);
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ActivityMain) getActivity()).setFocusedDay(date);
                }
            });
        }
        // Pads the last row to seven cells; when the month filled that row exactly, column is
        // already 7 and nothing is added.
        for (; column < 7; column++) {
            addCell(row, "");
        }
        return root;
    }

    private LinearLayout addRow(LinearLayout root) {
        LinearLayout row = new LinearLayout(getActivity());
        // Every row, including the weekday row, is an eighth of heightSpecial tall: 800 gives rows
        // 100 tall.
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightSpecial / 8));
        return row;
    }

    private TextView addCell(LinearLayout row, String text) {
        TextView cell = new TextView(getActivity());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.DKGRAY);
        cell.setTypeface(Utils.getInstance().getTypeFace(getActivity()));
        // Zero width with weight 1 gives all seven cells the same width.
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return cell;
    }
}
