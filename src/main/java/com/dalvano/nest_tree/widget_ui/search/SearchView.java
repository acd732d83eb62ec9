/*
 * A single-line text field whose keyboard action key is set to search. Pressing that key hands the
 * trimmed text to the one registered listener. The listener is read when the key is pressed, so it
 * can be set or replaced after construction.
 */
package com.dalvano.nest_tree.widget_ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框：键盘上点搜索时回调输入的文字
 */
public class SearchView extends AppCompatEditText {

    private OnSearchListener onSearchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && onSearchListener != null) {
                // A null Editable is sent as an empty string, and outer spaces are trimmed, so "
                // ab " arrives as "ab".
                onSearchListener.onSearch(getText() == null ? "" : getText().toString().trim());
                return true;
            }
            // With no listener, or for any other action, false leaves the action to default
            // handling.
            return false;
        });
    }

    public void setOnSearchListener(OnSearchListener listener) {
        onSearchListener = listener;
    }

    public interface OnSearchListener {
        void onSearch(String searchTxt);
    }
}
