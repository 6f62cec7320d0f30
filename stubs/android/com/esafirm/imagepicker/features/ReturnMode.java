// Stand-in for Android-Image-Picker by esafirm (com.esafirm.imagepicker), which no registry serves.
package com.esafirm.imagepicker.features;

/**
 * When the picker returns to the caller. ALL: right after an image is picked.
 */
public enum ReturnMode {
    ALL
}
