/*
 * Binds AddEducationActivity's eight view fields and routes clicks on the degree, enrollment,
 * graduation and delete views to onViewClicked. The four clickable views are kept in fields so
 * unbind can remove their listeners after clearing the target's fields. The one-argument
 * constructor searches the window's decor view; the two-argument one searches the given view.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class AddEducationActivity_ViewBinding implements Unbinder {
  private AddEducationActivity target;

  /**
   * References to the clickable views are kept only so unbind can detach their listeners.
   */
  private View educationbcView;

  private View enrollmentView;

  private View graduationView;

  private View sureView;

  @UiThread
  public AddEducationActivity_ViewBinding(AddEducationActivity target) {
    // Uses the window's decor view as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEducationActivity_ViewBinding(final AddEducationActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvMajorname = Utils.findRequiredViewAsType(source, R.id.tv_majorname, "field 'tvMajorname'", EditText.class);
    // findRequiredView fails if the id is missing, and castView fails if the view is not a
    // TextView, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_educationbc, "field 'tvEducationbc' and method 'onViewClicked'");
    target.tvEducationbc = Utils.castView(view, R.id.tv_educationbc, "field 'tvEducationbc'", TextView.class);
    educationbcView = view;
    // DebouncingOnClickListener from ButterKnife drops repeat clicks that come in too close
    // together, which keeps a double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enrollment, "field 'tvEnrollment' and method 'onViewClicked'");
    target.tvEnrollment = Utils.castView(view, R.id.tv_enrollment, "field 'tvEnrollment'", TextView.class);
    enrollmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_graduation, "field 'tvGraduation' and method 'onViewClicked'");
    target.tvGraduation = Utils.castView(view, R.id.tv_graduation, "field 'tvGraduation'", TextView.class);
    graduationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four listeners call the same method, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine is declared as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvListEt = Utils.findRequiredViewAsType(source, R.id.rv_list_et, "field 'rvListEt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEducationActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvMajorname = null;
    target.tvEducationbc = null;
    target.tvEnrollment = null;
    target.tvGraduation = null;
    target.btSure = null;
    target.viewLine = null;
    target.rvListEt = null;

    // Removing the listeners breaks the link from each view back to the activity.
    educationbcView.setOnClickListener(null);
    educationbcView = null;
    enrollmentView.setOnClickListener(null);
    enrollmentView = null;
    graduationView.setOnClickListener(null);
    graduationView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
