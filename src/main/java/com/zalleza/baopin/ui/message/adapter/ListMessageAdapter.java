/*
 * Binds chat-history rows from MessageBean.BpxbBean items into the ease_row_chat_history layout.
 * The base adapter calls convert once per visible row, and convert fills in the name, time, digest
 * and avatar and always hides the unread counter.
 */
package com.zalleza.baopin.ui.message.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.message.bean.MessageBean;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class ListMessageAdapter extends BaseQuickAdapter<MessageBean.BpxbBean, BaseViewHolder> {
    public ListMessageAdapter(List<MessageBean.BpxbBean> bpxbBeans) {
        super(R.layout.ease_row_chat_history, bpxbBeans);
    }


    @Override
    protected void convert(BaseViewHolder holder, MessageBean.BpxbBean bean) {

        // The unread badge is hidden on every row because BpxbBean carries no count to show.
        holder.setGone(R.id.unread_msg_number, true);
        holder.setText(R.id.name, bean.getName());

        // A null time or digest is shown as empty text instead of being passed to the view.
        if (bean.getMsgTime() != null) {
            holder.setText(R.id.time, bean.getMsgTime());
        } else {
            holder.setText(R.id.time, "");
        }
        if (bean.getMsgDigest() != null) {
            holder.setText(R.id.message, bean.getMsgDigest());
        } else {
            holder.setText(R.id.message, "");
        }

        // Glide ties the avatar load to the adapter's context, so the request follows that
        // context's lifecycle.
        Glide.with(getContext())
                .load(bean.getIcon())
                .into((EaseImageView) holder.getView(R.id.avatar));

    }
}
