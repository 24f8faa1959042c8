/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorbenia.gongdan;

public class fuGlobal {
}
