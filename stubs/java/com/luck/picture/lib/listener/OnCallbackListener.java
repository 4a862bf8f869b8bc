// Stand-in for com.luck.picture.lib.listener.OnCallbackListener (PictureSelector 2.x; Maven Central
// serves only 3.x, whose API differs): a callback handed one value.
package com.luck.picture.lib.listener;

public interface OnCallbackListener<T> {
    void onCall(T data);
}
