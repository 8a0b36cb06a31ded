package com.dratavan.xchat_android_core.mentoring_relationship.attachment;

/** The apprentice's card of mission four: the master's card data, shown by the apprentice's holder. */
public class MentoringApprenticeMissionFourAttachment extends MentoringMasterMissionFourAttachment {

    public MentoringApprenticeMissionFourAttachment(int first, int second) {
        super(first, second);
    }
}
