package com.dorbenia.gongdan;

/**
 * The class body declares no fields and no methods.
 */
public class fuGlobal {
}
