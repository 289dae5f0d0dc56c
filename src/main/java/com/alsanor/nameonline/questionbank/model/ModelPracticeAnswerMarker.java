/*
 * Declares an empty public class with no fields or methods.
 */
package com.alsanor.nameonline.questionbank.model;

public class ModelPracticeAnswerMarker {
}
