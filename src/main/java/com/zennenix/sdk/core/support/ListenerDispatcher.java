/*
 * Fans events out to registered listeners and passes the WebSocket given at construction as the
 * first argument of every callback. addListener appends under the listeners lock and marks the
 * cached snapshot stale. Every dispatch method gets its list from snapshotListeners, which
 * rebuilds the list only when it is stale, and then calls one listener method on each entry
 * outside the lock. Each listener call is wrapped so that a throw goes back to that listener's
 * onListenerError, and a throw from there is dropped, so one failing listener never stops the
 * rest.
 */
package com.zennenix.sdk.core.support;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 监听器分发器
 * <p>
 * 提供一个线程安全的监听器管理和事件分发系统。支持添加多个监听器，并向所有已注册的监听器广播事件。事件分发时会捕获并报告监听器中的异常，防止单个监听器失败影响其他监听器。
 */
public class ListenerDispatcher {

    /**
     * 客户端引用，用于在事件回调中传递
     * final修饰，在构造函数中赋值。
     */
    public final WebSocket client;

    /**
     * 监听器列表
     * final修饰，用于存储所有注册的监听器。
     * 使用synchronized(listeners)确保线程安全。
     */
    public final List<Listener> listeners = new ArrayList<Listener>();

    /**
     * 监听器快照缓存
     * 当监听器列表发生变化时，会重新生成
     * 用于在事件分发时获取当前监听器的快照，避免在遍历时修改列表。
     */
    public List<Listener> snapshot;

    /**
     * 监听器列表脏标志
     * true表示listeners列表已修改，snapshot需要重新生成
     * false表示snapshot是最新的
     */
    public boolean dirty = true;

    /**
     * 构造函数
     * 创建监听器分发器实例。
     *
     * @param client 客户端引用，用于在事件回调中传递
     */
    public ListenerDispatcher(WebSocket client) {
        // This same WebSocket reference goes to every listener for every event, and it stays fixed
        // for the dispatcher's lifetime.
        this.client = client;
    }

    /**
     * 分发会话开始事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onSessionStart方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param cause 异常对象
     */
    public void dispatchSessionStart(WebSocketException cause) {
        // The snapshot is taken once before the loop. A listener added while this loop runs is not
        // called for this event, but it is called for the next one.
        List<Listener> copy = snapshotListeners();
        // Listeners are visited in the order they were added, because the snapshot copies the list
        // in that order.
        for (Listener listener : copy) {
            try {
                listener.onSessionStart(client, cause);
            } catch (Throwable t) {  // 捕获所有类型的错误
                // The report goes to the same listener that threw, and then the loop moves on to
                // the next listener.
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 获取监听器快照
     * 如果监听器列表未修改（dirty为false），直接返回缓存的快照。
     * 如果监听器列表已修改（dirty为true），重新生成快照并重置dirty标志。
     *
     * @return 当前监听器的快照列表
     */
    public final List<Listener> snapshotListeners() {
        // dirty and snapshot are read and written only while holding the listeners lock, the same
        // lock addListener takes, so a rebuild never sees an add that is only half applied.
        synchronized (listeners) {
            // Between changes, every caller gets the same list object back, so callers may only
            // iterate it and must never modify it.
            if (!dirty) {
                return snapshot;
            }
            // A new list is built rather than refilling the old one, so loops still iterating an
            // earlier snapshot are not disturbed. Example: with A and B registered, a dispatch
            // iterates S1 = [A, B]. If A's callback adds C, B is still called from S1, and the
            // next dispatch builds S2 = [A, B, C].
            ArrayList<Listener> copy = new ArrayList<Listener>(listeners.size());
            for (Listener listener : listeners) {
                copy.add(listener);
            }

            snapshot = copy;
            // dirty starts out true, so the first call builds a list even if no listener was ever
            // added. That gives an empty snapshot and no callbacks. Both fields are set before the
            // lock is released, so the next caller reuses this list.
            dirty = false;
            return copy;
        }
    }

    /**
     * 分发消息事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onMessage方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param message 消息内容
     */
    public void dispatchMessage(String message) {
        // The lock is held only inside snapshotListeners, so listener callbacks run without it and
        // can call addListener without blocking or deadlocking.
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                // The same message string goes to each listener in turn.
                listener.onMessage(client, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发会话关闭事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onSessionClosed方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param cause 异常对象
     */
    public void dispatchSessionClosed(WebSocketException cause) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onSessionClosed(client, cause);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * Sends the given state event to each listener's onStateChange. A throw from one listener is
     * reported back to it through reportListenerError, and the remaining listeners are still
     * called.
     */
    public void dispatchStateChange(StateEvent code) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onStateChange(client, code);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发请求创建事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onRequestCreated方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param frame 帧对象
     */
    public void dispatchRequestCreated(WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRequestCreated(client, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 报告监听器错误
     * 调用出错监听器的onListenerError方法。
     * 如果该调用本身抛出异常，会捕获异常并忽略。
     *
     * @param listener 抛出异常的监听器
     * @param error    异常对象
     */
    public final void reportListenerError(Listener listener, Throwable error) {
        // Called only from the dispatch loops after a listener's callback has thrown, so the
        // listener is told about its own failure along with the client.
        try {
            listener.onListenerError(client, error);
        } catch (Throwable t) {
            // Never propagate listener errors from error reporting.
        }
    }

    /**
     * 添加监听器
     * 将指定的监听器添加到监听器列表中。
     * 使用synchronized(listeners)确保线程安全，添加后会将dirty标志设为true，标记需要重新生成快照。
     *
     * @param listener 要添加的监听器，如果为null则直接返回
     */
    public void addListener(Listener listener) {
        // Null is dropped here, so no snapshot ever holds null and the dispatch loops can call
        // each entry without checking.
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            // There is no duplicate check. A listener added twice appears twice in the list and
            // receives every event twice.
            listeners.add(listener);
            dirty = true;  // 标记列表已修改
        }
    }

    /**
     * 分发负载事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onPayload方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param payload 负载数据
     */
    public void dispatchPayload(byte[] payload) {
        // The same byte array reference is passed to every listener and is not copied here. A
        // change one listener makes to it is visible to the listeners called after it.
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onPayload(client, payload);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * Sends the frame to each listener's onRequestSent, using the same snapshot and error routing
     * as the other dispatch methods.
     */
    public void dispatchRequestSent(WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRequestSent(client, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发请求接收事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onRequestReceived方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param frame 帧对象
     */
    public void dispatchRequestReceived(WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRequestReceived(client, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发会话打开事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onSessionOpened方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param cause 异常对象
     */
    public void dispatchSessionOpened(WebSocketException cause) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onSessionOpened(client, cause);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发请求失败事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onRequestFailed方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param frame 帧对象
     */
    public void dispatchRequestFailed(WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRequestFailed(client, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发请求取消事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onRequestCancelled方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param frame 帧对象
     */
    public void dispatchRequestCancelled(WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRequestCancelled(client, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发请求重试事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onRequestRetry方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param frame 帧对象
     */
    public void dispatchRequestRetry(WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRequestRetry(client, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发请求超时事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onRequestTimeout方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param frame 帧对象
     */
    public void dispatchRequestTimeout(WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRequestTimeout(client, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发数据事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onData方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param cause 异常对象
     * @param data  二进制数据
     */
    public void dispatchData(WebSocketException cause, byte[] data) {
        // cause and data are forwarded unchanged and are not inspected here. As with
        // dispatchPayload, the data array is shared by all listeners.
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onData(client, cause, data);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发请求开始事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onRequestStarted方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param frame 帧对象
     */
    public void dispatchRequestStarted(WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRequestStarted(client, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发响应事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onResponseFor方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param cause 异常对象
     * @param frame 帧对象
     */
    public void dispatchResponseFor(WebSocketException cause, WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onResponseFor(client, cause, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发请求中止事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onRequestAborted方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param frame 帧对象
     */
    public void dispatchRequestAborted(WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRequestAborted(client, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发响应接收事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onResponseReceived方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param cause 异常对象
     * @param frame 帧对象
     */
    public void dispatchResponseReceived(WebSocketException cause, WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onResponseReceived(client, cause, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发批量事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onBatch方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param cause 异常对象
     * @param batch 帧对象列表
     */
    public void dispatchBatch(WebSocketException cause, List<WebSocketFrame> batch) {
        // The batch list is shared across listeners, not copied, so a listener that modifies it
        // changes what later listeners receive.
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onBatch(client, cause, batch);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发数据块事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onBodyChunk方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param cause 异常对象
     * @param data  二进制数据
     */
    public void dispatchBodyChunk(WebSocketException cause, byte[] data) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onBodyChunk(client, cause, data);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发请求完成事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onRequestComplete方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param frame 帧对象
     */
    public void dispatchRequestComplete(WebSocketFrame frame) {
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRequestComplete(client, frame);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发重定向事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onRedirect方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param oldReq     第一个帧对象
     * @param newReq     第二个帧对象
     * @param sameOrigin 布尔标志
     */
    public void dispatchRedirect(WebSocketFrame oldReq, WebSocketFrame newReq, boolean sameOrigin) {
        // sameOrigin is forwarded exactly as the caller supplied it; this method does not compare
        // the two frames itself.
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onRedirect(client, oldReq, newReq, sameOrigin);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onEvent方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param stage 字符串参数
     * @param bulk  字符串数组列表
     */
    public void dispatchEvent(String stage, List<String[]> bulk) {
        // Every listener receives the same bulk list and the same arrays inside it.
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onEvent(client, stage, bulk);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发响应头事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onResponseHeaders方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param headers 头信息
     */
    public void dispatchResponseHeaders(Map<String, List<String>> headers) {
        // The headers map is passed by reference to each listener in turn.
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onResponseHeaders(client, headers);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发线程事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onThreadEvent方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param event         线程事件
     * @param currentThread 线程对象
     */
    public void dispatchThreadEvent(ThreadEvent event, Thread currentThread) {
        // currentThread is whatever thread object the caller passed. It is forwarded as is rather
        // than looked up here, so it need not be the thread running this loop.
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onThreadEvent(client, event, currentThread);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发未捕获异常事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onUncaughtException方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param event         线程事件
     * @param currentThread 线程对象
     */
    public void dispatchUncaughtException(ThreadEvent event, Thread currentThread) {
        // As in the other loops, a throw from a listener is caught here, so no listener's failure
        // escapes this method while it reports the event.
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onUncaughtException(client, event, currentThread);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * 分发ANR事件
     * 获取监听器快照，遍历所有监听器，调用每个监听器的onAnr方法。
     * 如果某个监听器抛出异常，会捕获异常并调用reportListenerError报告错误，但不影响其他监听器的执行。
     *
     * @param event         线程事件
     * @param currentThread 线程对象
     */
    public void dispatchAnr(ThreadEvent event, Thread currentThread) {
        // Callbacks run synchronously on the calling thread, so a slow onAnr delays every later
        // listener and the caller itself.
        List<Listener> copy = snapshotListeners();
        for (Listener listener : copy) {
            try {
                listener.onAnr(client, event, currentThread);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

}
