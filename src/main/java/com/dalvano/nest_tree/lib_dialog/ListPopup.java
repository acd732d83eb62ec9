/*
 * Builds a popup that lists menu entries in a RecyclerView with a dark arrow-shaped background and
 * reports the tapped row to a listener. The Builder picks a grid or linear layout, creates the
 * MenuAdapter and registers itself for item clicks. The adapter shows each item through toString()
 * in a white centred TextView and picks an icon and padding by matching that text against fixed
 * labels. A tap optionally dismisses the popup and then passes the position and raw item to
 * OnListener.onSelected.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.adapter.AppAdapter;
import com.dalvano.nest_tree.lib_base.adapter.BaseAdapter;
import com.dalvano.nest_tree.lib_base.pop.BasePopupWindow;
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils;
import com.dalvano.nest_tree.widget_ui.ArrowDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListPopup {

    public interface OnListener<T> {
        /**
         * 选中条目时回调
         *
         * @param popupWindow PopupWindow
         * @param position    条目下标
         * @param data        数据绑定
         */
        void onSelected(BasePopupWindow popupWindow, int position, T data);
    }

    /**
     * 列表适配器
     *
     */
    public static final class MenuAdapter extends AppAdapter<Object> {

        /**
         * Private, so only the enclosing Builder creates adapters.
         */
        private MenuAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        public final class ViewHolder extends AppAdapter<Object>.ViewHolder {

            private final TextView mTextView;

            @SuppressLint("NewApi")
            public ViewHolder() {
                // Each row is a bare TextView, so getItemView() can be cast back to TextView on
                // the next line.
                super(new TextView(getContext()));
                mTextView = (TextView) getItemView();
                mTextView.setTextColor(getColor2(R.color.white));
                mTextView.setTextSize(12);
                mTextView.setGravity(Gravity.CENTER);

            }

            @SuppressLint("NewApi")
            @Override
            public void onBindView(int position) {
                mTextView.setText(getItem(position).toString());
                // Picks the icon by the item's displayed text. The last argument is 0 for the
                // three add/manage labels and 1 for edit, delete and share; labels that match
                // nothing get no setTextDrawable call.
                if (getItem(position).toString().equals("添加笔记")) {
                    AssignmentViewUtils.instance.setTextDrawable(mTextView, obtainDrawable(R.mipmap.ic_pop_add_note), 0);
                } else if (getItem(position).toString().equals("添加书籍")) {
                    AssignmentViewUtils.instance.setTextDrawable(mTextView, obtainDrawable(R.mipmap.ic_pop_add_book), 0);
                } else if (getItem(position).toString().equals("书籍管理")) {
                    AssignmentViewUtils.instance.setTextDrawable(mTextView, obtainDrawable(R.mipmap.ic_pop_book_manager), 0);
                } else if (getItem(position).toString().equals("编辑")) {
                    AssignmentViewUtils.instance.setTextDrawable(mTextView, obtainDrawable(R.mipmap.ic_note_deatils_editor), 1);
                } else if (getItem(position).toString().equals("删除")) {
                    AssignmentViewUtils.instance.setTextDrawable(mTextView, obtainDrawable(R.mipmap.ic_note_deatils_delete), 1);
                } else if (getItem(position).toString().equals("分享")) {
                    AssignmentViewUtils.instance.setTextDrawable(mTextView, obtainDrawable(R.mipmap.ic_note_deatils_share), 1);
                }

                // For the three add/manage labels, only the first row (position 0) gets 12dp top
                // padding and later rows get 0. Every other label gets 12dp top on each row. For
                // example, on a density-2 screen the first row's top is 24 px and later rows' top
                // is 0.
                if (getItem(position).toString().equals("添加笔记")||
                        getItem(position).toString().equals("添加书籍")||
                        getItem(position).toString().equals("书籍管理")){
                    mTextView.setPaddingRelative((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, position==0?12:0, getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
                }else{
                    mTextView.setPaddingRelative((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
                }


            }
        }
    }

    public static final class Builder extends BasePopupWindow.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        /**
         * Created once in the constructor and attached to the RecyclerView there; the setList
         * overloads replace its data.
         */
        private final MenuAdapter mAdapter;

        private OnListener mListener;
        /**
         * Defaults to true, so a tap closes the popup unless setAutoDismiss(false) is called.
         */
        private boolean mAutoDismiss = true;

        /**
         * spanCount is used only when isGrid is true. orientation is mapped by getDirection to the
         * arrow's side.
         */
        public Builder(Context context, boolean isGrid, int spanCount, int orientation) {
            super(context);

            // 初始化 RecyclerView
            RecyclerView recyclerView = new RecyclerView(context);
            if (isGrid) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            }
            // -2 is WRAP_CONTENT for both width and height, so the list sizes to its rows.
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            setContentView(recyclerView);

            mAdapter = new MenuAdapter(getContext());
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
            // 设置箭头背景
            new ArrowDrawable.Builder(context)
                    .setArrowOrientation(getDirection(orientation))
                    .setArrowGravity(5)
                    .setArrowHeight((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))
                    .setBackgroundColor(Color.parseColor("#181818"))
                    .apply(recyclerView);
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        /**
         * 设置数据
         *
         * @param data 数据集合
         */
        public Builder setList(String... data) {
            // Wraps the varargs array as a list view without copying it.
            return setList(Arrays.asList(data));
        }

        /**
         * Resolves each string resource id to text first, so the adapter always holds strings,
         * whatever overload is used.
         */
        public Builder setList(int... data) {
            List<String> list = new ArrayList<>(data.length);
            for (int item : data) {
                list.add(getString(item));
            }
            return setList(list);
        }

        /**
         * Takes a raw List, so items of any type may be passed; rows show them through toString().
         */
        public Builder setList(List data) {
            mAdapter.setData(data);
            return this;
        }

        /**
         * 设置监听
         *
         * @param listener 监听对象
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            // 如果是垂直居中的，就设置动画样式
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.ANIM_SCALE);
            }
            return super.setGravity(gravity);
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Dismisses before calling the listener, so the callback runs with the popup already
            // closing.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener != null) {
                // Passes the raw item at the tapped position; with setList(int...) that is the
                // resolved string, not the id.
                mListener.onSelected(getPopupWindow(), position, mAdapter.getItem(position));
            }
        }

        /**
         * 获取方向
         */
        public int getDirection(int orientation) {
            // Maps 0 to top, 1 to bottom, 2 to left and 3 to right. Any other value, for example
            // 7, falls back to top.
            switch (orientation){
                case 0:return Gravity.TOP;
                case 1:return Gravity.BOTTOM;
                case 2:return Gravity.LEFT;
                case 3:return Gravity.RIGHT;
                default:return Gravity.TOP;
            }
        }
    }
}
