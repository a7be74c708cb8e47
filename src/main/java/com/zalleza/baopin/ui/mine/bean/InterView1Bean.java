/*
 * Section-list item that tells a JSectionEntity-based adapter whether it is a header row and
 * carries an untyped payload, which readers must cast back to whatever type was stored.
 */
package com.zalleza.baopin.ui.mine.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class InterView1Bean extends JSectionEntity {
    private boolean isHeader;
    private Object  dataBean;

    public InterView1Bean(boolean isHeader, Object dataBean) {
        this.isHeader = isHeader;
        this.dataBean = dataBean;
    }


    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public Object getDataBean() {
        return dataBean;
    }

    public void setDataBean(Object dataBean) {
        this.dataBean = dataBean;
    }
}
