/*
 * The three states a data load can be in: loading, failed or succeeded.
 */
package com.zenreren.znbkk.base.model

enum class DataStatus {
    STATE_LOADING,
    STATE_ERROR,
    STATE_SUCCESS
}
