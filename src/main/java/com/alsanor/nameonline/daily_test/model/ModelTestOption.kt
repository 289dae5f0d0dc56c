/*
 * One answer choice, holding its shown title, an apiCase string and a mutable selection flag.
 */
package com.alsanor.nameonline.daily_test.model

data class ModelTestOption(
    val title:String,
    val apiCase:String,
    var isSelected:Boolean
)
