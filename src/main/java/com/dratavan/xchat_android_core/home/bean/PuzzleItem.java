/*
 * Holds one riddle with its id, title and answer; Lombok supplies the accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PuzzleItem implements Serializable {

    private long id;
    private String answer;
    private String riddle;
    private String puzzleTitle;
}
