/*
 * Fills one job row from a GangWeiBean.DataBean using the same layout as EnterPositionListAdapter.
 * Unlike that adapter, it reads the HR head image, name and title from a nested HR entity that may
 * be absent. The no-argument constructor leaves the data to be supplied later.
 */
package com.zalleza.baopin.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.main.bean.GangWeiBean;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;

import java.util.List;

public class ListMainAdapter extends BaseQuickAdapter<GangWeiBean.DataBean, BaseViewHolder> {
    public ListMainAdapter(List<GangWeiBean.DataBean> data) {
        super(R.layout.item_main_list, data);
    }

    public ListMainAdapter(){
        super(R.layout.item_main_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GangWeiBean.DataBean item) {
        helper.setText(R.id.tv_positionname,item.getPositionName());
        helper.setText(R.id.tv_salary,item.getSalary());
        helper.setText(R.id.tv_enterprisename,item.getEnterpriseName());
        helper.setText(R.id.tv_city,item.getAddress());
        // An experience of "-1" becomes the fixed no-requirement label; any other value is shown
        // as it is.
        if("-1".equals(item.getExperience())){
            helper.setText(R.id.tv_experience,"经验不限");
        }else{
            helper.setText(R.id.tv_experience,item.getExperience());
        }
        helper.setText(R.id.tv_education,item.getEducationBelow());
        // When there is no HR entity, the head image, HR line and release time are cleared for
        // this row, so a reused row shows nothing of the position it showed before.
        if(item.getEnterpriseHrEntity() != null){
            // Inside the entity branch a null head URL still clears the image, so only a present
            // URL triggers a circular load.
            if(item.getEnterpriseHrEntity().getHeadImageUrl() != null){
                Glide.with(getContext()).load(item.getEnterpriseHrEntity().getHeadImageUrl()).
                        transform(new GlideCircleTransUtils(getContext())).into((ImageView) helper.getView(R.id.iv_head));
            }else{
                Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_head));
            }
            // Null HR name or position fields appear as the text "null" through concatenation; for
            // example, a missing position shows "A/null".
            helper.setText(R.id.tv_hrname,item.getEnterpriseHrEntity().getEnterpriseHrName() + "/" + item.getEnterpriseHrEntity().getPosition());
            helper.setText(R.id.tv_releasetime,"发布时间 : "+item.getReleaseTime());
        }else{
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_hrname,"");
            helper.setText(R.id.tv_releasetime,"");
        }

    }
}
