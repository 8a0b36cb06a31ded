package com.dratavan.erban.groupchat.placeholder;

/**
 * <p> 占位类 </p>
 *
 */
public class Placeholder {
}
