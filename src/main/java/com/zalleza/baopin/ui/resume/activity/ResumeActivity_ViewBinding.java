/*
 * Connects the resume screen's layout to a ResumeActivity using ButterKnife's Unbinder contract.
 * The constructor looks up each view by resource id inside a source view, casts it to the declared
 * type and stores it in a field of the activity. Eighteen of those views also get a click
 * listener, and every listener forwards to the activity's single onViewClicked(View) handler.
 * unbind() undoes all of this: it clears the activity's view fields, detaches the listeners and
 * drops this object's own view references. An instance binds once in its constructor and can be
 * unbound at most once.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

public class ResumeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private ResumeActivity target;

  /**
   * Each of these eighteen fields keeps a clickable view so unbind() can remove its listener. The
   * ten from here to tvSelfevaluationView are also stored as fields on the activity.
   */
  private View ivBianjiView;
  private View ivChakanView;
  private View tvContactView;
  private View tvBasicView;
  private View tvOccupationView;
  private View tvWorkView;
  private View tvEducationView;
  private View tvCertificatesView;
  private View tvSkillView;
  private View tvSelfevaluationView;
  /**
   * The eight ll_ views are kept only here. The activity has no field for them, so it meets them
   * only as the View argument passed to onViewClicked.
   */
  private View llBirthView;
  private View llSexView;
  private View llAdressView;
  private View llNewAdressView;
  private View llWorkAdressView;
  private View llDesiredView;
  private View llPositionView;
  private View llStatusView;

  /**
   * Binds against the window's whole decor view, so the activity's content layout must already be
   * set. Otherwise the required lookups below find nothing and fail.
   */
  public ResumeActivity_ViewBinding(ResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search only within source. Every id below must exist under it, because a required
   * lookup fails with an error naming the field or method in the description string.
   */
  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    // Views that only need a field are found and cast in one call. If the view in the layout is
    // not an ImageView, the cast step fails and the error names the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // tvName is bound as an EditText, so the layout must supply an EditText or a subclass at
    // tv_name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // This local is reused for each clickable view in turn, so one variable holds the current
    // lookup at each step.
    View view;
    // Clickable views that are also fields use two steps, find then castView. That way the same
    // instance becomes the activity's field, the value kept in ivBianjiView, and the owner of the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_bianji, "field 'ivBianji' and method 'onViewClicked'");
    target.ivBianji = Utils.castView(view, R.id.iv_bianji, "field 'ivBianji'", ImageView.class);
    ivBianjiView = view;
    // DebouncingOnClickListener routes the click to doClick but ignores further clicks that arrive
    // before the first one has been handled. A quick double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method and passes the clicked view,
        // so onViewClicked must tell the eighteen views apart, presumably by id. The anonymous
        // class keeps a reference to target, which is why unbind() removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chakan, "field 'ivChakan' and method 'onViewClicked'");
    target.ivChakan = Utils.castView(view, R.id.iv_chakan, "field 'ivChakan'", ImageView.class);
    ivChakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntr = Utils.findRequiredViewAsType(source, R.id.tv_intr, "field 'tvIntr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneAdd = Utils.findRequiredViewAsType(source, R.id.tv_phone_add, "field 'tvPhoneAdd'", TextView.class);
    target.tvMailAdd = Utils.findRequiredViewAsType(source, R.id.tv_mail_add, "field 'tvMailAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_basic, "field 'tvBasic' and method 'onViewClicked'");
    target.tvBasic = Utils.castView(view, R.id.tv_basic, "field 'tvBasic'", TextView.class);
    tvBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBirthAdd = Utils.findRequiredViewAsType(source, R.id.tv_birth_add, "field 'tvBirthAdd'", TextView.class);
    target.tvSexAdd = Utils.findRequiredViewAsType(source, R.id.tv_sex_add, "field 'tvSexAdd'", TextView.class);
    // The type given here, EditText, is what the view must be, whatever the tv_ prefix of its id
    // suggests. The same holds for the weight and salary fields below.
    target.etHeightAdd = Utils.findRequiredViewAsType(source, R.id.tv_height_add, "field 'etHeightAdd'", EditText.class);
    target.etWeightAdd = Utils.findRequiredViewAsType(source, R.id.tv_weight_add, "field 'etWeightAdd'", EditText.class);
    target.tvAdressAdd = Utils.findRequiredViewAsType(source, R.id.tv_adress_add, "field 'tvAdressAdd'", TextView.class);
    target.tvNewAdressAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_adress_add, "field 'tvNewAdressAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_occupation, "field 'tvOccupation' and method 'onViewClicked'");
    target.tvOccupation = Utils.castView(view, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    tvOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkAdressAdd = Utils.findRequiredViewAsType(source, R.id.tv_work_adress_add, "field 'tvWorkAdressAdd'", TextView.class);
    target.etSalaryAdd = Utils.findRequiredViewAsType(source, R.id.tv_salary_add, "field 'etSalaryAdd'", EditText.class);
    target.tvDesiredAdd = Utils.findRequiredViewAsType(source, R.id.tv_desired_add, "field 'tvDesiredAdd'", TextView.class);
    target.tvPositionAdd = Utils.findRequiredViewAsType(source, R.id.tv_position_add, "field 'tvPositionAdd'", TextView.class);
    target.tvStatusAdd = Utils.findRequiredViewAsType(source, R.id.tv_status_add, "field 'tvStatusAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'onViewClicked'");
    target.tvWork = Utils.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvWork is only bound here. Its adapter and layout manager are not set in this class.
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvEducation = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'rvEducation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_certificates, "field 'tvCertificates' and method 'onViewClicked'");
    target.tvCertificates = Utils.castView(view, R.id.tv_certificates, "field 'tvCertificates'", TextView.class);
    tvCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // AutoFlowLayout is the project's own widget class, and the view at fl_certificates must be
    // one for this cast to succeed.
    target.flCertificates = Utils.findRequiredViewAsType(source, R.id.fl_certificates, "field 'flCertificates'", AutoFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skill, "field 'tvSkill' and method 'onViewClicked'");
    target.tvSkill = Utils.castView(view, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    tvSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flSkill = Utils.findRequiredViewAsType(source, R.id.fl_skill, "field 'flSkill'", AutoFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selfevaluation, "field 'tvSelfevaluation' and method 'onViewClicked'");
    target.tvSelfevaluation = Utils.castView(view, R.id.tv_selfevaluation, "field 'tvSelfevaluation'", TextView.class);
    tvSelfevaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelfevaluationAdd = Utils.findRequiredViewAsType(source, R.id.tv_selfevaluation_add, "field 'tvSelfevaluationAdd'", TextView.class);
    target.tvUnitHeight = Utils.findRequiredViewAsType(source, R.id.tv_unit_height, "field 'tvUnitHeight'", TextView.class);
    target.tvUnitWeight = Utils.findRequiredViewAsType(source, R.id.tv_unit_weight, "field 'tvUnitWeight'", TextView.class);
    target.tvUnitSalary = Utils.findRequiredViewAsType(source, R.id.tv_unit_salary, "field 'tvUnitSalary'", TextView.class);
    // The description names only the method because this view has no field. If ll_birth is
    // missing, the error points to the onViewClicked binding.
    view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onViewClicked'");
    llBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adress, "method 'onViewClicked'");
    llAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_adress, "method 'onViewClicked'");
    llNewAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_adress, "method 'onViewClicked'");
    llWorkAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_desired, "method 'onViewClicked'");
    llDesiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_position, "method 'onViewClicked'");
    llPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_status, "method 'onViewClicked'");
    llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every reference in the reverse direction of the constructor, so the activity and this
   * binding stop holding each other's views.
   */
  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the steps below can still reach
    // the activity after this.target is null.
    ResumeActivity target = this.target;
    // A second call, or a call after an earlier unbind(), throws here instead of repeating the
    // clearing on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared first, so even if a later step throws, another unbind() call is still
    // rejected by the check above.
    this.target = null;

    // These are the thirty-five activity fields assigned in the constructor. Any later use of them
    // by the activity after unbind() will see null.
    target.ivHead = null;
    target.ivSex = null;
    target.tvName = null;
    target.ivBianji = null;
    target.ivChakan = null;
    target.tvIntr = null;
    target.tvContact = null;
    target.tvPhoneAdd = null;
    target.tvMailAdd = null;
    target.tvBasic = null;
    target.tvBirthAdd = null;
    target.tvSexAdd = null;
    target.etHeightAdd = null;
    target.etWeightAdd = null;
    target.tvAdressAdd = null;
    target.tvNewAdressAdd = null;
    target.tvOccupation = null;
    target.tvWorkAdressAdd = null;
    target.etSalaryAdd = null;
    target.tvDesiredAdd = null;
    target.tvPositionAdd = null;
    target.tvStatusAdd = null;
    target.tvWork = null;
    target.rvWork = null;
    target.tvEducation = null;
    target.rvEducation = null;
    target.tvCertificates = null;
    target.flCertificates = null;
    target.tvSkill = null;
    target.flSkill = null;
    target.tvSelfevaluation = null;
    target.tvSelfevaluationAdd = null;
    target.tvUnitHeight = null;
    target.tvUnitWeight = null;
    target.tvUnitSalary = null;

    // Setting each listener to null removes the anonymous listener that holds target, so a view
    // that outlives the activity no longer keeps it reachable. The stored reference is then
    // dropped.
    ivBianjiView.setOnClickListener(null);
    ivBianjiView = null;
    ivChakanView.setOnClickListener(null);
    ivChakanView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvBasicView.setOnClickListener(null);
    tvBasicView = null;
    tvOccupationView.setOnClickListener(null);
    tvOccupationView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvCertificatesView.setOnClickListener(null);
    tvCertificatesView = null;
    tvSkillView.setOnClickListener(null);
    tvSkillView = null;
    tvSelfevaluationView.setOnClickListener(null);
    tvSelfevaluationView = null;
    // The ll_ views are cleared the same way, even though the activity never held them as fields.
    llBirthView.setOnClickListener(null);
    llBirthView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llAdressView.setOnClickListener(null);
    llAdressView = null;
    llNewAdressView.setOnClickListener(null);
    llNewAdressView = null;
    llWorkAdressView.setOnClickListener(null);
    llWorkAdressView = null;
    llDesiredView.setOnClickListener(null);
    llDesiredView = null;
    llPositionView.setOnClickListener(null);
    llPositionView = null;
    // This is the last of the eighteen listener views. After this point the binding holds no views
    // and no activity.
    llStatusView.setOnClickListener(null);
    llStatusView = null;
  }
}
