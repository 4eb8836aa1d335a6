/*
 * A bottom popup that lets the user pick a province, city and district from three NumberPickers
 * built in code. The data is read once with Gson from assets/province.json. Each picker's value is
 * an index into the matching list: changing the province rebuilds the city and district columns at
 * index 0, and changing the city rebuilds the district column. On confirm, the three indexes are
 * turned into names and ids. A missing city or district gives "" and id 0, and the popup is then
 * dismissed. If loading fails, the list is empty, each picker shows one blank entry and the
 * listener is not called.
 */
package com.brivolix.junlv.utils.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 省市区三级选择弹窗，数据来自 assets/province.json：
 * [{"id":省ID,"name":"省","city":[{"id":市ID,"name":"市","area":[{"id":区ID,"name":"区"},…]}]}]；回调名称及各级 ID
 */
public class ChangeAddressPopwindow extends PopupWindow {
    /**
     * Keeps the file's order, and the province picker's value indexes into it. It is never null.
     */
    private final List<Province> provinces;
    private NumberPicker npProvince, npCity, npArea;
    private OnAddressCListener onAddressCListener;

    public ChangeAddressPopwindow(Context context) {
        super(context);
        // Loaded before any picker is filled, because every fill reads from it.
        provinces = loadProvinces(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        // Converts 12 dp to pixels, so a density of 2 gives 24 px of padding.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = button(context, "取消", padding);
        TextView sure = button(context, "确定", padding);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            // With no provinces loaded, the indexes would point at nothing, so the listener is
            // skipped but the popup still closes.
            if (onAddressCListener != null && !provinces.isEmpty()) {
                int p = npProvince.getValue(), c = npCity.getValue(), a = npArea.getValue();
                List<City> cities = cities(p);
                // A column with no data still reports value 0 while showing a blank entry, so each
                // index is range-checked before use.
                List<Area> areas = c < cities.size() && cities.get(c).area != null ? cities.get(c).area : Collections.emptyList();
                onAddressCListener.onClick(provinces.get(p).name, cityName(p, c), areaName(p, c, a), provinces.get(p).id,
                        c < cities.size() ? cities.get(c).id : 0, a < areas.size() ? areas.get(a).id : 0);
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Pushes the confirm text to the right edge of its half of the bar.
        sure.setGravity(Gravity.END);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        npProvince = picker(context, wheels);
        npCity = picker(context, wheels);
        npArea = picker(context, wheels);
        root.addView(wheels);
        // The new value is not read here because updateCities reads npProvince.getValue() itself.
        // The city and district go back to their first entries.
        npProvince.setOnValueChangedListener((picker, oldVal, newVal) -> updateCities(0, 0));
        npCity.setOnValueChangedListener((picker, oldVal, newVal) -> updateAreas(0));
        List<String> names = new ArrayList<>();
        for (Province province : provinces) names.add(province.name);
        // The province column must be filled before updateCities, which reads its current value.
        fill(npProvince, names, 0);
        updateCities(0, 0);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events such as back. The background drawable lets it
        // be dismissed by a touch outside.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * 按名称预选（如编辑已有地址）
     */
    public void setAddress(String province, String city, String area) {
        for (int p = 0; p < provinces.size(); p++) {
            // Names must match exactly. When no province matches, the pickers are left as they
            // are.
            if (!provinces.get(p).name.equals(province)) continue;
            // Setting the value in code does not fire the change listener, so the dependent
            // columns are rebuilt by the explicit updateCities call below.
            npProvince.setValue(p);
            List<City> cities = cities(p);
            int c = 0;
            while (c < cities.size() && !cities.get(c).name.equals(city)) c++;
            // An unmatched city falls back to the first city of that province.
            c = c < cities.size() ? c : 0;
            // indexOf gives -1 for an unknown district, and an empty city list also gives -1. Both
            // become index 0 through the max below.
            int a = cities.isEmpty() ? -1 : areas(p, c).indexOf(area);
            updateCities(c, Math.max(a, 0));
            return;
        }
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    public interface OnAddressCListener {
        void onClick(String province, String city, String area, int provinceId, int cityId, int countyId);
    }

    /**
     * The city column is refilled before updateAreas so that the district list is built from the
     * newly chosen city.
     */
    private void updateCities(int cityIndex, int areaIndex) {
        List<String> names = new ArrayList<>();
        for (City city : cities(npProvince.getValue())) names.add(city.name);
        fill(npCity, names, cityIndex);
        updateAreas(areaIndex);
    }

    private void updateAreas(int areaIndex) {
        fill(npArea, areas(npProvince.getValue(), npCity.getValue()), areaIndex);
    }

    private List<City> cities(int p) {
        // An index out of range or a null city list gives an empty list, so callers never get
        // null.
        return p < provinces.size() && provinces.get(p).city != null ? provinces.get(p).city : Collections.emptyList();
    }

    private List<String> areas(int p, int c) {
        List<City> cities = cities(p);
        List<String> names = new ArrayList<>();
        // A district list is only read for a city index that exists and has a non-null area list.
        // Otherwise the names stay empty.
        if (c < cities.size() && cities.get(c).area != null) for (Area area : cities.get(c).area) names.add(area.name);
        return names;
    }

    private String cityName(int p, int c) {
        List<City> cities = cities(p);
        return c < cities.size() ? cities.get(c).name : "";
    }

    private String areaName(int p, int c, int a) {
        List<String> areas = areas(p, c);
        return a < areas.size() ? areas.get(a) : "";
    }

    private static void fill(NumberPicker picker, List<String> values, int index) {
        // Clearing the old labels first stops the previous array from being checked against or
        // drawn for a range of a different size while the range changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(values.size() - 1, 0));
        // An empty list still needs one label for the single value 0, so a blank string is shown.
        picker.setDisplayedValues(values.isEmpty() ? new String[]{""} : values.toArray(new String[0]));
        // Clamps the requested index, so index 7 on a five-item column selects index 4.
        picker.setValue(Math.min(index, picker.getMaxValue()));
    }

    private static NumberPicker picker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks the picker's inner text field from taking focus and bringing up the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, scrolling stops at the first and last entries instead of looping.
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static TextView button(Context context, String text, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private static List<Province> loadProvinces(Context context) {
        // try-with-resources closes the asset stream. The file is read as UTF-8 so Chinese names
        // decode correctly.
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("province.json"), "UTF-8")) {
            List<Province> list = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            return list != null ? list : Collections.emptyList();
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /**
     * Gson fills these fields by reflection, so their names must match the JSON keys id, name and
     * city exactly.
     */
    private static class Province {
        int id;
        String name;
        List<City> city;
    }

    private static class City {
        int id;
        String name;
        List<Area> area;
    }

    private static class Area {
        int id;
        String name;
    }
}
