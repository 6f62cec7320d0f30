/*
 * Validates beans through per-class BeanMetadata that is built on first use and then cached in a
 * shared concurrent map.
 */
package com.zennenix.sdk.core.support;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public class BeanValidator {
    public static final Map<Class<?>, BeanMetadata<?>> validators = new ConcurrentHashMap<>();

    public static BeanMetadata<?> getValidator(Class<?> clazz) throws ValidationException {
        if (validators.containsKey(clazz)) {
            return validators.get(clazz);
        }
        BeanMetadata<?> metadata = new BeanMetadata<>(clazz);
        validators.put(clazz, metadata);
        return metadata;
    }

    public static <T> void validate(T bean) throws ValidationException {
        // A null bean is rejected before any metadata lookup.
        if (bean == null) {
            throw new ValidationException("validate bean is null");
        }
        BeanMetadata<?> metadata = getValidator(bean.getClass());
        // Classes without constraints pass at once, skipping the cast and the per-bean check.
        if (!metadata.hasConstraints()) return;
        BeanMetadata<T> beanValidator = (BeanMetadata<T>) metadata;
        beanValidator.validate(bean);
    }
}
