/*
 * Binds each album entry of an enterprise to an image cell. An entry with a URL is loaded with
 * Glide through a rounded-corner transform; an entry without one shows a fixed upload icon.
 */
package com.zalleza.baopin.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.main.bean.EnterpriseInfoBean;
import com.zalleza.baopin.util.glide.GlideRoundTransUtils;

import java.util.List;

public class EnterListImgAdapter extends BaseQuickAdapter<EnterpriseInfoBean.EnterpriseAlbumsBean, BaseViewHolder> {
    public EnterListImgAdapter(List<EnterpriseInfoBean.EnterpriseAlbumsBean> data) {
        super(R.layout.item_enterimg_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseInfoBean.EnterpriseAlbumsBean item) {
        // A null URL skips the load, so nothing is requested for that entry and the row shows the
        // layout's image.
        if(item.getEnterpriseImageUrl() != null){
            Glide.with(getContext()).load(item.getEnterpriseImageUrl()).
                    transform(new GlideRoundTransUtils(getContext(),8)).into((ImageView) helper.getView(R.id.iv_img));
        }else{
            // Clearing first cancels any Glide request still aimed at this reused view, so a late
            // load for an earlier entry cannot replace the upload icon set on the next line.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_img));
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_upload);
        }
    }
}
