/*
 * Ranking page answer; masterVos entries stay untyped objects.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.bean;

import java.util.List;
import lombok.Data;

@Data
public class MentoringRankingDataInfo {

    private List<Object> masterVos;
}
