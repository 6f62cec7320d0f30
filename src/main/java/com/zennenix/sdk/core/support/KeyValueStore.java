package com.zennenix.sdk.core.support;

/**
 * KeyValueStore 键值对存储接口。
 */
public interface KeyValueStore {

    /**
     * 判断存储是否已就绪
     * @return 如果存储已就绪则返回 true，否则返回 false
     */
    boolean isReady();

    /**
     * 根据键获取对应的记录
     * @param key 要查找的键
     * @return 对应的 Record 对象
     */
    Record get(String key);

    /**
     * 判断存储中是否包含指定的键
     * @param key 要检查的键
     * @return 如果存储中包含该键则返回 true，否则返回 false
     */
    boolean contains(String key);

    /**
     * 向存储中存储一个键值对
     * @param key 要存储的键
     * @param value 要存储的值
     * @param timestamp 时间戳
     * @param format 编辑器参数
     */
    void store(String key, String value, long timestamp, Editor format);
}
