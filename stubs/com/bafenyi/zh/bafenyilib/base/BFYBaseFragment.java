// Stand-in for the maker's SDK base fragment (not served): runs initBaseView once the view is created and bound.
package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BFYBaseFragment extends Fragment {

    public abstract int getBaseLayoutId();

    public abstract void initBaseView(Bundle savedInstanceState);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after onViewCreated, so the subclass's views are already bound.
        initBaseView(savedInstanceState);
    }
}
