// Stand-in for the uCrop entities bundled with the PictureSelector 1.x picker
// (com.yalantis.ucrop.entity.LocalMediaFolder), which are not served: a folder of images in the picker.
// The code names it only as a type.
package com.yalantis.ucrop.entity;

public class LocalMediaFolder {
}
