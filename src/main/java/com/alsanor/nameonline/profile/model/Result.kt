/*
 * Pairs a list of date strings with a list of score strings in one immutable value.
 */
package com.alsanor.nameonline.profile.model

data class Result(val date: List<String>, val score: List<String>)
