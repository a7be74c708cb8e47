/*
 * Holds one discover-page module as plain data: a module name, the itemType that a multi-type
 * adapter reads through getItemType, and a list of wrappers, each holding a list of typed
 * elements. The nesting runs module, then wrapper, then element, and each element carries an int
 * type, a string value and a link. Nothing here checks or converts a value; every getter returns
 * what was set, or null or 0 if nothing was.
 */
package com.zalleza.baopin.ui.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * One module of the discover page. itemType picks its view in FindAdapter: 0 banner, 1 vertical
 * list, 2 horizontal cards, 3 horizontal cards with round images. Element types: 0 image, 1 title,
 * 2 intro, 3 button text.
 */
public class FindBean implements MultiItemEntity {
    private int itemType;
    private String modelName;
    /**
     * Null until set, so code that walks the wrappers has to handle a null list as well as an
     * empty one.
     */
    private List<AppDiscoverElementWrapperListBean> appDiscoverElementWrapperList;

    /**
     * This getter implements MultiItemEntity, which is how a multi-type adapter reads this row's
     * view type.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public List<AppDiscoverElementWrapperListBean> getAppDiscoverElementWrapperList() {
        return appDiscoverElementWrapperList;
    }

    public void setAppDiscoverElementWrapperList(List<AppDiscoverElementWrapperListBean> appDiscoverElementWrapperList) {
        this.appDiscoverElementWrapperList = appDiscoverElementWrapperList;
    }

    public static class AppDiscoverElementWrapperListBean {
        private List<ElementsBean> elements;

        public List<ElementsBean> getElements() {
            return elements;
        }

        public void setElements(List<ElementsBean> elements) {
            this.elements = elements;
        }

        public static class ElementsBean {
            /**
             * Read this against the element types listed above; an element whose type was never
             * set keeps 0, which reads as an image.
             */
            private int elementType;
            private String elementValue;
            private String elementLink;

            public int getElementType() {
                return elementType;
            }

            public void setElementType(int elementType) {
                this.elementType = elementType;
            }

            public String getElementValue() {
                return elementValue;
            }

            public void setElementValue(String elementValue) {
                this.elementValue = elementValue;
            }

            public String getElementLink() {
                return elementLink;
            }

            public void setElementLink(String elementLink) {
                this.elementLink = elementLink;
            }
        }
    }
}
