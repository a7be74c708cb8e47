/*
 * Base for fragments. onCreateView inflates the layout id the subclass returns, binds its
 * annotated views to this fragment, and only then calls initView, so subclasses can use bound
 * fields there. One loading dialog is made lazily and reused. onDestroyView dismisses that dialog
 * and unbinds.
 */
package com.zalleza.baopin.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The tabs' and pages' base: inflates setLayoutResId(), binds its views, then calls initView.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;
    private ProgressDialog dialog;

    protected abstract int setLayoutResId();

    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        View view = inflater.inflate(setLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    protected void startProgressDialog() {
        // Made on first use with the activity as context, then reused; the isShowing check keeps
        // repeated calls from showing it twice.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(com.zalleza.baopin.R.string.base_loading));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    protected void stopProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view goes so it does not outlive the screen;
        // unbinding last clears the view fields bound in onCreateView.
        stopProgressDialog();
        super.onDestroyView();
        unbinder.unbind();
    }
}
