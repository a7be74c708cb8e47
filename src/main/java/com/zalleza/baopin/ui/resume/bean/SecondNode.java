package com.zalleza.baopin.ui.resume.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * Middle level of the default certificate tree: a sub-category.
 */
public class SecondNode extends BaseNode {
    private String certificateName;
    private List<ThirdNode> childNode;

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    /**
     * Gson fills childNode with ThirdNodes; the adapter reads them as nodes.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<BaseNode> getChildNode() {
        return (List<BaseNode>) (List<? extends BaseNode>) childNode;
    }

    public void setChildNode(List<ThirdNode> childNode) {
        this.childNode = childNode;
    }
}
