package base.helper.common;

/**
 * 公共常量
 */
public class Constants {

    /**
     * 批量结果逐条展示时，每条之间的间隔（毫秒）
     */
    public static final long BATCH_INTEVAL_TIME = 1000;
}
