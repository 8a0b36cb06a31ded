package com.dratavan.xchat_android_core.noble;

import java.io.Serializable;

import lombok.Data;

/**
 * The rights of one noble rank, as the start-up config lists them: the rank's level and name, its
 * badge, whether its holders are protected from being kicked off the mic, and whether opening it
 * plays the open effect.
 */
@Data
public class NobleRight implements Serializable {
    private int level;
    private String name;
    private String badge;
    private boolean prevKick;
    private boolean openEffect;
}
