/*
 * Renders a mixed list of secretary messages and picks one of three row layouts by each item's
 * type: 0 for text, 1 for an image card and 2 for an interview invitation. The constructor
 * registers the layouts and the clickable child views, and convert then switches on the holder's
 * view type to fill the matching fields. Invitation rows carry their details as JSON in the
 * message content, which convert parses with Gson before binding.
 */
package com.zalleza.baopin.ui.message.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.message.bean.MessageContenBean;
import com.zalleza.baopin.ui.message.bean.SecretaryMsgBean;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;
import com.zalleza.baopin.util.glide.GlideRoundTransUtils;

import java.util.List;

public class SecretaryMsgListAdapter extends BaseMultiItemQuickAdapter<SecretaryMsgBean, BaseViewHolder> {
    //初始化布局展示
    public SecretaryMsgListAdapter(List<SecretaryMsgBean> data) {
        super(data);
        // These type keys must match the item types the beans report, or the base adapter finds no
        // layout for a row.
        addItemType(0, R.layout.item_secretary_msg_text);//文本消息
        addItemType(1, R.layout.item_secretary_msg);//圖片消息
        addItemType(2, R.layout.item_secretary_msg_two);//面试邀请消息
        // Taps on these child views go to the adapter's item-child click listener, not to the row
        // click listener.
        addChildClickViewIds(R.id.tv_des, R.id.tv_button_one, R.id.tv_button_two, R.id.rv_position);
    }

    @Override
    protected void convert(BaseViewHolder holder, SecretaryMsgBean messageInfo) {
        switch (holder.getItemViewType()) {
            case 0://文本消息
                holder.setText(R.id.tv_time, messageInfo.getMessageTime());
                holder.setText(R.id.tv_name, messageInfo.getMessageContent());
                holder.setText(R.id.tv_des, messageInfo.getMessageContent());
                break;
            case 1://图片消息
                holder.setText(R.id.tv_time, messageInfo.getMessageTime());
                holder.setText(R.id.tv_name, messageInfo.getTitle());
                // With no cover URL, no image load is started for this row.
                if (messageInfo.getCoverImageUrl() != null) {
                    Glide.with(getContext()).load(messageInfo.getCoverImageUrl()).transform(new GlideRoundTransUtils(getContext(), 10)).into((ImageView) holder.getView(R.id.iv_img));
                }
                break;
            case 2://面试邀请消息
                // The parse expects messageContent to be a JSON object whose keys match
                // MessageContenBean's fields.
                Gson gson = new Gson();
                MessageContenBean bean = gson.fromJson(messageInfo.getMessageContent(), MessageContenBean.class);
                if (bean.getHrHeadImg() != null) {
                    Glide.with(getContext())
                            .load(bean.getHrHeadImg()).transform(new GlideCircleTransUtils(getContext()))
                            .into(((ImageView) holder.getView(R.id.iv_img)));
                }
                // Category 2 hides the interview details block and labels the second button for
                // accepting an invitation. Any other category shows the time, address and contact,
                // and labels the button for accepting an interview.
                if (messageInfo.getMessageCategory() == 2) {
                    holder.setGone(R.id.rv_mianshi, true);
                } else {
                    holder.setGone(R.id.rv_mianshi, false);
                    holder.setText(R.id.tv_inva_time, bean.getTime());
                    holder.setText(R.id.tv_name_adress, "地址:" + bean.getAddress());
                    holder.setText(R.id.tv_name_hrphone, "联系人:" + bean.getHrName() + "　　" + bean.getHrMobile());
                }

                holder.setText(R.id.tv_title, messageInfo.getMessageSummary());
                holder.setText(R.id.tv_name, bean.getHrName());
                holder.setText(R.id.tv_name1, bean.getHrPosition());
                holder.setText(R.id.tv_time, bean.getTime());
                holder.setText(R.id.tv_name_zhiwei, bean.getPositionName());
                holder.setText(R.id.tv_salary, bean.getSalary());
                holder.setText(R.id.tv_compay_name, bean.getCompayName());
                // Company address, work experience and education are joined with full-width spaces
                // into one line.
                holder.setText(R.id.tv_info, bean.getCompanyAddress() + "　　" + bean.getWorkEx() + "　　" + bean.getEdu() + "");
                // Every invitation row shows the bottom button bar and hides the third button.
                holder.setGone(R.id.ll_bottom, false);
                holder.setGone(R.id.tv_button_thr, true);
                if (messageInfo.getMessageCategory() == 2) {
                    holder.setText(R.id.tv_button_two, "接受邀请");
                } else {
                    holder.setText(R.id.tv_button_two, "接受面试");
                }

                break;
        }
    }
}
