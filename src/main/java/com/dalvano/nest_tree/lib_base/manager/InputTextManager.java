/*
 * Watches a set of text fields and enables or disables one main view according to their lengths.
 * The Builder collects the fields, the main view and the minimum length. build() attaches the
 * manager as a TextWatcher to every field and evaluates once, and after that every text change
 * re-evaluates.
 */
package com.dalvano.nest_tree.lib_base.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框联动：the main view is enabled only while every added input holds at least the minimum
 * number of characters.
 */
public final class InputTextManager implements TextWatcher {

    private final List<TextView> views = new ArrayList<>();
    private View mainView;
    private int minLength = 1;

    private InputTextManager() {
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    private void notifyChanged() {
        if (mainView == null) {
            return;
        }
        for (TextView view : views) {
            // Length is measured on the untrimmed text, so with minLength 1 a field holding a
            // single space counts as filled. One short field disables the main view and ends the
            // loop.
            if (view.getText() == null || view.getText().toString().length() < minLength) {
                mainView.setEnabled(false);
                return;
            }
        }
        mainView.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {
        private final InputTextManager manager = new InputTextManager();

        public Builder addView(TextView view) {
            manager.views.add(view);
            return this;
        }

        public Builder setMain(View view) {
            manager.mainView = view;
            return this;
        }

        public Builder setMinLength(int minLength) {
            manager.minLength = minLength;
            return this;
        }

        public InputTextManager build() {
            for (TextView view : manager.views) {
                view.addTextChangedListener(manager);
            }
            // Sets the starting state before any typing, for example disabled when a field starts
            // empty.
            manager.notifyChanged();
            return manager;
        }
    }
}
