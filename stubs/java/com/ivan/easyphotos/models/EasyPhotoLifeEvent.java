// Stand-in for com.ivan.easyphotos.models.EasyPhotoLifeEvent (a private photo library, not served
// by any reachable registry): the EventBus event posted when the photo library takes a photo.
package com.ivan.easyphotos.models;

public class EasyPhotoLifeEvent {
}
