package service.customer.config;

/**
 * 在线客服的配置：客服账号 uid 由启动配置（InitialModel）写入
 */
public class CustomerServiceConfig {

    public static String customerUid;
}
