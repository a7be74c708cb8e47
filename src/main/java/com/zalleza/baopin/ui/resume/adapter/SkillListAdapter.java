/*
 * Registers three providers that share one row layout and differ only by level, and maps each node
 * to a level by its class. Every row is styled in convert from that level alone: indent, weight,
 * text color and background. Only level 2 rows respond to taps, by calling back into the hosting
 * activity.
 */
package com.zalleza.baopin.ui.resume.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.resume.activity.SkillCertificatesActivity;
import com.zalleza.baopin.ui.resume.bean.SecondNode;
import com.zalleza.baopin.ui.resume.bean.SkillFirstNode;
import com.zalleza.baopin.ui.resume.bean.ThirdNode;

import java.util.List;

/**
 * The default certificate tree: each category (SkillFirstNode), its sub-categories (SecondNode)
 * and their certificates (ThirdNode) on rows indented by level. A tapped certificate is handed to
 * SkillCertificatesActivity.addCertificate(node, position).
 */
public class SkillListAdapter extends BaseNodeAdapter {

    public SkillListAdapter() {
        // View types 0, 1 and 2 must equal the values getItemType returns.
        addNodeProvider(new LevelProvider(0));
        addNodeProvider(new LevelProvider(1));
        addNodeProvider(new LevelProvider(2));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof SkillFirstNode) {
            return 0;
        }
        // Any node that is neither first nor second level is treated as a ThirdNode, and convert
        // casts it accordingly.
        return node instanceof SecondNode ? 1 : 2;
    }

    private static class LevelProvider extends BaseNodeProvider {
        /**
         * Also serves as the view type, so one class covers all three levels.
         */
        private final int level;

        LevelProvider(int level) {
            this.level = level;
        }

        @Override
        public int getItemViewType() {
            return level;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_skill_node;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            String name;
            if (item instanceof SkillFirstNode) {
                name = ((SkillFirstNode) item).getCertificateName();
            } else if (item instanceof SecondNode) {
                name = ((SecondNode) item).getCertificateName();
            } else {
                name = ((ThirdNode) item).getCertificateName();
            }
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(name);
            float density = getContext().getResources().getDisplayMetrics().density;
            // The left padding is 16dp plus 20dp per level (16, 36 or 56dp), which is 168px for
            // level 2 at density 3; top and bottom padding are set to 0.
            tvName.setPadding((int) ((16 + 20 * level) * density), 0, tvName.getPaddingRight(), 0);
            tvName.setTypeface(null, level == 0 ? Typeface.BOLD : Typeface.NORMAL);
            // Level 2 rows, the tappable ones, use the base color; the two heading levels use
            // text_one.
            tvName.setTextColor(ContextCompat.getColor(getContext(), level == 2 ? R.color.base_color : R.color.text_one));
            tvName.setBackgroundColor(ContextCompat.getColor(getContext(), level == 0 ? R.color.page_bg : R.color.white));
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // Taps on the two upper levels do nothing; the cast needs the adapter to sit inside
            // SkillCertificatesActivity, otherwise it throws ClassCastException.
            if (level == 2) {
                ((SkillCertificatesActivity) getContext()).addCertificate(data, position);
            }
        }
    }
}
