/*
 * Keeps one root view across view recreation and decides when to load data from three signals:
 * activity creation, the pager's user-visible hint, and show/hide through a FragmentManager. All
 * three go through onShown, which acts only once the view exists and the fragment is both hinted
 * visible and not hidden. The first qualifying signal calls lazyLoad, and each later one calls
 * refreshLoad.
 */
package com.z.farme.basemvp;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnenor.widget.common.TitleBar;
import com.z.flying_fish.R;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getLayoutResource() once into rootView, binds the views, calls
 * initPresenter() and initView(); lazyLoad() runs the first time the fragment is shown and
 * refreshLoad() each later time.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    /**
     * Set before lazyLoad runs, so lazyLoad is called at most once per instance and every later
     * showing calls refreshLoad instead.
     */
    private boolean loaded;

    public abstract void initPresenter();

    protected abstract int getLayoutResource();

    protected abstract void initView() throws Exception;

    protected void lazyLoad() {
    }

    protected void refreshLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView runs again after the view is destroyed, for example when a pager drops a
        // page; reusing rootView skips re-inflating, rebinding and a second initPresenter and
        // initView.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
            ButterKnife.bind(this, rootView);
            initPresenter();
            try {
                initView();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShown();
    }

    private void onShown() {
        // setUserVisibleHint can arrive before onCreateView, while rootView is still null; the
        // call from onActivityCreated then catches up the first load.
        if (rootView == null || !getUserVisibleHint() || isHidden()) {
            return;
        }
        if (loaded) {
            refreshLoad();
        } else {
            loaded = true;
            lazyLoad();
        }
    }

    public boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Fills the fragment's own TitleBar; a tab has no screen to go back to.
     */
    public void setTitle(Activity activity, String title, int colorRes) {
        // Searches rootView, so this must be called after onCreateView has run, for example from
        // initView.
        TitleBar titleBar = rootView.findViewById(R.id.title_bar);
        titleBar.setCenterText(title);
        titleBar.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        titleBar.setOnBackClickListener(null);
    }
}
