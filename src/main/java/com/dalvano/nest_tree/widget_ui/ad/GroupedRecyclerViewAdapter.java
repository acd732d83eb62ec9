/*
 * A RecyclerView adapter that flattens groups into one list: for each group, an optional header,
 * then its children, then an optional footer. Subclasses supply counts, layouts and binding
 * through abstract hooks, while the base class maps each flat adapter position back to a type,
 * group and child index by walking the groups from the start. For example, group 0 with header,
 * two children and footer and group 1 with three children give positions 0 header, 1 to 2
 * children, 3 footer, 4 to 6 children. Every mapping is recomputed on each call, so it always
 * reflects the subclass's current counts, at a cost linear in the number of groups.
 */
package com.dalvano.nest_tree.widget_ui.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of groups, each an optional header, its children and an optional footer, laid out one
 * after the other.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Used both as view types and as results of judgeType; 0 is reserved for positions past the
     * end.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * Every group and child count below is read from these hooks on each call.
     */
    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    /**
     * Receives the view type constant, not a group index.
     */
    @LayoutRes
    public abstract int getHeaderLayout(int viewType);

    @LayoutRes
    public abstract int getFooterLayout(int viewType);

    @LayoutRes
    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    /**
     * Any change in counts must be followed by a notify so RecyclerView sees the new flat
     * positions.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Items of one group: header, children and footer.
     */
    public int countGroupItem(int groupPosition) {
        // In the example, group 0 counts 2 + 1 + 1 = 4.
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    /**
     * Items of the groups from start to end inclusive.
     */
    public int countGroupRangeItem(int start, int end) {
        int count = 0;
        // The end is clamped to the group count, and start greater than end gives 0.
        for (int i = start; i <= end && i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // With no groups this is the range 0 to -1, which yields 0.
        return countGroupRangeItem(0, getGroupCount() - 1);
    }

    /**
     * TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for the adapter position, 0 past the end.
     */
    public int judgeType(int position) {
        // Walks groups adding header, children and footer in list order until the position falls
        // inside; for position 3 in the example the header ends at 1, children at 3, and the
        // footer at 4, so it is a footer.
        int itemCount = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            if (hasHeader(i)) {
                itemCount++;
                if (position < itemCount) {
                    return TYPE_HEADER;
                }
            }
            itemCount += getChildrenCount(i);
            if (position < itemCount) {
                return TYPE_CHILD;
            }
            if (hasFooter(i)) {
                itemCount++;
                if (position < itemCount) {
                    return TYPE_FOOTER;
                }
            }
        }
        return 0;
    }

    /**
     * The group holding the adapter position, -1 past the end.
     */
    public int getGroupPositionForPosition(int position) {
        // Position 5 in the example passes group 0 at count 4 and falls in group 1 at count 7.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The child index of the adapter position inside its group, -1 for a header or footer.
     */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        // Subtracts all items of earlier groups; for position 5 in group 1 that is 5 - 4 = 1, and
        // without a header child 1 results.
        int index = position - countGroupRangeItem(0, groupPosition - 1);
        if (hasHeader(groupPosition)) {
            index--;
        }
        // A header gives -1 here, and a footer gives an index equal to the child count, which also
        // returns -1.
        return index >= 0 && index < getChildrenCount(groupPosition) ? index : -1;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than header or footer, including 0, inflates the child layout.
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        // Inflating with the parent but without attaching keeps the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int type = judgeType(position);
        // Computed for every type; headers and footers need no child index.
        int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, groupPosition);
        } else if (type == TYPE_CHILD) {
            // Computed at bind time only for the bind hook; clicks recompute their own.
            int childPosition = getChildPositionForPosition(groupPosition, position);
            // The click handler reads the holder's current position, so it stays right after items
            // move without a rebind.
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    int current = holder.getAdapterPosition();
                    int group = getGroupPositionForPosition(current);
                    onChildClickListener.onChildClick(this, holder, group, getChildPositionForPosition(group, current));
                }
            });
            onBindChildViewHolder(holder, groupPosition, childPosition);
        }
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
