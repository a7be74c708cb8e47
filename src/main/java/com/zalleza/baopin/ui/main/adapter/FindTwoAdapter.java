/*
 * Renders one discovery element wrapper as a horizontally scrolled card with a rounded image, two
 * text lines and an optional button. Elements are folded into a FindlistBean: type 0 gives the
 * image, 1 the title, 2 the second line and 3 the button text. Every element's link is passed on
 * in order, so the last one is kept. Only the button opens that link in WebViewActivity.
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

public class FindTwoAdapter extends BaseQuickAdapter<FindBean.AppDiscoverElementWrapperListBean, BaseViewHolder> {
    public FindTwoAdapter(List<FindBean.AppDiscoverElementWrapperListBean> data) {
        super(R.layout.item_find_two_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindBean.AppDiscoverElementWrapperListBean item) {
        FindlistBean findlistBean = new FindlistBean();
        if (item.getElements() != null) {
            for (int i = 0; i < item.getElements().size(); i++) {
                if (item.getElements().get(i).getElementType() == 0) {
                    findlistBean.setImg(item.getElements().get(i).getElementValue());
                }
                // Type 0 is tested in its own if, so this chain decides only among types 1, 2 and
                // 3. Any other type sets nothing here but still passes its link on.
                if (item.getElements().get(i).getElementType() == 1) {
                    findlistBean.setTitle(item.getElements().get(i).getElementValue());
                } else if (item.getElements().get(i).getElementType() == 2) {
                    findlistBean.setTitletwo(item.getElements().get(i).getElementValue());
                } else if (item.getElements().get(i).getElementType() == 3) {
                    findlistBean.setAnniu(item.getElements().get(i).getElementValue());
                }
                findlistBean.setLinkurl(item.getElements().get(i).getElementLink());
            }
        }
        if (!TextUtils.isEmpty(findlistBean.getImg())) {
            Glide.with(getContext()).load(findlistBean.getImg()).
                    transform(new GlideRoundTransUtils(getContext(),8)).into((ImageView) helper.getView(R.id.iv_img));
        }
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
        // The button is hidden when there is no button text and shown with that text otherwise.
        // Setting visibility on every bind keeps a recycled card from inheriting the previous
        // item's button state.
        if (TextUtils.isEmpty(findlistBean.getAnniu())) {
            helper.setGone(R.id.tv_button, true);
        } else {
            helper.setGone(R.id.tv_button, false);
            helper.setText(R.id.tv_button, findlistBean.getAnniu());
        }
        // The listener is attached even while the button is hidden; a click with an empty link
        // does nothing.
        helper.getView(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(findlistBean.getLinkurl())) {
                    WebViewActivity.actionStart(getContext(),"",findlistBean.getLinkurl());
                }
            }
        });

    }
}
