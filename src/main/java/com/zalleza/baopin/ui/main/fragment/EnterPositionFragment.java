/*
 * Lists the job positions of an enterprise whose id comes from the arguments under "enterpriseId".
 * initView starts the request, then sets up the list and its adapter; on success, the response
 * callback replaces listGang's contents and passes them to the adapter. A failure shows the
 * returned message as a toast. Tapping a row opens PostInfoActivity, passing that position's id
 * under "id".
 */
package com.zalleza.baopin.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.activity.PostInfoActivity;
import com.zalleza.baopin.ui.main.adapter.EnterPositionListAdapter;
import com.zalleza.baopin.ui.main.bean.EnterPositionBean;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

//企业岗位
public class EnterPositionFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private EnterPositionListAdapter positionListAdapter;
    /**
     * The adapter and the click handler share this list, so a tapped row's position indexes
     * directly into it.
     */
    private List<EnterPositionBean.positionModuleVOBean> listGang=new ArrayList<>();
    @Override
    public void initView(View view) {

        // Without arguments no request is made, and the list stays empty.
        if (getArguments()!=null){
            // Only the response callback uses positionListAdapter, so the adapter must be assigned
            // below before any result is delivered.
            getEnterprisePos(getArguments().getString("enterpriseId"));
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        positionListAdapter = new EnterPositionListAdapter(listGang);
        rvList.setAdapter(positionListAdapter);
        // The id put under "id" comes from the row that was tapped.
        positionListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putString("id",listGang.get(position).getPositionId());
                JumpUtil.GotoActivity(EnterPositionFragment.this, b, PostInfoActivity.class);
            }
        });
    }

    /**
     * RxHelper.observableIO2Main(this) ties the request to this fragment before one of the two
     * callbacks below handles the result.
     */
    private void getEnterprisePos(String enterpriseId) {
        RestClient.getInstance().getStatisticsService().getEnterprisePos(enterpriseId).compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<EnterPositionBean>(){
                    @Override
                    public void onSuccess(EnterPositionBean bean) {
                        // listGang is cleared before the null checks, but the adapter is given the
                        // list only when both the bean and its position list are non-null.
                        listGang.clear();
                        if(bean != null) {
                            if(bean.getPositionModuleVOList() != null) {
                                listGang.addAll(bean.getPositionModuleVOList());
                                positionListAdapter.setList(listGang);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                        // msg is the text that BaseResponse passes to onFailure.
                        ToastUitl.showShort(msg);
                    }
                });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_enter_position;
    }
}
