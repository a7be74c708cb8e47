/*
 * Looks up PrivacyAddEnterpriseActivity's name field and suggestion list by id, stores them in its
 * fields, and sets those fields back to null on unbind.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class PrivacyAddEnterpriseActivity_ViewBinding implements Unbinder {
  private PrivacyAddEnterpriseActivity target;

  public PrivacyAddEnterpriseActivity_ViewBinding(PrivacyAddEnterpriseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyAddEnterpriseActivity_ViewBinding(PrivacyAddEnterpriseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rvListEt = Utils.findRequiredViewAsType(source, R.id.rv_list_et, "field 'rvListEt'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivacyAddEnterpriseActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rvListEt = null;
  }
}
