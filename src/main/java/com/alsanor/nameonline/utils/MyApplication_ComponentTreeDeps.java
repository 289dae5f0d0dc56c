/*
 * Declares an empty final class with no fields or methods.
 */
package com.alsanor.nameonline.utils;

public final class MyApplication_ComponentTreeDeps {
}
