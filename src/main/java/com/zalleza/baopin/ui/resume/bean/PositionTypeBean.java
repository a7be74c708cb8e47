/*
 * A two-level position list: each category holds its positions in positionEntityList, and both
 * levels carry a name and the client-side numb count. SelelctActivity type 8 walks every category
 * and shows each position's name in a single column.
 */
package com.zalleza.baopin.ui.resume.bean;

import java.util.List;

/**
 * A position category and its positions. numb is client state: selected positions in the
 * category, or 1 for a selected position.
 */
public class PositionTypeBean {
    private String enterprisePositionName;
    private int numb;
    /**
     * SelelctActivity's loop reads this without a null check, so each category needs a list, empty
     * if it has no positions.
     */
    private List<PositionEntityListBean> positionEntityList;

    public String getEnterprisePositionName() {
        return enterprisePositionName;
    }

    public void setEnterprisePositionName(String enterprisePositionName) {
        this.enterprisePositionName = enterprisePositionName;
    }

    public int getNumb() {
        return numb;
    }

    public void setNumb(int numb) {
        this.numb = numb;
    }

    public List<PositionEntityListBean> getPositionEntityList() {
        return positionEntityList;
    }

    public void setPositionEntityList(List<PositionEntityListBean> positionEntityList) {
        this.positionEntityList = positionEntityList;
    }

    public static class PositionEntityListBean {
        /**
         * Only positions carry an id; a category is identified by its name alone.
         */
        private String id;
        private String enterprisePositionName;
        private int numb;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEnterprisePositionName() {
            return enterprisePositionName;
        }

        public void setEnterprisePositionName(String enterprisePositionName) {
            this.enterprisePositionName = enterprisePositionName;
        }

        public int getNumb() {
            return numb;
        }

        public void setNumb(int numb) {
            this.numb = numb;
        }
    }
}
