package com.dratavan.xchat_android_core.mentoring_relationship.attachment;

/** The apprentice's card of mission two: the master's card data, shown by the apprentice's holder. */
public class MentoringApprenticeMissionTwoAttachment extends MentoringMasterMissionTwoAttachment {

    public MentoringApprenticeMissionTwoAttachment(int first, int second) {
        super(first, second);
    }
}
