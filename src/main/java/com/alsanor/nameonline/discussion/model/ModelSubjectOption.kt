/*
 * A selectable subject whose id and title are fixed, so only isSelected can change after it is
 * built.
 */
package com.alsanor.nameonline.discussion.model

data class ModelSubjectOption (val id: Int, val title: String, var isSelected: Boolean)
