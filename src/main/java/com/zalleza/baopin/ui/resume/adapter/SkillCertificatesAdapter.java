/*
 * Lists SkillCertificateBean entries by name in the shared item_city_list row layout.
 */
package com.zalleza.baopin.ui.resume.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.bean.SkillCertificateBean;

import java.util.List;

public class SkillCertificatesAdapter extends BaseQuickAdapter<SkillCertificateBean, BaseViewHolder> {


    public SkillCertificatesAdapter(List<SkillCertificateBean> data) {
        super(R.layout.item_city_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillCertificateBean item) {
        // iv_back is hidden in every row, as in the city, county and school lists that share this
        // layout.
        helper.setGone(R.id.iv_back, true);
        helper.setText(R.id.tv_name, item.getName());
    }
}
