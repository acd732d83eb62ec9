/*
 * Bottom-sheet picker for a province, city and area address, with a three-column wheel, a grid of
 * hot cities and a text search. On the first bind, initJsonData loads the province.json asset
 * through readJson and parseData into three parallel nested lists, and both the wheel and the
 * search read from these lists. The wheel listener and the confirm button keep province, city,
 * area and resultAddress up to date. Both the confirm button and a tap on a search result report
 * through the TertiaryLinstener given to setOnClickTertiartListener, so that listener must be set
 * before the user picks.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration;
import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils;
import com.dalvano.nest_tree.lib_base.utils.StringUtils;
import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.lib_dialog.databinding.CommonDialogTertiarySeletorBinding;
import com.dalvano.nest_tree.lib_dialog.tertiary.TertiaryEntiy;
import com.dalvano.nest_tree.lib_dialog.tertiary.WheelOptions;
import com.dalvano.nest_tree.lib_dialog.tertiary.adapter.HotCityAdapter;
import com.dalvano.nest_tree.lib_dialog.tertiary.adapter.TertiarySearchAdapter;
import com.dalvano.nest_tree.lib_dialog.tertiary.impl.CityPickerListener;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;
import com.dalvano.nest_tree.widget_ui.itemdecoration.RecyclerViewItemDecoration;
import com.dalvano.nest_tree.widget_ui.tertary.city.WheelView;
import com.dalvano.nest_tree.widget_ui.tertary.city.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TertiarySelectorDialog extends BaseBottomDialog implements PasswordEditText.EditChangedListener, TextView.OnEditorActionListener, View.OnClickListener {
    private CommonDialogTertiarySeletorBinding commonDialogTertiarySeletorBinding;
    private HotCityAdapter hotCityAdapter;
    private TertiarySearchAdapter tertiarySearchAdapter;
    /**
     * Province names; the index i here lines up with options2Items.get(i) and
     * options3Items.get(i).
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Per province, the names of its cities, in the same order as the city list in the JSON.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Per province and city, the area names, so options3Items.get(i).get(c) holds the areas of
     * city c in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private WheelOptions wheelOptions;
    private String province;
    private String city;
    /**
     * resultAddress joins province, city and area with two tab characters between each part.
     */
    private String area, resultAddress;
    private TertiaryLinstener tertiaryLinstener;
    public int dividerColor = 0xFFD5D5D5;
    /**
     * Passed to the wheel as its line spacing multiplier.
     */
    public float lineSpace = 2.4F;
    public int textColorOut = 0xffa8a8a8;
    public int textColorCenter = 0xff2a2a2a;
    //RCV数据
    private List<String> searchList = new ArrayList<>();
    /**
     * Prefix buffers for the search loop, so that firstName holds "province-" and seacondName
     * holds "province-city-".
     */
    private String firstName = "";
    private String seacondName = "";
    private String thirdName = "";
    private CityPickerListener cityPickerListener;

    /**
     * Flattens the parsed entities into the three lists, feeds them to the wheel and preselects
     * the first entry of each level. If the asset is missing or unparsable, parseData returns an
     * empty list and options1Items.get(0) throws; bindView catches that exception.
     */
    private void initJsonData() {
        ArrayList<TertiaryEntiy> jsonListBeans = parseData(readJson(getContext(), "province.json"));//用Gson 转成实体
        /**
         * 添加省份数据
         * 注意：如果是对象类型，不能直接添加到ArrayList<String>
         */
        for (int i = 0; i < jsonListBeans.size(); i++) {//遍历省份
            options1Items.add(jsonListBeans.get(i).getName());

            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();

            for (int c = 0; c < jsonListBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonListBeans.get(i).getCityList().get(c).getName();
                options2Items_01.add(cityName);
                ArrayList<String> options3Items_01_01 = new ArrayList<>();
                options3Items_01_01.addAll(jsonListBeans.get(i).getCityList().get(c).getArea());
                options3Items_01.add(options3Items_01_01);
            }
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }
        // The picker is given the lists only after all three are complete, so each level has an
        // entry for every index of the level above.
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        wheelOptions.setCurrentItems(0, 0, 0);
        province = options1Items.get(0);
        city = options2Items.get(0).get(0);
        area = options3Items.get(0).get(0).get(0);
        resultAddress = province + "\t\t" + city + "\t\t" + area;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bindView(@NonNull View v) {
        commonDialogTertiarySeletorBinding = CommonDialogTertiarySeletorBinding.bind(v);
        commonDialogTertiarySeletorBinding.etSearchContent.setEditChangedListener(this);
        commonDialogTertiarySeletorBinding.etSearchContent.setOnEditorActionListener(this);
        wheelOptions = new WheelOptions(commonDialogTertiarySeletorBinding.llcWheelGroup, false);
        commonDialogTertiarySeletorBinding.tvConfirm.setOnClickListener(this);
        wheelOptions.setOptionsSelectChangeListener(new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Any index outside the loaded lists is ignored, and the previous selection and
                // resultAddress stay as they were.
                if (options1 >= options1Items.size()) return;
                if (options1 >= options2Items.size() || option2 >= options2Items.get(options1).size())
                    return;
                if (options1 >= options3Items.size()
                        || option2 >= options3Items.get(options1).size()
                        || options3 >= options3Items.get(options1).get(option2).size()) return;
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1);
                city = options2Items.get(options1).get(option2);
                area = options3Items.get(options1).get(option2).get(options3);
                resultAddress = province + "\t\t" + city + "\t\t" + area;
            }
        });


        /**
         * 设置选中文字大小
         */
        wheelOptions.setTextContentSize(18);
        /**
         * 设置可见条目个数
         */
        wheelOptions.setItemsVisible(7);
        wheelOptions.setAlphaGradient(true);

        /**
         * 设置是否循环
         */
        wheelOptions.setCyclic(false);
        //分割线颜色,类型,行间距，居中颜色
        wheelOptions.setDividerColor(Color.parseColor("#F7F7F7"));
        wheelOptions.setDividerType(WheelView.DividerType.WRAP);
        wheelOptions.setLineSpacingMultiplier(lineSpace);
        wheelOptions.setTextColorOut(textColorOut);
        wheelOptions.setTextColorCenter(Color.parseColor("#181818"));
        /**
         * 设置是否只显示中间选中项的 label文字，比如选项只显示年，其他的月日时就不会显示了
         */
        wheelOptions.isCenterLabel(false);

        // The asset is parsed only while the lists are empty. If the same instance binds again,
        // the lists already loaded are handed back to the wheel and the selection is reset to the
        // first entries.
        if (options1Items.isEmpty() || options2Items.isEmpty() || options3Items.isEmpty()) {
            try {
                initJsonData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (wheelOptions != null) {
            wheelOptions.setPicker(options1Items, options2Items, options3Items);
            wheelOptions.setCurrentItems(0, 0, 0);
        }

        // The null checks make adapter creation and item decoration happen only on the first bind,
        // so decorations are not stacked on later binds.
        if (hotCityAdapter == null) {
            hotCityAdapter = new HotCityAdapter();
            // Hot cities are laid out in a four-column grid, spaced 20 dp between columns and 12
            // dp between rows.
            commonDialogTertiarySeletorBinding.tertiaryRecy.setLayoutManager(new GridLayoutManager(v.getContext(), 4));
            commonDialogTertiarySeletorBinding.tertiaryRecy.setAdapter(hotCityAdapter);
            RecyclerViewGridItemDecoration itemDecoration = new RecyclerViewGridItemDecoration.Builder(v.getContext())
                    .horizontalSpacing((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_20), v.getContext().getResources().getDisplayMetrics()))//列距
                    .verticalSpacing((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_12), v.getContext().getResources().getDisplayMetrics()))//行距
                    .color(ResLoaderUtils.getInteger(R.color.transparent))//divider色值
                    .borderVisible(true)
                    .create();
            commonDialogTertiarySeletorBinding.tertiaryRecy.addItemDecoration(itemDecoration);
        }
        if (tertiarySearchAdapter == null) {
            tertiarySearchAdapter = new TertiarySearchAdapter();
            commonDialogTertiarySeletorBinding.rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
            commonDialogTertiarySeletorBinding.rvSearch.setAdapter(tertiarySearchAdapter);
            RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration.Builder(v.getContext())
                    .color(getResources().getColor(R.color.common_slipcase_divider_color, null))//divider色值
                    .lastLineVisible(false)
                    .firstLineVisible(false)
                    .paddingStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_20), getResources().getDisplayMetrics()))
                    .paddingEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_20), getResources().getDisplayMetrics()))
                    .thickness((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_1), getResources().getDisplayMetrics()))
                    .create();
            commonDialogTertiarySeletorBinding.rvSearch.addItemDecoration(itemDecoration);
            // A search result arrives as "province-city-area". Its dashes become double tabs for
            // the address, and when the city part is "其他" both city and area are reported as empty
            // strings.
            tertiarySearchAdapter.setOnTerTiarySearchListener(new TertiarySearchAdapter.SearchCallBackListener() {
                @Override
                public void addreessInfo(@NonNull String addres) {
                    resultAddress = addres.replace("-", "\t\t");
                    String[] addr = addres.split("-");
                    tertiaryLinstener.callbackSelectBack(resultAddress, addr[0], addr[1].equals("其他") ? "" : addr[1], addr[1].equals("其他") ? "" : addr[2]);
                    dismiss();
                }
            });
        }

        // The same eight hot-city names are set on the adapter on every bind.
        List<String> hotList = new ArrayList<>();
        hotList.add("北京");
        hotList.add("上海");
        hotList.add("广州");
        hotList.add("深圳");
        hotList.add("东莞");
        hotList.add("杭州");
        hotList.add("成都");
        hotList.add("南京");
        hotCityAdapter.setList(hotList);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_dialog_tertiary_seletor;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCallbackSearchContent(String searchContent) {
        // Blank input or the exact text "0" restores the wheel view, hides the result list and
        // empties it.
        if (StringUtils.isEmpty(searchContent) || searchContent.equals("0")) {
            commonDialogTertiarySeletorBinding.tertiaryContainerLayout.setVisibility(View.VISIBLE);
            commonDialogTertiarySeletorBinding.rvSearch.setVisibility(View.GONE);
            commonDialogTertiarySeletorBinding.tvConfirm.setVisibility(View.VISIBLE);
            searchList.clear();
            tertiarySearchAdapter.notifyDataSetChanged();
        } else {
            searchList.clear();
            // Matching only checks whether the province name contains the query. Each matching
            // province adds one "province-city-area" entry for every one of its areas, so typing
            // part of a province name lists all of its areas.
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).contains(searchContent)) {
                    firstName = options1Items.get(i) + "-";
                    for (int j = 0; j < options2Items.get(i).size(); j++) {
                        seacondName = firstName + options2Items.get(i).get(j) + "-";
                        for (int m = 0; m < (options3Items.get(i).get(j)).size(); m++) {
                            thirdName = seacondName + options3Items.get(i).get(j).get(m);
                            searchList.add(thirdName);
                        }
                    }
                }
            }
            // With results, the result list takes the place of the wheel and the confirm button is
            // hidden, so the choice has to be made by tapping a result.
            if (searchList.size() > 0) {
                commonDialogTertiarySeletorBinding.tertiaryContainerLayout.setVisibility(View.GONE);
                commonDialogTertiarySeletorBinding.rvSearch.setVisibility(View.VISIBLE);
                tertiarySearchAdapter.setList(searchList);
                commonDialogTertiarySeletorBinding.tvConfirm.setVisibility(View.GONE);
            } else {
                searchList.clear();
                tertiarySearchAdapter.notifyDataSetChanged();
                commonDialogTertiarySeletorBinding.tertiaryContainerLayout.setVisibility(View.VISIBLE);
                commonDialogTertiarySeletorBinding.rvSearch.setVisibility(View.GONE);
                commonDialogTertiarySeletorBinding.tvConfirm.setVisibility(View.VISIBLE);
                ToastUtils.show("暂无搜索内容");
            }
        }
    }

    @Override
    public void onClickClear() {
        // Clearing the query empties the results and brings back the wheel and the confirm button
        // without calling notifyDataSetChanged.
        searchList.clear();
        commonDialogTertiarySeletorBinding.tertiaryContainerLayout.setVisibility(View.VISIBLE);
        commonDialogTertiarySeletorBinding.rvSearch.setVisibility(View.GONE);
        commonDialogTertiarySeletorBinding.tvConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickScan() {

    }

    @Override
    public void onClick(View v) {
        // Confirm reports the current wheel selection only when a listener is set, and the dialog
        // is dismissed first. A city or area equal to "其他" is sent as an empty string.
        if (commonDialogTertiarySeletorBinding.tvConfirm == v) {
            if (null != tertiaryLinstener) {
                dismiss();
                tertiaryLinstener.callbackSelectBack(resultAddress, province, city.equals("其他") ? "" : city, area.equals("其他") ? "" : area);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A search action on blank input only shows a toast. Returning false leaves the default
        // editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(v.getText().toString().trim())) {
                ToastUtils.show("暂无搜索内容");
            }
        }
        return false;
    }

    public interface TertiaryLinstener {
        void callbackSelectBack(String address, String province, String city, String area);
    }

    /**
     * Each element of the JSON array is mapped to a TertiaryEntiy with Gson. Any exception stops
     * the loop, and the entities collected up to that point are returned.
     */
    public ArrayList<TertiaryEntiy> parseData(String result) {//Gson 解析
        ArrayList<TertiaryEntiy> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                TertiaryEntiy entity = gson.fromJson(data.optJSONObject(i).toString(), TertiaryEntiy.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Lines from the asset are joined with no separator, which is enough for JSON. An IOException
     * is printed and whatever was read before it is returned, so a missing file yields an empty
     * string.
     */
    public String readJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Without this listener the confirm button does nothing. Tapping a search result calls the
     * listener directly.
     */
    public void setOnClickTertiartListener(TertiaryLinstener cityPickerListener) {
        this.tertiaryLinstener = cityPickerListener;
    }

}
