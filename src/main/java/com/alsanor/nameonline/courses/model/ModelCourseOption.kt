/*
 * Holds a course title and a mutable selection flag.
 */
package com.alsanor.nameonline.courses.model

data class ModelCourseOption(val title:String, var isSelected:Boolean)
