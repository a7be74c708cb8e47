// Stand-in for PictureSelector 2.x (com.luck.picture.lib.engine.ImageEngine): the served 2.7.3 asks for
// camera and activity packages that are not served. The engine the app hands the picker to draw its
// thumbnails with; the stand-in picker (see PictureSelector) draws none, so it calls nothing on it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
