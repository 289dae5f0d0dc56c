/*
 * Names the three states a Resource reports: success, error, loading.
 */
package com.alsanor.nameonline.module.api

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
