/*
 * Drives a sectioned discovery list in which each FindBean reports a view type that picks a layout
 * registered in the constructor. Type 0 turns the bean's element wrappers into banner slides and
 * opens a slide's link in WebViewActivity on click. Types 1 to 3 show a section name above a
 * nested RecyclerView. Its adapter, FindOneAdapter, FindTwoAdapter or FindThirdAdapter, renders
 * the same wrapper list. Nested layout managers and adapters are created on a holder's first bind
 * and refilled on later binds.
 */
package com.zalleza.baopin.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleza.baopin.R;
import com.zalleza.baopin.ui.main.bean.FindBean;
import com.zalleza.baopin.ui.mine.activity.WebViewActivity;
import com.zalleza.baopin.widget.banner.BannerModel;
import com.zalleza.baopin.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class FindAdapter extends BaseMultiItemQuickAdapter<FindBean, BaseViewHolder> implements OnItemClickListener, OnItemChildClickListener {
    public FindAdapter(List<FindBean> data) {
        super(data);
        // Types 2 and 3 share one layout and differ only in the nested adapter that convert
        // attaches.
        addItemType(0, R.layout.item_find_banner);
        addItemType(1, R.layout.item_find_one);
        addItemType(2, R.layout.item_find_two);
        addItemType(3, R.layout.item_find_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // A fresh slide list is built on every bind. Each wrapper with a non-null element
                // list adds exactly one slide, even when none of its elements is of type 0, in
                // which case that slide has no image or link.
                List<BannerModel> listbanner = new ArrayList<>();
                if (item.getAppDiscoverElementWrapperList() != null) {
                    for (int i = 0; i < item.getAppDiscoverElementWrapperList().size(); i++) {
                        if ((item.getAppDiscoverElementWrapperList().get(i).getElements() != null)) {
                            BannerModel mo = new BannerModel();
                            List<FindBean.AppDiscoverElementWrapperListBean.ElementsBean> l = item.getAppDiscoverElementWrapperList().get(i).getElements();
                            // Only type 0 elements fill the slide, and a later type 0 element
                            // overwrites an earlier one: elements [type 0 "a", type 1, type 0 "b"]
                            // give a slide showing "b" with b's link.
                            for (int j = 0; j < l.size(); j++) {
                                if (l.get(j).getElementType() == 0) {
                                    mo.setBannerShowUrl(l.get(j).getElementValue());
                                    mo.setBannerLinkUrl(l.get(j).getElementLink());
                                }
                            }
                            listbanner.add(mo);
                        }

                    }
                }
                BannerView objectBannerView = helper.getView(R.id.banner_view);
                BannerView.BannerViewListener listener = new BannerView.BannerViewListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The clicked position indexes the list built in this bind. A slide with
                        // an empty or null link does nothing; otherwise its link opens with an
                        // empty title.
                        if (!TextUtils.isEmpty(listbanner.get(position).getBannerLinkUrl())) {
                            WebViewActivity.actionStart(getContext(),"",listbanner.get(position).getBannerLinkUrl());
                        }
                    }
                };
                objectBannerView.setData(listbanner, getContext(), listener, true);
                break;
            case 1:
                helper.setText(R.id.tv_name_one, item.getModelName());
                RecyclerView caycleViewOne = helper.getView(R.id.rv_one);
                // The layout manager and adapter are attached only when absent; a holder that is
                // bound again keeps them, and its adapter is handed this section's list.
                if (caycleViewOne.getLayoutManager() == null) {
                    caycleViewOne.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                }
                if (caycleViewOne.getAdapter() == null) {
                    caycleViewOne.setAdapter(new FindOneAdapter(item.getAppDiscoverElementWrapperList()));
                } else {
                    ((FindOneAdapter) caycleViewOne.getAdapter()).setNewInstance(item.getAppDiscoverElementWrapperList());
                }
                break;
            case 2:
                helper.setText(R.id.tv_name_one, item.getModelName());
                RecyclerView caycleViewTwo = helper.getView(R.id.rv_one);
                if (caycleViewTwo.getLayoutManager() == null) {
                    // Types 2 and 3 scroll their nested list sideways, while type 1 stacks it
                    // vertically.
                    caycleViewTwo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                }
                // RecyclerView reuses a holder only for the same view type, so a type 2 holder's
                // nested adapter is always the FindTwoAdapter it created and the cast in the else
                // branch holds; the same applies to type 3 and FindThirdAdapter.
                if (caycleViewTwo.getAdapter() == null) {
                    caycleViewTwo.setAdapter(new FindTwoAdapter(item.getAppDiscoverElementWrapperList()));
                } else {
                    ((FindTwoAdapter) caycleViewTwo.getAdapter()).setNewInstance(item.getAppDiscoverElementWrapperList());
                }
                break;
            case 3:
                helper.setText(R.id.tv_name_one, item.getModelName());
                RecyclerView caycleViewThird = helper.getView(R.id.rv_one);
                if (caycleViewThird.getLayoutManager() == null) {
                    caycleViewThird.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                }
                if (caycleViewThird.getAdapter() == null) {
                    caycleViewThird.setAdapter(new FindThirdAdapter(item.getAppDiscoverElementWrapperList()));
                } else {
                    ((FindThirdAdapter) caycleViewThird.getAdapter()).setNewInstance(item.getAppDiscoverElementWrapperList());
                }
                break;
        }


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
