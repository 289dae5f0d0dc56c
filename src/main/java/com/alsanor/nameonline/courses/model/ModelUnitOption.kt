/*
 * Wraps a parsed Units record with a mutable selection flag.
 */
package com.alsanor.nameonline.courses.model

import com.alsanor.nameonline.courses.response.course_detail.Units

data class ModelUnitOption(val unitDetail: Units, var isSelected:Boolean)
