package com.zenreren.znbkk.base.networkRequest.entity

/**
 * A JSON array of image paths, each as {"src": path}.
 */
class ImagePathListBean : ArrayList<ImagePathListBeanItem>()

data class ImagePathListBeanItem(
    val src: String
)
