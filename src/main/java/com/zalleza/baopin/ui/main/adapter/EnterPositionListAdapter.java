/*
 * Fills one position row from a positionModuleVOBean: text fields are copied straight into the
 * row's views, an experience of "-1" is mapped to a label, and the HR head image is loaded through
 * a circular transform. The no-argument constructor leaves the data to be supplied to the adapter
 * later.
 */
package com.zalleza.baopin.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.main.bean.EnterPositionBean;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;

import java.util.List;

public class EnterPositionListAdapter extends BaseQuickAdapter<EnterPositionBean.positionModuleVOBean, BaseViewHolder> {
    public EnterPositionListAdapter(List<EnterPositionBean.positionModuleVOBean> data) {
        super(R.layout.item_main_list, data);
    }

    public EnterPositionListAdapter(){
        super(R.layout.item_main_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterPositionBean.positionModuleVOBean item) {
        helper.setText(R.id.tv_positionname,item.getPositionName());
        helper.setText(R.id.tv_salary,item.getSalary());
        helper.setText(R.id.tv_enterprisename,item.getEnterpriseName());
        helper.setText(R.id.tv_city,item.getPositionAddress());
        // An experience of "-1" means no experience requirement, as in ListMainAdapter.
        if("-1".equals(item.getExperience())){
            helper.setText(R.id.tv_experience,"经验不限");
        }else{
            helper.setText(R.id.tv_experience,item.getExperience());
        }
        helper.setText(R.id.tv_education,item.getEducationBelow());
        // A null head URL clears the view instead of loading, so a recycled row never keeps the
        // picture of the position it showed before.
        if(item.getHeadImageUrl() != null){
            Glide.with(getContext()).load(item.getHeadImageUrl()).
                    transform(new GlideCircleTransUtils(getContext())).into((ImageView) helper.getView(R.id.iv_head));
        }else{
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_head));
        }
        // String concatenation turns a null HR name or position into the text "null"; for example,
        // name "A" with no position shows "A/null".
        helper.setText(R.id.tv_hrname,item.getEnterpriseHrName()+"/"+item.getPosition());
        helper.setText(R.id.tv_releasetime,"发布时间 : "+item.getReleaseTime());
    }
}
