/*
 * Subject side of the media observer pattern: observers register and unregister, then receive
 * selection or folder lists through the two notify methods.
 */
package cn.welrezo.picture.lib.observable;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.entity.LocalMediaFolder;

import java.util.List;

public interface SubjectListener {
    void add(ObserverListener obListener);

    void remove(ObserverListener obListener);

    /**
     * 通知观察者数据发状改变
     */
    void notifySelectLocalMediaObserver(List<LocalMedia> data);

    void notifyFolderObserver(List<LocalMediaFolder> data);
}
