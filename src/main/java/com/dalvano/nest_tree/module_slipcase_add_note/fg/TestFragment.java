/*
 * Fragment that loads its data at most once per created view, and only while it is marked visible
 * to the user. Two flags track view creation and loading, and both `onViewCreated` and
 * `setUserVisibleHint` funnel into one check. Whichever of the two happens last starts the load.
 * `onDestroyView` resets the flags so a recreated view loads again.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.fg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.yalantis.ucrop.view.UCropView;

public class TestFragment extends Fragment {
    public static final String FRAGMENT_TAG = "FRAGMENT";
    private boolean dataLoaded = false;//是否已加载数据
    private boolean viewCreated = false;//view是否已创建
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;
    private View contentView;
    private UCropView cropView;

    public TestFragment() {
        // Required empty public constructor
    }
    /**
     * 加载数据
     */
    private void loadData() {


    }
    /**
     * 仅当view创建成功且对用户可见时才加载数据
     */
    private void loadIfVisible() {
        // All three conditions must hold. If the hint turns true before the view exists, this
        // skips, and the later `onViewCreated` call performs the load; a second visible hint after
        // loading is ignored.
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            // The flag is set before `loadData` runs, so a re-entrant call from inside the load
            // cannot start a second one.
            dataLoaded = true;
            loadData();
        }
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment TestFragment.
     */
    public static TestFragment newInstance() {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        String message = param1 + "onCreateView";
        contentView= inflater.inflate(R.layout.test, container, false);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        String message = param1 + "onDestroyView";
        // Both flags are cleared with the view, so data is fetched again for the next view instead
        // of being tied to the fragment instance.
        dataLoaded = false;
        viewCreated = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String message = param1 + "onViewCreated";
        viewCreated = true;
        loadIfVisible();
    }

    public void logView() {
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible is acted on; hiding the fragment leaves `dataLoaded` unchanged,
        // so showing it again does not reload.
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }
}
