package com.zennenix.sdk.core.support;

/**
 * 路由定义类
 * <p>
 * 包括路由键、主要和次要的RouteValue值、路由策略和是否启用。
 * 实现了Routable接口。
 */
public class RouteDefinition implements Routable {

    /**
     * 路由键
     */
    public final String key;

    /**
     * 主要的RouteValue值
     * final修饰
     */
    public final RouteValue primary;

    /**
     * 次要的RouteValue值
     * final修饰
     */
    public final RouteValue secondary;

    /**
     * 路由策略
     * final修饰
     */
    public final RouteStrategy strategy;

    /**
     * 是否启用
     */
    public final boolean enabled;

    /**
     * 构造函数
     * 创建路由实例。
     *
     * @param key       路由键
     * @param primary   主要的RouteValue值
     * @param secondary 次要的RouteValue值
     * @param strategy  路由策略
     * @param enabled   是否启用
     */
    public RouteDefinition(String key, RouteValue primary, RouteValue secondary, RouteStrategy strategy, boolean enabled) {
        // All five values are stored as given with no null checks, and none can change after
        // construction.
        this.key = key;
        this.primary = primary;
        this.secondary = secondary;
        this.strategy = strategy;
        this.enabled = enabled;
    }

    /**
     * 创建调用对象
     * 重写Routable接口的方法，创建Exchange对象。
     *
     * @param request 请求对象
     * @param session 会话对象
     * @return 调用对象
     */
    @Override
    public Call createCall(Request2 request, Session session) {
        // Every call creates a new Exchange that holds this definition; enabled is not consulted
        // here, so a disabled route still yields a call.
        return new Exchange(request, session, this);
    }

    /**
     * 获取主要的RouteValue值
     */
    public RouteValue getPrimary() {
        return primary;
    }

    /**
     * 获取路由键
     */
    public String getKey() {
        return key;
    }

    /**
     * 获取次要的RouteValue值
     */
    public RouteValue getSecondary() {
        return secondary;
    }

    /**
     * 获取路由策略
     */
    public RouteStrategy getStrategy() {
        return strategy;
    }

    /**
     * 获取是否启用
     */
    public boolean isEnabled() {
        return enabled;
    }
}
