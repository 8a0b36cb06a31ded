/*
 * A FileProvider subclass adding no members, so it behaves exactly like FileProvider under its own
 * class name.
 */
package com.dratavan.erban.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
