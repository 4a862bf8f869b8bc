/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.zenreren.znbkxx.testreview.quesCollection.netHelper.data

class FavouriteListBean
