/*
 * Connects AddWorkActivity to its layout using ButterKnife helpers. The constructor looks up each
 * bound view by id, stores it in the activity's field, and gives the eight clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. Those eight views are also kept here
 * so unbind can detach their listeners and clear every activity field, after which a second unbind
 * throws.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class AddWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddWorkActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View industryClick;
  private View adressClick;
  private View entrytimeClick;
  private View resignationtimeClick;
  private View positiontypeClick;
  private View jobcontentClick;
  private View tagClick;
  private View sureClick;

  public AddWorkActivity_ViewBinding(AddWorkActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkActivity_ViewBinding(final AddWorkActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing from the layout or the view is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Looked up as a plain View first because the same view gets both the field assignment and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onViewClicked'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    industryClick = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open the same
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onViewClicked'");
    target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    adressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrytime, "field 'tvEntrytime' and method 'onViewClicked'");
    target.tvEntrytime = Utils.castView(view, R.id.tv_entrytime, "field 'tvEntrytime'", TextView.class);
    entrytimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resignationtime, "field 'tvResignationtime' and method 'onViewClicked'");
    target.tvResignationtime = Utils.castView(view, R.id.tv_resignationtime, "field 'tvResignationtime'", TextView.class);
    resignationtimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positiontype, "field 'tvPositiontype' and method 'onViewClicked'");
    target.tvPositiontype = Utils.castView(view, R.id.tv_positiontype, "field 'tvPositiontype'", TextView.class);
    positiontypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two edit texts have no click handler, so they are not kept for unbind.
    target.etJobtitle = Utils.findRequiredViewAsType(source, R.id.et_jobtitle, "field 'etJobtitle'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jobcontent, "field 'tvJobcontent' and method 'onViewClicked'");
    target.tvJobcontent = Utils.castView(view, R.id.tv_jobcontent, "field 'tvJobcontent'", TextView.class);
    jobcontentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tag, "field 'ivTag' and method 'onViewClicked'");
    target.ivTag = Utils.castView(view, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    tagClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    sureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it first makes any later unbind fail at the check
    // instead of clearing again.
    AddWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding views after unbinding.
    target.etName = null;
    target.tvIndustry = null;
    target.tvAdress = null;
    target.tvEntrytime = null;
    target.tvResignationtime = null;
    target.tvPositiontype = null;
    target.etJobtitle = null;
    target.etDepartment = null;
    target.tvJobcontent = null;
    target.ivTag = null;
    target.btSure = null;

    // Removing each listener drops the anonymous listener's reference to the activity from the
    // view.
    industryClick.setOnClickListener(null);
    industryClick = null;
    adressClick.setOnClickListener(null);
    adressClick = null;
    entrytimeClick.setOnClickListener(null);
    entrytimeClick = null;
    resignationtimeClick.setOnClickListener(null);
    resignationtimeClick = null;
    positiontypeClick.setOnClickListener(null);
    positiontypeClick = null;
    jobcontentClick.setOnClickListener(null);
    jobcontentClick = null;
    tagClick.setOnClickListener(null);
    tagClick = null;
    sureClick.setOnClickListener(null);
    sureClick = null;
  }
}
