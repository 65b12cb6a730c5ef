// Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels of options; confirm hands the picked positions to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items1 = new ArrayList<>();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1 == null ? new ArrayList<>() : options1;
        items2 = options2;
        items3 = options3;
        selected[0] = selected[1] = selected[2] = 0;
    }

    @Override
    protected List<WheelView> createWheels(Context context) {
        List<WheelView> wheels = new ArrayList<>();
        wheel1 = new WheelView(context);
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel1.setCurrentItem(selected[0]);
        // Turning the first wheel resets the second and third wheels to their first item in this
        // stub, while by default the library keeps their positions, cut to the new list's end.
        wheel1.setOnItemSelectedListener(index -> linkWheels(0, 0));
        wheels.add(wheel1);
        wheel2 = items2 == null ? null : new WheelView(context);
        wheel3 = items2 == null || items3 == null ? null : new WheelView(context);
        if (wheel2 != null) {
            wheel2.setOnItemSelectedListener(index -> linkWheels(index, 0));
            wheels.add(wheel2);
        }
        if (wheel3 != null) {
            wheels.add(wheel3);
        }
        linkWheels(selected[1], selected[2]);
        return wheels;
    }

    private void linkWheels(int second, int third) {
        if (wheel2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(at(items2, wheel1.getCurrentItem())));
            wheel2.setCurrentItem(second);
        }
        if (wheel3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(at(at(items3, wheel1.getCurrentItem()), wheel2.getCurrentItem())));
            wheel3.setCurrentItem(third);
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : new ArrayList<>();
    }

    @Override
    protected void onSubmit(View v) {
        if (items1.isEmpty()) {
            return;
        }
        selected[0] = wheel1.getCurrentItem();
        selected[1] = wheel2 == null ? 0 : wheel2.getCurrentItem();
        selected[2] = wheel3 == null ? 0 : wheel3.getCurrentItem();
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        }
    }
}
