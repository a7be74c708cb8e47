/*
 * Fragment base for MainActivity's tabs: onCreateView stores the host and the app data, then calls
 * initView, which must assign _view, since whatever _view then holds is returned as the fragment's
 * view.
 */
package com.zalleza.baopin.Paper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalleza.baopin.Activity.MainActivity;
import com.zalleza.baopin.BaseApplication;
import com.zalleza.baopin.widget.AppData;

/**
 * A tab of the older MainActivity. initView builds _view, which becomes the fragment's view.
 */
public abstract class BasePager extends Fragment {
    protected View _view;
    protected AppData appData;
    protected MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host is any other activity.
        mainActivity = (MainActivity) getActivity();
        appData = BaseApplication.getInstance().getAppData();
        initView(inflater, container, savedInstanceState);
        return _view;
    }

    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
