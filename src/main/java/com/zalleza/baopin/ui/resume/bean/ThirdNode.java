/*
 * Holds one certificate name as the leaf of the three-level node tree whose upper levels are
 * SecondNode and SkillFirstNode.
 */
package com.zalleza.baopin.ui.resume.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * Leaf of the default certificate tree: one certificate.
 */
public class ThirdNode extends BaseNode {
    private String certificateName;

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null here means this node has no children to expand.
        return null;
    }
}
