// Stand-in for Android-PickerView's TimePickerView: wheels for the chosen date and time fields; confirm hands the picked Date to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 0, 1, 0, 0, 0};
    /**
     * Every wheel spans fixed bounds in this stub (years 1900 to 2100, the library's default),
     * while the library narrows the wheels to a date range when one is set.
     */
    private static final int[] MAX = {2100, 11, 31, 23, 59, 59};

    private final Calendar date = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected List<WheelView> createWheels(Context context) {
        List<WheelView> shown = new ArrayList<>();
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = null;
            if (options.type[i]) {
                wheels[i] = new WheelView(context);
                wheels[i].setAdapter(new ArrayWheelAdapter<>(labels(i, MAX[i])));
                wheels[i].setCurrentItem(date.get(FIELDS[i]) - MIN[i]);
                shown.add(wheels[i]);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                wheels[i].setOnItemSelectedListener(index -> fillDays());
            }
        }
        fillDays();
        return shown;
    }

    private void fillDays() {
        WheelView day = wheels[2];
        if (day != null) {
            int current = day.getCurrentItem();
            int days = monthStart().getActualMaximum(Calendar.DAY_OF_MONTH);
            day.setAdapter(new ArrayWheelAdapter<>(labels(2, days)));
            day.setCurrentItem(Math.min(current, days - 1));
        }
    }

    private Calendar monthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1), 1, value(3), value(4), value(5));
        return calendar;
    }

    private int value(int field) {
        return wheels[field] == null ? date.get(FIELDS[field]) : MIN[field] + wheels[field].getCurrentItem();
    }

    private List<String> labels(int field, int max) {
        List<String> labels = new ArrayList<>();
        for (int v = MIN[field]; v <= max; v++) {
            labels.add((field == 1 ? v + 1 : v) + options.labels[field]);
        }
        return labels;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar picked = monthStart();
        picked.set(Calendar.DAY_OF_MONTH, Math.min(value(2), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        date.setTime(picked.getTime());
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(picked.getTime(), v);
        }
    }
}
