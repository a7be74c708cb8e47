/*
 * Renders one discovery element wrapper as a card in a horizontal list, using the same element
 * mapping as FindOneAdapter: type 0 image, 1 title, 2 second line. The link is taken from the
 * elements in order, so the last element's link is kept. The image is cropped to a circle and
 * falls back to a head placeholder when loading fails.
 */
package com.zalleza.baopin.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.main.bean.FindBean;
import com.zalleza.baopin.ui.main.bean.FindlistBean;
import com.zalleza.baopin.ui.mine.activity.WebViewActivity;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;

import java.util.List;

public class FindThirdAdapter extends BaseQuickAdapter<FindBean.AppDiscoverElementWrapperListBean, BaseViewHolder> {
    public FindThirdAdapter(List<FindBean.AppDiscoverElementWrapperListBean> data) {
        super(R.layout.item_find_third_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindBean.AppDiscoverElementWrapperListBean item) {
        FindlistBean findlistBean = new FindlistBean();
        if (item.getElements() != null) {
            for (int i = 0; i < item.getElements().size(); i++) {
                if (item.getElements().get(i).getElementType() == 0) {
                    findlistBean.setImg(item.getElements().get(i).getElementValue());
                } else if (item.getElements().get(i).getElementType() == 1) {
                    findlistBean.setTitle(item.getElements().get(i).getElementValue());
                }else if (item.getElements().get(i).getElementType() == 2) {
                    findlistBean.setTitletwo(item.getElements().get(i).getElementValue());
                }
                findlistBean.setLinkurl(item.getElements().get(i).getElementLink());
            }
        }
        // No request is made for an empty image URL, so the error placeholder appears only when a
        // non-empty URL fails to load.
        if (!TextUtils.isEmpty(findlistBean.getImg())) {
            Glide.with(getContext()).load(findlistBean.getImg()).
                    transform(new GlideCircleTransUtils(getContext())).error(R.mipmap.icon_head_img).
                    into((ImageView) helper.getView(R.id.iv_img));
        }
        // Clearing to an empty string when the title is missing keeps a reused card from showing
        // stale text.
        if (TextUtils.isEmpty(findlistBean.getTitle())) {
            helper.setText(R.id.tv_name, "");
        } else {
            helper.setText(R.id.tv_name, findlistBean.getTitle());
        }
        if (TextUtils.isEmpty(findlistBean.getTitletwo())) {
            helper.setText(R.id.tv_intr, "");
        } else {
            helper.setText(R.id.tv_intr, findlistBean.getTitletwo());
        }
        // The whole ll_item_th container is the click target. It is rebound on each bind so it
        // carries this item's link; an empty link means no navigation.
        helper.getView(R.id.ll_item_th).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(findlistBean.getLinkurl())) {
                    WebViewActivity.actionStart(getContext(),"",findlistBean.getLinkurl());
                }
            }
        });
    }
}
