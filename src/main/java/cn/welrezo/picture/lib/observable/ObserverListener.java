/*
 * Observer that receives updated lists of selected media and of media folders.
 */
package cn.welrezo.picture.lib.observable;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.entity.LocalMediaFolder;

import java.util.List;

public interface ObserverListener {
    void observerUpSelectsData(List<LocalMedia> data);

    void observerUpFoldersData(List<LocalMediaFolder> data);
}
