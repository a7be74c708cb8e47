/*
 * Binds the views of ResumeLooKActivity by id and releases them again. Either constructor looks up
 * every @BindView field's id under a root view, casts it to the field's type and stores it on the
 * target activity. unbind later nulls the same fields. It works only once per binding and throws
 * if called again.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

public class ResumeLooKActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null here marks the bindings as already cleared.
   */
  private ResumeLooKActivity target;

  public ResumeLooKActivity_ViewBinding(ResumeLooKActivity target) {
    // The one-argument form uses the window's decor view as the root, so ids anywhere in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeLooKActivity_ViewBinding(ResumeLooKActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // under source or the view is not of the given class. Every field here is therefore required
    // in the layout.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntr = Utils.findRequiredViewAsType(source, R.id.tv_intr, "field 'tvIntr'", TextView.class);
    target.tvPhoneAdd = Utils.findRequiredViewAsType(source, R.id.tv_phone_add, "field 'tvPhoneAdd'", TextView.class);
    target.tvMailAdd = Utils.findRequiredViewAsType(source, R.id.tv_mail_add, "field 'tvMailAdd'", TextView.class);
    target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tv_basic, "field 'tvBasic'", TextView.class);
    target.tvBirthAdd = Utils.findRequiredViewAsType(source, R.id.tv_birth_add, "field 'tvBirthAdd'", TextView.class);
    target.tvSexAdd = Utils.findRequiredViewAsType(source, R.id.tv_sex_add, "field 'tvSexAdd'", TextView.class);
    // The tvHeightAdd, tvWeightAdd and tvSalaryAdd fields bind tv_* ids as TextView. Changing one
    // of these fields to another view type means changing the layout view to match.
    target.tvHeightAdd = Utils.findRequiredViewAsType(source, R.id.tv_height_add, "field 'tvHeightAdd'", TextView.class);
    target.tvWeightAdd = Utils.findRequiredViewAsType(source, R.id.tv_weight_add, "field 'tvWeightAdd'", TextView.class);
    target.tvAdressAdd = Utils.findRequiredViewAsType(source, R.id.tv_adress_add, "field 'tvAdressAdd'", TextView.class);
    target.tvNewAdressAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_adress_add, "field 'tvNewAdressAdd'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvWorkAdressAdd = Utils.findRequiredViewAsType(source, R.id.tv_work_adress_add, "field 'tvWorkAdressAdd'", TextView.class);
    target.tvSalaryAdd = Utils.findRequiredViewAsType(source, R.id.tv_salary_add, "field 'tvSalaryAdd'", TextView.class);
    target.tvDesiredAdd = Utils.findRequiredViewAsType(source, R.id.tv_desired_add, "field 'tvDesiredAdd'", TextView.class);
    target.tvPositionAdd = Utils.findRequiredViewAsType(source, R.id.tv_position_add, "field 'tvPositionAdd'", TextView.class);
    target.tvStatusAdd = Utils.findRequiredViewAsType(source, R.id.tv_status_add, "field 'tvStatusAdd'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    // The two RecyclerViews bound here are the ones ResumeLooKActivity.initView configures with
    // layout managers and adapters.
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.rvEducation = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'rvEducation'", RecyclerView.class);
    // Both label containers are bound as AutoFlowLayout, the type on which setData calls
    // setAdapter and clearViews.
    target.flCertificates = Utils.findRequiredViewAsType(source, R.id.fl_certificates, "field 'flCertificates'", AutoFlowLayout.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.flSkill = Utils.findRequiredViewAsType(source, R.id.fl_skill, "field 'flSkill'", AutoFlowLayout.class);
    target.tvSelfevaluation = Utils.findRequiredViewAsType(source, R.id.tv_selfevaluation, "field 'tvSelfevaluation'", TextView.class);
    target.tvSelfevaluationAdd = Utils.findRequiredViewAsType(source, R.id.tv_selfevaluation_add, "field 'tvSelfevaluationAdd'", TextView.class);
    // These three unit views are the ones setData fills with the height, weight and salary text.
    target.tvUnitHeight = Utils.findRequiredViewAsType(source, R.id.tv_unit_height, "field 'tvUnitHeight'", TextView.class);
    target.tvUnitWeight = Utils.findRequiredViewAsType(source, R.id.tv_unit_weight, "field 'tvUnitWeight'", TextView.class);
    target.tvUnitSalary = Utils.findRequiredViewAsType(source, R.id.tv_unit_salary, "field 'tvUnitSalary'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeLooKActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the check above catches any later
    // call.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Code that runs after
    // unbind must not touch them.
    target.ivHead = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvIntr = null;
    target.tvPhoneAdd = null;
    target.tvMailAdd = null;
    target.tvBasic = null;
    target.tvBirthAdd = null;
    target.tvSexAdd = null;
    target.tvHeightAdd = null;
    target.tvWeightAdd = null;
    target.tvAdressAdd = null;
    target.tvNewAdressAdd = null;
    target.tvOccupation = null;
    target.tvWorkAdressAdd = null;
    target.tvSalaryAdd = null;
    target.tvDesiredAdd = null;
    target.tvPositionAdd = null;
    target.tvStatusAdd = null;
    target.tvWork = null;
    target.rvWork = null;
    target.rvEducation = null;
    target.flCertificates = null;
    target.tvSkill = null;
    target.flSkill = null;
    target.tvSelfevaluation = null;
    target.tvSelfevaluationAdd = null;
    target.tvUnitHeight = null;
    target.tvUnitWeight = null;
    target.tvUnitSalary = null;
  }
}
