/*
 * Lets the user pick up to six expected job positions from a two-level catalogue. Categories show
 * in rvList, the positions of the selected category show in rvListTwo, and the chosen names show
 * as tags in flList. The starting choice comes from the intent extras, and the catalogue is
 * fetched from the server. Adding a position from the second list and removing a tag both keep
 * listlab, the tag views and the numb marks on categories and positions in step, and tvNumb shows
 * the count. Save posts the choice over RxBus instead of returning a result.
 */
package com.zalleza.baopin.ui.resume.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.base.RxBus;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.resume.adapter.ExpectedPositionOneAdapter;
import com.zalleza.baopin.ui.resume.adapter.ExpectedPositionTwoAdapter;
import com.zalleza.baopin.ui.resume.bean.PositionTypeBean;
import com.zalleza.baopin.ui.resume.bean.ResumeBean;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 期望职位页面
 */

public class ExpectedPositionActivity extends BaseActivity {
    /**
     * Holds one tag view per entry of listlab, in the same order, so a tag's index is its index in
     * listlab; tag removal relies on this.
     */
    @BindView(R.id.fl_list)
    AutoFlowLayout flList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_numb)
    TextView tvNumb;
    @BindView(R.id.rv_list_two)
    RecyclerView rvListTwo;
    /**
     * adapter shows listPosition (the categories), and adapterTwo shows listPositionTwo (the
     * positions of one category).
     */
    private ExpectedPositionOneAdapter adapter;
    private ExpectedPositionTwoAdapter adapterTwo;
    private LayoutInflater mLayoutInflater;
    /**
     * The chosen positions. The add path caps it at six entries and refuses names already present.
     */
    private List<ResumeBean.OccupationIntentionBean.ExpectedPositionNamesBean> listlab = new ArrayList<>();
    /**
     * The catalogue from the server. A category's numb counts its chosen positions, and a
     * position's numb is 1 when chosen and 0 otherwise.
     */
    private List<PositionTypeBean> listPosition = new ArrayList<>();
    private List<PositionTypeBean.PositionEntityListBean> listPositionTwo = new ArrayList<>();
    /**
     * Index in listPosition of the category whose positions are shown. It is used when counting up
     * and when rebuilding the second list after a removal.
     */
    private int categoryPosition = 0;
    /**
     * Copied into every bean created on add. It stays empty when the intent carries no extras.
     */
    private String resumeid = "";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_expected_position;
    }

    @Override
    public void initView() {
        setTitle("选择您期望的职位");
        setTitleLeftImg(R.mipmap.icon_back_black);
        setTitleRightText("保存");
        // Must be set before setdata below, which inflates the tag views.
        mLayoutInflater = LayoutInflater.from(this);
        if (getIntent().getExtras() != null) {
            resumeid = getIntent().getExtras().getString("resumeid", "");
            // getSerializable returns null when the "occupation" key is missing; the check below
            // handles that.
            listlab = (List<ResumeBean.OccupationIntentionBean.ExpectedPositionNamesBean>) getIntent().getExtras().getSerializable("occupation");
            // A job intention without positions yet hands over no list; the choice starts empty.
            if (listlab == null) {
                listlab = new ArrayList<>();
            }
            // Builds the tags from the incoming choice before the catalogue arrives. The numb
            // marks are only set once getWorkExprience succeeds.
            setdata();
        }
        adapter = new ExpectedPositionOneAdapter(listPosition);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        adapterTwo = new ExpectedPositionTwoAdapter(listPositionTwo);
        rvListTwo.setLayoutManager(new LinearLayoutManager(this));
        rvListTwo.setAdapter(adapterTwo);
        // The request is asynchronous, so both lists stay empty until onSuccess fills them.
        getWorkExprience();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //记录选中的分类并展示其下的职位
                categoryPosition = position;
                listPositionTwo.clear();
                // This refills the same list instance that adapterTwo was built with, rather
                // than handing it a new one.
                listPositionTwo.addAll(listPosition.get(position).getPositionEntityList());
                adapterTwo.setList(listPositionTwo);
            }
        });

        adapterTwo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //获取需要添加的数据
                if (listlab.size() >= 6) {
                    ToastUitl.showShort("最多选择六个标签");
                } else {
                    //列表去重
                    boolean isadd = false;
                    // Duplicates are found by name, not by id, so a position whose name is already
                    // chosen under any category is not added again.
                    for (int i = 0; i < listlab.size(); i++) {
                        if (listPositionTwo.get(position).getEnterprisePositionName().equals(listlab.get(i).getExpectedPositionName())) {
                            isadd = true;
                        }
                    }
                    if (!isadd) {
                        //创建对象
                        ResumeBean.OccupationIntentionBean.ExpectedPositionNamesBean bean = new ResumeBean.OccupationIntentionBean.ExpectedPositionNamesBean();
                        //给创建的对象赋值
                        bean.setExpectedPositionName(listPositionTwo.get(position).getEnterprisePositionName());
                        bean.setResumeId(resumeid);
                        bean.setPositionId(listPositionTwo.get(position).getId());
                        //将赋值后的对象添加到集合中
                        listlab.add(bean);
                        // The new tag is appended last, matching the bean just added at the end of
                        // listlab.
                        View view1 = mLayoutInflater.inflate(R.layout.item_flow_label_select, null);
                        TextView textView = view1.findViewById(R.id.tv_tag);
                        textView.setText(listlab.get(listlab.size() - 1).getExpectedPositionName());
                        flList.addView(view1);
                        // Only the category shown now (categoryPosition) is counted up. This
                        // assumes the clicked item belongs to that category.
                        listPosition.get(categoryPosition).setNumb(listPosition.get(categoryPosition).getNumb() + 1);
                        // Marks the tapped position as chosen so the second list can show it.
                        listPositionTwo.get(position).setNumb(1);
                        ExpectedPositionActivity.this.adapter.notifyDataSetChanged();
                        adapterTwo.notifyDataSetChanged();
                        setnumb();
                    }
                }
            }
        });
        flList.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //在删除控件之前，先判断控件是否可以删除
                boolean isDelete = flList.deleteView(position);
                if (isDelete) {
                    // remove(int) removes by index, the same index the tag had in flList.
                    listlab.remove(position);
                    //在删除控件之后，重新统计各职位的选中状态，保证数据源和控件是一致的。
                    if (listlab != null) {
                        // Works on a copy so that matched entries can be dropped during counting
                        // without changing listlab.
                        List<ResumeBean.OccupationIntentionBean.ExpectedPositionNamesBean> list = new ArrayList<>();
                        list.addAll(listlab);
                        for (int i = 0; i < listPosition.size(); i++) {
                            int num = 0;
                            if (list.size() >= 0) {
                                for (int j = 0; j < listPosition.get(i).getPositionEntityList().size(); j++) {
                                    // Every position is reset to 0 first, so the one whose tag was
                                    // just removed loses its mark.
                                    listPosition.get(i).getPositionEntityList().get(j).setNumb(0);
                                    for (int k = 0; k < list.size(); k++) {
                                        if (listPosition.get(i).getPositionEntityList().get(j).getEnterprisePositionName().equals(list.get(k).getExpectedPositionName())) {
                                            listPosition.get(i).getPositionEntityList().get(j).setNumb(1);
                                            num++;
                                            list.remove(k);
                                        }
                                    }
                                }
                            }
                            // Example: if two chosen names match positions of category i, its numb
                            // becomes 2.
                            listPosition.get(i).setNumb(num);
                        }
                    }
                    listPositionTwo.clear();
                    // The second list is rebuilt from the category that is still selected, so it
                    // shows the new marks. With no categories loaded it stays empty.
                    if (listPosition.size() > 0) {
                        listPositionTwo.addAll(listPosition.get(categoryPosition).getPositionEntityList());
                    }
                    adapter.notifyDataSetChanged();
                    adapterTwo.notifyDataSetChanged();
                    setnumb();
                }
            }
        });
    }

    /**
     * Adds one tag per incoming position and refreshes the counter, without touching the catalogue
     * marks.
     */
    private void setdata() {
        if (listlab != null) {
            for (int i = 0; i < listlab.size(); i++) {
                View view1 = mLayoutInflater.inflate(R.layout.item_flow_label_select, null);
                TextView textView = view1.findViewById(R.id.tv_tag);
                textView.setText(listlab.get(i).getExpectedPositionName());
                flList.addView(view1);
                setnumb();
            }
        }
    }

    /**
     * Example: with three positions chosen, the text reads "已选职位（3/6)".
     */
    private void setnumb() {
        tvNumb.setText("已选职位（" + listlab.size() + "/6)");
    }

    /**
     * Loads the position catalogue. observableIO2Main(this) runs the request off the main thread
     * and delivers results on it, where the views and adapters are updated.
     */
    private void getWorkExprience() {
        RestClient.getInstance()
                .getStatisticsService()
                .getWorkExprience()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<PositionTypeBean>>() {
                    @Override
                    public void onSuccess(List<PositionTypeBean> list) {
                        // Cleared on every success, so a response replaces the catalogue instead
                        // of adding to it.
                        listPosition.clear();
                        if (list != null) {
                            //标记已选中的职位并统计每个分类的选中数量
                            if (listlab != null && listlab.size() > 0) {
                                List<ResumeBean.OccupationIntentionBean.ExpectedPositionNamesBean> listdata = new ArrayList<>();
                                listdata.addAll(listlab);
                                for (int i = 0; i < list.size(); i++) {
                                    int num = 0;
                                    if (listdata.size() >= 0) {
                                        for (int j = 0; j < list.get(i).getPositionEntityList().size(); j++) {
                                            for (int k = 0; k < listdata.size(); k++) {
                                                if (list.get(i).getPositionEntityList().get(j).getEnterprisePositionName().equals(listdata.get(k).getExpectedPositionName())) {
                                                    list.get(i).getPositionEntityList().get(j).setNumb(1);
                                                    num++;
                                                    listdata.remove(k);
                                                }
                                            }
                                        }
                                    }
                                    list.get(i).setNumb(num);
                                }
                            }
                            // The first category is shown by default, which agrees with the
                            // initial value 0 of categoryPosition.
                            listPosition.addAll(list);
                            // setList is passed listPosition itself, the same list the adapter was
                            // built with.
                            adapter.setList(listPosition);
                            if (listPosition.size() > 0) {
                                listPositionTwo.clear();
                                // Fills the second list with the first category's positions,
                                // matching categoryPosition 0.
                                listPositionTwo.addAll(listPosition.get(0).getPositionEntityList());
                                adapterTwo.setList(listPositionTwo);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String eCode) {
                        // On failure only a toast is shown, and both lists stay empty.
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    @Override
    protected void onRightClick(View view) {
        // Saving requires at least one chosen position.
        if (listlab.size() <= 0) {
            ToastUitl.showShort("标签数量不能为零");
        } else {
            // Posts event code 104 carrying listlab itself and closes. No activity result is set,
            // so receivers must subscribe on RxBus.
            RxBus.getInstance().post(new Event<Object>(104, listlab));
            finish();
        }
    }
}
