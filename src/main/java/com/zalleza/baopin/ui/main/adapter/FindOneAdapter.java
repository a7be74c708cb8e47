/*
 * Renders one discovery element wrapper as a vertical-list card. It folds the wrapper's typed
 * elements into a FindlistBean, then fills a rounded image, a title and a subtitle from it.
 * Element type 0 supplies the image URL, 1 the title and 2 the second line. A click on the card
 * opens the collected link in WebViewActivity.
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
import com.zalleza.baopin.util.glide.GlideRoundTransUtils;

import java.util.List;

public class FindOneAdapter extends BaseQuickAdapter<FindBean.AppDiscoverElementWrapperListBean, BaseViewHolder> {
    public FindOneAdapter(List<FindBean.AppDiscoverElementWrapperListBean> data) {
        super(R.layout.item_find_one_item, data);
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
                // Every element, whatever its type, passes its link to setLinkurl, so the final
                // element's call decides the link: elements [type 0 with link L, type 1 with no
                // link] end with no link, and the card click does nothing.
                findlistBean.setLinkurl(item.getElements().get(i).getElementLink());
            }
        }
        if (!TextUtils.isEmpty(findlistBean.getImg())) {
            Glide.with(getContext()).load(findlistBean.getImg()).
                    transform(new GlideRoundTransUtils(getContext(),8)).into((ImageView) helper.getView(R.id.iv_img));
        }
        // Empty text is written explicitly so a recycled card never shows the title or subtitle of
        // its previous item.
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
        // The listener is set again on each bind and captures this bind's bean, so a reused view
        // opens the link of the item it now shows.
        helper.getView(R.id.rv_item_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(findlistBean.getLinkurl())) {
                    WebViewActivity.actionStart(getContext(),"",findlistBean.getLinkurl());
                }
            }
        });

    }
}
