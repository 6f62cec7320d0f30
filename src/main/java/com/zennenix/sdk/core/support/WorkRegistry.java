/*
 * Keeps an insertion-ordered map from WorkSpecId to WorkRecord, holding at most one record per id.
 * Every read and change runs in a synchronized block on the public lock object, since
 * LinkedHashMap itself is not synchronized. getOrCreateWorkForSpec converts a WorkSpec to its id
 * and delegates to getOrCreateWork. removeWorkForSpec drops every id that shares one work spec
 * string.
 */
package com.zennenix.sdk.core.support;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WorkRegistry {
    public final Object lock = new Object();
    public final Map<WorkSpecId, WorkRecord> pendingWork;
    public WorkRegistry() {
        pendingWork = new LinkedHashMap<>();
    }
    public final boolean hasWork(WorkSpecId id) {
        NullChecks.checkNotNullParameter(id, "id");
        boolean containsKey;
        synchronized (lock) {
            containsKey = pendingWork.containsKey(id);
        }
        return containsKey;
    }
    public final WorkRecord removeWork(WorkSpecId id) {
        NullChecks.checkNotNullParameter(id, "id");
        WorkRecord work;
        synchronized (lock) {
            work = pendingWork.remove(id);
        }
        return work;
    }
    public final List<WorkRecord> removeWorkForSpec(String workSpecId) {
        NullChecks.checkNotNullParameter(workSpecId, "workSpecId");
        List list;

        synchronized (lock) {
            // Matches are gathered first and removed in a second pass, because removing from
            // pendingWork while iterating its entry set would throw
            // ConcurrentModificationException. A string with no matching id yields an empty list.
            Map<WorkSpecId, WorkRecord> matching = new LinkedHashMap<>();
            for (Map.Entry<WorkSpecId, WorkRecord> entry : pendingWork.entrySet()) {
                if (NullChecks.areEqual(entry.getKey().getWorkSpecId(), workSpecId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkSpecId key : matching.keySet()) {
                pendingWork.remove(key);
            }

            list = CollectionUtils.toList(matching.values());
        }

        return list;
    }

    public final WorkRecord getOrCreateWork(WorkSpecId id) {
        NullChecks.checkNotNullParameter(id, "id");

        WorkRecord result;
        synchronized (lock) {
            // Lookup and insert happen under a single hold of the lock, so two threads asking for
            // the same id get the same record.
            WorkRecord work = pendingWork.get(id);
            if (work == null) {
                work = new WorkRecord(id);
                pendingWork.put(id, work);
            }
            result = work;
        }

        return result;
    }
    public final WorkRecord getOrCreateWorkForSpec(WorkSpec spec) {
        NullChecks.checkNotNullParameter(spec, "spec");

        return getOrCreateWork(MappersKt.toWorkSpecId(spec));
    }
}
