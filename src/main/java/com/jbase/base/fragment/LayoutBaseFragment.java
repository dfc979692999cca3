/*
 * The dataFetched flag belongs to the fragment instance. When only the view is destroyed and
 * rebuilt, as on the back stack, the layout is inflated again but the fetch is not repeated.
 */
package com.jbase.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that inflates {@link #getLayoutId()} into {@link #rootView} and loads its data lazily:
 * {@link #lazyFetchData()} runs once, on the first resume.
 */
public abstract class LayoutBaseFragment extends Fragment {
    protected View rootView;
    private boolean dataFetched;

    protected abstract int getLayoutId();

    protected void lazyFetchData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataFetched) {
            dataFetched = true;
            lazyFetchData();
        }
    }
}
