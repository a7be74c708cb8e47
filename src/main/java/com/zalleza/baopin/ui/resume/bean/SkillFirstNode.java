package com.zalleza.baopin.ui.resume.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * Top level of the default certificate tree: a certificate category.
 */
public class SkillFirstNode extends BaseNode {
    private String certificateName;
    private List<SecondNode> childNode;

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    /**
     * Gson fills childNode with SecondNodes; the adapter reads them as nodes.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<BaseNode> getChildNode() {
        return (List<BaseNode>) (List<? extends BaseNode>) childNode;
    }

    public void setChildNode(List<SecondNode> childNode) {
        this.childNode = childNode;
    }
}
