package com.dratavan.xchat_android_core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Constants of the voice room shared by its screens.
 */
public class Constants {
    /** The queue positions of a dating room's male seats (the first four seats after the host's). */
    public static final List<Integer> maleIndex = Collections.unmodifiableList(Arrays.asList(0, 1, 2, 3));
}
