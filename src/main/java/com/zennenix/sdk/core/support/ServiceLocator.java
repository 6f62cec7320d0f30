/*
 * Declares lookup by class: one instance, a set of instances, or providers that supply either on
 * demand.
 */
package com.zennenix.sdk.core.support;

import javax.inject.Provider;

import java.util.Set;

public interface ServiceLocator {

    <T> T get(Class<T> clazz);

    <T> Set<T> getSet(Class<T> clazz);

    <T> LazyProvider<T> lazyProvider(Class<T> clazz);

    <T> Provider<T> provider(Class<T> clazz);

    <T> Provider<Set<T>> providerOfSet(Class<T> clazz);

}
