/*
 * Drives three dependent wheels from nested lists: column 2 shows mOptions2Items[i] for column-1
 * position i, and column 3 shows mOptions3Items[i][j] for positions i and j. setPicker must run
 * first, because it stores the lists and fills every column; until then the refresh helpers do
 * nothing. When the user scrolls one wheel, the wheels after it are refreshed in order, and only
 * then are all three current positions reported to the listener. The callback therefore always
 * sees a matching triple.
 */
package com.dalvano.nest_tree.lib_dialog.tertiary;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.tertary.city.WheelView;
import com.dalvano.nest_tree.widget_ui.tertary.city.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * 三级联动滚轮：wpv_option、wpv_option2、wpv_option3 三列，前一列变化时刷新后面的列
 */
public class WheelOptions {

    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;

    private List<String> mOptions1Items;
    /**
     * Indexed by column-1 position; each inner list holds the column-2 items for that position.
     */
    private List<? extends List<String>> mOptions2Items;
    /**
     * Indexed by column-1 position, then column-2 position; the innermost list is what column 3
     * shows.
     */
    private List<? extends List<? extends List<String>>> mOptions3Items;
    private OnOptionsSelectListener optionsSelectChangeListener;

    /**
     * @param isRestoreItem 切换上一级时是否保留下一级的位置，否则回到第一项
     */
    public WheelOptions(View view, boolean isRestoreItem) {
        wvOption1 = view.findViewById(R.id.wpv_option);
        wvOption2 = view.findViewById(R.id.wpv_option2);
        wvOption3 = view.findViewById(R.id.wpv_option3);
        // Column 2 is refreshed before column 3 because column 3 reads wvOption2's position after
        // that refresh. Example with isRestoreItem false: moving column 1 to 3 shows the cities of
        // entry 3 at position 0, then the areas of its city 0 at position 0, and the listener gets
        // (3, 0, 0).
        wvOption1.setOnItemSelectedListener(index -> {
            showOptions2(index, isRestoreItem ? wvOption2.getCurrentItem() : 0);
            showOptions3(index, wvOption2.getCurrentItem(), isRestoreItem ? wvOption3.getCurrentItem() : 0);
            itemSelected();
        });
        // Column 1 is read as it stands; only column 3 needs new items.
        wvOption2.setOnItemSelectedListener(index -> {
            showOptions3(wvOption1.getCurrentItem(), index, isRestoreItem ? wvOption3.getCurrentItem() : 0);
            itemSelected();
        });
        wvOption3.setOnItemSelectedListener(index -> itemSelected());
    }

    public void setPicker(List<String> options1Items, List<? extends List<String>> options2Items,
                          List<? extends List<? extends List<String>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wvOption1.setItems(options1Items);
        // Resets all three wheels to their first items, which also fills columns 2 and 3 from
        // entry 0.
        setCurrentItems(0, 0, 0);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wvOption1.setCurrentItem(option1);
        showOptions2(option1, option2);
        showOptions3(option1, option2, option3);
    }

    private void showOptions2(int option1, int option2) {
        // Null data or an index past the end leaves column 2 with its previous items and position.
        if (mOptions2Items != null && option1 < mOptions2Items.size()) {
            wvOption2.setItems(mOptions2Items.get(option1));
            wvOption2.setCurrentItem(option2);
        }
    }

    private void showOptions3(int option1, int option2, int option3) {
        // Both indexes are checked against the data, so a position past the end leaves column 3
        // unchanged.
        if (mOptions3Items != null && option1 < mOptions3Items.size()
                && option2 < mOptions3Items.get(option1).size()) {
            wvOption3.setItems(mOptions3Items.get(option1).get(option2));
            wvOption3.setCurrentItem(option3);
        }
    }

    private void itemSelected() {
        if (optionsSelectChangeListener != null) {
            optionsSelectChangeListener.onOptionsSelect(wvOption1.getCurrentItem(),
                    wvOption2.getCurrentItem(), wvOption3.getCurrentItem());
        }
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectListener listener) {
        optionsSelectChangeListener = listener;
    }

    /**
     * 文字大小，单位 sp
     */
    public void setTextContentSize(int textSize) {
        // Runs only from Android Q on; below that the call changes nothing. The sp value becomes
        // pixels through the wheel's display metrics, so 16 sp on a density-2 screen at font scale
        // 1 gives 32 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    wvOption1.getResources().getDisplayMetrics());
            wvOption1.setTextSize(px);
            wvOption2.setTextSize(px);
            wvOption3.setTextSize(px);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        // Uses the same version gate as the text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wvOption1.setTextColor(textColorCenter);
            wvOption2.setTextColor(textColorCenter);
            wvOption3.setTextColor(textColorCenter);
        }
    }

    public void setCyclic(boolean cyclic) {
        wvOption1.setWrapSelectorWheel(cyclic);
        wvOption2.setWrapSelectorWheel(cyclic);
        wvOption3.setWrapSelectorWheel(cyclic);
    }

    // The wheels are NumberPickers, which draw the rows, the fading and the divider themselves:
    // the look set below is taken as given.

    public void setItemsVisible(int itemsVisible) {
    }

    public void setAlphaGradient(boolean isAlphaGradient) {
    }

    public void setDividerColor(int dividerColor) {
    }

    public void setDividerType(WheelView.DividerType dividerType) {
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    public void setTextColorOut(int textColorOut) {
    }

    public void isCenterLabel(boolean isCenterLabel) {
    }
}
