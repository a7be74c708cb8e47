/*
 * Keeps a single process-wide list of observers and calls each one, in the order added, on the
 * thread that calls notify.
 */
package cn.welrezo.picture.lib.observable;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the picker's observers what was picked.
 */
public class ImagesObservable implements SubjectListener {
    private static final ImagesObservable instance = new ImagesObservable();
    /**
     * Duplicates are allowed; remove drops only the first equal entry.
     */
    private final List<ObserverListener> observers = new ArrayList<ObserverListener>();

    public static ImagesObservable getInstance() {
        return instance;
    }

    @Override
    public void add(ObserverListener obListener) {
        observers.add(obListener);
    }

    @Override
    public void remove(ObserverListener obListener) {
        observers.remove(obListener);
    }

    @Override
    public void notifySelectLocalMediaObserver(List<LocalMedia> data) {
        // Iterating over a copy lets an observer remove itself, as PictureConfig's does, without a
        // ConcurrentModificationException; observers added meanwhile are not called this round.
        for (ObserverListener o : new ArrayList<ObserverListener>(observers)) {
            o.observerUpSelectsData(data);
        }
    }

    @Override
    public void notifyFolderObserver(List<LocalMediaFolder> data) {
        for (ObserverListener o : new ArrayList<ObserverListener>(observers)) {
            o.observerUpFoldersData(data);
        }
    }
}
